/*
 * Stands in for the app's own server (stubs/server): the answers read from the seed file (config,
 * update, ads, VIP prices, video courses), the store-review host, and the Beijing plate-restriction
 * rule service the app asks by absolute URL (it reaches this server through the HTTP proxy setting).
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.AppServer.Call;
import server.AppServer.Refused;

public class Catalog {
    final AppServer server;
    final JSONObject seed;
    /** What the app reports back: ad clicks, ad devices and store-review checks. */
    public final List<JSONObject> reports = new ArrayList<>();
    /** The update offered to the app (RspAppUpdate), first read from the seed. */
    public final JSONObject appUpdate;

    Catalog(AppServer server) {
        this.server = server;
        this.seed = server.seed;
        this.appUpdate = seed.getJSONObject("appUpdate");
        server.on("config_server_secret.php", AppServer.DES_ANSWER, call -> {
            JSONObject config = seed.getJSONObject("config").clone();
            config.put("notice", server.orders.noticeFor(server.accounts.byId(call.text("id"))));
            return config;
        });
        server.on("check_update_wdcjj.php", AppServer.PLAIN, call -> appUpdate);
        server.on("vip_cost_enjoy.php", AppServer.PLAIN, call -> seed.getJSONObject("vipCost"));
        server.on("ad_splash.php", AppServer.PLAIN, this::splashAd);
        server.on("ad_setting.php", AppServer.PLAIN, call -> {
            report(call, "ad_setting");
            JSONObject ad = seed.getJSONObject("adSetting").clone();
            ad.put("imageUrl", call.address(ad.getString("imageUrl")));
            return ad;
        });
        server.on("ads_no_pay.php", AppServer.PLAIN, call -> {
            JSONObject user = server.accounts.user(call, "id");
            if (user.getLongValue("vipToMillis") > call.millis && user.getIntValue("vipSource") < 9) {
                throw new Refused(1, "VIP用户无广告");
            }
            return seed.getJSONObject("adsNoPay");
        });
        server.on("ads_device_insert.php", AppServer.PLAIN, call -> {
            report(call, "ads_device");
            return null;
        });
        server.on("video_course_list_select.php", AppServer.PLAIN, call -> {
            long before = call.number("lastMillis");
            return seed.getJSONArray("videoCourses").stream().map(JSONObject.class::cast)
                    .filter(course -> before <= 0 || course.getLongValue("millis") < before)
                    .sorted(Comparator.comparingLong((JSONObject course) -> course.getLongValue("millis")).reversed())
                    .limit(AppServer.PAGE).toList();
        });
        server.on("/projects/xbw/common_app_review_insert.php", AppServer.DES_BOTH, call -> {
            report(call, "store_review");
            JSONObject answer = new JSONObject();
            answer.put("isReviewing", seed.getJSONArray("storeReviews").stream().map(JSONObject.class::cast)
                    .anyMatch(review -> review.getString("flavor").equals(call.text("flavor")) && review.getIntValue("version") == call.version()));
            return answer;
        });
        server.onRaw("/jgjxx/services/getRuleWithWeek", call -> plateRule());
    }

    void report(Call call, String kind) {
        JSONObject report = call.params.clone();
        report.put("kind", kind);
        report.put("millis", call.millis);
        reports.add(report);
    }

    /** The splash ad while it runs (code -2 once it has expired, so the app takes it down). */
    Object splashAd(Call call) throws Refused {
        if (call.text("clicked") != null) {
            report(call, "ad_splash_click");
        }
        JSONObject ad = seed.getJSONObject("adSplash").clone();
        if (ad.getLongValue("expireMillis") < call.millis) {
            throw new Refused(-2, "广告已下架");
        }
        ad.put("imgsUrl", ad.getJSONArray("imgsUrl").stream().map(path -> call.address((String) path)).toList());
        return ad;
    }

    /**
     * The restricted tail numbers from yesterday for a week: each weekday has a pair of numbers,
     * and the pairs move on by one weekday every period (the seed's first period and its weeks).
     */
    Object plateRule() {
        JSONObject rule = seed.getJSONObject("bjLimit");
        LocalDate start = LocalDate.parse(rule.getString("periodStart"));
        JSONArray numbers = rule.getJSONArray("weekdayNumbers");
        List<JSONObject> result = new ArrayList<>();
        LocalDate today = LocalDate.now(AppServer.ZONE);
        for (int offset = -1; offset < 7; offset++) {
            LocalDate day = today.plusDays(offset);
            int weekday = day.getDayOfWeek().getValue() - 1;
            long period = Math.floorDiv(ChronoUnit.DAYS.between(start, day), rule.getIntValue("periodWeeks") * 7L);
            JSONObject limit = new JSONObject();
            limit.put("limitedNumber", weekday > 4 ? "不限行" : numbers.getString(Math.floorMod(weekday - period, 5)));
            limit.put("limitedTime", day.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
            limit.put("limitedWeek", "星期" + "一二三四五六日".charAt(weekday));
            result.add(limit);
        }
        JSONObject answer = new JSONObject();
        answer.put("state", "1");
        answer.put("resultMsg", "成功");
        answer.put("result", result);
        return answer;
    }
}
