/*
 * Keeps a user's routes in step between the local database and a server. A download asks
 * RouteBeanDaoUtil.loadMaxMillis for a route and posts its millis to the select endpoint. It then
 * inserts each returned route and its points locally, and stores and broadcasts how many
 * admin-marked routes came back. An upload loads local routes through loadListLocal, attaches each
 * route's points on AsyncLoader's executor, and posts each route. On success it marks the route
 * state 1 and saves the server id and a newer millis. Both directions stop when no VIP time is
 * left, except a download run with isFirst set.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.async.AsyncLoader;
import app.async.ResultCallback;
import app.data.AppData;
import app.db.dao.MyPoiDaoUtil;
import app.db.dao.RouteBeanDaoUtil;

import love.meaningful.chejinjing.bean.DataBasic;
import love.meaningful.chejinjing.bean.RouteExt;
import love.meaningful.chejinjing.bean.RspRoutes;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.chejinjing.db.entity.RouteBean;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.okhttp.ListCallback;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.UiUtils;

public class RouteSync {
    /**
     * Shared instance; beyond mainHandler the class keeps no state between calls, since each sync
     * carries its data in its listener objects.
     */
    public static final RouteSync sharedInstance = new RouteSync();

    /**
     * Bound to the main looper, so runs posted by scheduleUploadLocalRoutes start
     * uploadLocalRoutes on the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Background download with no callback; isUserClick false suppresses the closing toast.
     */
    public void syncRoutes() {
        syncRoutesThen(false, null);
    }



    /**
     * Passes isFirst as false, so the VIP check in checkAndSyncRoutes applies.
     */
    public void syncRoutesThen(boolean isUserClick, ResultCallback callback) {
        checkAndSyncRoutes(isUserClick, false, callback);
    }

    /**
     * 同步服务端路线到本地
     */
    public void checkAndSyncRoutes(boolean isUserClick, boolean isFirst, ResultCallback callback) {
        MyLog.d("reqServerRoutesDl() called fetchVipLeftMillis():" + AppData.user.fetchVipLeftMillis());
        // With no VIP time left the download is skipped and callback gets null at once, unless
        // isFirst lets it run anyway; for example fetchVipLeftMillis() 0 with isFirst false sends
        // no request.
        if (AppData.user.fetchVipLeftMillis() <= 0 && !isFirst) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        // The callback travels into RouteMaxMillisListener, which calls it as soon as the DAO
        // answers, before the server request is sent.
        RouteBeanDaoUtil.loadMaxMillis(AppData.user.getUserId(), 1,
                new RouteMaxMillisListener(this, callback, isUserClick));
    }

    /**
     * Posts one route under the given type; the empty onResponse leaves the local row's state,
     * millis and server id unchanged.
     */
    public void uploadRoute(RouteBean route, int type) {
        JSONObject object = new JSONObject();
        object.put("content", route);
        object.put("userId", AppData.user.getUserId());
        object.put("userAutoId", AppData.user.getId());
        object.put("type", type);
        EasyHttp.doPost("chejinjing/routes_of_user_insert.php", object, new GenericsCallback<String>() {
            @Override
            public void onResponse(BaseResponse<String> response) {

            }
        });
    }

    public void uploadLocalRoutes() {
        // Skipped silently while no VIP time remains; callers get no signal either way.
        if (AppData.user.fetchVipLeftMillis() <= 0) {
            return;
        }
        RouteBeanDaoUtil.loadListLocal(AppData.user.getUserId(), 0, new LocalRoutesListener(this));
    }

    /**
     * Each call posts its own Runnable, so calling this twice before the delay ends runs two
     * uploads.
     */
    public void scheduleUploadLocalRoutes(long delayMillis) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                uploadLocalRoutes();
            }
        }, delayMillis);
    }

    /**
     * Second step of a download: takes the route the DAO returned and sends the server request.
     */
    public static class RouteMaxMillisListener implements ResultCallback<RouteBean> {
        private final ResultCallback callback;
        private final boolean isUserClick;

        /**
         * The RouteSync argument is not kept.
         */
        public RouteMaxMillisListener(RouteSync context, ResultCallback callback, boolean isUserClick) {
            this.callback = callback;
            this.isUserClick = isUserClick;
        }

        @Override
        public void onResult(RouteBean maxMillisRb) {
            if (callback != null) {
                // Fires with the local route or null, before the server answers and whatever it
                // answers.
                callback.onResult(maxMillisRb);
            }
            MyLog.print("RouteBeanDaoUtil getMaxMillis bean: " + maxMillisRb);
            // Sends 0 when the DAO found no route.
            long millis = maxMillisRb != null ? maxMillisRb.getMillis() : 0L;
            Map params = new ArrayMap<>();
            params.put("userAutoId", AppData.user.getId());
            params.put("type", "1");
            params.put("millis", String.valueOf(millis));
            EasyHttp.doPost("chejinjing/routes_of_user_select.php", params, new RouteFetchCallback(this));
        }

        private static class RouteFetchCallback extends ListCallback<RspRoutes> {
            private final RouteMaxMillisListener listener;

            public RouteFetchCallback(RouteMaxMillisListener listener) {
                this.listener = listener;
            }

            @Override
            public void onResponseList(BaseResponse<List<RspRoutes>> header) {
                // A non-zero code or null data ends quietly: no preference write, no event, no
                // toast.
                if (header.getCode() != 0 || header.getData() == null) {
                    return;
                }
                int cc = header.getData().size();
                // An empty list also returns early, so the stored count_pay_route_dl keeps its
                // earlier value.
                if (cc <= 0) {
                    return;
                }
                int count = 0;
                boolean existVipRoute = false;
                for (int i = 0; i < cc; i++) {
                    RspRoutes entity = header.getData().get(i);
                    int rspId = entity.getId();
                    RouteBean bean = entity.getRoute();
                    if (bean == null) {
                        continue;
                    }
                    // Each server copy is saved with state 1, the same state an upload sets after
                    // a successful post, and with the server's creation time as its millis.
                    bean.setServerId(entity.getId());
                    bean.setState(1);
                    bean.setMillis(entity.getCreateTime());
                    bean.set_id(0);
                    // Routes with adminUts above 0 go to position 6 with a paid ext and are
                    // counted; existVipRoute turns true if any of them has type 9. For example,
                    // three such routes, one of type 9, give count 3 and state true.
                    if (entity.getAdminUts() > 0) {
                        bean.setPosition(6);
                        RouteExt ext = new RouteExt();
                        ext.setPay(1);
                        bean.setExt(JSON.toJSONString(ext));
                        count++;
                        if (!existVipRoute && entity.getType() == 9) {
                            existVipRoute = true;
                        }
                    } else {
                        Integer orderNum = entity.getOrderNum();
                        // A null and a zero orderNum both map to position 0.
                        if (orderNum == null || orderNum == 0) {
                            bean.setPosition(0);
                        } else {
                            bean.setPosition(orderNum);
                        }
                    }
                    bean.setTitle(entity.getTitle());
                    RouteBeanDaoUtil.insert(bean);

                    List<MyPoi> pois = new ArrayList<>();
                    // Points come from the same route object; each one takes the response id as
                    // its serverId, linking it to the route inserted above, and its _id is reset
                    // to 0.
                    for (int j = 0, ccc = entity.getRoute().getPoints().size(); j < ccc; j++) {
                        MyPoi poi = entity.getRoute().getPoints().get(j);
                        poi.setServerId(rspId);
                        poi.set_id(0);
                        pois.add(poi);
                    }
                    MyPoiDaoUtil.insertList(pois);
                }
                // Stored and posted even when no admin-marked route arrived, in which case count
                // is 0.
                PreferenceUtil.setInt("count_pay_route_dl", count);
                DataBasic data = new DataBasic();
                data.setCount(count);
                data.setState(existVipRoute);
                LiveEventBus.get("pay_route_dl_count", DataBasic.class).post(data);
                // Toast only for a user-started sync; the VIP wording follows the VIP time left
                // when the response arrives.
                if (listener.isUserClick) {
                    if (AppData.user.fetchVipLeftMillis() > 0) {
                        UiUtils.showToastLongColorful("您是VIP，云端历史路线已同步");
                    } else {
                        UiUtils.showToast("云端历史路线已同步");
                    }
                }
            }
        }
    }

    /**
     * First step of an upload: receives the local routes from the DAO.
     */
    public static class LocalRoutesListener implements ResultCallback<List<RouteBean>> {
        public LocalRoutesListener(RouteSync context) {
        }

        @Override
        public void onResult(List<RouteBean> routeBeans) {
            // Moves point lookups and posting onto AsyncLoader's executor, off the thread that
            // delivered the list.
            AsyncLoader.getExecutor().execute(new RouteUploadTask(this, routeBeans));
        }

        private static class RouteUploadTask implements Runnable {
            private final List<RouteBean> routes;

            public RouteUploadTask(LocalRoutesListener listener, List<RouteBean> routeBeans) {
                this.routes = routeBeans;
            }

            @Override
            public void run() {
                // A null list ends the task; an empty list just runs no iterations.
                if (routes == null) {
                    return;
                }
                int len = routes.size();
                for (int i = 0; i < len; i++) {
                    RouteBean bean = routes.get(i);
                    // Points are loaded by routeId and attached so they are serialized inside
                    // content.
                    bean.setPoints(MyPoiDaoUtil.getDataList(bean.getRouteId()));
                    JSONObject object = new JSONObject();
                    object.put("content", bean);
                    object.put("userId", AppData.user.getUserId());
                    object.put("userAutoId", AppData.user.getId());
                    object.put("type", 1);
                    // One post per route, each sent without waiting for the previous answer and
                    // each with its own callback holding that bean.
                    EasyHttp.doPost("chejinjing/routes_of_user_insert.php", object, new RouteUploadCallback(this, bean));
                }
            }

            private static class RouteUploadCallback extends GenericsCallback<DataBasic> {
                private final RouteBean route;
                private final RouteUploadTask task;

                public RouteUploadCallback(RouteUploadTask task, RouteBean bean) {
                    this.task = task;
                    this.route = bean;
                }

                @Override
                public void onResponse(BaseResponse<DataBasic> response) {
                    // A failed post leaves the local row as it was.
                    if (response.getCode() != 0) {
                        return;
                    }
                    route.setState(1);
                    // Millis only moves forward: local 1000 with response 1500 becomes 1500, and
                    // with response 800 stays 1000.
                    if (response.getMillis() > route.getMillis()) {
                        route.setMillis(response.getMillis());
                    }
                    // The server id is set only when data is present and its id string is
                    // non-empty.
                    if (response.getData() != null && !TextUtils.isEmpty(response.getData().getId())) {
                        route.setServerId(CommonUtil.convertToInt(response.getData().getId()));
                    }
                    MyLog.print("routes_of_user_insert response.getMillis():" + response.getMillis() + "; millis: " + route.getMillis());
                    MyLog.print("after upload route server, update local sqlite: " + route);

                    // Writes the new state, millis and server id back to the local row.
                    RouteBeanDaoUtil.update(route);
                }
            }
        }

    }
}
