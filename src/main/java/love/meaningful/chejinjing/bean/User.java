/*
 * Holds a user's account, device, WeChat and VIP data. Fields marked serialize=false are left out
 * when fastjson writes the object. VIP remaining time is worked out from vipToMillis against
 * currMillis, which is filled from the device clock when unset. The class also derives days of use
 * since account creation and a numeric activity level from counters plus a stored preference
 * value. obtainDayCountUsed reads AppData.user rather than this object, so it relies on the shared
 * user being set.
 */
package love.meaningful.chejinjing.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import app.data.AppData;

import love.meaningful.impl.utils.PreferenceUtil;

public class User {
    public String userName;
    public int userSex;
    public String userProfile;
    public String avatarUrl;
    public String id;
    @JSONField(serialize = false)
    public int loginTimes = -1; // 车进京用户登录次数
    public String userId;
    public String deviceId;
    public String deviceTag;
    @JSONField(serialize = false)
    public long currMillis;
    @JSONField(serialize = false)
    public long vipToMillis; // VIP --------- 0 不是VIP
    @JSONField(serialize = false)
    public long vipStartMillis; // VIP开始时间
    /**
     * isBeOverdue applies only to source 0, and obtainPayVip needs a source below 9. The default
     * -1 satisfies the latter.
     */
    @JSONField(serialize = false)
    public int vipSource = -1;

    public String wxOpenId;
    public String wxNickName;
    public String wxPortraitUrl;
    public long wxMillis;

    @JSONField(serialize = false)
    public boolean firstBind;
    public String currDeviceId;
    @JSONField(serialize = false)
    public long createMillis; // 创建账户时间
    @JSONField(serialize = false)
    public int playAds = -1;

    @JSONField(serialize = false)
    public int driveTimes = -1; // 开车启动次数

    public int version;
    @JSONField(serialize = false)
    public int dayCountUsed = -1; // 相对于当前持续使用的天数

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getCreateMillis() {
        return createMillis;
    }

    public String getCurrDeviceId() {
        return currDeviceId;
    }

    public long getCurrMillis() {
        return currMillis;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceTag() {
        return deviceTag;
    }

    public int getDriveTimes() {
        return driveTimes;
    }

    public String getId() {
        return id;
    }

    public int getLoginTimes() {
        return loginTimes;
    }

    public int getPlayAds() {
        return playAds;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public int getUserSex() {
        return userSex;
    }

    public int getVersion() {
        return version;
    }

    public int getVipSource() {
        return vipSource;
    }

    public long getVipStartMillis() {
        return vipStartMillis;
    }

    public long getVipToMillis() {
        return vipToMillis;
    }

    public long getWxMillis() {
        return wxMillis;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    @JSONField(serialize = false)
    public String getWxNickNameOrWxLogin() {
        if (TextUtils.isEmpty(wxNickName)) return "微信登录";
        return wxNickName;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public String getWxPortraitUrl() {
        return wxPortraitUrl;
    }

    public boolean isBeOverdue() {
        // Counts as expired only when an end time was set, no time is left, and the source is 0.
        return fetchVipLeftMillis() <= 0 && vipToMillis > 0 && vipSource == 0;
    }

    public boolean isFirstBind() {
        return firstBind;
    }

    public int obtainDayCountUsed() {
        // Whole days since the shared user's createMillis, with integer division truncating. For
        // example, an account created 36 hours ago gives 1.
        if (dayCountUsed <= 0) dayCountUsed = (int) ((System.currentTimeMillis() - AppData.user.getCreateMillis()) / (24 * 60 * 60 * 1000));
        return dayCountUsed;
    }

    public boolean obtainPayVip() {
        long leftMillis = fetchVipLeftMillis();
        // With no VIP time left the answer is false; otherwise any source below 9 counts.
        if (leftMillis == 0) {
            return false;
        }

        return vipSource < 9;
    }

    /**
     * The first matching rule wins, so the order matters. For example, driveTimes 5 with 20 logins
     * over 20 days returns 43. With 4 logins, 4 days and sucTimes 3 the result is 33, and sucTimes
     * 1 gives 21. Because the success rule sits above the login-only rules, it wins over them
     * whenever it matches.
     */
    public int obtainUserActiveLevel() {
        int loginDays = obtainDayCountUsed();
        // Read from preferences under a fixed key, not from this object.
        int sucTimes = PreferenceUtil.getInt("navi_suc_times");
        if (driveTimes > 10 && loginTimes > 16 && loginDays > 16) return 56;
        if (driveTimes > 3 && loginTimes > 16 && loginDays > 16) return 43;
        if (loginTimes > 3 && loginDays > 3 && sucTimes > 0) {
            if (sucTimes > 1) return sucTimes + 30;
            return sucTimes + 20;
        }
        if (loginTimes > 32 && loginDays > 32) return 31;
        if (loginTimes > 16 && loginDays > 16) return 21;
        if (loginTimes > 10 && loginDays > 6) return 5;
        if (loginTimes > 5 && loginDays > 3) return 3;
        if (loginTimes > 3 && loginDays > 2) return 1;
        return 0;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCreateMillis(long createMillis) {
        this.createMillis = createMillis;
    }

    public void setCurrDeviceId(String currDeviceId) {
        this.currDeviceId = currDeviceId;
    }

    public void setCurrMillis(long currMillis) {
        this.currMillis = currMillis;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceTag(String deviceTag) {
        this.deviceTag = deviceTag;
    }

    public void setDriveTimes(int driveTimes) {
        this.driveTimes = driveTimes;
    }

    public void setFirstBind(boolean firstBind) {
        this.firstBind = firstBind;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoginTimes(int loginTimes) {
        this.loginTimes = loginTimes;
    }

    public void setPlayAds(int playAds) {
        this.playAds = playAds;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Copies only the four VIP fields. A null source resets all four to 0, so vipSource becomes 0
     * rather than the -1 default.
     */
    public void setVipDatas(User user) {
        if (user != null) {
            setVipToMillis(user.getVipToMillis());
            setCurrMillis(user.getCurrMillis());
            setVipSource(user.getVipSource());
            setVipStartMillis(user.getVipStartMillis());
        } else {
            setVipToMillis(0);
            setCurrMillis(0);
            setVipSource(0);
            setVipStartMillis(0);
        }
    }

    public void setVipSource(int vipSource) {
        this.vipSource = vipSource;
    }

    public void setVipStartMillis(long vipStartMillis) {
        this.vipStartMillis = vipStartMillis;
    }

    public void setVipToMillis(long vipToMillis) {
        this.vipToMillis = vipToMillis;
    }

    public void setWxMillis(long wxMillis) {
        this.wxMillis = wxMillis;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public void setWxPortraitUrl(String wxPortraitUrl) {
        this.wxPortraitUrl = wxPortraitUrl;
    }

    /**
     * Whole days between start and end, truncated; 0 if either is unset. For example, start and
     * end 31.5 days apart give 31.
     */
    public int fetchVipAllDays() {
        if (vipToMillis <= 0) return 0;
        if (vipStartMillis <= 0) return 0;
        return (int) ((vipToMillis - vipStartMillis) / (24 * 60 * 60 * 1000));
    }

    public long fetchVipLeftMillis() {
        if(vipToMillis <= 0) return 0;
        // Fills currMillis from the device clock on the first call. Later calls reuse it, so the
        // remaining time does not shrink until currMillis is set again, for example through
        // setVipDatas.
        if(currMillis == 0) currMillis = System.currentTimeMillis();
        long leftMillis = vipToMillis - currMillis;
        // Clamped so a past end time gives 0, never a negative value.
        return leftMillis > 0 ? leftMillis : 0;
    }

    @Override
    public String toString() {
        return "User{" +
                "userName='" + userName + '\'' +
                ", userSex=" + userSex +
                ", userProfile='" + userProfile + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", deviceTag='" + deviceTag + '\'' +
                ", loginTimes=" + loginTimes +
                ", currMillis=" + currMillis +
                ", vipToMillis=" + vipToMillis +
                ", wxOpenId='" + wxOpenId + '\'' +
                ", wxNickName='" + wxNickName + '\'' +
                ", wxPortraitUrl='" + wxPortraitUrl + '\'' +
                ", firstBind=" + firstBind +
                ", currDeviceId='" + currDeviceId + '\'' +
                ", playAds=" + playAds +
                ", version=" + version +
                ", createMillis=" + createMillis +
                '}';
    }
}
