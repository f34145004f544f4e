/*
 * Describes one point on a user's route (identifiers, coordinates, integer codes for direction and
 * kind, position in the route, visit count, timestamp and free text) and is both parcelable and
 * serializable with fastjson. The integer codes pointType and pointKind are what get stored and
 * serialized. The enum getters map them to DirectionType and PointKind, falling back to UNKNOWN,
 * and the enum setters store the enum's code. Members marked serialize = false are left out of
 * JSON output. RouteBean nests lists of these points and rebuilds them from a Parcel through
 * CREATOR.
 */
package love.meaningful.chejinjing.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import app.data.AppData;

import love.meaningful.chejinjing.bean.DirectionType;
import love.meaningful.chejinjing.bean.PointKind;

public class MyPoi implements Parcelable {
    public int _id;
    public String userId;
    public String poiId;
    public int serverId;
    public double latitude;
    public double longitude;
    public int pointType;
    public int pointKind;
    public String routeId;
    public int indexOrder;
    public String title;
    public String desc;
    public int times;
    public long millis;
    public String ext;
    public float distance;
    /**
     * Kept out of JSON by serialize = false, but still written to and read from the Parcel as a
     * single byte.
     */
    @JSONField(serialize = false)
    public boolean isCurrLoc;

    /**
     * Fills userId from AppData.user and stamps millis with the current time, so AppData.user must
     * be non-null before this runs or it throws NullPointerException.
     */
    public MyPoi() {
        this.userId = AppData.user.getUserId();
        this.millis = System.currentTimeMillis();
    }

    public String getDesc() {
        return desc;
    }

    public float getDistance() {
        return distance;
    }

    public String getExt() {
        return ext;
    }

    public int getIndexOrder() {
        return indexOrder;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getMillis() {
        return millis;
    }

    public String getPoiId() {
        return poiId;
    }

    public int getPointKind() {
        return pointKind;
    }

    /**
     * Scans PointKind values in declaration order and returns the first whose type equals
     * pointKind; a code with no match gives UNKNOWN. serialize = false keeps this derived value
     * out of JSON, so only the integer code is emitted.
     */
    @JSONField(serialize = false)
    public PointKind getPointKindEnum() {
        PointKind[] values = PointKind.values();
        for (PointKind pointKind : values) {
            if (pointKind.type == this.pointKind) {
                return pointKind;
            }
        }
        return PointKind.UNKNOWN;
    }

    public int getPointType() {
        return pointType;
    }

    /**
     * Same lookup as getPointKindEnum, but matches pointType against DirectionType codes and falls
     * back to DirectionType.UNKNOWN.
     */
    @JSONField(serialize = false)
    public DirectionType getPointTypeEnum() {
        DirectionType[] values = DirectionType.values();
        for (DirectionType directionType : values) {
            if (directionType.type == pointType) {
                return directionType;
            }
        }
        return DirectionType.UNKNOWN;
    }

    public String getRouteId() {
        return routeId;
    }

    public int getServerId() {
        return serverId;
    }

    public int getTimes() {
        return times;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public int get_id() {
        return _id;
    }

    public boolean isCurrLoc() {
        return isCurrLoc;
    }

    public void setCurrLoc(boolean currLoc) {
        isCurrLoc = currLoc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setIndexOrder(int indexOrder) {
        this.indexOrder = indexOrder;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setPointKind(int pointKind) {
        this.pointKind = pointKind;
    }

    /**
     * Stores only the enum's type code; a null argument throws NullPointerException.
     */
    public void setPointKindEnum(PointKind pointKindEnum) {
        this.pointKind = pointKindEnum.type;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    /**
     * Stores directionType.type into pointType, so getPointTypeEnum returns the first
     * DirectionType that carries that code.
     */
    public void setPointTypeEnum(DirectionType directionType) {
        this.pointType = directionType.type;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        return "MyPoi{" +
                "_id=" + _id +
                ", userId='" + userId + '\'' +
                ", poiId='" + poiId + '\'' +
                ", serverId=" + serverId +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", pointType=" + pointType +
                ", pointKind=" + pointKind +
                ", routeId='" + routeId + '\'' +
                ", indexOrder=" + indexOrder +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", times=" + times +
                ", millis=" + millis +
                ", ext='" + ext + '\'' +
                ", distance=" + distance +
                ", isCurrLoc=" + isCurrLoc +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order defines the Parcel layout and must stay in step with the MyPoi(Parcel)
     * constructor, including when RouteBean writes a list of points.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this._id);
        dest.writeString(this.userId);
        dest.writeString(this.poiId);
        dest.writeInt(this.serverId);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeInt(this.pointType);
        dest.writeInt(this.pointKind);
        dest.writeString(this.routeId);
        dest.writeInt(this.indexOrder);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeInt(this.times);
        dest.writeLong(this.millis);
        dest.writeString(this.ext);
        dest.writeFloat(this.distance);
        // Encodes the boolean as one byte, 1 for true and 0 for false.
        dest.writeByte(isCurrLoc ? (byte) 1 : (byte) 0);
    }

    /**
     * Unlike the no-arg constructor, this neither reads AppData nor the clock: userId and millis
     * come entirely from the parcel.
     */
    public MyPoi(Parcel in) {
        this._id = in.readInt();
        this.userId = in.readString();
        this.poiId = in.readString();
        this.serverId = in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.pointType = in.readInt();
        this.pointKind = in.readInt();
        this.routeId = in.readString();
        this.indexOrder = in.readInt();
        this.title = in.readString();
        this.desc = in.readString();
        this.times = in.readInt();
        this.millis = in.readLong();
        this.ext = in.readString();
        this.distance = in.readFloat();
        // Any nonzero byte reads back as true, the reverse of the 1/0 written in writeToParcel.
        this.isCurrLoc = in.readByte() != 0;
    }

    /**
     * RouteBean passes this to createTypedArrayList to rebuild its points list, so it must stay
     * public and static.
     */
    public static final Creator<MyPoi> CREATOR = new Creator<MyPoi>() {
        @Override
        public MyPoi createFromParcel(Parcel source) {
            return new MyPoi(source);
        }

        @Override
        public MyPoi[] newArray(int size) {
            return new MyPoi[size];
        }
    };
}
