package love.meaningful.chejinjing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.houapps.jin.jing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import app.data.AppData;
import app.db.dao.RouteBeanDaoUtil;
import app.ui.EditDialog;
import app.ui.binding.HandledOrderBinding;
import app.ui.dialog.RefundDialog;
import app.ui.dialog.RouteModeDialog;
import love.meaningful.chejinjing.AppRun;
import love.meaningful.chejinjing.bean.DirectionType;
import love.meaningful.chejinjing.bean.RouteMaked;
import love.meaningful.chejinjing.bean.SaySayBean;
import love.meaningful.chejinjing.bean.User;
import love.meaningful.chejinjing.db.entity.RouteBean;
import love.meaningful.impl.utils.PreferenceUtil;
import server.AppServer;

/**
 * The admin's jobs (route orders, refunds, VIP grants, say-say review) against the server stand-in.
 * Admin rights are the seeded user 1680037's: one of RouteAdminHelper's ids, and an admin at the
 * server, which also checks the secret the app builds from it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {
    static final String ADMIN = "1680037";

    @Test
    public void adminPlansAPendingOrderAndTheCustomersSyncBringsTheRoute() {
        AppRun.startToHome();
        User customer = AppData.user;
        JSONObject order = paidOrder(customer);

        signIn(admin());
        AdminMakeRouteActivity orders = Robolectric.buildActivity(AdminMakeRouteActivity.class).setup().get();
        AppRun.waitUntil(() -> orders.mViewModel.routeCount.get() >= 0);
        View row = row(orders, order.getString("id"));
        assertTrue(((TextView) row.findViewById(R.id.tvRemark)).getText().toString()
                .contains("用户ID:" + customer.getUserId()));

        // The order opens on the map screen with its start and end; collecting the planned route
        // opens the admin's route mode: into Beijing, north-east saves it as the newest local
        // route, and the upload sends it to the order's user.
        row.performClick();
        MainActivity map = (MainActivity) AppRun.startNext();
        assertEquals("天安门", map.mViewModel.startName.get());
        assertEquals("廊坊", map.mViewModel.endName.get());
        assertEquals(View.VISIBLE, map.findViewById(R.id.tvAdminMakeRouteMode).getVisibility());
        map.findViewById(R.id.ivCollect).performClick();
        AppRun.runFor(100);
        RouteModeDialog mode = (RouteModeDialog) map.getSupportFragmentManager().findFragmentByTag("dfRouteModeDialog");
        mode.binding.tvGetInto.performClick();
        mode.binding.tvDirection2.performClick();
        AppRun.runFor(500);
        mode.binding.tvUploadRoute.performClick();
        AppRun.waitUntil(() -> "路线成功上传".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, order.getIntValue("makeResult"));
        assertEquals(ADMIN, order.getString("makeAdminId"));

        // The customer's own order page syncs the routes made for a paid order.
        signIn(customer);
        Robolectric.buildActivity(HelpMakeRouteActivity.class).setup();
        AtomicReference<RouteBean> synced = new AtomicReference<>();
        AppRun.waitUntil(() -> {
            RouteBeanDaoUtil.loadMaxMillisDefault(customer.getUserId(), route -> synced.set((RouteBean) route));
            AppRun.runFor(100);
            return synced.get() != null && synced.get().getServerId() > 0;
        });
        assertEquals(map.mViewModel.currentRoute.getRouteId(), synced.get().getRouteId());
        assertEquals(DirectionType.IN, synced.get().getDirectionType());
        assertEquals(6, synced.get().getPosition());
        assertEquals(1, synced.get().getRouteExtBean().getPay());
    }

    @Test
    public void aRefundMarksTheOrderRefundedAndLeavesTheList() {
        AppRun.startToHome();
        JSONObject order = paidOrder(AppData.user);

        signIn(admin());
        AdminMakeRouteActivity orders = Robolectric.buildActivity(AdminMakeRouteActivity.class).setup().get();
        AppRun.waitUntil(() -> orders.mViewModel.routeCount.get() >= 0);
        row(orders, order.getString("id")).findViewById(R.id.tvActionRefund).performClick();
        AppRun.runFor(100);
        RefundDialog refund = (RefundDialog) orders.getSupportFragmentManager().getFragments().stream()
                .filter(RefundDialog.class::isInstance).findFirst().orElseThrow();
        refund.binding.rbSecond.performClick();
        refund.binding.tvHint.performClick();
        AppRun.waitUntil(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()));

        JSONObject payment = AppRun.server().orders.orders.stream()
                .filter(found -> found.getString("out_trade_no").equals(order.getString("out_trade_no"))).findFirst().orElseThrow();
        assertTrue(payment.getBooleanValue("refunded"));
        assertEquals("用户要求退款", payment.getString("refund_desc"));
        assertEquals(-2, order.getIntValue("makeResult"));
        AppRun.waitUntil(() -> !orders.mViewModel.refreshing.get());
        assertTrue(orders.mViewModel.routes.stream().noneMatch(route -> route.getId().equals(order.getString("id"))));
    }

    @Test
    public void anAdminGrantsVipThatVipSelectShows_aUserWhoIsNotAdminIsRefused() {
        AppRun.startToHome();
        User user = AppData.user;
        String grant = user.getUserId() + "\n30";

        // The same grant from the user itself, who is no admin, is refused at the server.
        VipActivtiy own = Robolectric.buildActivity(VipActivtiy.class).setup().get();
        own.presentVip(Integer.parseInt(user.getUserId()), 30, 14, null);
        AppRun.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Present Vip"));
        assertEquals("Present Vip Error: 没有管理权限", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppRun.server().accounts.byUserId(user.getUserId()).getLongValue("vipToMillis"));

        // The admin's long press on the VIP page's title bar opens the grant dialog.
        signIn(admin());
        VipActivtiy vip = Robolectric.buildActivity(VipActivtiy.class).setup().get();
        vip.mBinding.titleBar.performLongClick();
        EditDialog dialog = (EditDialog) ShadowDialog.getLatestDialog();
        dialog.mBinding.inputField.setText(grant);
        dialog.findViewById(R.id.tvOk).performClick();
        AppRun.waitUntil(() -> !dialog.isShowing());
        assertEquals("Present Vip Success, id:" + user.getUserId(), ShadowToast.getTextOfLatestToast());

        // The user's VIP page reads vip_select: 30 days from now (the app's user had none).
        signIn(user);
        VipActivtiy granted = Robolectric.buildActivity(VipActivtiy.class).setup().get();
        AppRun.waitUntil(() -> granted.mViewModel.vipLeftMillis.get() > 0);
        long days = Math.round(granted.mViewModel.vipLeftMillis.get() / 86_400_000d);
        assertEquals(30, days);
        assertEquals("续费VIP会员", granted.mViewModel.vipButtonText.get());
    }

    @Test
    public void anAdminsReplyShowsUnderThePost() {
        AppRun.startToHome();
        User author = AppData.user;
        SaySayActivity mine = saySay(1);
        String content = "导航时能否语音播报摄像头？" + System.nanoTime();
        mine.mViewModel.insertSaySay(content);
        AppRun.waitUntil(() -> mine.mViewModel.itemCount.get() > 0);

        // The admin sees the post awaiting review; a long press opens the review menu.
        signIn(admin());
        SaySayActivity wall = saySay(0);
        AppRun.waitUntil(() -> wall.mViewModel.saySayList.stream().anyMatch(post -> content.equals(post.getContent())));
        SaySayBean post = wall.mViewModel.saySayList.stream().filter(found -> content.equals(found.getContent())).findFirst().orElseThrow();
        View postRow = wall.getWindow().getDecorView().findViewWithTag(post);
        postRow.performLongClick();
        assertTrue(wall.mViewModel.optionsPopup.isShowing());
        wall.mViewModel.optionsPopup.dismiss();
        // The menu's one entry rejects (adminReply with no reply, valid 2); a reply with text goes
        // through the same call, which the app leaves to its admin tool ("AdminApps中进行审核").
        wall.mViewModel.adminReply(post, "下个版本支持", 1);
        AppRun.waitUntil(() -> "已回复并展示".equals(ShadowToast.getTextOfLatestToast()));

        // The author's own list shows the reply under the post.
        signIn(author);
        SaySayActivity reread = saySay(1);
        AppRun.waitUntil(() -> reread.mViewModel.itemCount.get() > 0);
        View row = reread.getWindow().getDecorView().findViewWithTag(reread.mViewModel.saySayList.get(0));
        assertEquals(content, reread.mViewModel.saySayList.get(0).getContent());
        assertTrue(hasText(row, "回复：下个版本支持"));
    }

    @Test
    public void aUserWhoIsNotAdminSeesNoAdminMenu() {
        AppRun.startToHome();
        SaySayActivity mine = saySay(1);
        mine.mViewModel.insertSaySay("不是管理员" + System.nanoTime());
        AppRun.waitUntil(() -> mine.mViewModel.itemCount.get() > 0);
        AppRun.runFor(100);

        // No review menu on the say-say list, and a tap gives no review hint.
        View row = mine.getWindow().getDecorView().findViewWithTag(mine.mViewModel.saySayList.get(0));
        ShadowToast.reset();
        row.performLongClick();
        assertNull(mine.mViewModel.optionsPopup);
        row.performClick();
        assertNull(ShadowToast.getTextOfLatestToast());

        // No grant dialog on the VIP page's title bar.
        VipActivtiy vip = Robolectric.buildActivity(VipActivtiy.class).setup().get();
        vip.mBinding.titleBar.performLongClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The admin as the server has it. */
    static User admin() {
        return JSON.parseObject(AppRun.server().accounts.byUserId(ADMIN).toJSONString(), User.class);
    }

    /** Makes this the app's user, as the start does once it registered the user. */
    static void signIn(User user) {
        PreferenceUtil.setString("user_id", user.getUserId());
        PreferenceUtil.setString("uid_auto_increment", user.getId());
        AppData.user = user;
    }

    /** A route-making order the customer paid for (the test's own payment), waiting for a route. */
    static JSONObject paidOrder(User customer) {
        AppServer server = AppRun.server();
        String tradeNo = "T" + System.nanoTime();
        JSONObject payment = new JSONObject();
        payment.put("out_trade_no", tradeNo);
        payment.put("kind", "make_route");
        payment.put("userAutoId", customer.getId());
        payment.put("total_fee", 3000);
        server.orders.orders.add(payment);
        JSONObject order = new JSONObject();
        order.put("id", tradeNo);
        order.put("start", "天安门");
        order.put("end", "廊坊");
        order.put("latStart", 39.9087);
        order.put("lngStart", 116.3975);
        order.put("latEnd", 39.5383);
        order.put("lngEnd", 116.6837);
        order.put("userId", customer.getUserId());
        order.put("userAutoId", customer.getId());
        order.put("makeResult", 0);
        order.put("payState", 0);
        order.put("createUts", System.currentTimeMillis() / 1000);
        order.put("total_fee", 3000);
        order.put("out_trade_no", tradeNo);
        server.orders.madeRoutes.add(order);
        server.orders.markPaid(tradeNo);
        return order;
    }

    /** The list row of the order with this id. */
    static View row(AdminMakeRouteActivity orders, String id) {
        HandledOrderBinding binding = (HandledOrderBinding) orders.mBinding;
        AppRun.runFor(100);
        for (int i = 0; i < binding.recyclerView.getChildCount(); i++) {
            View row = binding.recyclerView.getChildAt(i);
            if (row.getTag() instanceof RouteMaked && id.equals(((RouteMaked) row.getTag()).getId())) {
                return row;
            }
        }
        throw new AssertionError("order " + id + " not listed");
    }

    static SaySayActivity saySay(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaySayActivity.class);
        intent.putExtra("key_type", type);
        return Robolectric.buildActivity(SaySayActivity.class, intent).setup().get();
    }

    static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
