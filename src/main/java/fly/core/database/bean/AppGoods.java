/*
 * Holds a goods record and gives read-only access to it through IAppGoods, while its setters and
 * getUrl exist only on the class. It is written into a Parcel field by field in a fixed order and
 * rebuilt by the Parcel constructor in that same order, including when it is nested inside
 * AdInfo's parcel.
 */
package fly.core.database.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Title: AppGoods
 * @Package fly.core.database.bean
 */
public class AppGoods implements Parcelable, IAppGoods {


    public String appSimple;

    public String url;

    public String goodsId;

    /**
     * Starts at 0 unless a setter or the parcel changes it.
     */
    public int showToast = 0;
    public String key;
    public String value;


    public AppGoods() {
    }

    @Override
    public String getAppSimple() {
        return appSimple;
    }

    @Override
    public String getGoodsId() {
        return goodsId;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public int getShowToast() {
        return showToast;
    }

    /**
     * Not declared in IAppGoods, so code that holds only the interface cannot read url.
     */
    public String getUrl() {
        return url;
    }

    @Override
    public String getValue() {
        return value;
    }

    public void setAppSimple(String appSimple) {
        this.appSimple = appSimple;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setShowToast(int showToast) {
        this.showToast = showToast;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must stay the same as the reads in AppGoods(Parcel): three strings, the int, then
        // two strings.
        dest.writeString(this.appSimple);
        dest.writeString(this.url);
        dest.writeString(this.goodsId);
        dest.writeInt(this.showToast);
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    public AppGoods(Parcel in) {
        this.appSimple = in.readString();
        this.url = in.readString();
        this.goodsId = in.readString();
        this.showToast = in.readInt();
        this.key = in.readString();
        this.value = in.readString();
    }

    /**
     * AdInfo's readParcelable reaches this field through the AppGoods class loader, so it has to
     * stay public, static and named CREATOR.
     */
    public static final Creator<AppGoods> CREATOR = new Creator<AppGoods>() {
        @Override
        public AppGoods createFromParcel(Parcel source) {
            return new AppGoods(source);
        }

        @Override
        public AppGoods[] newArray(int size) {
            return new AppGoods[size];
        }
    };

}
