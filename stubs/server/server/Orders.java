/*
 * Stands in for the app's own server (stubs/server): WeChat Pay orders (VIP, one navigation, a
 * made route and its urgent upgrade, a paid notice) and the route-making orders admins handle.
 * An order is created unpaid with the prepay bean the app hands to WeChat; nothing the app can call
 * pays it. Only markPaid, called by a test, marks one paid, and that grants what it pays for.
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import server.AppServer.Call;
import server.AppServer.Refused;

public class Orders {
    final AppServer server;
    public final List<JSONObject> orders = new ArrayList<>();
    /** Route-making orders as the app reads them (RouteMaked). */
    public final List<JSONObject> madeRoutes = new ArrayList<>();
    int lastOrderId;
    int lastMadeRouteId;

    Orders(AppServer server) {
        this.server = server;
        server.on("pay/vip.php", AppServer.PLAIN, this::payVip);
        server.on("pay/order_pay_navi_route.php", AppServer.PLAIN, this::payNaviRoute);
        server.on("pay/order_pay_make_route.php", AppServer.PLAIN, this::payMakeRoute);
        server.on("pay/order_pay_make_route_urgent.php", AppServer.PLAIN, this::payUrgent);
        server.on("pay/order_pay_notice.php", AppServer.PLAIN, this::payNotice);
        server.on("pay/refund_route_hand.php", AppServer.PLAIN, this::refund);
        server.on("make_route_select.php", AppServer.PLAIN, call -> {
            String userAutoId = server.accounts.user(call, "userAutoId").getString("id");
            return madeRoutes.stream().filter(route -> route.getString("userAutoId").equals(userAutoId))
                    .sorted(Comparator.comparingInt((JSONObject route) -> route.getIntValue("id")).reversed()).toList();
        });
        server.on("make_route_delete.php", AppServer.PLAIN, this::deleteMadeRoute);
        server.on("admin_make_route_select.php", AppServer.PLAIN, this::adminSelect);
        server.on("admin_make_route_show_again_update.php", AppServer.DES_REQUEST, call -> {
            server.checkAdmin(call.text("userId"), call.text("secret"));
            JSONObject route = madeRoute(call.text("id"));
            if (!route.getString("userId").equals(call.text("customerUid"))) {
                throw new Refused(1, "订单不存在");
            }
            route.put("makeResult", 0);
            return null;
        });
    }

    /** Marks an order paid (a test's own call, standing for WeChat's payment notice) and grants what it pays for. */
    public void markPaid(String outTradeNo) {
        synchronized (server) {
            JSONObject order = orders.stream().filter(found -> found.getString("out_trade_no").equals(outTradeNo)).findFirst().orElseThrow();
            if (order.getBooleanValue("paid")) {
                return;
            }
            order.put("paid", true);
            order.put("paidMillis", System.currentTimeMillis());
            JSONObject user = server.accounts.byId(order.getString("userAutoId"));
            switch (order.getString("kind")) {
                case "vip" -> server.accounts.grantVip(user, order.getIntValue("days"), order.getIntValue("vipSource"));
                case "make_route" -> madeRoutes.stream().filter(route -> route.getString("out_trade_no").equals(outTradeNo))
                        .forEach(route -> route.put("payState", 1));
                case "make_route_urgent" -> madeRoutes.stream().filter(route -> route.getString("id").equals(order.getString("makeRouteId")))
                        .forEach(route -> route.put("urgent", 1));
                default -> { // navi_route and notice: the paid order itself is the record they are read from
                }
            }
        }
    }

    List<JSONObject> paidOrders(JSONObject user, String kind) {
        return orders.stream().filter(order -> order.getBooleanValue("paid") && !order.getBooleanValue("refunded")
                && order.getString("kind").equals(kind) && order.getString("userAutoId").equals(user.getString("id"))).toList();
    }

    /** A paid single navigation frees the user from the monthly limit for naviOncePayHours. */
    boolean hasPayRecord(JSONObject user) {
        long from = System.currentTimeMillis() - server.seed.getJSONObject("config").getIntValue("naviOncePayHours") * 3600_000L;
        return paidOrders(user, "navi_route").stream().anyMatch(order -> order.getLongValue("paidMillis") >= from);
    }

    /** The newest notice, unless it is a paid one (type 1) this user already paid. */
    JSONObject noticeFor(JSONObject user) {
        JSONObject notice = server.seed.getJSONArray("notices").stream().map(JSONObject.class::cast)
                .max(Comparator.comparingLong(found -> found.getLongValue("millis"))).orElse(null);
        boolean paid = notice != null && user != null && paidOrders(user, "notice").stream()
                .anyMatch(order -> order.getLongValue("noticeMillis") == notice.getLongValue("millis"));
        return paid ? null : notice;
    }

    /** Creates an unpaid order. */
    JSONObject order(Call call, JSONObject user, String kind, int totalFee) throws Refused {
        if (totalFee <= 0) {
            throw new Refused(-1, "金额错误");
        }
        JSONObject order = new JSONObject();
        order.put("out_trade_no", String.format("CJJ%d%04d", call.millis, ++lastOrderId));
        order.put("kind", kind);
        order.put("userAutoId", user.getString("id"));
        order.put("total_fee", totalFee);
        order.put("createMillis", call.millis);
        order.put("prepayid", "wx" + order.getString("out_trade_no"));
        orders.add(order);
        return order;
    }

    /** The prepay bean the app hands to WeChat Pay: RspWxPay with a PayWxBean appRsp. */
    JSONObject prepay(Call call, JSONObject order) {
        JSONObject pay = new JSONObject(true);
        pay.put("partnerid", server.seed.getJSONObject("wxPay").getString("partnerid"));
        pay.put("prepayid", order.getString("prepayid"));
        pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.put("timestamp", call.millis / 1000);
        StringBuilder signed = new StringBuilder();
        pay.forEach((key, value) -> signed.append(key).append('=').append(value).append('&'));
        pay.put("sign", md5(signed + "package=Sign=WXPay").toUpperCase());
        JSONObject answer = new JSONObject();
        answer.put("appRsp", pay);
        return answer;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A fee the app sends as enc(fee) in yuan. */
    int plainFee(String feeSecret) throws Refused {
        String fee = server.decrypt(feeSecret);
        if (fee == null || !fee.matches("\\d+")) {
            throw new Refused(-1, "金额错误");
        }
        return Integer.parseInt(fee);
    }

    /** A fee the app sends as enc(millis + "_" + cents), made in the last ten minutes. */
    int timedFee(String feeSecret) throws Refused {
        String[] parts = server.openSecret(feeSecret);
        if (!parts[0].matches("\\d+") || !parts[1].matches("\\d+")
                || Math.abs(System.currentTimeMillis() - Long.parseLong(parts[0])) > 10 * 60 * 1000L) {
            throw new Refused(-1, "金额错误");
        }
        return Integer.parseInt(parts[1]);
    }

    /** One of the VIP plans of vip_cost_enjoy, by its index. */
    Object payVip(Call call) throws Refused {
        JSONObject user = server.accounts.user(call, "userAutoId");
        List<JSONObject> plans = server.seed.getJSONObject("vipCost").getJSONArray("vips").toJavaList(JSONObject.class);
        int index = call.integer("indexVips");
        if (index < 0 || index >= plans.size()) {
            throw new Refused(-1, "VIP套餐不存在");
        }
        JSONObject plan = plans.get(index);
        JSONObject order = order(call, user, "vip", plan.getIntValue("fee"));
        order.put("days", plan.getIntValue("days"));
        order.put("vipSource", plan.getIntValue("vipSource"));
        return prepay(call, order);
    }

    /** One navigation past the free ones, at one of the configured prices. */
    Object payNaviRoute(Call call) throws Refused {
        JSONObject user = server.accounts.user(call, "userAutoId");
        JSONObject config = server.seed.getJSONObject("config");
        int fee = plainFee(call.text("feeSecret"));
        if (fee != config.getIntValue("naviRoutePrice") && fee != config.getIntValue("naviRouteLongPrice")) {
            throw new Refused(-1, "金额错误");
        }
        return prepay(call, order(call, user, "navi_route", fee * 100));
    }

    /** A route an operator will make: the order stays pending (makeResult 0) and unpaid (payState 0). */
    Object payMakeRoute(Call call) throws Refused {
        JSONObject user = server.accounts.user(call, "userAutoId");
        String priceKey = server.decrypt(call.text("routeKey"));
        // The year-VIP price is for users whose VIP spans more than 360 days.
        boolean yearVip = (user.getLongValue("vipToMillis") - user.getLongValue("vipStartMillis")) / AppServer.DAY > 360
                && user.getLongValue("vipToMillis") > call.millis;
        if (!"routePrice".equals(priceKey) && !("routeVipPrice".equals(priceKey) && yearVip)) {
            throw new Refused(-1, "价格错误");
        }
        String abTestFee = call.text("abTestFee");
        JSONObject order = order(call, user, "make_route", timedFee(abTestFee != null ? abTestFee : call.text("encryFee")));
        JSONObject route = new JSONObject();
        for (String key : new String[]{"start", "end", "latStart", "lngStart", "latEnd", "lngEnd", "goAndBack", "urgent", "waiAvoid", "remark"}) {
            route.put(key, call.params.get(key));
        }
        route.put("id", String.valueOf(++lastMadeRouteId));
        route.put("userId", user.getString("userId"));
        route.put("userAutoId", user.getString("id"));
        route.put("makeResult", 0);
        route.put("payState", 0);
        route.put("createUts", call.millis / 1000);
        route.put("total_fee", order.getIntValue("total_fee"));
        route.put("abTest", abTestFee != null ? "1" : "0");
        route.put("out_trade_no", order.getString("out_trade_no"));
        madeRoutes.add(route);
        return prepay(call, order);
    }

    JSONObject madeRoute(String id) throws Refused {
        return madeRoutes.stream().filter(route -> route.getString("id").equals(id)).findFirst()
                .orElseThrow(() -> new Refused(1, "订单不存在"));
    }

    /** The difference to make a paid, pending, not yet urgent order urgent. */
    Object payUrgent(Call call) throws Refused {
        JSONObject user = server.accounts.user(call, "userAutoId");
        JSONObject route = madeRoute(call.text("makeRouteId"));
        if (!route.getString("userAutoId").equals(user.getString("id")) || route.getIntValue("payState") <= 0
                || route.getIntValue("makeResult") != 0 || route.getIntValue("urgent") > 0) {
            throw new Refused(1, "该订单不能加急");
        }
        int fee = timedFee(call.text("encryFee"));
        if (fee != call.integer("total_fee")) {
            throw new Refused(-1, "金额错误");
        }
        JSONObject order = order(call, user, "make_route_urgent", fee);
        order.put("makeRouteId", route.getString("id"));
        return prepay(call, order);
    }

    /** The current paid notice (type 1), at its amount. */
    Object payNotice(Call call) throws Refused {
        JSONObject user = server.accounts.user(call, "userAutoId");
        JSONObject notice = noticeFor(user);
        if (notice == null || notice.getIntValue("type") != 1 || plainFee(call.text("feeSecret")) != notice.getIntValue("amount")) {
            throw new Refused(-1, "金额错误");
        }
        JSONObject order = order(call, user, "notice", notice.getIntValue("amount") * 100);
        order.put("noticeMillis", notice.getLongValue("millis"));
        return prepay(call, order);
    }

    Object deleteMadeRoute(Call call) throws Refused {
        JSONObject user = server.accounts.user(call, "userAutoId");
        JSONObject route = madeRoute(call.text("id"));
        if (!route.getString("userAutoId").equals(user.getString("id"))) {
            throw new Refused(1, "订单不存在");
        }
        if (route.getIntValue("payState") > 0 && route.getIntValue("makeResult") == 0) {
            throw new Refused(2, "路线规划中，不能删除");
        }
        madeRoutes.remove(route);
        return null;
    }

    /** Admin lists: paid orders waiting for a route, oldest first; or the handled ones of the last 40 days, newest first. */
    Object adminSelect(Call call) throws Refused {
        server.checkAdmin(call.text("userId"), call.text("secret"));
        if (!"1".equals(call.text("history"))) {
            return madeRoutes.stream().filter(route -> route.getIntValue("payState") > 0 && route.getIntValue("makeResult") == 0)
                    .sorted(Comparator.comparingLong(route -> route.getLongValue("createUts"))).toList();
        }
        long from = call.millis / 1000 - 40 * 24 * 3600L;
        long before = call.number("createUts");
        return madeRoutes.stream().filter(route -> route.getIntValue("payState") != 0 && route.getIntValue("makeResult") != 0
                        && route.getLongValue("createUts") >= from && (before <= 0 || route.getLongValue("createUts") < before))
                .sorted(Comparator.comparingLong((JSONObject route) -> route.getLongValue("createUts")).reversed())
                .limit(AppServer.PAGE).toList();
    }

    /** The admin route went to the user: their oldest paid order waiting for a route is done. */
    void routeMade(JSONObject user, String adminUserId) {
        madeRoutes.stream().filter(route -> route.getString("userAutoId").equals(user.getString("id"))
                        && route.getIntValue("payState") > 0 && route.getIntValue("makeResult") == 0)
                .min(Comparator.comparingLong(route -> route.getLongValue("createUts")))
                .ifPresent(route -> {
                    route.put("makeResult", 1);
                    route.put("makeAdminId", adminUserId);
                });
    }

    /** An admin refunds a paid route order (makeResult -2). */
    Object refund(Call call) throws Refused {
        server.checkAdmin(call.text("adminId"), call.text("secret"));
        JSONObject route = madeRoute(call.text("routeMakedId"));
        JSONObject order = orders.stream().filter(found -> found.getString("out_trade_no").equals(call.text("out_trade_no"))).findFirst().orElse(null);
        if (order == null || !order.getBooleanValue("paid") || order.getBooleanValue("refunded")
                || !call.text("out_trade_no").equals(route.getString("out_trade_no"))) {
            throw new Refused(1, "订单不能退款");
        }
        order.put("refunded", true);
        order.put("refund_desc", call.text("refund_desc"));
        route.put("makeResult", -2);
        return null;
    }
}
