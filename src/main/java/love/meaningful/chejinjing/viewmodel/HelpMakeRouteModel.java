/*
 * Runs the screen where a user orders a hand-planned route and pays for it, and lists their recent
 * orders. Start and end points come from the launching intent or from SelectPointActivity results.
 * Toggles for round trip, urgent and avoiding the outer ring feed refreshPrice, and submitRoute
 * sends that price with the order before opening Weixin payment. A payment-success bus event
 * restarts reqMakeRouteList, and a main-thread handler keeps polling until a newer order appears.
 * Long-pressing a row opens a one-item popup that deletes finished or cancelled orders.
 */
package love.meaningful.chejinjing.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.houapps.jin.jing.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.ads.NaviHelper;
import app.ads.RouteSync;
import app.data.AppData;
import app.dialog.base.CommonDialog;
import app.dialog.listener.DialogClickListener;
import app.dialog.listener.ResultListener;
import app.dialog.span.ColorLinkSpan;
import app.ui.EditDialog;
import app.ui.dialog.PlusCheckedDialog;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import love.meaningful.chejinjing.bean.RouteMaked;
import love.meaningful.chejinjing.bean.RspWxPay;
import love.meaningful.chejinjing.bean.ServerConfig;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.chejinjing.ui.MainActivity;
import love.meaningful.chejinjing.ui.SelectPointActivity;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.mvvm.BaseAppViewModel;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.okhttp.ListCallback;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;
import love.meaningful.impl.utils.ReportEvent;
import love.meaningful.impl.utils.SecurityUtil;
import love.meaningful.impl.utils.SpannableUtils;
import love.meaningful.impl.utils.UiUtils;

import me.shaohui.shareutil.CheckUtils;

/**
 * Item click and long-click listeners reach the row layout as extras on itemBinding, so each
 * View-based handler below acts on the RouteMaked held in the tapped view's tag.
 */
public class HelpMakeRouteModel extends BaseAppViewModel {

    /**
     * Kept in step with the price: refreshPrice doubles and discounts the base price while this is
     * set, and submitRoute then sends goAndBack 2.
     */
    public ObservableBoolean roundTrip = new ObservableBoolean(false);
    public ObservableBoolean urgent = new ObservableBoolean(false);
    public ObservableBoolean avoidOuterRing = new ObservableBoolean(false);
    /**
     * Holds "往返" alone, or "往返" with the discount in tenths such as "往返8折", as set by
     * refreshRoundTripLabel.
     */
    public ObservableField<String> roundTripLabel = new ObservableField<>();
    public ObservableField<String> startText = new ObservableField<>();
    public ObservableField<String> endText = new ObservableField<>();
    /**
     * Text of the pay button, rebuilt by each refreshPrice call from the same price that
     * submitRoute encrypts.
     */
    public ObservableField<String> priceText = new ObservableField<>();
    public ObservableField<String> priceHint = new ObservableField<>();
    public ObservableField<MyPoi> startPoi = new ObservableField<>();
    public ObservableField<MyPoi> endPoi = new ObservableField<>();
    public final ObservableArrayList<RouteMaked> routes = new ObservableArrayList<>();
    /**
     * Stays -1 until the first list response arrives, then holds the number of orders returned,
     * which may be more than the four scanned for pending state.
     */
    public final ObservableInt routeCount = new ObservableInt(-1);
    /**
     * Set in onCreate for accounts that fall in the new-user group and have never paid. It is
     * cleared for good once any listed order shows a payment or a payment-success event arrives.
     */
    public final ObservableBoolean newUserOffer = new ObservableBoolean(false);
    /**
     * Output of refreshPrice, not an input: it is true only for a non-urgent, non-VIP price while
     * newUserOffer is set. submitRoute reads it to choose which encrypted fee field to fill.
     */
    public boolean newUser = false;

    public final ItemBinding<Object> itemBinding;
    /**
     * Once true it stays true for the session, so every later list response marks the first
     * finished order to animate and handleNewIntent ignores new intents.
     */
    private boolean playAnim;

    /**
     * lastRouteUts is the newest order's creation time in milliseconds from the previous response,
     * while savedRouteUts is the stored creation time in seconds of the last finished order seen.
     */
    private long lastRouteUts = 0, savedRouteUts = 0;
    /**
     * Round-trip discount in tenths, where 10 means no discount; refreshPrice depends on
     * refreshRoundTripLabel having set it first.
     */
    private int discountRate;
    /**
     * Current price in yuan; it is multiplied by 100 into cents only when it is encrypted for
     * submitRoute.
     */
    private int price;
    private ListPopupWindow popupMenu;
    private EditDialog remarkDialog;
    private List<String> menuItems = new ArrayList<>();
    private RouteMaked selectedRoute;
    public ObservableBoolean wxBindHint = new ObservableBoolean(false);
    public ObservableBoolean hasPending = new ObservableBoolean(false);
    public ObservableField<CharSequence> wxTip = new ObservableField<>();
    /**
     * retryCount sets both the polling delay and the stop point. waiPlusFee is the outer-ring
     * surcharge in yuan and is read from the server config only at the end of onCreate.
     */
    private int retryCount = 0, waiPlusFee;
    /**
     * Runs on the main looper so list reloads start from the UI thread. Messages with what 2 are
     * the delayed polls that reqMakeRouteList schedules after a payment.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                MyLog.d("handler CODE_ORDER_REQUEST_AGAIN called");
                retryCount++;
                // Each poll raises retryCount, and once it reaches 6 the poll makes no request.
                // Counting from the reset to 1 after payment, that allows at most four extra
                // requests, at waits of 1.5, 3, 4.5 and 6 seconds.
                if (retryCount < 6) {
                    reqMakeRouteList(true);
                }
            }
        }
    };

    /**
     * Handles long clicks only on a row root. It records the tagged route, builds a fresh popup
     * and then places it before showing the menu.
     */
    private final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Without a tagged RouteMaked, selectedRoute keeps whatever the previous long press
            // stored, and the menu still opens.
            if (R.id.layoutItemRoot == v.getId()) {
                if (v.getTag() instanceof RouteMaked) {
                    selectedRoute = (RouteMaked) v.getTag();
                }
                showRouteMenu();
                View end = v.findViewById(R.id.tvEndPoint);
                // Without an end-point label the popup is lifted by 30dp and centred across the
                // screen width. Otherwise it is centred over that label and anchored to it,
                // because v is reassigned before setAnchorView.
                if (end == null) {
                    popupMenu.setVerticalOffset(UiUtils.dp2px(-30));
                    popupMenu.setHorizontalOffset(UiUtils.getScreenWidth() / 2 - popupMenu.getWidth() / 2);
                } else {
                    popupMenu.setVerticalOffset(0);
                    popupMenu.setHorizontalOffset(end.getWidth() / 2 - popupMenu.getWidth() / 2);
                    v = end;
                }
                // The menu always has a single entry, so position 0 in showRouteMenu's listener
                // means delete.
                menuItems.clear();
                menuItems.add("  删除");
                ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, menuItems);
                popupMenu.setAdapter(adapter);
                popupMenu.setAnchorView(v);
                popupMenu.show();
                return true;
            }
            return false;
        }
    };

    {
        // The numeric ids passed here and to bindExtra are binding variable ids that the item
        // layout must declare. onCreate adds the click listener under id 1 after this initializer
        // has set up the layout and the long-click extra.
        ItemBinding<Object> binding = ItemBinding.of(3, R.layout.item_help_make_route);
        binding.bindExtra(5, longClickListener);
        itemBinding = binding;
    }

    public ObservableField<String> tipText = new ObservableField<>();
    /**
     * One listener serves every clickable view on the screen and in the rows, branching on the
     * view id.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (R.id.tvState == v.getId()) {
                if (v.getTag() instanceof RouteMaked) {
                    RouteMaked item = (RouteMaked) v.getTag();
                    // Only finished orders (makeResult 1) react. Clearing the tag first means a
                    // second tap before finish() finds no RouteMaked and does nothing.
                    if (item.getMakeResult() == 1) { //完成后点击跳转到主界面
                        v.setTag(null);
                        Activity activity = getActivity();
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("key_type", 16);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
            } else if (R.id.tvItemRouteUrgent == v.getId()) {
                if (v.getTag() instanceof RouteMaked) {
                    // Upgrades an existing order to urgent by charging only the difference between
                    // the urgent price and what was already paid, with all amounts in cents.
                    int urgentPrice = AppData.serverConfig.getRouteMakeFastPrice();
                    int doubleUrgent = AppData.serverConfig.getRouteDoubleUrgent();
                    FragmentActivity activity = getActivity();
                    RouteMaked route = (RouteMaked) v.getTag();
                    // Example: urgent one-way 30 yuan gives 3000 cents, and with the outer-ring
                    // option and waiPlusFee 5 it becomes 3500. If total_fee is 2000, fee is 1500
                    // and the button reads "支付15元".
                    int total = (route.getGoAndBack() == 2 ? doubleUrgent : urgentPrice) * 100;
                    if (route.getWaiAvoid() > 0) {
                        total += waiPlusFee * 100;
                    }
                    // When the order records no paid amount, the top-up falls back to a flat 1000
                    // cents instead of the computed difference.
                    int fee = 1000;
                    if (route.getTotal_fee() > 0) {
                        fee = total - route.getTotal_fee();
                    }
                    String payText = "支付" + (fee / 100) + "元";
                    CommonDialog dialog1 = new CommonDialog(activity);
                    dialog1.show();
                    SpannableUtils utils = new SpannableUtils();
                    utils.append("加急单30分钟内规划完成。\n").setBold().setForegroundColor(Color.parseColor("#FF3D3D"));
                    utils.append("加急单有加急小费，");
                    if (route.getWaiAvoid() > 0) {
                        utils.append("避开六环外&");
                    }
                    if (route.getGoAndBack() == 2) {
                        utils.append(String.format("加急往返%d元，", total / 100));
                    } else {
                        utils.append(String.format("加急单程%d元，", total / 100));
                    }
                    utils.append("本次需要补金额" + (fee / 100) + "元。");
                    utils.append("\n\n每日早8点至晚23点可加急。").setFontSize(12, true).setForegroundColor(ContextCompat.getColor(activity, R.color.gray_text_light));
                    dialog1.setTextsCancelable("加急规划", utils.create(), "取消", payText, true, true);
                    // The anonymous listener needs an effectively final copy of fee, since fee
                    // itself is reassigned above.
                    int urgentFee = fee;
                    dialog1.setListener(new DialogClickListener() {
                        @Override
                        public void onRightClick() {
                            payUrgent(route.getId(), urgentFee);
                        }

                        @Override
                        public void onLeftClick() {
                        }
                    });
                }
            } else if (R.id.tvDoubleDiscount == v.getId()) {
                // Toggling round trip only reprices. The discount itself comes from
                // refreshRoundTripLabel, which has already run in onCreate.
                roundTrip.set(!roundTrip.get());
                refreshPrice();
            } else if (R.id.ivWaiAvoid == v.getId()) {
                // Switching the option on always shows an advisory dialog, and reprices only if a
                // surcharge is configured. Switching it off reprices under the same condition,
                // because without a surcharge the price does not change.
                avoidOuterRing.set(!avoidOuterRing.get());
                if (avoidOuterRing.get()) {
                    CommonDialog dialog = new CommonDialog(getActivity());
                    dialog.show();
                    StringBuilder sb = new StringBuilder();
                    if (waiPlusFee > 0) {
                        sb.append(String.format("[避开六环外加%d元小费]\n", waiPlusFee));
                        refreshPrice();
                    }
                    sb.append("如果您已经办理六环外进京证，请不要选择此项。强烈建议您办理六环外进京证，不限制次数。\n\n如果在北京有违章，建议您尽快处理，以免影响六环外进京证办理。");
                    dialog.setTextsFull("提示", sb.toString(), null, "我知道了", true, true, false);
                } else if (waiPlusFee > 0) {
                    refreshPrice();
                }
            } else if (R.id.tvRouteUrgent == v.getId()) {
                // The price is refreshed before the tip so the button matches the new state. The
                // tip text depends on whether NaviHelper.isDaytime accepts the current hour.
                urgent.set(!urgent.get());
                refreshPrice();
                if (urgent.get()) {
                    Calendar calendar = Calendar.getInstance();
                    if (NaviHelper.isDaytime(calendar.get(Calendar.HOUR_OF_DAY))) {
                        tipText.set("加急单30分钟内规划完成");
                    } else {
                        tipText.set("一般每日早8点至晚11点规划加急单");
                    }
                    // Cancelling the earlier pending clear keeps a quick second toggle from having
                    // its new tip wiped before the full three seconds.
                    handler.removeCallbacks(clearTipTask);
                    handler.postDelayed(clearTipTask, 3000);
                } else {
                    tipText.set("");
                }
            } else if (R.id.etEditStart == v.getId() || R.id.etEditEnd == v.getId()) {
                //跳转到选择点界面
                Intent intent = new Intent(getActivity(), SelectPointActivity.class);
                // Type 0 is the start and 1 the end. The request codes 101 and 102 chosen below
                // are the ones handleActivityResult maps back to onStartPoiPicked and
                // onEndPoiPicked.
                int type = R.id.etEditStart == v.getId() ? 0 : 1; //点击类型分起点和终点
                intent.putExtra("key_type", type);
                String text = null;
                if (type == 0) {
                    text = startPoi.get() == null || TextUtils.isEmpty(startPoi.get().getTitle()) ? "我的位置" :
                            startPoi.get().getTitle();
                } else if (type == 1) {
                    if (endPoi.get() != null && !TextUtils.isEmpty(endPoi.get().getTitle())) {
                        text = endPoi.get().getTitle();
                    }
                    // The chosen start is sent along only when its latitude is above 0.01, which
                    // excludes a POI left at zero coordinates.
                    if (startPoi.get() != null && startPoi.get().getLatitude() > 0.01f) {
                        intent.putExtra("key_object", startPoi.get()); //将起点POI传过去
                    }
                }
                intent.putExtra("key_time", BaseMapViewModel.cameraResponse.getMillis());
                intent.putExtra("key_text", text);
                intent.putExtra("key_append", 1);
                // The result comes back through the activity and reaches this model only if the
                // activity forwards it to handleActivityResult.
                getActivity().startActivityForResult(intent, type == 0 ? 101 : 102);
            } else if (R.id.tvGoPay == v.getId()) {
                // These text checks also protect submitRoute: startText and endText are only set
                // together with startPoi and endPoi, so non-empty text means the POI is non-null.
                if (TextUtils.isEmpty(startText.get())) {
                    UiUtils.showToast("请设置起点");
                    return;
                }
                if (TextUtils.isEmpty(endText.get())) {
                    UiUtils.showToast("请设置终点");
                    return;
                }
                // One specific userId value may not pay until a Weixin openId is bound, and is
                // sent to settings instead.
                if ("vivo".equals(AppData.userId) && TextUtils.isEmpty(AppData.user.getWxOpenId())) {
                    UiUtils.showLongToast("请先绑定微信，进行登录");
                    NaviHelper.openSettings(getActivity());
                    return;
                }
                remarkDialog = new EditDialog(getActivity());
                remarkDialog.show();
                remarkDialog.setTitleAndInput("是否添加备注", "默认可以走高速，如果不走高速请特别备注", null, 100);
                remarkDialog.setTitle("继续支付");
                remarkDialog.setListener(new ResultListener() {
                    @Override
                    public void onResult(String s, boolean isSpecific) {
                        // A missing or outdated Weixin app only produces a warning, and the order
                        // is still submitted with whatever remark was entered.
                        boolean installed = CheckUtils.isWeixinInstalled(getActivity().getApplicationContext());
                        if (!installed) {
                            UiUtils.showTopLongToast("请安装或升级微信后，进行微信支付");
                        }
                        submitRoute(s);
                    }
                });
            } else if (R.id.tvGoBindWx == v.getId()) {
                NaviHelper.openSettings(getActivity());
            } else if (R.id.ivRefreshMakeRouteState == v.getId()) {
                routes.clear();
                showLoadingUI(null);
                reqMakeRouteList(false);
            }
        }
    };
    /**
     * Clears the urgent tip three seconds after it is posted, unless tvRouteUrgent cancels the
     * task first.
     */
    private Runnable clearTipTask = new Runnable() {
        @Override
        public void run() {
            tipText.set("");
        }
    };

    /**
     * Set by payUrgent and cleared by submitRoute, so a later payment event with code 3 counts as
     * an urgent top-up only if the last payment started here was one.
     */
    private boolean urgentRequested = false;
    /**
     * Becomes true on the first payment-success event, and from then on the bind-Weixin tip uses
     * the warning colour and shows for any order count.
     */
    private boolean wxWarnShown = false;

    //请求规划路线列表
    private void reqMakeRouteList(boolean payRefresh) {
        // With payRefresh true, each response is checked for a newer order, and the handler is
        // scheduled to poll again when none has appeared yet.
        MyLog.i("reqMakeRouteList() called with: payRefresh = [" + payRefresh + "]");
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", AppData.user.getUserId());
        map.put("userAutoId", AppData.user.getId());
        EasyHttp.doPost("chejinjing/make_route_select.php", map, new ListCallback<RouteMaked>() {

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                dismissLoadingUI();
                showNetError();
            }

            @Override
            public void onResponseList(BaseResponse<List<RouteMaked>> response) {
                dismissLoadingUI();
                // A response with no data but code 0 is not treated as an error: routeCount is set
                // from the current list, which ivRefreshMakeRouteState has just emptied.
                if (response == null || response.getData() == null) {
                    if (response != null && response.getCode() == 0) {
                        routeCount.set(routes.size());
                    } else {
                        showNetError();
                    }
                    return;
                }

                // The list is cleared here but refilled only after the scans below, so the pending
                // and animation flags are computed from the raw response data.
                routes.clear();
                int len = response.getData().size();
                if (len > 0) {
                    // Only the first four orders decide hasPending. An urgent order still
                    // unplanned more than 30 minutes after creation opens the timeout dialog once
                    // and stops the scan.
                    int count = (len > 4) ? 4 : len;
                    hasPending.set(false);
                    for (int i = 0; i < count; i++) {
                        RouteMaked route = response.getData().get(i);
                        // createUts is in seconds, hence the times 1000 before comparing with
                        // currentTimeMillis.
                        if (route.getMakeResult() == 0) {
                            hasPending.set(true);
                            //30分钟未完成，显示微信，客服加急
                            if (route.getUrgent() == 1 && System.currentTimeMillis() - route.getCreateUts() * 1000L > 30 * 60 * 1000) {
                                showUrgentTimeout();
                                break;
                            }
                        }
                    }

                    // Only the first finished order in response order is considered. Its animation
                    // flag is set when its creation time differs from the stored one and it is
                    // under three days old, or when playAnim is already true.
                    for (int i = 0; i < len; i++) {
                        RouteMaked route = response.getData().get(i);
                        if (route.getMakeResult() == 1) { //第一个已经规划成功，判断是否执行动画
                            // The new time is written to preferences but savedRouteUts keeps its
                            // old value, so later responses in this session still count the order
                            // as unseen; playAnim is already set by then.
                            if (savedRouteUts != route.getCreateUts()) {
                                PreferenceUtil.setLong("uts_make_route", route.getCreateUts());
                                if (System.currentTimeMillis() - route.getCreateUts() * 1000L < 3 * 24 * 60 * 60 * 1000) {
                                    route.setPlayAnim(true);
                                    playAnim = true;
                                }
                            }
                            if (playAnim) {
                                route.setPlayAnim(true);
                            }
                            break;
                        }
                    }
                }

                // The tip shows only with no bound openId and at least one order. Before any
                // payment event it appears only while there is exactly one order.
                if (TextUtils.isEmpty(AppData.user.getWxOpenId()) && len > 0) { //未绑定微信，图标显示微信图标
                    if (wxWarnShown) {
                        showWxBindTip(R.color.btn_bg_warn_color);
                        wxBindHint.set(true);
                    } else if (len < 2) {
                        showWxBindTip(R.color.btn_bg_warm_color);
                        wxBindHint.set(true);
                    } else {
                        wxBindHint.set(false);
                    }
                }
                // All returned orders are shown, even those beyond the four scanned for pending
                // state.
                routes.addAll(response.getData());
                routeCount.set(len);

                // Polling continues while the newest order's time in milliseconds is not later
                // than the one seen last time. For example, if a payment event arrives before the
                // server lists the new order, the same top order returns and another poll is
                // queued after retryCount times 1.5 seconds.
                if (len > 0) {
                    long uts = routes.get(0).getCreateUts() * 1000L;
                    // Any other outcome, including a normal reload, removes pending polls.
                    // lastRouteUts then takes the current top order's time either way.
                    if (payRefresh && uts <= lastRouteUts) {
                        handler.removeMessages(2);
                        handler.sendEmptyMessageDelayed(2, retryCount * 1500);
                    } else {
                        handler.removeMessages(2);
                    }
                    lastRouteUts = uts;

                    // One paid order anywhere in the list ends the new-user offer. The offer is
                    // cleared, the stored flag is set so onCreate will not grant it again, routes
                    // are synced, and the label and price are rebuilt.
                    boolean paySuccess = false;
                    for (int i = 0; i < len; i++) {
                        RouteMaked route = routes.get(i);
                        if (route.getPayState() > 0) {
                            paySuccess = true;
                            break;
                        }
                    }
                    if (paySuccess) {
                        RouteSync.sharedInstance.checkAndSyncRoutes(false, true, null);
                        PreferenceUtil.setInt("pay_make_route", 1);
                        newUserOffer.set(false);
                        refreshRoundTripLabel();
                        refreshPrice();
                    }
                }
            }
        });
    }

    /**
     * Builds a message with the two support Weixin ids from server config, each underlined and
     * tappable so a tap copies the id to the clipboard and confirms with a toast.
     */
    private void showUrgentTimeout() {
        SpannableUtils utils = new SpannableUtils();
        utils.append("您加急规划的路线，如果30分钟内还没有规划成功，您可微信联系客服：\n");
        utils.append("微信客服1：");
        String wxId = AppData.serverConfig.getServiceWxId();
        int color = ContextCompat.getColor(BaseApplication.getInstance(), R.color.gray_text_dark);
        utils.append(wxId + " (点击复制)").setUnderline().setClickSpan(new ColorLinkSpan(color) {
            @Override
            public void onClick(@NonNull View widget) {
                CommonUtil.copy(BaseApplication.getInstance(), wxId);
                UiUtils.showToast("客服微信" + wxId + "已复制");
            }
        });

        String wxId2 = AppData.serverConfig.getServiceRouteWxId();
        utils.append("\n微信客服2：");
        utils.append(wxId2 + " (点击复制)").setUnderline().setClickSpan(new ColorLinkSpan(color) {
            @Override
            public void onClick(@NonNull View widget) {
                CommonUtil.copy(BaseApplication.getInstance(), wxId2);
                UiUtils.showToast("客服微信" + wxId2 + "已复制");
            }
        });

        CommonDialog dialog1 = new CommonDialog(getActivity());
        dialog1.show();
        dialog1.hideTopBg();
        dialog1.setTextsCancelable("加急超时", utils.create(), null, "好的", false, true);
        dialog1.enableMessageLinks();
    }

    /**
     * Builds the styled suggestion to bind Weixin, with only the link words tinted by the given
     * colour resource.
     */
    private void showWxBindTip(@ColorRes int colorId) {
        SpannableUtils utils = new SpannableUtils();
        utils.append("建议");
        utils.append("绑定微信").setForegroundColor(ContextCompat.getColor(BaseApplication.getInstance(), colorId))
                .setUnderline();
        utils.append("，换手机才能同步规划路线数据");
        wxTip.set(utils.create());
    }

    /**
     * Reads the server's round-trip discount, then overrides it to 10, meaning none, for users on
     * the new-user offer or with more than 360 VIP days. Example: a server value of 8 for a
     * regular user gives the label "往返8折".
     */
    private void refreshRoundTripLabel() {
        discountRate = AppData.serverConfig.getDiscountGoAndBack();
        if (newUserOffer.get()) {
            discountRate = 10;
        }
        if (discountRate >= 10 || AppData.user.fetchVipAllDays() > 360) {
            discountRate = 10;
            roundTripLabel.set("往返");
        } else {
            roundTripLabel.set("往返" + discountRate + "折");
        }
    }

    /**
     * Prices in whole yuan from server config, in this order: urgent price, else VIP or regular
     * base; round-trip doubling with the discount; new-user reduction; outer-ring surcharge.
     */
    private void refreshPrice() {
        boolean vip2022 = AppData.user.fetchVipAllDays() > 360;
        newUser = false;
        if (urgent.get()) {
            // Urgent pricing takes priority and ignores both VIP status and the round-trip
            // discount, since the round-trip urgent price is its own config value.
            if (roundTrip.get()) { //加急优先
                price = AppData.serverConfig.getRouteDoubleUrgent();
            } else {
                price = AppData.serverConfig.getRouteMakeFastPrice();
            }
        } else {
            if (vip2022) {
                price = AppData.serverConfig.getRouteVipPrice();
            } else {
                if (newUserOffer.get()) {
                    newUser = true;
                }
                price = AppData.serverConfig.getRoutePrice();
            }
            // Integer maths multiplies before dividing: base 20 with discountRate 8 gives
            // 2*20*8/10 = 32. A discount such as 7 on base 15 truncates 21.0 exactly, but odd
            // cases drop any fraction.
            if (roundTrip.get()) {
                price = 2 * price * discountRate / 10;
            }
        }
        String roundTripTag = roundTrip.get() ? "#往返" : "";

        // The new-user reduction is the regular price minus the VIP price, so a new user pays
        // about the VIP rate. Example: regular 20, VIP 15, round trip at 8 gives 32 - 5 = 27.
        if (newUser) {
            int tipFee = AppData.serverConfig.getRoutePrice() - AppData.serverConfig.getRouteVipPrice();
            if (tipFee > 0) {
                price -= tipFee;
            }
        }

        // The surcharge is added last, so it is never doubled or discounted for round trips.
        if (avoidOuterRing.get() && waiPlusFee > 0) {
            price += waiPlusFee;
        }

        // The label reads as a yearly VIP price only for non-urgent prices. Otherwise it adds a
        // new-user prefix when newUser is set, and "#往返" marks a round trip.
        priceText.set((vip2022 && !urgent.get() ? "年VIP特价 支付" : ((newUser ? "新用户" : "") + "支付")) + price + "元" + roundTripTag);
    }

    /**
     * Order matters here: the offer is decided before the first refreshRoundTripLabel and
     * refreshPrice, and the click listener is bound before rows can be tapped.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        MyLog.d("HelpMakeRouteModel onCreate() called");
        // A bind event hides the bind tip only if an openId is now present.
        LiveEventBus.get("bind_weixin").observe(mLifecycleOwner, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (!TextUtils.isEmpty(AppData.user.getWxOpenId())) {
                    wxBindHint.set(false);
                }
            }
        });
        // Read before the first list request so that request can tell whether the newest finished
        // order has been seen before.
        savedRouteUts = PreferenceUtil.getLong("uts_make_route");
        Activity activity = getActivity();
        Parcelable start = activity.getIntent().getParcelableExtra("key_data_1");
        Parcelable end = activity.getIntent().getParcelableExtra("key_data_2");
        // The launching intent can ask for the finished-order animation, and can supply both
        // endpoints. Both are used only if each is a MyPoi with a title.
        playAnim = activity.getIntent().getBooleanExtra("key_boolean", false);
        if (start instanceof MyPoi && end instanceof MyPoi) {
            MyPoi poi1 = (MyPoi) start;
            MyPoi poi2 = (MyPoi) end;
            if (!TextUtils.isEmpty(poi1.getTitle()) && !TextUtils.isEmpty(poi2.getTitle())) {
                onStartPoiPicked(poi1);
                onEndPoiPicked(poi2);
            }
        }

        // The new-user offer is a trial limited to accounts within the configured number of days
        // of use. AB mode 2 covers everyone, and other positive modes cover only odd numeric
        // userIds, so "123" qualifies and "124" does not.
        if (AppData.serverConfig.getAbTest() > 0 && AppData.user.obtainDayCountUsed() <= AppData.serverConfig.getDayNumValidNud()) {
            // Even a qualifying user gets the offer only while the stored paid-order flag is still
            // 0 or below.
            boolean isNewUser = AppData.serverConfig.getAbTest() == 2 || (CommonUtil.convertToInt(AppData.user.getUserId()) % 2 == 1);
            if (isNewUser && PreferenceUtil.getInt("pay_make_route") <= 0) {
                newUserOffer.set(true);
            }
        }
        // The hint fills the string resource's format with the regular and VIP prices, in that
        // order.
        priceHint.set(String.format(BaseApplication.getInstance().getString(R.string.price_help_make_route_format), AppData.serverConfig.getRoutePrice(), AppData.serverConfig.getRouteVipPrice()));
        reqMakeRouteList(false);

        // Fired when a Weixin payment completes. It restarts polling, may show a notice, and ends
        // the new-user offer.
        LiveEventBus.get("make_route_pay_success", Integer.class).observe(mLifecycleOwner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                wxWarnShown = true;
                // The codes 1 and 3 match the values that submitRoute and payUrgent pass to
                // openWxPayEntry. Code 1 counts as urgent only if the urgent toggle is on, and
                // code 3 only after payUrgent.
                boolean urgentSubmit = (urgent.get() && integer == 1) || (urgentRequested && integer == 3);
                MyLog.print("notify EVENT_MAKE_ROUTE_PAY_SUCCESS");
                // Resetting to 1 gives the first poll a 1.5 second wait and restarts the retry
                // limit for this payment.
                retryCount = 1;
                reqMakeRouteList(true);

                // The notice is shown while the stored flag is 0. Confirming with the box checked
                // stores 1 to hide it later, and confirming unchecked stores 0.
                if (PreferenceUtil.getInt("make_route_pay_hint_v2", 0) == 0) {
                    FragmentActivity activity = getActivity();
                    PlusCheckedDialog dialog = new PlusCheckedDialog(false);
                    int color = ContextCompat.getColor(BaseApplication.getInstance(), R.color.btn_bg_warn_color);
                    SpannableUtils utils = new SpannableUtils();
                    utils.append("感谢您的信任与支持，");
                    if (urgentSubmit) {
                        utils.append("已通知客服加急！\n");
                    }
                    utils.append("客服规划会为您避开所有已知进京证摄像头");
                    if (!avoidOuterRing.get()) {
                        utils.append("(六环内及通州)");
                    }
                    utils.append("。摄像头数据来自外地车主们违章上报，大家互帮互助。\n");
                    utils.append("如果未来您的路线上正好新安装了拍进京证的摄像头(很小概率)，有被拍到的可能性，敬请知悉。\n")
                            .setForegroundColor(color);
                    utils.append("声明：对于任何违章违法行为全部由您个人承担，外地车进京app不承担任何责任。");
                    dialog.setListener(new DialogClickListener() {
                        @Override
                        public void onRightClick() {
                            if (dialog.isChecked()) {
                                PreferenceUtil.setInt("make_route_pay_hint_v2", 1);
                            } else {
                                PreferenceUtil.setInt("make_route_pay_hint_v2", 0);
                            }
                        }

                        @Override
                        public void onLeftClick() {
                        }
                    });
                    dialog.setContent("支付成功", utils.create(), "以后不再显示", null, "我知道了");
                    dialog.show(activity.getSupportFragmentManager());
                } else if (urgentSubmit) {
                    UiUtils.showLongToast("已通知客服加急规划");
                }
                // Runs after every payment, so the new-user price is never offered again in this
                // session.
                newUserOffer.set(false);
                refreshRoundTripLabel();
                refreshPrice();
            }
        });
        // avoidOuterRing starts false, so this first price does not depend on waiPlusFee, which is
        // assigned only below.
        refreshRoundTripLabel();
        refreshPrice();
        itemBinding.bindExtra(1, clickListener);
        ServerConfig serverConfig = AppData.serverConfig;
        if (serverConfig != null) {
            // When config is missing the surcharge stays 0, and refreshPrice then never adds an
            // outer-ring fee.
            waiPlusFee = serverConfig.getWaiPlusTip();
        }
    }

    /**
     * Creates a new modal popup on each long press, 120dp wide with wrapped height, and wires its
     * single item to delete. The caller sets offsets, adapter and anchor afterwards.
     */
    private void showRouteMenu() {
        Activity activity = getActivity();
        popupMenu = new ListPopupWindow(activity);
        // Multiplying the one-dp dimension by 120 converts 120dp to pixels.
        int width = activity.getResources().getDimensionPixelOffset(R.dimen.one_dp) * 120;
        popupMenu.setWidth(width);
        popupMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupMenu.setModal(true);
        popupMenu.setDropDownGravity(Gravity.CENTER);
        popupMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Deleting is allowed only for finished orders (1) or those with result -2. Any
                // other state gets a toast. The popup is dismissed in every case.
                if (selectedRoute != null) {
                    if (position == 0) {
                        if (selectedRoute.getMakeResult() == 1 || selectedRoute.getMakeResult() == -2) {
                            deleteRoute(selectedRoute);
                        } else {
                            UiUtils.showLongToast("不能删除进行中订单");
                        }
                    }
                }
                popupMenu.dismiss();
            }
        });
    }

    //起点
    private void onStartPoiPicked(MyPoi item) {
        // An untitled POI is shown as "我的位置", and the POI is stored even then, which is what
        // submitRoute reads for coordinates.
        if (!TextUtils.isEmpty(item.getTitle())) {
            startText.set(item.getTitle());
        } else {
            startText.set("我的位置");
        }
        startPoi.set(item);
        ReportEvent.onEvent("HelpMakePickStart");
    }

    /**
     * Same rule as the start: an empty title shows "我的位置", and the POI is stored as given.
     */
    private void onEndPoiPicked(MyPoi item) {
        if (!TextUtils.isEmpty(item.getTitle())) {
            endText.set(item.getTitle());
        } else {
            endText.set("我的位置");
        }
        endPoi.set(item);
        ReportEvent.onEvent("HelpMakePickEnd");
    }

    //did select point
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored. A result without a MyPoi or with an unknown
        // request code leaves both endpoints unchanged.
        if (resultCode == Activity.RESULT_OK) {
            Object object = data.getParcelableExtra("key_object");
            MyLog.print("data.getParcelableExtra object:" + object);
            if (object instanceof MyPoi) {
                MyPoi item = (MyPoi) object;
                if (requestCode == 101) { //start
                    onStartPoiPicked(item);
                } else if (requestCode == 102) { //end
                    onEndPoiPicked(item);
                }
            }
        }
    }

    //did switch page
    public void handleNewIntent(Intent intent) {
        // Only the first intent that asks for animation has an effect. A true flag triggers one
        // list reload, and a false one changes nothing.
        if (playAnim) {
            MyLog.print("onNewIntent called 已经展示了动画，不再展示");
            return;
        }
        playAnim = intent.getBooleanExtra("key_boolean", false);
        MyLog.d("HelpMakeRouteModel onNewIntent called mPlayAnim:" + playAnim);
        if (playAnim) {
            reqMakeRouteList(false);
        }
    }

    /**
     * Assumes both POIs are set, which the tvGoPay checks ensure. It builds the order, then tags
     * the fee as timestamp_cents, encrypted, so the server receives the same price the button
     * showed.
     */
    private void submitRoute(String remarks) {
        urgentRequested = false;
        showLoadingUI(null);
        RouteMaked routeMaked = new RouteMaked();
        routeMaked.setStart(startText.get());
        routeMaked.setEnd(endText.get());
        routeMaked.setLatStart(startPoi.get().getLatitude());
        routeMaked.setLngStart(startPoi.get().getLongitude());
        routeMaked.setLatEnd(endPoi.get().getLatitude());
        routeMaked.setLngEnd(endPoi.get().getLongitude());
        routeMaked.setUserId(AppData.user.getUserId());
        routeMaked.setUserAutoId(AppData.user.getId());
        if (!TextUtils.isEmpty(remarks)) {
            routeMaked.setRemark(remarks);
        }
        // The encrypted key name records which price tier the client used, by the same 360-day VIP
        // rule as refreshPrice.
        String keyName = AppData.user.fetchVipAllDays() > 360 ? "routeVipPrice" : "routePrice";
        routeMaked.setRouteKey(SecurityUtil.getInstance().encrypt(keyName));
        if (roundTrip.get()) {
            routeMaked.setGoAndBack(2);
        }
        if (urgent.get()) {
            routeMaked.setUrgent(1);
        }
        routeMaked.setWaiAvoid(avoidOuterRing.get() ? 1 : 0);
        // Example: 27 yuan is sent as the encrypted form of the millisecond time, an underscore,
        // and 2700. New-user prices go in the AB-test field, all others in encryFee.
        String encry = SecurityUtil.getInstance().encrypt(System.currentTimeMillis() + "_" + (price * 100));
        if (newUser) {
            routeMaked.setAbTestFee(encry);
        } else {
            routeMaked.setEncryFee(encry);
        }

        EasyHttp.doPost("chejinjing/pay/order_pay_make_route.php", routeMaked, new GenericsCallback<RspWxPay>() {

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                dismissLoadingUI();
                showNetError();
            }

            @Override
            public void onResponse(BaseResponse<RspWxPay> response) {
                // The remark dialog is dismissed only once the server replies, and any failure
                // while closing it is logged so the reply is still handled.
                if (remarkDialog != null) {
                    try {
                        if (remarkDialog.isShowing()) {
                            remarkDialog.dismiss();
                        }
                    } catch (Exception e) {
                        MyLog.printError(e);
                    }
                }
                dismissLoadingUI();
                // The pay screen opens only when code is 0 and the reply includes the app payment
                // payload. Anything else shows the server message.
                if (response.getData() != null && response.getData().getAppRsp() != null && response.getCode() == 0) {
                    NaviHelper.openWxPayEntry(getActivity(), 1, response.getData().getAppRsp());
                } else {
                    UiUtils.showToast(response.getMsg());
                }
            }
        });
    }

    //已有订单补差价加急
    private void payUrgent(String makeRouteId, int total_fee) {
        // Requests a top-up for an existing order. total_fee is in cents and is sent both as plain
        // text and inside the timestamped encrypted value.
        showLoadingUI(null);
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("makeRouteId", makeRouteId);
        String enc = SecurityUtil.getInstance().encrypt(System.currentTimeMillis() + "_" + total_fee);
        map.put("encryFee", enc);
        map.put("urgent", 1);
        map.put("total_fee", total_fee);
        map.put("userId", AppData.user.getUserId());
        map.put("userAutoId", AppData.user.getId());
        // Set before the request is sent, so a later payment event with code 3 is treated as
        // urgent even if the reply itself failed.
        urgentRequested = true;
        EasyHttp.doPost("chejinjing/pay/order_pay_make_route_urgent.php", map, new GenericsCallback<RspWxPay>() {
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                dismissLoadingUI();
                showNetError();
            }

            @Override
            public void onResponse(BaseResponse<RspWxPay> response) {
                dismissLoadingUI();
                if (response.getData() != null && response.getData().getAppRsp() != null && response.getCode() == 0) {
                    NaviHelper.openWxPayEntry(getActivity(), 3, response.getData().getAppRsp());
                } else {
                    UiUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Asks the server to delete the order, then removes the given route from the observable list
     * only on code 0, which updates the bound rows.
     */
    private void deleteRoute(RouteMaked route) {
        showLoadingUI(null);
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", AppData.user.getUserId());
        map.put("userAutoId", AppData.user.getId());
        map.put("id", selectedRoute.getId());
        EasyHttp.doPost("chejinjing/make_route_delete.php", map, new GenericsCallback() {
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                dismissLoadingUI();
                showNetError();
            }

            @Override
            public void onResponse(BaseResponse response) {
                // A failed reply shows the server message when there is one, and a generic network
                // error otherwise. Loading is dismissed in every case.
                if (response != null && response.getCode() == 0) {
                    routes.remove(route);
                } else if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                    UiUtils.showToast(response.getMsg());
                } else {
                    showNetError();
                }
                dismissLoadingUI();
            }
        });
    }

}
