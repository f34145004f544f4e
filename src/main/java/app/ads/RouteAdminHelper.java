package app.ads;

import com.alibaba.fastjson.JSONObject;
import com.houapps.jin.jing.R;

import app.data.AppData;
import app.async.ResultCallback;
import app.db.dao.MyPoiDaoUtil;
import app.db.dao.RouteBeanDaoUtil;

import java.util.List;

import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.chejinjing.db.entity.RouteBean;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.SecurityUtil;
import love.meaningful.impl.utils.UiUtils;

public class RouteAdminHelper {

    public static RouteAdminHelper instance;

    public boolean adminEnabled = false;

    public static RouteAdminHelper getInstance() {
        if (instance == null) {
            instance = new RouteAdminHelper();
        }
        instance.setAdminEnabled(instance.isSpecialUser());
        return instance;
    }

    public final boolean isSpecialUser() {
        if (AppData.user == null)
            return false;
        String userId = AppData.user.getUserId();
        String[] users = new String[]{"1680001", "1680019", "1680037", "2002045"};
        for (String user : users) {
            if (user.equals(userId)) {
                return true;
            }
        }
        return false;
    }

    public boolean getAdminEnabled() {
        return adminEnabled;
    }

    public boolean isSuperUser() {
        if (AppData.user == null)
            return false;
        String userId = AppData.user.getUserId();
        return "1736629".equals(userId);
    }

    public boolean isAdminOrDev() {
        return getAdminEnabled() || isSuperUser();
    }

    public void uploadRoutes(String userId) {
        RouteBeanDaoUtil.loadMaxMillisDefault(AppData.user.getUserId(), new ResultCallback<RouteBean>() {
            @Override
            public void onResult(RouteBean routeBean) {
                List<MyPoi> myPois = MyPoiDaoUtil.getDataList(routeBean.getRouteId());
                for (MyPoi poi : myPois) {
                    poi.setUserId(userId);
                }
                routeBean.setPoints(myPois);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("adminAutoId", AppData.user.getId());
                String secret = SecurityUtil.getInstance().encrypt(AppData.user.getUserId() + "_" + System.currentTimeMillis());
                jsonObject.put("secret", secret);
                routeBean.setUserId(userId);
                jsonObject.put("content", routeBean);
                jsonObject.put("userId", userId);
                jsonObject.put("type", 9);
                EasyHttp.doPost("chejinjing/routes_of_admin_insert.php", jsonObject, new GenericsCallback() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        UiUtils.showToast(BaseApplication.getInstance().getString(R.string.network_exception));
                    }

                    @Override
                    public void onResponse(BaseResponse response) {
                        if (response.getCode() == 0) {
                            routeBean.setState(1);
                            if (response.getMillis() > routeBean.getMillis()) {
                                routeBean.setMillis(response.getMillis());
                            }
                            MyLog.print("routes_of_user_insert response.getMillis():" + response.getMillis() + "; millis: " + routeBean.getMillis());
                            UiUtils.showLongToast("路线成功上传");
                        } else {
                            UiUtils.showLongToast(response.getMsg());
                        }
                    }
                });
            }
        });
    }

    public void setAdminEnabled(boolean adminEnabled) {
        this.adminEnabled = adminEnabled;
    }
}
