/*
 * Lists routes that users drove or saved, for an admin screen. loadRoutes posts the user's ids and
 * the lastMillis cursor, then prepares each returned route and appends it to routes. Preparing
 * sets state 1, takes millis from the record's createTime, sets the _id of the route and its
 * points to 0, and tags each point with the record id. lastMillis then moves to the last record's
 * createTime. A refresh clears both before loading, and onCreate starts with a refresh.
 */
package love.meaningful.chejinjing.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.houapps.jin.jing.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import app.data.AppData;
import app.ads.RouteAdminHelper;
import love.meaningful.chejinjing.bean.RspRoutes;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.chejinjing.db.entity.RouteBean;
import love.meaningful.chejinjing.ui.MainActivity;
import love.meaningful.impl.mvvm.BaseAppViewModel;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.ListCallback;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.SecurityUtil;

import java.util.List;
import java.util.Map;

public class AdminViewModel extends BaseAppViewModel {

    public final ObservableBoolean refreshing = new ObservableBoolean(false);
    public final ObservableBoolean loadingMore = new ObservableBoolean(false);
    public final ObservableBoolean refreshFinished = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreFinished = new ObservableBoolean(false);
    public final ObservableBoolean isEmpty = new ObservableBoolean(false);

    public final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Activity activity = getActivity();
            // A tap is ignored unless it hits the item root, admin mode is on and the tag is an
            // RspRoutes; unlike the make-route list, this screen stays open after opening the
            // route.
            if (R.id.layoutItemRoot == v.getId() && RouteAdminHelper.getInstance().getAdminEnabled()) {
                if (v.getTag() instanceof RspRoutes) {
                    RspRoutes route = (RspRoutes) v.getTag();
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("key_object", route.getRoute());
                    activity.startActivity(intent);
                }
            }
        }
    };

    public long lastMillis = 0;
    public final ObservableList<RspRoutes> routes = new ObservableArrayList<>();

    /**
     * Builds a one-line label: type 0 reads 驾驶 and any other type 收藏, followed by the user id and
     * the creation time. For example, type 2 for user u1 gives 收藏, two spaces, u1, two spaces and
     * the formatted date.
     */
    public static String describeRoute(RspRoutes rspRoutes) {
        StringBuilder builder = new StringBuilder();
        if (rspRoutes.getType() == 0) {
            builder.append("驾驶");
        } else {
            builder.append("收藏");
        }

        builder.append("  " + rspRoutes.getUserId());
        builder.append("  " + CommonUtil.convertLongToStrDate(rspRoutes.getCreateTime(), "yyyy-MM-dd HH:mm"));
        return builder.toString();
    }

    public final OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            routes.clear();
            lastMillis = 0;
            loadRoutes(true);
        }
    };

    public final ItemBinding<RspRoutes> itemBinding;

    /**
     * The click listener is a field initialised before the constructor body runs, so it is already
     * set when bound here.
     */
    public AdminViewModel() {
        itemBinding = ItemBinding.<RspRoutes>of(3, R.layout.admin_item_route)
                .bindExtra(1, itemClickListener)
        ;
    }

    public final void loadRoutes(final boolean refresh) {
        if (refresh) {
            refreshing.set(true);
            loadingMore.set(false);
            isEmpty.set(false);
        } else {
            refreshing.set(false);
            loadingMore.set(true);
        }

        Map<String, String> params = new ArrayMap<>();
        params.put("userAutoId", AppData.user.getId());
        params.put("userId", AppData.user.getUserId());
        // Unlike the make-route requests, this secret encrypts the user id alone, without a
        // timestamp.
        String encrypt = SecurityUtil.getInstance().encrypt(
                AppData.user.getUserId()
        );
        params.put("encryptUserId", encrypt);
        // lastMillis is always sent; after a refresh it is 0, which asks for the first page.
        params.put("lastMillis", String.valueOf(lastMillis));

        EasyHttp.doPost("chejinjing/admin_routes_of_user_select.php", params, new ListCallback<RspRoutes>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showNetError();
                if (refresh) {
                    refreshFinished.set(true);
                    refreshing.set(false);
                } else {
                    loadingMore.set(false);
                    loadMoreFinished.set(true);
                }
            }

            @Override
            public void onResponseList(BaseResponse<List<RspRoutes>> model) {
                if (refresh) {
                    refreshFinished.set(true);
                    refreshing.set(false);
                } else {
                    loadingMore.set(false);
                    loadMoreFinished.set(true);
                }
                // isEmpty becomes true for a non-zero code, a missing list or an empty page, so an
                // empty load-more page sets it even while earlier rows remain.
                if (model.getCode() == 0 && model.getData() != null) {
                    int size = model.getData().size();
                    if (size > 0) {
                        for (int i = 0; i < size; i++) {
                            RspRoutes rspRoutes = model.getData().get(i);
                            int id = rspRoutes.getId();
                            RouteBean route = rspRoutes.getRoute();
                            route.setState(1);
                            route.setMillis(rspRoutes.getCreateTime());
                            route.set_id(0);
                            int size1 = rspRoutes.getRoute().getPoints().size();
                            for (int j = 0; j < size1; j++) {
                                MyPoi myPoi = rspRoutes.getRoute().getPoints().get(j);
                                myPoi.setServerId(id);
                                myPoi.set_id(0);
                            }
                        }

                        routes.addAll(model.getData());
                        // The cursor moves to the createTime of the last record in this page.
                        lastMillis = model.getData().get(size - 1).getCreateTime();
                        return;
                    }
                }
                isEmpty.set(true);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The refresh listener ignores its RefreshLayout argument, so null is passed to run the
        // first load.
        refreshListener.onRefresh(null);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
