/*
 * Wraps a PoiItem from the AMap services library together with a distance, a count, a selection
 * flag and an int type, and makes the bundle Parcelable. writeToParcel and the Parcel constructor
 * handle the five fields in one shared order: the nested PoiItem first, then distance, moreNum,
 * selected and type.
 */
package love.meaningful.chejinjing.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItem;

/**
 * 自定义poi信息
 */
public class MyPoiInfo implements Parcelable {
    public PoiItem poiItem;
    public float distance;
    public int moreNum;
    public boolean selected;
    public int type;

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getMoreNum() {
        return moreNum;
    }

    public void setMoreNum(int moreNum) {
        this.moreNum = moreNum;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested PoiItem is written through its own Parcelable support, so reading it back
        // needs its class loader.
        dest.writeParcelable(this.poiItem, flags);
        dest.writeFloat(this.distance);
        dest.writeInt(this.moreNum);
        // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
    }

    public MyPoiInfo() {
    }

    public MyPoiInfo(Parcel in) {
        // Passes PoiItem's class loader so the nested parcelable class can be resolved while
        // reading.
        this.poiItem = in.readParcelable(PoiItem.class.getClassLoader());
        this.distance = in.readFloat();
        this.moreNum = in.readInt();
        this.selected = in.readByte() != 0;
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<MyPoiInfo> CREATOR = new Parcelable.Creator<MyPoiInfo>() {
        @Override
        public MyPoiInfo createFromParcel(Parcel source) {
            return new MyPoiInfo(source);
        }

        @Override
        public MyPoiInfo[] newArray(int size) {
            return new MyPoiInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
