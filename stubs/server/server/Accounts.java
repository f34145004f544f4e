/*
 * Stands in for the app's own server (stubs/server): users and their VIP times, monthly drive and
 * location counters, WeChat binding, invited friends, device records and the say-say wall.
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import server.AppServer.Call;
import server.AppServer.Refused;

public class Accounts {
    final AppServer server;
    public final List<JSONObject> users = new ArrayList<>();
    final List<JSONObject> driveTimes = new ArrayList<>();
    final List<JSONObject> locationTimes = new ArrayList<>();
    final List<JSONObject> invites = new ArrayList<>();
    final List<JSONObject> saySays = new ArrayList<>();
    final Map<String, JSONObject> deviceInfos = new HashMap<>();
    int lastUserId;
    int lastCounterId;
    int lastSaySayId;

    Accounts(AppServer server) {
        this.server = server;
        for (Object user : server.seed.getJSONArray("users")) {
            users.add((JSONObject) user);
            lastUserId = Math.max(lastUserId, ((JSONObject) user).getIntValue("id"));
        }
        server.on("user_insert.php", AppServer.DES_BOTH, this::userInsert);
        server.on("vip_select.php", AppServer.DES_BOTH, call -> answer(user(call, "id")));
        server.on("add_vip_by_rules.php", AppServer.PLAIN, this::addVipByRules);
        server.on("drive_times_insert.php", AppServer.DES_BOTH, call -> countMonth(call, driveTimes, "driveTimes"));
        server.on("location_times_insert.php", AppServer.DES_BOTH, call -> countMonth(call, locationTimes, "locTimes"));
        server.on("user_update_openid.php", AppServer.PLAIN, this::bindWeixin);
        server.on("user_unbind_openid.php", AppServer.PLAIN, this::unbindWeixin);
        server.on("user_close_account.php", AppServer.PLAIN, this::closeAccount);
        server.on("app_close_personal_push.php", AppServer.PLAIN, call -> {
            byUserId(call).put("pushClosed", "close".equals(call.text("action")));
            return null;
        });
        server.on("device_info_insert.php", AppServer.DES_REQUEST, call -> {
            deviceInfos.put(byUserId(call).getString("userId"), call.params);
            return null;
        });
        server.on("send_vip_by_download_ad_app.php", AppServer.DES_REQUEST, this::partnerAppGift);
        server.on("invite_friend.php", AppServer.PLAIN, this::inviteFriend);
        server.on("invited_friend_select.php", AppServer.PLAIN, this::invitedFriends);
        server.on("saysay_insert.php", AppServer.PLAIN, this::insertSaySay);
        server.on("saysay_list_select.php", AppServer.PLAIN, this::saySays);
        server.on("admin_reply_saysay.php", AppServer.PLAIN, this::replySaySay);
    }

    JSONObject find(Predicate<JSONObject> test) {
        return users.stream().filter(test).findFirst().orElse(null);
    }

    public JSONObject byId(String id) {
        return id == null ? null : find(user -> id.equals(user.getString("id")));
    }

    public JSONObject byUserId(String userId) {
        return userId == null ? null : find(user -> userId.equals(user.getString("userId")));
    }

    /** The user whose auto id is in the parameter, checked against the userId when the call sends one. */
    JSONObject user(Call call, String idKey) throws Refused {
        JSONObject user = byId(call.text(idKey));
        String userId = call.text("userId");
        if (user == null || userId != null && !userId.equals(user.getString("userId"))) {
            throw new Refused(-4, "用户不存在");
        }
        return user;
    }

    JSONObject byUserId(Call call) throws Refused {
        JSONObject user = byUserId(call.text("userId"));
        if (user == null) {
            throw new Refused(-4, "用户不存在");
        }
        return user;
    }

    /** A user as the app reads it, with the server's now as currMillis. */
    static JSONObject answer(JSONObject user) {
        JSONObject answer = user.clone();
        answer.put("currMillis", System.currentTimeMillis());
        return answer;
    }

    /** Registers a device, or finds its user again by userId, else by deviceId; closed accounts stay closed. */
    Object userInsert(Call call) {
        String userId = call.text("userId");
        String deviceId = call.text("deviceId");
        Predicate<JSONObject> open = user -> !user.containsKey("closeMillis");
        JSONObject user = userId == null ? null : find(open.and(found -> userId.equals(found.getString("userId"))));
        if (user == null && deviceId != null) {
            user = find(open.and(found -> deviceId.equals(found.getString("deviceId"))));
        }
        if (user == null) {
            user = server.seed.getJSONObject("newUser").clone();
            user.put("id", String.valueOf(++lastUserId));
            user.put("userId", String.valueOf(server.seed.getIntValue("userIdBase") + lastUserId));
            user.put("deviceId", deviceId);
            user.put("createMillis", call.millis);
            users.add(user);
        }
        user.put("deviceTag", call.text("deviceTag"));
        user.put("currDeviceId", call.text("currDeviceId"));
        user.put("version", call.version());
        user.put("loginTimes", user.getIntValue("loginTimes") + 1);
        return answer(user);
    }

    /** Adds VIP days after the time still left; a lapsed VIP starts again now. */
    void grantVip(JSONObject user, int days, int source) {
        long now = System.currentTimeMillis();
        long vipTo = user.getLongValue("vipToMillis");
        if (vipTo < now) {
            user.put("vipStartMillis", now);
        }
        user.put("vipToMillis", Math.max(vipTo, now) + days * AppServer.DAY);
        user.put("vipSource", source);
    }

    Object addVipByRules(Call call) throws Refused {
        server.checkAdmin(call.text("adminUserId"), call.text("secret"));
        JSONObject user = byUserId(call);
        if (call.integer("dayNum") <= 0) {
            throw new Refused(1, "天数错误");
        }
        grantVip(user, call.integer("dayNum"), call.integer("source"));
        call.msg = "已赠送VIP";
        return null;
    }

    /** This month's counter of the user; counts one more unless the call only asks. */
    Object countMonth(Call call, List<JSONObject> counters, String key) throws Refused {
        JSONObject user = user(call, "userAutoId");
        LocalDate today = LocalDate.now(AppServer.ZONE);
        int month = today.getYear() * 100 + today.getMonthValue();
        long nowUts = call.millis / 1000;
        JSONObject counter = counters.stream().filter(found -> found.getIntValue("month") == month
                && found.getIntValue("userId") == user.getIntValue("id")).findFirst().orElse(null);
        if (counter == null) {
            counter = new JSONObject();
            counter.put("id", ++lastCounterId);
            counter.put("userId", user.getIntValue("id"));
            counter.put("month", month);
            counter.put(key, 0);
            counter.put("createUts", nowUts);
            counter.put("updateUts", nowUts);
            counters.add(counter);
        }
        if (!call.params.getBooleanValue("onlyQuery")) {
            counter.put(key, counter.getIntValue(key) + 1);
            counter.put("updateUts", nowUts);
            if (counters == driveTimes) {
                user.put("driveTimes", user.getIntValue("driveTimes") + 1);
            }
        }
        JSONObject answer = counter.clone();
        answer.put("hasPayRecord", server.orders.hasPayRecord(user));
        return answer;
    }

    /** Binds WeChat; an openId already bound to another account answers that account, to switch to. */
    Object bindWeixin(Call call) throws Refused {
        JSONObject user = user(call, "userAutoId");
        String openId = call.text("wxOpenId");
        if (openId == null) {
            throw new Refused(1, "微信授权失败");
        }
        JSONObject bound = find(found -> openId.equals(found.getString("wxOpenId")) && !found.containsKey("closeMillis"));
        if (bound != null && bound != user) {
            JSONObject answer = answer(bound);
            answer.put("firstBind", false);
            return answer;
        }
        user.put("wxOpenId", openId);
        user.put("wxNickName", call.text("wxNickName"));
        user.put("wxPortraitUrl", call.text("wxPortraitUrl"));
        user.put("wxMillis", call.millis);
        JSONObject answer = answer(user);
        answer.put("firstBind", bound == null);
        return answer;
    }

    Object unbindWeixin(Call call) throws Refused {
        JSONObject user = user(call, "userAutoId");
        if (call.text("wxOpenId") == null || !call.text("wxOpenId").equals(user.getString("wxOpenId"))) {
            throw new Refused(1, "未绑定该微信");
        }
        user.remove("wxOpenId");
        user.remove("wxNickName");
        user.remove("wxPortraitUrl");
        user.put("wxMillis", 0);
        return answer(user);
    }

    Object closeAccount(Call call) throws Refused {
        user(call, "userAutoId").put("closeMillis", call.millis);
        call.msg = "账号已注销";
        return null;
    }

    /** The partner app reports no installs to this stand-in, so there is no download to reward. */
    Object partnerAppGift(Call call) throws Refused {
        user(call, "userAutoId");
        JSONObject result = new JSONObject();
        result.put("resultCode", 1);
        result.put("resultMsg", "未查到" + call.text("adAppName") + "推荐的下载记录");
        return result;
    }

    /** Records who invited this user, once. VIP is granted only through a paid order, so no reward is added. */
    Object inviteFriend(Call call) throws Refused {
        JSONObject user = user(call, "userAutoId");
        JSONObject friend = byUserId(call.text("friendId"));
        if (friend == null || friend == user) {
            throw new Refused(1, "好友ID不存在");
        }
        if (user.containsKey("invitedBy")) {
            throw new Refused(2, "已填写过邀请人");
        }
        user.put("invitedBy", friend.getString("userId"));
        JSONObject invite = new JSONObject();
        invite.put("inviter", friend.getString("userId"));
        invite.put("userId", user.getString("userId"));
        invite.put("millis", call.millis);
        invites.add(invite);
        return null;
    }

    Object invitedFriends(Call call) throws Refused {
        String userId = byUserId(call).getString("userId");
        long before = call.number("lastMillis");
        return invites.stream().filter(invite -> userId.equals(invite.getString("inviter"))
                        && (before <= 0 || invite.getLongValue("millis") < before))
                .sorted(Comparator.comparingLong((JSONObject invite) -> invite.getLongValue("millis")).reversed())
                .limit(AppServer.PAGE).toList();
    }

    Object insertSaySay(Call call) throws Refused {
        JSONObject user = user(call, "id");
        if (call.text("content") == null) {
            throw new Refused(1, "请输入内容");
        }
        JSONObject post = new JSONObject();
        post.put("id", String.valueOf(++lastSaySayId));
        post.put("userId", user.getString("userId"));
        post.put("content", call.text("content"));
        post.put("millis", call.millis);
        post.put("valid", 0);
        saySays.add(post);
        call.msg = "已提交，审核后显示";
        return null;
    }

    /** The wall (admins also see posts awaiting review), my posts, or my posts since my last one (replyMe). */
    Object saySays(Call call) throws Refused {
        String userId = byUserId(call).getString("userId");
        long lastMillis = call.number("lastMillis");
        if ("1".equals(call.text("replyMe"))) {
            return saySays.stream().filter(post -> userId.equals(post.getString("userId"))
                    && post.getLongValue("millis") >= lastMillis).toList();
        }
        boolean mine = "1".equals(call.text("iSay"));
        boolean admin = server.isAdmin(userId);
        return saySays.stream().filter(post -> (mine ? userId.equals(post.getString("userId"))
                                : post.getIntValue("valid") == 1 || admin && post.getIntValue("valid") == 0)
                        && (lastMillis <= 0 || post.getLongValue("millis") < lastMillis))
                .sorted(Comparator.comparingLong((JSONObject post) -> post.getLongValue("millis")).reversed())
                .limit(AppServer.PAGE).toList();
    }

    Object replySaySay(Call call) throws Refused {
        server.checkAdminId(call.text("userId"), call.text("encryptUserId"));
        JSONObject post = saySays.stream().filter(found -> found.getString("id").equals(call.text("id")))
                .findFirst().orElseThrow(() -> new Refused(1, "说说不存在"));
        post.put("valid", call.integer("valid"));
        post.put("reply", call.text("reply"));
        return null;
    }
}
