package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.houapps.jin.jing.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import app.data.AppData;
import love.meaningful.chejinjing.bean.LocationCamera;
import love.meaningful.chejinjing.bean.RspWxPay;
import love.meaningful.chejinjing.bean.User;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.okhttp.BaseResponse;
import love.meaningful.impl.okhttp.EasyHttp;
import love.meaningful.impl.okhttp.GenericsCallback;
import love.meaningful.impl.okhttp.ListCallback;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.SecurityUtil;

/**
 * The rules the app's jobs rest on at its server, through the app's own EasyHttp calls made as its
 * callers make them, against the server stand-in. Every user_insert and vip_select goes through
 * doPostDES, so each answer read here is also a DES round trip between SecurityUtil (native-lib's
 * key) and the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppServerTest {
    static AppServer server;
    final int versionCode = CommonUtil.getVersionCode(BaseApplication.getInstance());

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointTheAppAtTheServer() {
        EasyHttp.setBaseUrl(server.baseUrl());
    }

    @Test
    public void registeringAgainKeepsOneUser() throws Exception {
        // SplashActivity.registerUser on a fresh install: the device, a tag and the version
        String deviceId = CommonUtil.getDeviceId();
        BaseResponse<User> first = register(deviceId, null);
        assertEquals(0, first.getCode());
        User user = first.getData();
        assertNotNull(user.getId());
        // the next start sends the id and userId it saved; a reinstall sends the device alone
        for (User saved : new User[]{user, null}) {
            User again = register(deviceId, saved).getData();
            assertEquals(user.getId(), again.getId());
            assertEquals(user.getUserId(), again.getUserId());
        }
        assertEquals(1, server.accounts.users.stream().filter(found -> deviceId.equals(found.getString("deviceId"))).count());
    }

    @Test
    public void camerasDataGivesOnlyTheChangesSinceTheClientsMillis() throws Exception {
        // the client's millis after it loaded the cameras the app ships (SplashActivity reads res/raw/cameras)
        byte[] shipped = BaseApplication.getInstance().getResources().openRawResource(R.raw.cameras).readAllBytes();
        long millis = JSON.parseObject(new String(shipped, StandardCharsets.UTF_8)).getLongValue("millis");

        BaseResponse<List<LocationCamera>> delta = camerasData(millis);
        assertEquals(0, delta.getCode());
        Map<String, Integer> actions = delta.getData().stream()
                .collect(Collectors.toMap(LocationCamera::getContent, LocationCamera::getAction));
        // two cameras added, one deleted (-1), one replaced (2), one more added; the shipped ones unchanged
        assertEquals(Map.of("/content/?109.html", 0, "/content/?102.html", 0, "/content/?108.html", -1,
                "/content/?105.html", 2, "/content/?110.html", 0), actions);
        assertTrue(delta.getMillis() > millis);

        // since the newest millis: CamerasDataCallback's "no change" answer (a non-zero code, no data)
        BaseResponse<List<LocationCamera>> none = camerasData(delta.getMillis());
        assertNotEquals(0, none.getCode());
        assertNull(none.getData());
    }

    @Test
    public void aVipOrderStaysUnpaidUntilPaid() throws Exception {
        AppData.user = register("vip-order-device", null).getData();

        // VipViewModel.requestVipPay
        androidx.collection.ArrayMap<String, Object> paramMap = new androidx.collection.ArrayMap<>();
        paramMap.put("userId", AppData.user.getUserId());
        paramMap.put("userAutoId", AppData.user.getId());
        paramMap.put("indexVips", 0);
        Answer<RspWxPay> pay = new Answer<RspWxPay>() {
        };
        EasyHttp.doPost("chejinjing/pay/vip.php?version=" + versionCode, paramMap, pay);
        BaseResponse<RspWxPay> prepay = pay.await();
        assertEquals(0, prepay.getCode());
        assertNotNull(prepay.getData().getAppRsp());

        List<JSONObject> orders = server.orders.orders.stream()
                .filter(order -> AppData.user.getId().equals(order.getString("userAutoId"))).toList();
        assertEquals(1, orders.size());
        assertFalse(orders.get(0).getBooleanValue("paid"));
        assertEquals(0, syncVipData().fetchVipLeftMillis());

        // WeChat's payment notice, which only the test's own call gives
        server.orders.markPaid(orders.get(0).getString("out_trade_no"));
        assertTrue(syncVipData().fetchVipLeftMillis() > 0);
    }

    @Test
    public void addVipByRulesGrantsOnlyWithTheAdminsSecret() throws Exception {
        User user = register("vip-gift-device", null).getData();
        String admin = "1680001"; // one of RouteAdminHelper's admin users
        long now = System.currentTimeMillis();
        SecurityUtil security = SecurityUtil.getInstance();

        // a user signing as himself, an admin's id with another's secret, an admin's secret an hour old
        String[][] refused = {{user.getUserId(), security.encrypt(user.getUserId() + "_" + now)},
                {admin, security.encrypt("1680019_" + now)}, {admin, security.encrypt(admin + "_" + (now - 3600_000))}};
        for (String[] adminAndSecret : refused) {
            assertNotEquals(0, presentVip(adminAndSecret[0], adminAndSecret[1], user, 31).getCode());
        }
        assertEquals(0, server.accounts.byUserId(user.getUserId()).getLongValue("vipToMillis"));

        // VipActivtiy.presentVip as an admin makes it
        assertEquals(0, presentVip(admin, security.encrypt(admin + "_" + System.currentTimeMillis()), user, 31).getCode());
        assertTrue(server.accounts.byUserId(user.getUserId()).getLongValue("vipToMillis") > System.currentTimeMillis() + 30 * AppServer.DAY);
    }

    /** SplashActivity.registerUser: a fresh install sends the device; a known user also its saved id and userId. */
    BaseResponse<User> register(String deviceId, User saved) throws InterruptedException {
        User userInfo = new User();
        userInfo.setDeviceId(deviceId);
        userInfo.setDeviceTag(CommonUtil.getUUID());
        userInfo.setVersion(versionCode);
        if (saved != null) {
            userInfo.setId(saved.getId());
            userInfo.setUserId(saved.getUserId());
        }
        Answer<User> answer = new Answer<User>() {
        };
        EasyHttp.doPostDES("chejinjing/user_insert.php", userInfo, answer);
        return answer.await();
    }

    /** SplashActivity.requestCamerasData with CamerasDataCallback's callback type. */
    BaseResponse<List<LocationCamera>> camerasData(long millis) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        EasyHttp.doGetDES("chejinjing/cameras_data.php?millis=" + millis + "&version=" + versionCode, null, new ListCallback<LocationCamera>() {
            @Override
            public void onError(Throwable throwable) {
                result.set(throwable);
            }

            @Override
            public void onResponseList(BaseResponse<List<LocationCamera>> response) {
                result.set(response);
            }
        });
        return await(result);
    }

    /** VipViewModel.syncVipData: the user's VIP fields as vip_select gives them. */
    User syncVipData() throws InterruptedException {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", AppData.user.getId());
        Answer<User> answer = new Answer<User>() {
        };
        EasyHttp.doPostDES("chejinjing/vip_select.php", params, answer);
        BaseResponse<User> response = answer.await();
        assertEquals(0, response.getCode());
        AppData.user.setVipDatas(response.getData());
        return AppData.user;
    }

    /** VipActivtiy.presentVip, signed by adminUserId with the given secret; its callback is a raw GenericsCallback. */
    BaseResponse<?> presentVip(String adminUserId, String secret, User user, int days) throws InterruptedException {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("secret", secret);
        arrayMap.put("adminUserId", adminUserId);
        arrayMap.put("userId", Integer.parseInt(user.getUserId()));
        arrayMap.put("source", 3);
        arrayMap.put("dayNum", days);
        Answer<?> answer = new Answer() {
        };
        EasyHttp.doPost("chejinjing/add_vip_by_rules.php", arrayMap, answer);
        return answer.await();
    }

    /** Keeps what EasyHttp hands a callback; an anonymous subclass fixes T as the app's callbacks do. */
    abstract static class Answer<T> extends GenericsCallback<T> {
        final AtomicReference<Object> result = new AtomicReference<>();

        @Override
        public void onError(Throwable throwable) {
            result.set(throwable);
        }

        @Override
        public void onResponse(BaseResponse<T> response) {
            result.set(response);
        }

        BaseResponse<T> await() throws InterruptedException {
            return AppServerTest.await(result);
        }
    }

    /** Runs the main looper, where EasyHttp's callbacks come, until the callback has run. */
    @SuppressWarnings("unchecked")
    static <R> R await(AtomicReference<Object> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (result.get() instanceof Throwable) {
            throw new AssertionError("the call failed", (Throwable) result.get());
        }
        assertNotNull("no answer within 10 s", result.get());
        return (R) result.get();
    }
}
