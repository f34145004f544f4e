/*
 * Holds an app update response as public fields with getters and setters. These cover an update
 * type, title and description, apk and image URLs, a count, three version numbers, hint type,
 * title and description, and a separate type. The object crosses component boundaries as a Parcel:
 * writeToParcel stores all thirteen fields in a fixed order, and the Parcel constructor reads them
 * back in that same order, so the two must change together. The getters return stored values
 * unchanged with no defaults or checks, and a field that was never set reads as 0 or null.
 */
package fly.core.database.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Title: RspAppUpdate
 * @Package fly.core.database.bean
 */
public class RspAppUpdate implements Parcelable {


    /**
     * Separate from the type field at the bottom; both are stored and parceled on their own,
     * updateType first and type last.
     */
    public int updateType;
    // 标题
    public String title;
    // 描述
    public String desc;
    // apk url
    public String apkUrl;
    // 图片url
    public String imgUrl;
    /**
     * These int fields start at 0 and have no fallback in their getters, so 0 can mean either
     * unset or a real value of 0.
     */
    public int count;
    public int minVersion;
    public int newVersion;
    public int hintVersion;
    public int hintType;
    // 提示标题
    public String hintTitle;
    // 提示描述
    public String hintDesc;
    public int type;

    public RspAppUpdate() {
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public int getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }

    public String getHintDesc() {
        return hintDesc;
    }

    public String getHintTitle() {
        return hintTitle;
    }

    public int getHintType() {
        return hintType;
    }

    public int getHintVersion() {
        return hintVersion;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getMinVersion() {
        return minVersion;
    }

    public int getNewVersion() {
        return newVersion;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHintDesc(String hintDesc) {
        this.hintDesc = hintDesc;
    }

    public void setHintTitle(String hintTitle) {
        this.hintTitle = hintTitle;
    }

    public void setHintType(int hintType) {
        this.hintType = hintType;
    }

    public void setHintVersion(int hintVersion) {
        this.hintVersion = hintVersion;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMinVersion(int minVersion) {
        this.minVersion = minVersion;
    }

    public void setNewVersion(int newVersion) {
        this.newVersion = newVersion;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    @Override
    public String toString() {
        // Prints every field, which makes it useful for logging a full response.
        return "RspAppUpdate{" +
                "updateType=" + updateType +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", apkUrl='" + apkUrl + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", count=" + count +
                ", minVersion=" + minVersion +
                ", newVersion=" + newVersion +
                ", hintVersion=" + hintVersion +
                ", hintType=" + hintType +
                ", hintTitle='" + hintTitle + '\'' +
                ", hintDesc='" + hintDesc + '\'' +
                ", type=" + type +
                '}';
    }

    /**
     * Zero because the object carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings are interleaved, so the constructor has to follow exactly this
        // sequence; reading a string where an int was written would shift every later field.
        dest.writeInt(this.updateType);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.apkUrl);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.count);
        dest.writeInt(this.minVersion);
        dest.writeInt(this.newVersion);
        dest.writeInt(this.hintVersion);
        dest.writeInt(this.hintType);
        dest.writeString(this.hintTitle);
        dest.writeString(this.hintDesc);
        dest.writeInt(this.type);
    }

    /**
     * Mirrors writeToParcel step by step, from updateType down to type.
     */
    public RspAppUpdate(Parcel in) {
        this.updateType = in.readInt();
        this.title = in.readString();
        this.desc = in.readString();
        this.apkUrl = in.readString();
        this.imgUrl = in.readString();
        this.count = in.readInt();
        this.minVersion = in.readInt();
        this.newVersion = in.readInt();
        this.hintVersion = in.readInt();
        this.hintType = in.readInt();
        this.hintTitle = in.readString();
        this.hintDesc = in.readString();
        this.type = in.readInt();
    }

    /**
     * The platform finds this through reflection under the exact name CREATOR to rebuild instances
     * and arrays from a Parcel.
     */
    public static final Creator<RspAppUpdate> CREATOR = new Creator<RspAppUpdate>() {
        @Override
        public RspAppUpdate createFromParcel(Parcel source) {
            return new RspAppUpdate(source);
        }

        @Override
        public RspAppUpdate[] newArray(int size) {
            return new RspAppUpdate[size];
        }
    };
}
