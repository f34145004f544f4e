package love.meaningful.chejinjing.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.houapps.jin.jing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import app.broadcast.BroadcastHelper;
import app.data.AppData;
import love.funny.helpful.chejinjing.wxapi.WXPayEntryActivity;
import love.meaningful.chejinjing.AppRun;
import love.meaningful.chejinjing.ui.HelpMakeRouteActivity;
import love.meaningful.chejinjing.ui.HomeActivity;
import love.meaningful.chejinjing.ui.MainActivity;
import love.meaningful.chejinjing.ui.VipActivtiy;
import love.meaningful.chejinjing.viewmodel.HelpMakeRouteModel;
import love.meaningful.impl.utils.PreferenceUtil;

/**
 * Buying VIP, a made route and a paid notice against the server stand-in: WeChat is not installed
 * here, so every order stays unpaid unless the test itself marks it paid at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    static final long DAY = 24 * 3600_000L;
    static final String NOT_INSTALLED = "请安装或升级微信后，进行微信支付";

    static Activity openFromMine(HomeActivity home, int id) {
        home.getWindow().getDecorView().findViewWithTag("home_pager_mine").performClick();
        AppRun.runFor(1000);
        home.findViewById(id).performClick();
        Activity next = AppRun.startNext();
        AppRun.runFor(1500);
        return next;
    }

    static List<JSONObject> orders(String kind) {
        return AppRun.server().orders.orders.stream().filter(order -> order.getString("kind").equals(kind)
                && order.getString("userAutoId").equals(AppData.user.getId())).toList();
    }

    static JSONObject serverUser() {
        return AppRun.server().accounts.byId(AppData.user.getId());
    }

    static void click(View view) {
        view.performClick();
        AppRun.runFor(200);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void vipPayStaysUnpaidUntilTheServerMarksTheOrderPaid() {
        HomeActivity home = AppRun.startToHome();
        VipActivtiy vip = (VipActivtiy) openFromMine(home, R.id.layoutVIP);
        // the server's plans (the same as the local defaults), the middle one preselected
        assertEquals("8", vip.mBinding.tvFeeOption0.getText().toString());
        assertEquals("一个月", vip.mBinding.tvTimeOption0.getText().toString());
        assertEquals("一年50元", vip.mBinding.tvFeeShow.getText().toString());
        assertEquals("开通VIP会员", vip.mBinding.tvVipButton.getText().toString());
        assertEquals("建议VIP用户绑定微信(先开通VIP/先绑定都可以)", vip.mBinding.tvBindWxHint.getText().toString());

        vip.findViewById(R.id.layoutVipChoices1).performClick();
        vip.mBinding.tvVipButton.performClick();
        AppRun.runFor(1500);
        assertEquals(NOT_INSTALLED, ShadowToast.getTextOfLatestToast());
        Activity pay = AppRun.startNext();
        assertTrue(pay instanceof WXPayEntryActivity);
        assertEquals(0, ((WXPayEntryActivity) pay).mPayType);
        AppRun.runFor(1000);
        JSONObject order = orders("vip").get(0);
        assertEquals(800, order.getIntValue("total_fee"));
        assertEquals(31, order.getIntValue("days"));
        assertFalse(order.getBooleanValue("paid"));
        assertEquals(0, AppData.user.fetchVipLeftMillis());
        assertTrue(serverUser().getLongValue("vipToMillis") < System.currentTimeMillis());

        // the test's own payment; the page read again shows the VIP from vip_select
        AppRun.server().orders.markPaid(order.getString("out_trade_no"));
        pay.finish();
        vip.finish();
        vip = (VipActivtiy) openFromMine(home, R.id.layoutVIP);
        assertEquals("续费VIP会员", vip.mBinding.tvVipButton.getText().toString());
        assertEquals("建议VIP用户绑定微信>", vip.mBinding.tvBindWxHint.getText().toString());
        assertTrue(vip.mBinding.tvVipTip.getText().toString(), vip.mBinding.tvVipTip.getText().toString().endsWith("（31天后）"));
        assertTrue(AppData.user.fetchVipLeftMillis() > 30 * DAY);
    }

    @Test
    public void madeRouteRoundTripIsPendingAndAFinishedOneOpensTheMap() {
        HomeActivity home = AppRun.startToHome();
        HelpMakeRouteActivity page = (HelpMakeRouteActivity) openFromMine(home, R.id.vHelpMeMakeRoute);
        HelpMakeRouteModel model = page.mViewModel;
        AppRun.pick(page, R.id.etEditStart, AppRun.point("天安门", 39.9087, 116.3975));
        AppRun.pick(page, R.id.etEditEnd, AppRun.point("通州", 39.9, 116.65));
        assertEquals("新用户支付6元", text(page.mBinding.getRoot(), R.id.tvGoPay));
        // new user: a round trip is twice routePrice (10) less the offer (routePrice - routeVipPrice)
        click(page.findViewById(R.id.tvDoubleDiscount));
        assertEquals("新用户支付16元#往返", text(page.mBinding.getRoot(), R.id.tvGoPay));

        page.findViewById(R.id.tvGoPay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        AppRun.runFor(1500);
        assertEquals(NOT_INSTALLED, ShadowToast.getTextOfLatestToast());
        Activity pay = AppRun.startNext();
        assertEquals(1, ((WXPayEntryActivity) pay).mPayType);
        JSONObject order = orders("make_route").get(0);
        assertEquals(1600, order.getIntValue("total_fee"));
        assertFalse(order.getBooleanValue("paid"));
        pay.finish();

        // paid by the test: the list shows it pending, and the round trip now has its discount
        AppRun.server().orders.markPaid(order.getString("out_trade_no"));
        page.findViewById(R.id.ivRefreshMakeRouteState).performClick();
        AppRun.runFor(1500);
        assertEquals(1, model.routeCount.get());
        assertTrue(model.hasPending.get());
        // a non-urgent order paid before 21 o'clock has its estimate
        String estimate = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 21 ? " 预计23点前完成" : "";
        assertEquals("路线规划中..." + estimate, text(page.getWindow().getDecorView(), R.id.tvState));
        assertEquals("往返9折", model.roundTripLabel.get());
        assertEquals("支付18元#往返", model.priceText.get());

        // an operator made the route: tapping the finished order opens the map
        AppRun.server().orders.madeRoutes.stream().filter(route -> route.getString("out_trade_no")
                .equals(order.getString("out_trade_no"))).forEach(route -> route.put("makeResult", 1));
        page.findViewById(R.id.ivRefreshMakeRouteState).performClick();
        AppRun.runFor(1500);
        TextView state = page.getWindow().getDecorView().findViewById(R.id.tvState);
        assertEquals("路线规划成功，去历史/收藏路线查看>", state.getText().toString());
        state.performClick();
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(16, map.getIntExtra("key_type", 0));
        assertTrue(page.isFinishing());
    }

    static void deleteByLongPress(HelpMakeRouteActivity page) {
        page.getWindow().getDecorView().findViewById(R.id.layoutItemRoot).performLongClick();
        ListView menu = (ListView) shadowOf(page.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        AppRun.runFor(1500);
    }

    @Test
    public void yearVipPaysTheVipPriceAndOnlyAFinishedOrderIsDeleted() {
        HomeActivity home = AppRun.startToHome();
        JSONObject user = serverUser();
        user.put("vipStartMillis", System.currentTimeMillis());
        user.put("vipToMillis", System.currentTimeMillis() + 366 * DAY);
        user.put("vipSource", 3);
        // the VIP page reads the year VIP and leads to route making at the VIP price, without round-trip discount
        VipActivtiy vip = (VipActivtiy) openFromMine(home, R.id.layoutVIP);
        vip.findViewById(R.id.layoutMakeRoute).performClick();
        HelpMakeRouteActivity page = (HelpMakeRouteActivity) AppRun.startNext();
        AppRun.runFor(1500);
        HelpMakeRouteModel model = page.mViewModel;
        assertEquals("年VIP特价 支付6元", model.priceText.get());
        assertEquals("往返", model.roundTripLabel.get());
        AppRun.pick(page, R.id.etEditStart, AppRun.point("天安门", 39.9087, 116.3975));
        AppRun.pick(page, R.id.etEditEnd, AppRun.point("通州", 39.9, 116.65));
        click(page.findViewById(R.id.tvDoubleDiscount));
        assertEquals("年VIP特价 支付12元#往返", model.priceText.get());
        page.findViewById(R.id.tvGoPay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        AppRun.runFor(1500);
        AppRun.startNext().finish();
        JSONObject order = orders("make_route").get(0);
        assertEquals(1200, order.getIntValue("total_fee"));
        AppRun.server().orders.markPaid(order.getString("out_trade_no"));
        click(page.findViewById(R.id.ivRefreshMakeRouteState));
        AppRun.runFor(1500);

        // urgent upgrade of the paid round trip: routeDoubleUrgent (28) less the 12 paid, left unpaid
        page.getWindow().getDecorView().findViewById(R.id.tvItemRouteUrgent).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnRight).performClick();
        AppRun.runFor(1500);
        assertEquals(3, ((WXPayEntryActivity) AppRun.startNext()).mPayType);
        JSONObject urgent = orders("make_route_urgent").get(0);
        assertEquals(1600, urgent.getIntValue("total_fee"));
        assertFalse(urgent.getBooleanValue("paid"));

        // a pending order is not deleted; a finished one is, at the server too
        deleteByLongPress(page);
        assertEquals("不能删除进行中订单", ShadowToast.getTextOfLatestToast());
        assertEquals(1, model.routes.size());
        JSONObject route = AppRun.server().orders.madeRoutes.stream().filter(found -> found.getString("out_trade_no")
                .equals(order.getString("out_trade_no"))).findFirst().orElseThrow();
        assertEquals(0, route.getIntValue("urgent"));
        route.put("makeResult", 1);
        click(page.findViewById(R.id.ivRefreshMakeRouteState));
        AppRun.runFor(1500);
        deleteByLongPress(page);
        assertEquals(0, model.routes.size());
        assertFalse(AppRun.server().orders.madeRoutes.contains(route));
    }

    @Test
    public void paidNoticeShowsAndItsPayLeavesItUnpaid() {
        HomeActivity home = AppRun.startToHome();
        home.findViewById(R.id.tvGoMainActivity1).performClick();
        Activity main = AppRun.startNext();
        assertTrue(main instanceof MainActivity);
        AppRun.runFor(3000);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("摄像头变动提醒", text(notice.getWindow().getDecorView(), R.id.tvTitle));
        notice.findViewById(R.id.tvBtnRight).performClick();
        AppRun.runFor(1500);
        Activity pay = AppRun.startNext();
        assertEquals(9, ((WXPayEntryActivity) pay).mPayType);
        JSONObject order = orders("notice").get(0);
        assertEquals(100, order.getIntValue("total_fee"));
        assertFalse(order.getBooleanValue("paid"));
        // not paid: the notice is not marked seen, and the map opened again shows it again
        assertEquals(0, PreferenceUtil.getLong("notice_dialog_millis"));
        pay.finish();
        main.finish();
        home.findViewById(R.id.tvGoMainActivity1).performClick();
        assertTrue(AppRun.startNext() instanceof MainActivity);
        AppRun.runFor(3000);
        assertTrue(ShadowDialog.getLatestDialog() != notice && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("摄像头变动提醒", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvTitle));
    }

    @Test
    public void partnerAppGiftBroadcastRefreshesTheVip() {
        BroadcastHelper.instance = null;
        HomeActivity home = AppRun.startToHome();
        home.findViewById(R.id.tvGoMainActivity1).performClick();
        Activity map = AppRun.startNext();
        AppRun.runFor(3000);
        // leaving the VIP page unpaid offers the partner app and listens for its gift
        openFromMine(home, R.id.layoutVIP).finish();
        AppRun.runFor(3000);
        assertNotNull(BroadcastHelper.instance.receiver);
        assertEquals(0, AppData.user.fetchVipLeftMillis());

        // the partner's gift, recorded at the server
        JSONObject user = serverUser();
        user.put("vipStartMillis", System.currentTimeMillis());
        user.put("vipToMillis", System.currentTimeMillis() + 31 * DAY);
        user.put("vipSource", 14);
        map.sendBroadcast(new Intent("love.funny.helpful.chejinjing.DlAdAppPresentVip"));
        AppRun.runFor(2000);
        assertTrue(AppData.user.fetchVipLeftMillis() > 30 * DAY);
    }
}
