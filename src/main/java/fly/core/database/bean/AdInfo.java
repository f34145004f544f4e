/*
 * Holds the data for one ad as public fields with getters and setters, and flattens it to and from
 * an Android Parcel so it can be passed between components. writeToParcel and the Parcel
 * constructor must handle the twelve fields in the same fixed order, because a Parcel stores
 * values by position and not by name. The nested AppGoods goes inside the same parcel through its
 * own Parcelable code. CREATOR is the static entry point the platform uses to rebuild instances.
 */
package fly.core.database.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * @Title: AdInfo
 * @Package fly.core.database.bean
 */
public class AdInfo implements Parcelable {

    public String adId;

    public String imgUrl;

    public String tag;
    // 广告过期时间
    public long expireMillis;

    public String adUrl;

    public String apkUrl;

    public String appName;

    public String pkgStore;

    /**
     * Nested Parcelable that may be null; writeParcelable records a null marker and readParcelable
     * then gives back null.
     */
    public AppGoods appGoods;

    // 次数配置,  默认3次配置
    public int timesConfig = 3;

    // 多张图片时的图片url集合
    public ArrayList<String> imgsUrl;

    /**
     * Written last in the parcel, after imgsUrl, so a new field has to go at the same point in
     * both writeToParcel and the constructor.
     */
    public String apkPkgName;

    public AdInfo() {
    }

    public String getAdId() {
        return adId;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getApkPkgName() {
        return apkPkgName;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public AppGoods getAppGoods() {
        return appGoods;
    }

    public String getAppName() {
        return appName;
    }

    public long getExpireMillis() {
        return expireMillis;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public ArrayList<String> getImgsUrl() {
        return imgsUrl;
    }

    public String getPkgStore() {
        return pkgStore;
    }

    public String getTag() {
        return tag;
    }

    public int getTimesConfig() {
        // A zero or negative stored value reads as 3, so setTimesConfig(0) gives 3 here while
        // setTimesConfig(5) gives 5. The field itself keeps the raw value, so direct field reads,
        // toString and the parcel still see 0.
        return timesConfig <= 0 ? 3 : timesConfig;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public void setApkPkgName(String apkPkgName) {
        this.apkPkgName = apkPkgName;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setAppGoods(AppGoods appGoods) {
        this.appGoods = appGoods;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setExpireMillis(long expireMillis) {
        this.expireMillis = expireMillis;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgsUrl(ArrayList<String> imgsUrl) {
        this.imgsUrl = imgsUrl;
    }

    public void setPkgStore(String pkgStore) {
        this.pkgStore = pkgStore;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTimesConfig(int timesConfig) {
        this.timesConfig = timesConfig;
    }

    @Override
    public String toString() {
        // Leaves out imgsUrl and apkPkgName, and prints the raw timesConfig rather than the
        // getter's fallback.
        return "AdInfo{" +
                "adId='" + adId + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", tag='" + tag + '\'' +
                ", expireMillis=" + expireMillis +
                ", adUrl='" + adUrl + '\'' +
                ", apkUrl='" + apkUrl + '\'' +
                ", appName='" + appName + '\'' +
                ", pkgStore='" + pkgStore + '\'' +
                ", appGoods=" + appGoods +
                ", timesConfig=" + timesConfig +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in AdInfo(Parcel); swapping two writes of the
        // same type would silently put values into the wrong fields.
        dest.writeString(this.adId);
        dest.writeString(this.imgUrl);
        dest.writeString(this.tag);
        dest.writeLong(this.expireMillis);
        dest.writeString(this.adUrl);
        dest.writeString(this.apkUrl);
        dest.writeString(this.appName);
        dest.writeString(this.pkgStore);
        // Passes the caller's flags down so the nested object is written under the same
        // conditions.
        dest.writeParcelable(this.appGoods, flags);
        dest.writeInt(this.timesConfig);
        // A null list round-trips as null through createStringArrayList.
        dest.writeStringList(this.imgsUrl);
        dest.writeString(this.apkPkgName);
    }

    public AdInfo(Parcel in) {
        this.adId = in.readString();
        this.imgUrl = in.readString();
        this.tag = in.readString();
        this.expireMillis = in.readLong();
        this.adUrl = in.readString();
        this.apkUrl = in.readString();
        this.appName = in.readString();
        this.pkgStore = in.readString();
        // AppGoods' class loader lets readParcelable find the AppGoods CREATOR when rebuilding the
        // nested object.
        this.appGoods = in.readParcelable(AppGoods.class.getClassLoader());
        this.timesConfig = in.readInt();
        this.imgsUrl = in.createStringArrayList();
        this.apkPkgName = in.readString();
    }

    /**
     * Must be public, static and named CREATOR for the Parcel framework to find it; newArray backs
     * typed array creation.
     */
    public static final Creator<AdInfo> CREATOR = new Creator<AdInfo>() {
        @Override
        public AdInfo createFromParcel(Parcel source) {
            return new AdInfo(source);
        }

        @Override
        public AdInfo[] newArray(int size) {
            return new AdInfo[size];
        }
    };
}
