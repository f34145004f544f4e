/*
 * Declares the persistence operations on RouteBean rows: batch insert and update, deletes, a
 * userId update, targeted field updates, and lookups or lists by a String key, some narrowed by an
 * int type.
 */
package love.meaningful.chejinjing.db.dao;

import java.util.List;

import love.meaningful.chejinjing.db.entity.RouteBean;

public interface RouteBeanDao {
    int delete(RouteBean routeBean);

    int deleteAll();

    List<RouteBean> getAll(String key);

    RouteBean getData(String key);

    List<RouteBean> getListLocal(String key, int type);

    RouteBean getMaxMillis(String key);

    RouteBean getMaxMillis(String key, int type);

    RouteBean getOneData(String key);

    long[] insert(RouteBean... routeBeans);

    int update(RouteBean... routeBeans);

    int updateData(int first, int second, String key, long value);

    int updateDirectionPosition(int first, int second, int third, String key);

    int updateUserId(String userId);
}
