/*
 * Drives the admin list of route-planning orders in pending mode (pageType 0) or history mode
 * (pageType 1); onCreate reads the mode from the key_type extra. loadRoutes posts a request,
 * rewrites each returned order's remark into a display block and appends the orders to routes,
 * which the item layout renders. lastCreateTime keeps the last order's createUts as the paging
 * cursor for history requests. Item clicks open the order on the map screen, start a refund, or
 * send a show-again update that removes the order from the history list.
 */
package love.meaningful.chejinjing.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.houapps.jin.jing.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import app.data.AppData;
import app.ui.EditDialog;
import app.ui.dialog.RefundDialog;
import app.ads.RouteAdminHelper;
import app.dialog.base.CommonDialog;
import app.dialog.listener.DialogClickListener;
import app.dialog.listener.ResultListener;
import love.meaningful.chejinjing.bean.RouteMaked;
import love.meaningful.chejinjing.ui.AdminMakeRouteActivity;
import love.meaningful.chejinjing.ui.MainActivity;
import love.meaningful.impl.mvvm.BaseAppViewModel;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.okhttp.ListCallback;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.SecurityUtil;
import love.meaningful.impl.utils.UiUtils;

import java.util.List;

public class AdminMakeRouteModel extends BaseAppViewModel {

    /**
     * refreshing and loadingMore mark which kind of request is in flight; the two Finished flags
     * are set once a response or an error arrives.
     */
    public final ObservableBoolean refreshing = new ObservableBoolean(false);
    public final ObservableBoolean loadingMore = new ObservableBoolean(false);
    public final ObservableBoolean refreshFinished = new ObservableBoolean(false);
    public final ObservableBoolean loadMoreFinished = new ObservableBoolean(false);
    public final ObservableBoolean hasMore = new ObservableBoolean(false);
    public final ObservableList<RouteMaked> routes = new ObservableArrayList<>();
    /**
     * Holds -1 until the first response arrives; after that it holds the number of loaded orders,
     * including 0.
     */
    public final ObservableInt routeCount = new ObservableInt(-1);
    public final ItemBinding<Object> adapter = ItemBinding.of(3, R.layout.item_admin_make_route);
    public final ObservableInt pageType = new ObservableInt(0);
    /**
     * createUts of the last loaded order, where 0 means start from the first page; it is only sent
     * to the server in history mode.
     */
    public long lastCreateTime;

    public final OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Clearing the list and the cursor first makes the refresh replace the list rather
            // than extend it.
            routes.clear();
            lastCreateTime = 0;
            loadRoutes(true);
        }
    };
    public final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // the pending list is always reloaded from the start
            boolean refresh = pageType.get() == 0;
            // In pending mode a load-more behaves like a refresh; in history mode the list is kept
            // and the next page is requested after lastCreateTime.
            if (refresh) {
                lastCreateTime = 0;
                routes.clear();
            }
            loadRoutes(refresh);
        }
    };
    public final View.OnClickListener topRightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (R.id.tvTopRight == v.getId()) {
                // Opens a new copy of this screen in history mode; pressing it while already in
                // history mode only shows a toast.
                if (pageType.get() == 1) {
                    UiUtils.showToast("已处于当前页面");
                    return;
                }

                Activity activity = getActivity();
                Intent intent = new Intent(activity, AdminMakeRouteActivity.class);
                intent.putExtra("key_type", 1);
                activity.startActivity(intent);
            }
        }
    };
    public final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // In history mode, any click other than the refund and show-again actions, including a
            // tap on the item root, shows a toast. For an item view it also shows a confirm dialog
            // that offers a refund instead of opening the map.
            if (pageType.get() > 0 && view.getId() != R.id.tvActionRefund
                    && view.getId() != R.id.tvActionShowAgain) {
                UiUtils.showToast("已处理的历史订单模式");
                if (view.getTag() instanceof RouteMaked) {
                    final CommonDialog dialog = new CommonDialog(getActivity());
                    dialog.show();
                    dialog.hideTopBg();
                    dialog.setTextsFull(null, "是否操作退款？", "取消", "操作退款",
                            true, true, false);
                    dialog.setListener(new DialogClickListener() {
                        @Override
                        public void onLeftClick() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick() {
                            // re-dispatch as a refund click on the same item
                            View tagView = new View(getActivity());
                            // Because its id is tvActionRefund, the history guard above lets the
                            // recursive call through to the refund branch.
                            tagView.setId(R.id.tvActionRefund);
                            tagView.setTag(view.getTag());
                            onClick(tagView);
                        }
                    });
                }
                return;
            }
            if (R.id.layoutItemRoot == view.getId()) {
                if (view.getTag() instanceof RouteMaked) {
                    RouteMaked routeMaked = (RouteMaked) view.getTag();
                    // An order flagged to avoid the area outside the sixth ring cannot be planned
                    // while BaseMapViewModel.includeType6 is false, so only a notice is shown.
                    // Otherwise the order is handed to MainActivity and this screen finishes.
                    if (1 == routeMaked.getWaiAvoid() && !BaseMapViewModel.includeType6) {
                        CommonDialog commonDialog = new CommonDialog(getActivity());
                        commonDialog.show();
                        commonDialog.hideTopBg();
                        commonDialog.setTextsFull("提示",
                                "此订单需要避开六环外，您现在隐藏了六环外摄像头，需要回到首页显示后，再次点击规划。",
                                null, "我知道了", true, true, false);

                    } else {
                        Activity activity = getActivity();
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("key_object", routeMaked);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
                return;
            }
            if (R.id.tvActionRefund == view.getId()) {
                if (view.getTag() instanceof RouteMaked) {
                    RouteMaked routeMaked = (RouteMaked) view.getTag();
                    final RefundDialog refundDialog = new RefundDialog(routeMaked);
                    refundDialog.show(getActivity().getSupportFragmentManager());
                    refundDialog.setListener(new DialogClickListener() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            // After the refund dialog's confirm button, the list is reloaded from
                            // the start so it reflects the server's data.
                            lastCreateTime = 0;
                            routes.clear();
                            loadRoutes(true);
                        }
                    });
                }
                return;
            }
            if (R.id.tvActionShowAgain == view.getId()) {
                if (view.getTag() instanceof RouteMaked) {
                    final RouteMaked routeMaked = (RouteMaked) view.getTag();
                    String content = "用户：" + routeMaked.getUserId() + "\n"
                            + "起点：" + routeMaked.getStart() + "\n"
                            + "终点：" + routeMaked.getEnd();
                    final EditDialog dialog = new EditDialog(getActivity());
                    dialog.show();
                    dialog.setMaxLines(6);
                    dialog.setTitleAndInput("请输入1确定重新处理",
                            "输入1确定后，需要返回到帮他人规划路线页面，下拉刷新数据。\n"
                                    + content, null, 1);
                    dialog.setListener(new ResultListener() {
                        @Override
                        public void onResult(String value, boolean isSuccess) {
                            // Only the exact text 1 confirms; anything else, including empty
                            // input, shows an error toast and leaves the dialog open.
                            if ("1".equals(value)) {
                                dialog.dismiss();
                                sendShowAgainUpdate(routeMaked);
                            } else {
                                UiUtils.showToast("error");
                            }
                        }
                    });
                }
                return;
            }
        }
    };

    /**
     * Requests one page of orders and appends it to routes. refresh only chooses which progress
     * flags to toggle: callers clear routes and lastCreateTime themselves before a refresh.
     */
    public final void loadRoutes(final boolean refresh) {
        if (refresh) {
            refreshing.set(true);
            loadingMore.set(false);
            hasMore.set(false);
        } else {
            refreshing.set(false);
            loadingMore.set(true);
        }

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("userId", AppData.user.getUserId());
        params.put("userAutoId", AppData.user.getId());
        // The secret combines the user id with the current time in milliseconds, so each request
        // carries a different value.
        String encrypt = SecurityUtil.getInstance().encrypt(
                AppData.user.getUserId() + "_" + System.currentTimeMillis()
        );
        params.put("secret", encrypt);
        // The history flag and the cursor are added only in history mode; a pending-mode request
        // has no paging parameter.
        if (pageType.get() == 1) {
            //查询历史订单
            params.put("history", "1");
            if (lastCreateTime > 0) {
                params.put("createUts", String.valueOf(lastCreateTime));
            }
        }

        EasyHttp.doPost("chejinjing/admin_make_route_select.php", params, new ListCallback<RouteMaked>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the list and routeCount are left as they were.
                if (refresh) {
                    refreshFinished.set(true);
                    refreshing.set(false);
                } else {
                    loadingMore.set(false);
                    loadMoreFinished.set(true);
                }
                dismissLoadingUI();
                showNetError();
            }

            @Override
            public void onResponseList(BaseResponse<List<RouteMaked>> model) {
                if (refresh) {
                    refreshFinished.set(true);
                    refreshing.set(false);
                } else {
                    loadingMore.set(false);
                    loadMoreFinished.set(true);
                }
                // A missing body still ends the loading state and publishes the current list size,
                // so routeCount leaves -1.
                if (model == null || model.getData() == null) {
                    routeCount.set(routes.size());
                    return;
                }

                List<RouteMaked> currentRoutes = model.getData();
                int size = currentRoutes.size();
                // Each order's remark is replaced by multi-line display text built from its
                // fields, with the original remark kept as one line of it. For example, in pending
                // mode with no abTest value, remark A, waiAvoid 1 and admin off, the text is 用户ID:
                // and the user id, then the fee divided by 100 with 元 and a newline, then A, four
                // spaces, 需要避开六环外 and a newline.
                for (RouteMaked routeMaked : currentRoutes) {
                    StringBuilder info = new StringBuilder();
                    if (pageType.get() == 1) {
                        // History rows start with a header line. It holds the creation time
                        // (createUts is in seconds, hence the factor of 1000), the fee divided by
                        // 100 followed by /2 and, for admins, the handling admin id, with one
                        // specific id shown as me.
                        info.append(CommonUtil.convertLongToStrDate(
                                routeMaked.getCreateUts() * 1000L,
                                "MM-dd HH:mm")
                        ).append("    ").append(routeMaked.getTotal_fee() / 100).append("/2");
                        if (RouteAdminHelper.getInstance().getAdminEnabled()) {
                            info.append("    admin:").append(("1680037".equals(routeMaked.getMakeAdminId()) ? "me" : routeMaked.getMakeAdminId())).append("\n");
                        } else {
                            info.append("\n");
                        }
                    }

                    info.append("用户ID:").append(routeMaked.getUserId()).append("    ");
                    if (!TextUtils.isEmpty(routeMaked.getAbTest())) {
                        //有数据
                        if (CommonUtil.convertToInt(routeMaked.getAbTest()) > 0) {
                            info.append("NewUser    ");
                        } else {
                            info.append("Old    ");
                        }
                    }

                    info.append(routeMaked.getTotal_fee() / 100).append("元\n");
                    String pointText = TextUtils.isEmpty(routeMaked.getRemark()) ? "" : routeMaked.getRemark();
                    boolean hasAddressTip = !TextUtils.isEmpty(pointText);
                    if (hasAddressTip) {
                        info.append(pointText).append("    ");
                    }
                    // The remark and the avoid flag share one line, which gets a single newline if
                    // either is present.
                    if (routeMaked.getWaiAvoid() > 0) {
                        info.append("需要避开六环外");
                        hasAddressTip = true;
                    }
                    if (hasAddressTip) {
                        info.append("\n");
                    }

                    // Admins and super users also get the creation clock time, followed by a
                    // relative time in parentheses.
                    if (RouteAdminHelper.getInstance().getAdminEnabled()
                            || RouteAdminHelper.getInstance().isSuperUser()) {
                        info.append(
                                CommonUtil.convertLongToStrDate(
                                        routeMaked.getCreateUts() * 1000L,
                                        "HH:mm"
                                )
                        );
                        info.append("(");
                        info.append(CommonUtil.getMeaningfulTime(routeMaked.getCreateUts() * 1000L));
                        info.append(")");
                    }

                    routeMaked.setRemark(info.toString());
                }
                routes.addAll(model.getData());
                int count = routes.size();
                routeCount.set(count);
                if (count > 0) {
                    // After appending, the cursor is the createUts of the list's last element,
                    // which is the new page's last order when the page is not empty.
                    lastCreateTime = routes.get(count - 1).getCreateUts();
                }
            }
        });
    }

    /**
     * Asks the server to move a handled order back to the pending list. On code 0 the order is
     * removed from the list shown here; otherwise a network error is shown.
     */
    public final void sendShowAgainUpdate(final RouteMaked routeMaked) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", routeMaked.getId());
        params.put("customerUid", routeMaked.getUserId());
        params.put("userId", AppData.user.getUserId());
        String encrypt = SecurityUtil.getInstance().encrypt(
                AppData.user.getUserId() + "_" + System.currentTimeMillis()
        );
        params.put("secret", encrypt);
        EasyHttp.doPostSingleDES("chejinjing/admin_make_route_show_again_update.php", params, new GenericsCallback() {
            @Override
            public void onResponse(BaseResponse response) {
                if (response.getCode() == 0) {
                    routes.remove(routeMaked);
                    UiUtils.showToast("已移动到待处理");
                } else {
                    showNetError();
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Activity activity = getActivity();
        // pageType must be set before loadRoutes, because loadRoutes reads it to decide whether to
        // ask for history.
        pageType.set(activity.getIntent().getIntExtra("key_type", 0));
        loadRoutes(true);

        // bindExtra receives pageType's int value at this moment, so the item layouts see the mode
        // as a fixed number rather than an observable.
        adapter
                .bindExtra(4, itemClickListener)
                .bindExtra(6, pageType.get())
        ;
    }
}
