/*
 * Holds one saved location record (coordinates, timestamp, sort index, name, integer tag and type,
 * free text) and moves it between Android components through a Parcel. Equality and hashing rest
 * on the database key _id alone. writeToParcel and the Parcel constructor must handle the fields
 * in the same order for a record to round-trip. obtainPassPois turns the semicolon-separated
 * passPois string into a list of map points for route planning.
 */
package love.meaningful.chejinjing.db.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CameraPosition implements Parcelable {
    public int _id;//数据库主键ID
    public double lat;//纬度
    public double lng;//经度
    public long millis;//毫秒时间戳
    public int index;//位置排序下标
    public String name;//位置名称
    public String ext;
    public int tag;
    public String passPois;//路径点，格式为 "纬度,经度;纬度,经度"
    public int type;//类型
    public String text;

    public CameraPosition() {
    }

    /**
     * Two records are equal exactly when their _id values match, so records built by either public
     * constructor (both leave _id at 0) all compare equal to each other until a key is assigned.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a plain CameraPosition.
        if (obj == null || CameraPosition.class != obj.getClass()) {
            return false;
        }
        CameraPosition that = (CameraPosition) obj;
        return _id == that._id;
    }

    public String getExt() {
        return ext;
    }

    public int getIndex() {
        return index;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public long getMillis() {
        return millis;
    }

    public String getName() {
        return name;
    }

    public String getPassPois() {
        return passPois;
    }

    public int getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public int get_id() {
        return _id;
    }

    @Override
    public int hashCode() {
        // Hashes only _id so that it stays consistent with equals, which also compares only _id.
        return Objects.hash(_id);
    }

    /**
     * Returns a new list on every call, empty when passPois is null or empty; for example
     * "30.5,114.3;31.2,121.4" yields two points, in that order.
     */
    public List<LatLonPoint> obtainPassPois() {
        List<LatLonPoint> list = new ArrayList<>();
        if (TextUtils.isEmpty(passPois)) {
            return list;
        }
        String[] split = passPois.split(";");
        for (String str : split) {
            String[] split1 = str.split(",");
            // A segment with no comma, such as a trailing empty piece, is skipped rather than
            // failing; any parts after the second are ignored.
            if (split1.length > 1) {
                // The first number is passed as latitude and the second as longitude; text that is
                // not a number makes Double.parseDouble throw NumberFormatException, which ends
                // the whole parse.
                list.add(new LatLonPoint(Double.parseDouble(split1[0]), Double.parseDouble(split1[1])));
            }
        }
        return list;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassPois(String passPois) {
        this.passPois = passPois;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Lists every field except text.
        return "CameraPosition{" +
                "_id=" + _id +
                ", lat=" + lat +
                ", lng=" + lng +
                ", millis=" + millis +
                ", index=" + index +
                ", name='" + name + '\'' +
                ", ext='" + ext + '\'' +
                ", tag=" + tag +
                ", passPois='" + passPois + '\'' +
                ", type=" + type +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format and must match the reads in the Parcel constructor
     * exactly, or later fields are read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this._id);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeLong(this.millis);
        dest.writeInt(this.index);
        dest.writeString(this.name);
        dest.writeString(this.ext);
        dest.writeInt(this.tag);
        dest.writeString(this.passPois);
        dest.writeInt(this.type);
        dest.writeString(this.text);
    }

    /**
     * Leaves _id and millis at 0, so the caller or the storage layer has to assign the key and
     * timestamp.
     */
    public CameraPosition(double lat, double lng, int index, String name, String ext, int tag, String passPois, int type, String text) {
        this.lat = lat;
        this.lng = lng;
        this.index = index;
        this.name = name;
        this.ext = ext;
        this.tag = tag;
        this.passPois = passPois;
        this.type = type;
        this.text = text;
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; only CREATOR calls this.
     */
    public CameraPosition(Parcel in) {
        this._id = in.readInt();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.millis = in.readLong();
        this.index = in.readInt();
        this.name = in.readString();
        this.ext = in.readString();
        this.tag = in.readInt();
        this.passPois = in.readString();
        this.type = in.readInt();
        this.text = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild CameraPosition objects and arrays from
     * a Parcel.
     */
    public static final Creator<CameraPosition> CREATOR = new Creator<CameraPosition>() {
        @Override
        public CameraPosition createFromParcel(Parcel source) {
            return new CameraPosition(source);
        }

        @Override
        public CameraPosition[] newArray(int size) {
            return new CameraPosition[size];
        }
    };
}
