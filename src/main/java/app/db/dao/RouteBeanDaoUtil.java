/*
 * Static helpers over the RouteBean DAO of AppDatabase. Writes are queued as Runnables on
 * AsyncLoader's executor and give the caller no result. Reads are wrapped in a CallbackLoader that
 * takes the caller's ResultCallback. loadMaxMillis and loadMaxMillisDefault call two getMaxMillis
 * overloads, with and without a type filter. updateData adds the current time itself, so callers
 * pass only type, status and routeId.
 */
package app.db.dao;

import java.util.List;

import app.async.AsyncLoader;
import app.async.CallbackLoader;
import app.async.ResultCallback;
import love.meaningful.chejinjing.db.AppDatabase;
import love.meaningful.chejinjing.db.entity.RouteBean;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.utils.MyLog;

/**
 * Description : RouteBean工具类，实现保存到数据库操作
 */
public class RouteBeanDaoUtil {

    /**
     * Returns at once; the delete runs later on the executor and uses the routeBean object as it
     * is at that moment.
     */
    public static void delete(final RouteBean routeBean) {
        AsyncLoader.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AppDatabase.getInstance(BaseApplication.getInstance()).routeBeanDao().delete(routeBean);
            }
        });
    }

    /**
     * Fetches a single RouteBean by routeId through a CallbackLoader.
     */
    public static void loadData(final String routeId, ResultCallback callback) {
        new CallbackLoader<RouteBean>(callback) {
            @Override
            public RouteBean load() {
                return AppDatabase.getInstance(BaseApplication.getInstance()).routeBeanDao().getData(routeId);
            }
        }.execute();
    }

    /**
     * Loads every RouteBean the DAO's getAll returns for this userId, with no type filter.
     */
    public static void loadAll(final String userId, ResultCallback callback) {
        new CallbackLoader<List<RouteBean>>(callback) {
            @Override
            public List<RouteBean> load() {
                return AppDatabase.getInstance(BaseApplication.getInstance()).routeBeanDao().getAll(userId);
            }
        }.execute();
    }

    /**
     * type narrows the list; it goes unchanged to the DAO's getListLocal together with userId.
     */
    public static void loadListLocal(final String userId, final int type, ResultCallback callback) {
        new CallbackLoader<List<RouteBean>>(callback) {
            @Override
            public List<RouteBean> load() {
                return AppDatabase.getInstance(BaseApplication.getInstance()).routeBeanDao().getListLocal(userId, type);
            }
        }.execute();
    }

    /**
     * Loads a single RouteBean from the DAO's getMaxMillis(userId, type), the overload that takes
     * a type.
     */
    public static void loadMaxMillis(final String userId, final int type, ResultCallback callback) {
        new CallbackLoader<RouteBean>(callback) {
            @Override
            public RouteBean load() {
                return AppDatabase.getInstance(BaseApplication.getInstance()).routeBeanDao().getMaxMillis(userId, type);
            }
        }.execute();
    }

    /**
     * Same as loadMaxMillis but calls the getMaxMillis overload without a type argument.
     */
    public static void loadMaxMillisDefault(final String userId, ResultCallback callback) {
        new CallbackLoader<RouteBean>(callback) {
            @Override
            public RouteBean load() {
                return AppDatabase.getInstance(BaseApplication.getInstance()).routeBeanDao().getMaxMillis(userId);
            }
        }.execute();
    }

    public static void insert(final RouteBean routeBean) {
        AsyncLoader.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                //返回插入记录的索引
                long[] ids = AppDatabase.getInstance(BaseApplication.getInstance()).routeBeanDao().insert(routeBean);
                // ids holds the row ids the DAO's insert returns; the log prints the first id when
                // there is one, and otherwise the array object. Nothing is logged unless
                // MyLog.isDebug is set.
                if (MyLog.isDebug) {
                    MyLog.d("RouteBeanDaoUtil insert() called with: bean = [" + routeBean + "] ids:" + (ids.length > 0 ? ids[0] : ids));
                }
            }
        });
    }

    /**
     * Queued like the other writes; which row is changed is decided by the DAO's update for this
     * routeBean.
     */
    public static void update(final RouteBean routeBean) {
        AsyncLoader.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AppDatabase.getInstance(BaseApplication.getInstance()).routeBeanDao().update(routeBean);
            }
        });
    }

    /**
     * 更新路线记录的type和status，并写入当前时间
     */
    public static void updateData(final int type, final int status, final String routeId) {
        // The timestamp is read inside run(), so it records when the task runs on the executor,
        // not when updateData was called; a backlog on the executor moves it later.
        AsyncLoader.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AppDatabase.getInstance(BaseApplication.getInstance()).
                        routeBeanDao().updateData(type, status, routeId, System.currentTimeMillis());
            }
        });
    }

    /**
     * Only the new userId is passed; which RouteBean rows receive it is set by the DAO's
     * updateUserId query.
     */
    public static void updateUserId(final String userId) {
        AsyncLoader.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AppDatabase.getInstance(BaseApplication.getInstance()).routeBeanDao().updateUserId(userId);
            }
        });
    }
}
