/*
 * Carries one point with latitude and longitude, an int type, three text fields, a creation time,
 * a tag and a passPois string, and can be written to a Parcel or serialized with fastjson. The
 * Parcel constructor and writeToParcel must list the same ten fields in the same order, because a
 * Parcel is read back by position. action is left out of JSON but kept in the parcel, while
 * myOperate is left out of both.
 */
package love.meaningful.chejinjing.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class LocationCamera implements Parcelable {
    public double lat;
    public double lng;
    public int type;
    public String name;
    public String text;
    public String content;
    /**
     * Excluded from fastjson output, yet still written to and read from the parcel.
     */
    @JSONField(serialize = false)
    public int action;
    public long createMillis;
    public int tag;
    public String passPois;
    /**
     * A fixed type value of 11; being static, it is not written to the parcel.
     */
    public static final int TYPE_CAMERA_PEAK = 11;
    /**
     * Excluded from fastjson output and not written to the parcel, so a copy rebuilt from a Parcel
     * always has 0 here.
     */
    @JSONField(serialize = false)
    public int myOperate;

    public LocationCamera() {
    }

    /**
     * Leaves action, createMillis, tag and passPois at their defaults of 0 or null.
     */
    public LocationCamera(double lat, double lng, int type, String name, String text, String content) {
        this.lat = lat;
        this.lng = lng;
        this.type = type;
        this.name = name;
        this.text = text;
        this.content = content;
    }

    /**
     * Same as the six-argument constructor plus tag and passPois; createMillis and action still
     * start at 0.
     */
    public LocationCamera(double lat, double lng, int type, String name, String text, String content, int tag, String passPois) {
        this.lat = lat;
        this.lng = lng;
        this.type = type;
        this.name = name;
        this.text = text;
        this.content = content;
        this.tag = tag;
        this.passPois = passPois;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in one
     * place without the other shifts every later read.
     */
    public LocationCamera(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
        type = in.readInt();
        name = in.readString();
        text = in.readString();
        content = in.readString();
        action = in.readInt();
        createMillis = in.readLong();
        tag = in.readInt();
        passPois = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(text);
        dest.writeString(content);
        dest.writeInt(action);
        dest.writeLong(createMillis);
        dest.writeInt(tag);
        dest.writeString(passPois);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel; newArray
     * only allocates an empty array of the given size.
     */
    public static final Creator<LocationCamera> CREATOR = new Creator<LocationCamera>() {
        @Override
        public LocationCamera createFromParcel(Parcel in) {
            return new LocationCamera(in);
        }

        @Override
        public LocationCamera[] newArray(int size) {
            return new LocationCamera[size];
        }
    };

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getContent() {
        return content;
    }

    public int getAction() {
        return action;
    }

    public long getCreateMillis() {
        return createMillis;
    }

    public void setCreateMillis(long createMillis) {
        this.createMillis = createMillis;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getPassPois() {
        return passPois;
    }

    public void setPassPois(String passPois) {
        this.passPois = passPois;
    }

    public int getMyOperate() {
        return myOperate;
    }

    public void setMyOperate(int myOperate) {
        this.myOperate = myOperate;
    }

    @Override
    public String toString() {
        // myOperate is left out of this string.
        return "LocationCamera{" +
                "lat=" + lat +
                ", lng=" + lng +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", text='" + text + '\'' +
                ", content='" + content + '\'' +
                ", action=" + action +
                ", createMillis=" + createMillis +
                ", tag=" + tag +
                ", passPois='" + passPois + '\'' +
                '}';
    }
}
