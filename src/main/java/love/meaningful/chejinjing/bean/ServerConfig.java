/*
 * Holds app configuration values in public fields, and most getters swap in a fixed default when a
 * field is unset: zero, not positive, or an empty or null string, depending on the getter. Code
 * that reads a field directly sees the raw value and skips that fallback. getNaviFee combines the
 * navigation thresholds and prices to choose a fee, and getFreeDriveTimes also checks the shared
 * AppData.user. Parcelable support moves ten fields, written by writeToParcel and read back in the
 * same order by the Parcel constructor, which CREATOR calls.
 */
package love.meaningful.chejinjing.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.data.AppData;

import love.meaningful.impl.utils.MyLog;

/**
 * Every field is public and mutable, and each getter reads its field at call time, so a setter
 * call or a direct write shows up on the next getter call.
 */
public class ServerConfig implements Parcelable {


    /**
     * The getter stores "11" here when this is empty, so after the first such read the field
     * itself is no longer empty.
     */
    public String waysWeiZhang;
    public String driveTitle;
    public String driveUrl;
    public long driveMillis;
    public String inviteFormat;
    public String inviteMarketDl;
    public String inviteInputUidFormat;
    public String apkUrl;
    public String videoCourseUrl;
    public String appLogoUrl;
    /**
     * Starts at -1 rather than 0, and its getter returns it unchanged, so callers can tell "never
     * set" apart from an explicit 0.
     */
    public int inviteVipMonth=-1;
    public int inviteJoinWxGroup;
    public String serviceWxId;
    public String makeRouteFirst;
    public String makeRouteNext;
    public int dayNumValidNud;
    public int dayNumShowNew;
    public String dtMakeRoute;
    public String faqUrl;
    /**
     * May be null; getNotice returns it with no fallback.
     */
    public Notice notice;
    public int realTimeLocBtnShow;
    /**
     * Starts at 2, and getAbTest returns the raw value with no substitution.
     */
    public int abTest=2;
    public int discountGoAndBack;
    /**
     * When positive, this overrides every other rule in getFreeDriveTimes, including the per-user
     * check.
     */
    public int timesFreeDriveNew;
    public int freeDriveTimes;
    public int timesRealTimeLocLimit;
    public int typeWai;
    public String tagWai;
    public int waiPlusTip=1;

    /**
     * Starts with non-empty text, but its getter has no empty check, so setting it to null makes
     * getTagCameraTime return null.
     */
    public String tagCameraTime="近半年内";
    public String cameraBaseUrl;
    public String cameraUrlFormat;
    public int dayCameraLastest;
    public int cameraUrlMy=1;
    public int naviOncePayHours;
    public String serviceRouteWxId;
    public int routePrice;
    public int routeVipPrice;
    public int routeMakeFastPrice;
    public int routeMakeFastMinute;
    //导航费
    public int naviFeeWayCount;
    public int naviFeeDistance;
    public int naviFeeMinuts;
    public int naviRoutePrice;
    /**
     * Only used by getNaviFee when positive; its getter returns the raw value, which may be 0.
     */
    public int naviRouteLongPrice;
    public int routeDoubleUrgent;
    public String apkUrlXbw;
    public int adsSplash;
    public int adsInWebTimes;
    public int adsInPointTimes;
    public int adsNaviSuc;

    //视频更改参数
    public String videoMainUrlV3;
    public String videoUrlDialogV3;
    public int videoUrlMinuteDialogV3;

    /**
     * The Parcelable framework uses this to rebuild instances: createFromParcel calls the Parcel
     * constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<ServerConfig> CREATOR = new Parcelable.Creator<ServerConfig>() {
        @Override
        public ServerConfig createFromParcel(Parcel source) {
            return new ServerConfig(source);
        }

        @Override
        public ServerConfig[] newArray(int size) {
            return new ServerConfig[size];
        }
    };

    /**
     * Leaves every field at its declared initial value, such as inviteVipMonth -1 and abTest 2.
     */
    public ServerConfig()
    {

    }
    /**
     * Lists only some fields, so values such as notice, abTest or the video fields do not show up
     * in this text.
     */
    @Override
    public String toString()
    {

        return "ServerConfig{" +
                "driveTitle='" + driveTitle + '\'' +
                ", driveUrl='" + driveUrl + '\'' +
                ", driveMillis=" + driveMillis +
                ", inviteFormat='" + inviteFormat + '\'' +
                ", inviteMarketDl='" + inviteMarketDl + '\'' +
                ", inviteInputUidFormat='" + inviteInputUidFormat + '\'' +
                ", apkUrl='" + apkUrl + '\'' +
                ", videoCourseUrl='" + videoCourseUrl + '\'' +
                ", appLogoUrl='" + appLogoUrl + '\'' +
                ", inviteVipMonth=" + inviteVipMonth +
                ", serviceWxId='" + serviceWxId + '\'' +
                ", makeRouteFirst='" + makeRouteFirst + '\'' +
                ", makeRouteNext='" + makeRouteNext + '\'' +
                ", cameraBaseUrl='" + cameraBaseUrl + '\'' +
                ", adsSplash=" + adsSplash +
                ", adsInWebTimes=" + adsInWebTimes +
                ", adsInPointTimes=" + adsInPointTimes +
                ", routePrice=" + routePrice +
                ", routeVipPrice=" + routeVipPrice +
                ", routeMakeFastPrice=" + routeMakeFastPrice +
                ", routeMakeFastMinute=" + routeMakeFastMinute +
                ", freeDriveTimes=" + freeDriveTimes +
                ", naviRoutePrice=" + naviRoutePrice +
                ", naviOncePayHours=" + naviOncePayHours +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in ServerConfig(Parcel) exactly; a new field has to
        // be added at the same position in both places, or later reads get shifted values.
        dest.writeString(this.driveTitle);
        dest.writeString(this.driveUrl);
        dest.writeLong(this.driveMillis);
        dest.writeString(this.inviteFormat);
        dest.writeString(this.inviteMarketDl);
        dest.writeString(this.inviteInputUidFormat);
        dest.writeString(this.apkUrl);
        dest.writeString(this.videoCourseUrl);
        dest.writeString(this.appLogoUrl);
        dest.writeInt(this.inviteVipMonth);
    }

    /**
     * Field initializers run before these reads, so any field not read here keeps its declared
     * starting value in the rebuilt object, such as abTest 2 and waiPlusTip 1.
     */
    public ServerConfig(Parcel in) {
        this.driveTitle = in.readString();
        this.driveUrl = in.readString();
        this.driveMillis = in.readLong();
        this.inviteFormat = in.readString();
        this.inviteMarketDl = in.readString();
        this.inviteInputUidFormat = in.readString();
        this.apkUrl = in.readString();
        this.videoCourseUrl = in.readString();
        this.appLogoUrl = in.readString();
        this.inviteVipMonth = in.readInt();
    }

    public String getDriveTitle() {
        return driveTitle;
    }

    public void setDriveTitle(String driveTitle) {
        this.driveTitle = driveTitle;
    }

    public String getDriveUrl() {
        return driveUrl;
    }

    public void setDriveUrl(String driveUrl) {
        this.driveUrl = driveUrl;
    }

    public long getDriveMillis() {
        return driveMillis;
    }

    public void setDriveMillis(long driveMillis) {
        this.driveMillis = driveMillis;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getVideoCourseUrl() {
        return videoCourseUrl;
    }

    public void setVideoCourseUrl(String videoCourseUrl) {
        this.videoCourseUrl = videoCourseUrl;
    }

    public String getAppLogoUrl() {
        return appLogoUrl;
    }

    public void setAppLogoUrl(String appLogoUrl) {
        this.appLogoUrl = appLogoUrl;
    }

    public String getInviteFormat() {
        return inviteFormat;
    }

    public int getInviteVipMonth() {
        return inviteVipMonth;
    }

    public String getInviteMarketDl() {
        return inviteMarketDl;
    }

    public String getInviteInputUidFormat() {
        return inviteInputUidFormat;
    }

    /**
     * A null or empty id returns a fixed fallback id instead.
     */
    public String getServiceWxId() {
        if(TextUtils.isEmpty(serviceWxId)){
            return "123456789";
        }
        return serviceWxId;
    }

    /**
     * The price stays a String so it can be shown as given; when it is null or empty, "6.66" is
     * returned.
     */
    public String getMakeRouteFirst() {
        if (TextUtils.isEmpty(makeRouteFirst))
            return "6.66";
        return makeRouteFirst;
    }

    /**
     * Same pattern as getMakeRouteFirst, with "16.88" as the fallback.
     */
    public String getMakeRouteNext() {
        if (TextUtils.isEmpty(makeRouteNext))
            return "16.88";
        return makeRouteNext;
    }

    /** A configured value that is not an http(s) address yields null. */
    public String getCameraBaseUrl() {
        // The startsWith check is case-sensitive, so a value beginning with "HTTP" gets null, not
        // the fallback.
        if (TextUtils.isEmpty(cameraBaseUrl)) return "http://www.jinjing365.com/wap";
        if (cameraBaseUrl.startsWith("http")) return cameraBaseUrl;
        return null;
    }
    public String getCameraUrlFormat() {
        // The fallback has one %s slot; a configured format is returned without checking its
        // slots.
        if (TextUtils.isEmpty(cameraUrlFormat)) return "http://www.jinjing365.com/wap/content/?%s.html";
        return cameraUrlFormat;
    }

    public int getAdsSplash() {
        return adsSplash;
    }

    /**
     * Uses "> 0", so a negative configured value also falls back to 6.
     */
    public int getAdsInWebTimes() {
        int ads=6;
        if(adsInWebTimes>0) ads=adsInWebTimes;
        return ads;
    }

    public int getAdsInPointTimes() {
        int ads=6;
        if(adsInPointTimes>0) ads=adsInPointTimes;
        return ads;
    }

    /**
     * Zero or negative gives 10; for example, routePrice -3 returns 10.
     */
    public int getRoutePrice() {
        int price=10;
        if(routePrice>0) price=routePrice;
        return price;
    }

    /**
     * Zero or negative gives 6.
     */
    public int getRouteVipPrice() {
        int vipPrice=6;
        if(routeVipPrice>0) vipPrice=routeVipPrice;
        return vipPrice;
    }
    /**
     * Uses "!= 0" rather than "> 0", so a negative configured value such as -5 is returned as is;
     * only 0 falls back to 28.
     */
    public int getRouteDoubleUrgent() {
        int p=28;
        if(routeDoubleUrgent!=0) p=routeDoubleUrgent;
        return p;
    }

    /**
     * Only 0 falls back to 2; negative values are returned unchanged.
     */
    public int getNaviRoutePrice() {
        int p=2;
        if(naviRoutePrice!=0) p=naviRoutePrice;
        return p;
    }
    public int getNaviRouteLongPrice() {
        return naviRouteLongPrice;
    }

    /**
     * Only 0 falls back to 4.
     */
    public int getNaviFeeWayCount() {
        int p=4;
        if(naviFeeWayCount!=0) p=naviFeeWayCount;
        return p;
    }

    public int getNaviFeeDistance() {
        int p=10;
        if(naviFeeDistance!=0) p=naviFeeDistance;
        return p;
    }

    public int getNaviFeeMinuts() {
        int p=20;
        if(naviFeeMinuts!=0) p=naviFeeMinuts;
        return p;
    }

    /**
     * Returns the long-route price, the normal navigation price, or 0 when neither rule matches.
     * With every navigation field unset, n=5, dis=12, mute=25 returns 2, because 5>4, 12>10 and
     * 25>20. With n=4 it returns 0, because the comparison is strictly greater.
     */
    public int getNaviFee(int n, int dis, int mute) {
        MyLog.d("getNaviFee() called with: wayCount = [" + n + "], distance = [" + dis + "], minutes = [" + mute + "]");
        // The thresholds 8, 18 and 40 are fixed here, not read from config, and this rule only
        // applies when naviRouteLongPrice is positive. For example, n=9, dis=20, mute=45 with
        // naviRouteLongPrice 5 returns 5 before the general rule is checked.
        if (naviRouteLongPrice>0 && n>8 && dis>18 && mute>40) return naviRouteLongPrice;
        // All three values must be strictly above their thresholds; if any one fails, the result
        // is 0.
        if(n>getNaviFeeWayCount() && dis>getNaviFeeDistance() && mute>getNaviFeeMinuts()) return getNaviRoutePrice();
        return 0;
    }

    /**
     * Only 0 falls back to 18.
     */
    public int getRouteMakeFastPrice() {
        int p=18;
        if(routeMakeFastPrice!=0) p=routeMakeFastPrice;
        return p;
    }

    /**
     * Only 0 falls back to 30.
     */
    public int getRouteMakeFastMinute() {
        int p=30;
        if(routeMakeFastMinute!=0) p=routeMakeFastMinute;
        return p;
    }
    /**
     * Checks in order: a positive timesFreeDriveNew wins. Next, a present user whose
     * obtainDayCountUsed() is below 30 gets 9. Otherwise a positive freeDriveTimes is used, and if
     * none of these apply the result is 6.
     */
    public int getFreeDriveTimes() {
        int p=6;
        if(timesFreeDriveNew>0){
            return timesFreeDriveNew;
        }
        // AppData.user is shared state and may be null; in that case this rule is skipped and
        // freeDriveTimes decides.
        if(AppData.user!=null){
            int countDriveUsed = AppData.user.obtainDayCountUsed();
            // With a user whose count is 29, this returns 9 even if freeDriveTimes is set to 12.
            if(countDriveUsed<30) return 9;
        }
        if(freeDriveTimes>0) p=freeDriveTimes;
        return p;
    }

    /**
     * Falls back to the built-in text when the value is null or empty.
     */
    public String getDtMakeRoute() {
        String p="30天";
        if(!TextUtils.isEmpty(dtMakeRoute)) p=dtMakeRoute;
        return p;
    }

    public int getTypeWai() {
        return typeWai;
    }

    public String getTagWai() {
        return tagWai;
    }

    /**
     * Zero or negative gives 5.
     */
    public int getTimesRealTimeLocLimit() {
        int p=5;
        if(timesRealTimeLocLimit>0) p=timesRealTimeLocLimit;
        return p;
    }
    public Notice getNotice() {
        return notice;
    }

    /**
     * Same fallback pattern as getServiceWxId, with the same fixed id.
     */
    public String getServiceRouteWxId() {
        if(TextUtils.isEmpty(serviceRouteWxId)) return "123456789";
        return serviceRouteWxId;
    }

    public String getTagCameraTime() {
        return tagCameraTime;
    }

    /**
     * Only 0 falls back to 7, so a negative value passes through.
     */
    public int getDayCameraLastest() {
        int p=7;
        if(dayCameraLastest!=0) p=dayCameraLastest;
        return p;
    }
    /**
     * Only 0 falls back to 3.
     */
    public int getDayNumValidNud() {
        int p=3;
        if(dayNumValidNud!=0) p=dayNumValidNud;
        return p;
    }

    /**
     * Only 0 falls back to 24.
     */
    public int getNaviOncePayHours() {
        int p=24;
        if(naviOncePayHours!=0) p=naviOncePayHours;
        return p;
    }

    public void setNaviOncePayHours(int naviOncePayHours) {
        this.naviOncePayHours = naviOncePayHours;
    }

    /**
     * Zero or negative gives 90.
     */
    public int getDayNumShowNew() {
        int p=90;
        if(dayNumShowNew>0) p=dayNumShowNew;
        return p;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    public int getRealTimeLocBtnShow() {
        return realTimeLocBtnShow;
    }
    public int getAbTest() {
        return abTest;
    }
    public int getWaiPlusTip() {
        return waiPlusTip;
    }
    public int getCameraUrlMy(){
        return cameraUrlMy;
    }
    /**
     * Writes the fallback address into the field before returning it, so the fallback stays until
     * setApkUrlXbw is called again.
     */
    public String getApkUrlXbw() {
        if(TextUtils.isEmpty(apkUrlXbw)) apkUrlXbw="https://apps.example/xbw_software/xbw_software.apk";
        return apkUrlXbw;
    }

    /**
     * Negative gives 10, zero gives 9, and any positive value is returned as is; for example, -1
     * gives 10 and 8 gives 8.
     */
    public int getDiscountGoAndBack() {
        if(discountGoAndBack < 0) return 10;
        if(discountGoAndBack == 0) return 9;
        return discountGoAndBack;
    }
    /**
     * Like getApkUrlXbw, this writes the fallback into the field, so the field is filled as a side
     * effect of reading it.
     */
    public String getWaysWeiZhang() {
        if (TextUtils.isEmpty(waysWeiZhang)) waysWeiZhang="11";
        return waysWeiZhang;
    }

    public void setInviteFormat(String inviteFormat) {
        this.inviteFormat = inviteFormat;
    }

    public void setInviteVipMonth(int inviteVipMonth) {
        this.inviteVipMonth = inviteVipMonth;
    }

    public void setInviteMarketDl(String inviteMarketDl) {
        this.inviteMarketDl = inviteMarketDl;
    }

    public void setInviteInputUidFormat(String inviteInputUidFormat) {
        this.inviteInputUidFormat = inviteInputUidFormat;
    }

    public void setServiceWxId(String serviceWxId) {
        this.serviceWxId = serviceWxId;
    }

    public void setMakeRouteFirst(String makeRouteFirst) {
        this.makeRouteFirst = makeRouteFirst;
    }

    public void setMakeRouteNext(String makeRouteNext) {
        this.makeRouteNext = makeRouteNext;
    }

    public void setCameraBaseUrl(String cameraBaseUrl) {
        this.cameraBaseUrl = cameraBaseUrl;
    }

    public void setCameraUrlFormat(String cameraUrlFormat) {
        this.cameraUrlFormat = cameraUrlFormat;
    }

    public void setAdsSplash(int adsSplash) {
        this.adsSplash = adsSplash;
    }

    public void setAdsInWebTimes(int adsInWebTimes) {
        this.adsInWebTimes = adsInWebTimes;
    }

    public void setAdsInPointTimes(int adsInPointTimes) {
        this.adsInPointTimes = adsInPointTimes;
    }

    public void setRoutePrice(int routePrice) {
        this.routePrice = routePrice;
    }

    public void setRouteVipPrice(int routeVipPrice) {
        this.routeVipPrice = routeVipPrice;
    }
    public void setRouteDoubleUrgent(int routeDoubleUrgent) {
        this.routeDoubleUrgent = routeDoubleUrgent;
    }

    public void setNaviRoutePrice(int naviRoutePrice) {
        this.naviRoutePrice = naviRoutePrice;
    }

    public void setNaviRouteLongPrice(int naviRouteLongPrice) {
        this.naviRouteLongPrice = naviRouteLongPrice;
    }

    public void setNaviFeeWayCount(int naviFeeWayCount) {
        this.naviFeeWayCount = naviFeeWayCount;
    }

    public void setNaviFeeDistance(int naviFeeDistance) {
        this.naviFeeDistance = naviFeeDistance;
    }

    public void setNaviFeeMinuts(int naviFeeMinuts) {
        this.naviFeeMinuts = naviFeeMinuts;
    }

    public void setRouteMakeFastPrice(int routeMakeFastPrice) {
        this.routeMakeFastPrice = routeMakeFastPrice;
    }

    public void setRouteMakeFastMinute(int routeMakeFastMinute) {
        this.routeMakeFastMinute = routeMakeFastMinute;
    }

    public void setFreeDriveTimes(int freeDriveTimes) {
        this.freeDriveTimes = freeDriveTimes;
    }

    public void setDtMakeRoute(String dtMakeRoute) {
        this.dtMakeRoute = dtMakeRoute;
    }

    public void setTypeWai(int typeWai) {
        this.typeWai = typeWai;
    }

    public void setTagWai(String tagWai) {
        this.tagWai = tagWai;
    }

    public void setTimesRealTimeLocLimit(int timesRealTimeLocLimit) {
        this.timesRealTimeLocLimit = timesRealTimeLocLimit;
    }

    public void setNotice(Notice notice) {
        this.notice = notice;
    }

    public int getInviteJoinWxGroup() {
        return inviteJoinWxGroup;
    }

    public void setInviteJoinWxGroup(int inviteJoinWxGroup) {
        this.inviteJoinWxGroup = inviteJoinWxGroup;
    }

    public void setTagCameraTime(String tagCameraTime) {
        this.tagCameraTime = tagCameraTime;
    }

    public void setServiceRouteWxId(String serviceRouteWxId) {
        this.serviceRouteWxId = serviceRouteWxId;
    }

    public void setDayCameraLastest(int dayCameraLastest) {
        this.dayCameraLastest = dayCameraLastest;
    }

    public void setDayNumValidNud(int dayNumValidNud) {
        this.dayNumValidNud = dayNumValidNud;
    }

    public void setDayNumShowNew(int dayNumShowNew) {
        this.dayNumShowNew = dayNumShowNew;
    }

    public void setFaqUrl(String faqUrl) {
        this.faqUrl = faqUrl;
    }

    public void setRealTimeLocBtnShow(int realTimeLocBtnShow) {
        this.realTimeLocBtnShow = realTimeLocBtnShow;
    }

    public void setAbTest(int abTest) {
        this.abTest = abTest;
    }

    public void setWaiPlusTip(int waiPlusTip) {
        this.waiPlusTip = waiPlusTip;
    }

    public void setCameraUrlMy(int cameraUrlMy) {
        this.cameraUrlMy = cameraUrlMy;
    }

    /**
     * Any positive value set here makes getFreeDriveTimes return it directly.
     */
    public void setTimesFreeDriveNew(int timesFreeDriveNew) {
        this.timesFreeDriveNew = timesFreeDriveNew;
    }

    public int getTimesFreeDriveNew() {
        return timesFreeDriveNew;
    }

    public void setDiscountGoAndBack(int discountGoAndBack) {
        this.discountGoAndBack = discountGoAndBack;
    }

    public void setApkUrlXbw(String apkUrlXbw) {
        this.apkUrlXbw = apkUrlXbw;
    }

    public void setAdsNaviSuc(int adsNaviSuc) {
        this.adsNaviSuc = adsNaviSuc;
    }

    public int getAdsNaviSuc() {
        return adsNaviSuc;
    }

    public void setWaysWeiZhang(String waysWeiZhang) {
        this.waysWeiZhang = waysWeiZhang;
    }

    /**
     * Falls back to a fixed video address when null or empty; the dialog getter below uses the
     * same address.
     */
    public String getVideoMainUrlV3() {
        if(TextUtils.isEmpty(videoMainUrlV3)) return "https://m.bilibili.com/video/BV1A64y147V5";
        return videoMainUrlV3;
    }

    public void setVideoMainUrlV3(String videoMainUrlV3) {
        this.videoMainUrlV3 = videoMainUrlV3;
    }

    public String getVideoUrlDialogV3() {
        if(TextUtils.isEmpty(videoUrlDialogV3)) return "https://m.bilibili.com/video/BV1A64y147V5";
        return videoUrlDialogV3;
    }

    public void setVideoUrlDialogV3(String videoUrlDialogV3) {
        this.videoUrlDialogV3 = videoUrlDialogV3;
    }

    /**
     * Zero or negative gives 5.
     */
    public int getVideoUrlMinuteDialogV3() {
        int p=5;
        if(videoUrlMinuteDialogV3>0) p=videoUrlMinuteDialogV3;
        return p;
    }

    public void setVideoUrlMinuteDialogV3(int videoUrlMinuteDialogV3) {
        this.videoUrlMinuteDialogV3 = videoUrlMinuteDialogV3;
    }
}
