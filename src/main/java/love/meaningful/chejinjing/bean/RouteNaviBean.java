/*
 * Holds three int values for a route, naviLength, naviTime and wayCount, and makes them
 * Parcelable.
 */
package love.meaningful.chejinjing.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteNaviBean implements Parcelable {
    public int naviLength;
    public int naviTime;
    public int wayCount;

    public int getNaviLength() {
        return naviLength;
    }

    public int getNaviTime() {
        return naviTime;
    }

    public int getWayCount() {
        return wayCount;
    }

    public void setNaviLength(int naviLength) {
        this.naviLength = naviLength;
    }

    public void setNaviTime(int naviTime) {
        this.naviTime = naviTime;
    }

    public void setWayCount(int wayCount) {
        this.wayCount = wayCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes wayCount first, unlike the field declaration order; the Parcel constructor reads
        // in this same order, and both must change together.
        dest.writeInt(this.wayCount);
        dest.writeInt(this.naviLength);
        dest.writeInt(this.naviTime);
    }

    public RouteNaviBean() {
    }

    public RouteNaviBean(Parcel in) {
        // Order mirrors writeToParcel: wayCount, naviLength, naviTime; swapping two reads would
        // quietly exchange those values, since all three are ints.
        this.wayCount = in.readInt();
        this.naviLength = in.readInt();
        this.naviTime = in.readInt();
    }

    public static final Parcelable.Creator<RouteNaviBean> CREATOR = new Parcelable.Creator<RouteNaviBean>() {
        @Override
        public RouteNaviBean createFromParcel(Parcel source) {
            return new RouteNaviBean(source);
        }

        @Override
        public RouteNaviBean[] newArray(int size) {
            return new RouteNaviBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are involved, so this returns 0.
        return 0;
    }
}
