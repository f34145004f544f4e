/*
 * Describes one route order: start and end names and coordinates, user ids, option flags, fee
 * strings and a remark, plus state such as makeResult, payState and createUts. The derived getters
 * turn that state into display values: getMakeRouteStateText and getMakeRouteStateColor pick a
 * status text and color, getSpanRemark highlights a phrase in the remark, and isShowUrgentBtn and
 * isShowDatetime compare createUts, treated as seconds, with the current time. The Parcel
 * constructor and writeToParcel handle all 25 fields in one fixed order, which must stay identical
 * in both.
 */
package love.meaningful.chejinjing.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.houapps.jin.jing.R;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.annotation.JSONField;

import app.ads.NaviHelper;

import java.util.Calendar;

import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.utils.SpannableUtils;

/**
 * Paid route order. Fields marked with @JSONField(serialize = false) are still written to the parcel.
 */
public class RouteMaked implements Parcelable {
    public String id;
    public String start;
    public String end;
    public double latStart;
    public double lngStart;
    public double latEnd;
    public double lngEnd;
    public String userId;
    public String userAutoId;
    public String routeKey;
    public int goAndBack;
    public int urgent;
    public int waiAvoid;
    public String abTestFee;
    public String encryFee;
    public String remark;
    @JSONField(serialize = false)
    public int makeResult;
    @JSONField(serialize = false)
    public String stateServer;
    @JSONField(serialize = false)
    public int payState;
    @JSONField(serialize = false)
    public long createUts;
    @JSONField(serialize = false)
    public int total_fee;
    @JSONField(serialize = false)
    public String abTest;
    @JSONField(serialize = false)
    public boolean playAnim;
    @JSONField(serialize = false)
    public String out_trade_no;
    @JSONField(serialize = false)
    public String makeAdminId;

    public String getId() {
        return id;
    }

    public double getLatStart() {
        return latStart;
    }

    public double getLngStart() {
        return lngStart;
    }

    public double getLatEnd() {
        return latEnd;
    }

    public double getLngEnd() {
        return lngEnd;
    }

    public String getUserAutoId() {
        return userAutoId;
    }

    public String getRouteKey() {
        return routeKey;
    }

    public int getUrgent() {
        return urgent;
    }

    public int getWaiAvoid() {
        return waiAvoid;
    }

    public String getAbTestFee() {
        return abTestFee;
    }

    //加密后的数值
    public String getEncryFee() {
        return encryFee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatStart(double latStart) {
        this.latStart = latStart;
    }

    public void setLngStart(double lngStart) {
        this.lngStart = lngStart;
    }

    public void setLatEnd(double latEnd) {
        this.latEnd = latEnd;
    }

    public void setLngEnd(double lngEnd) {
        this.lngEnd = lngEnd;
    }

    public void setUserAutoId(String userAutoId) {
        this.userAutoId = userAutoId;
    }

    public void setRouteKey(String routeKey) {
        this.routeKey = routeKey;
    }

    public void setUrgent(int urgent) {
        this.urgent = urgent;
    }

    public void setWaiAvoid(int waiAvoid) {
        this.waiAvoid = waiAvoid;
    }

    public void setAbTestFee(String abTestFee) {
        this.abTestFee = abTestFee;
    }

    public void setEncryFee(String encryFee) {
        this.encryFee = encryFee;
    }

    public int getMakeResult() {
        return makeResult;
    }

    public void setMakeResult(int makeResult) {
        this.makeResult = makeResult;
    }

    public String getStateServer() {
        return stateServer;
    }

    public void setStateServer(String stateServer) {
        this.stateServer = stateServer;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public long getCreateUts() {
        return createUts;
    }

    public void setCreateUts(long createUts) {
        this.createUts = createUts;
    }

    /**
     * Picks one status text by precedence: a non-empty stateServer always wins, then the refund
     * states, then success, then the in-progress estimate, then the unpaid prompt; anything left,
     * such as payState 1 with makeResult 2, yields an empty string.
     */
    public CharSequence getMakeRouteStateText() {
        if (!TextUtils.isEmpty(stateServer))
            return stateServer;

        if (makeResult == -2)
            return "已退款";
        else if (makeResult == -1)
            return "路线规划失败，正在退款中...";

        if (makeResult == 1) {
            SpannableUtils spannableUtils = new SpannableUtils();
            spannableUtils.append("路线规划成功，");
            // Only this second part is underlined, marking the text that points to the history and
            // favourite routes.
            spannableUtils.append("去历史/收藏路线查看>").setUnderline();
            return spannableUtils.create();
        }

        if (payState > 0 && makeResult == 0) {
            Calendar calendar = Calendar.getInstance();
            // Converts seconds to milliseconds; the hour is then taken in the device's default
            // time zone, so the same order can show different estimates on devices set to
            // different zones.
            calendar.setTimeInMillis(createUts * 1000);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);

            // Urgent orders: when NaviHelper.isDaytime accepts the creation hour, the estimate is
            // 30 minutes, or 30 minutes out and 50 back when goAndBack is 2; otherwise completion
            // is promised before 8:30.
            if (urgent > 0) {
                if (NaviHelper.isDaytime(hour)) {
                    if (goAndBack == 2)
                        return "预计去程30分钟内，返程50分钟内完成";
                    else
                        return "路线规划中... 预计30分钟内完成";
                } else
                    return "路线规划中... 预计早8:30前完成";
            } else {
                // Normal orders created before 21:00 promise completion before 23:00; for example
                // hour 20 gets that promise, while hour 21 only shows the in-progress text.
                if (hour < 21)
                    return "路线规划中... 预计23点前完成";
                else
                    return "路线规划中...";
            }
        }

        // Reached for unpaid orders that matched no earlier case, including makeResult 0; a
        // negative payState falls through to the empty string.
        if (payState == 0)
            return "去支付";
        return "";
    }

    /**
     * Mirrors the text branches in the same order, but never looks at stateServer and treats every
     * negative makeResult alike; the color resource is resolved through the application context.
     */
    public int getMakeRouteStateColor() {
        int colorId = R.color.text_default_color;

        if (makeResult < 0)
            colorId = R.color.gray_text_light;
        else if (makeResult == 1)
            colorId = R.color.btn_bg_warm_color;
        else if (payState > 0 && makeResult == 0) {
            // Same color as the default, so paid in-progress orders render like ordinary text.
            colorId = R.color.text_default_color;
        } else if (payState == 0)
            colorId = R.color.btn_bg_warn_color;

        return ContextCompat.getColor(BaseApplication.getInstance(), colorId);
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
    }

    public int getGoAndBack() {
        return goAndBack;
    }

    public void setGoAndBack(int goAndBack) {
        this.goAndBack = goAndBack;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMakeAdminId() {
        return makeAdminId;
    }

    public void setMakeAdminId(String makeAdminId) {
        this.makeAdminId = makeAdminId;
    }

    /**
     * The annotation keeps this derived text out of fastjson output; it formats userId as that
     * user's route, and a null userId prints as null.
     */
    @JSONField(serialize = false)
    public String getAdminMakeRouteText() {
        return String.format("%s的路线", userId);
    }

    /**
     * Returns null for a null or empty remark and the remark itself when the key phrase is absent;
     * otherwise it rebuilds the text in three parts and colors only the first occurrence of the
     * phrase in the warning color.
     */
    public CharSequence getSpanRemark() {
        if (TextUtils.isEmpty(remark))
            return null;

        String key = "办理六环外进京证";
        int index = remark.indexOf(key);
        if (index < 0)
            return remark;

        int color = ContextCompat.getColor(BaseApplication.getInstance(), R.color.btn_bg_warn_color);
        SpannableUtils spanUtils = new SpannableUtils();
        spanUtils.append(remark.substring(0, index));
        // The key is 8 characters, so for a remark of one character, then the key, then more text,
        // index is 1 and the colored part covers positions 1 to 9.
        spanUtils.append(remark.substring(index, index + key.length())).setForegroundColor(color);
        spanUtils.append(remark.substring(index + key.length()));
        return spanUtils.create();
    }

    public boolean isShowUrgentBtn() {
        // True only for a recorded, unfinished, non-urgent order created less than 24 hours
        // (86,400,000 ms) ago; an order created 23 hours ago gives 82,800,000, below the limit.
        return createUts > 0 && makeResult == 0
                && urgent <= 0 && (System.currentTimeMillis() - createUts * 1000 < 86400000L);
    }

    public boolean isShowDatetime() {
        // 864,000,000 ms is 10 days; orders older than that report true, and createUts 0 always
        // reports false.
        return createUts > 0 && (System.currentTimeMillis() - createUts * 1000 > 864000000L);
    }

    public String getAbTest() {
        return abTest;
    }

    public void setAbTest(String abTest) {
        this.abTest = abTest;
    }

    public boolean isPlayAnim() {
        return playAnim;
    }

    public void setPlayAnim(boolean playAnim) {
        this.playAnim = playAnim;
    }

    public RouteMaked() {
    }

    /**
     * Field order here must match writeToParcel one for one, including the byte for playAnim; a
     * mismatch shifts every later value without any error.
     */
    public RouteMaked(Parcel in) {
        id = in.readString();
        start = in.readString();
        end = in.readString();
        latStart = in.readDouble();
        lngStart = in.readDouble();
        latEnd = in.readDouble();
        lngEnd = in.readDouble();
        userId = in.readString();
        userAutoId = in.readString();
        routeKey = in.readString();
        goAndBack = in.readInt();
        urgent = in.readInt();
        waiAvoid = in.readInt();
        abTestFee = in.readString();
        encryFee = in.readString();
        remark = in.readString();
        makeResult = in.readInt();
        stateServer = in.readString();
        payState = in.readInt();
        createUts = in.readLong();
        total_fee = in.readInt();
        abTest = in.readString();
        playAnim = in.readByte() != 0;
        out_trade_no = in.readString();
        makeAdminId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(start);
        dest.writeString(end);
        dest.writeDouble(latStart);
        dest.writeDouble(lngStart);
        dest.writeDouble(latEnd);
        dest.writeDouble(lngEnd);
        dest.writeString(userId);
        dest.writeString(userAutoId);
        dest.writeString(routeKey);
        dest.writeInt(goAndBack);
        dest.writeInt(urgent);
        dest.writeInt(waiAvoid);
        dest.writeString(abTestFee);
        dest.writeString(encryFee);
        dest.writeString(remark);
        dest.writeInt(makeResult);
        dest.writeString(stateServer);
        dest.writeInt(payState);
        dest.writeLong(createUts);
        dest.writeInt(total_fee);
        dest.writeString(abTest);
        // playAnim is sent as one byte; the reader treats any nonzero byte as true.
        dest.writeByte((byte) (playAnim ? 1 : 0));
        dest.writeString(out_trade_no);
        dest.writeString(makeAdminId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor; newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<RouteMaked> CREATOR = new Creator<RouteMaked>() {
        @Override
        public RouteMaked createFromParcel(Parcel in) {
            return new RouteMaked(in);
        }

        @Override
        public RouteMaked[] newArray(int size) {
            return new RouteMaked[size];
        }
    };
}
