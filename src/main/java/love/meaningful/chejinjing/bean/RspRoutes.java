package love.meaningful.chejinjing.bean;

import love.meaningful.chejinjing.db.entity.RouteBean;

/**
 * A route kept at the server (routes_of_user_select, admin_routes_of_user_select).
 */
public class RspRoutes {
    public int id;
    public RouteBean route;
    public long createTime;
    public long adminUts;
    public int type;
    public Integer orderNum;
    public String title;
    public String userId;

    public int getId() {
        return id;
    }

    public RouteBean getRoute() {
        return route;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getAdminUts() {
        return adminUts;
    }

    public int getType() {
        return type;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRoute(RouteBean route) {
        this.route = route;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setAdminUts(long adminUts) {
        this.adminUts = adminUts;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
