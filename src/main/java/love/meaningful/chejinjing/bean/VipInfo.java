/*
 * A VIP summary of remaining days, start and end dates as strings, a level and a tag. It can be
 * filled through setters or restored from a Parcel.
 */
package love.meaningful.chejinjing.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VipInfo implements Parcelable {

    public int leftDays;
    public String toDate;
    public String startDate;
    public int level;
    public String vipTag;

    /**
     * The no-argument constructor lets the object be created empty and filled through its setters.
     */
    public VipInfo() {
    }

    public static final Creator<VipInfo> CREATOR = new Creator<VipInfo>() {
        @Override
        public VipInfo createFromParcel(Parcel in) {
            return new VipInfo(in);
        }

        @Override
        public VipInfo[] newArray(int size) {
            return new VipInfo[size];
        }
    };

    public int getLeftDays() {
        return leftDays;
    }

    public int getLevel() {
        return level;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getVipTag() {
        return vipTag;
    }

    public void setLeftDays(int leftDays) {
        this.leftDays = leftDays;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setVipTag(String vipTag) {
        this.vipTag = vipTag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order int, string, string, int, string; the Parcel constructor must read in
        // exactly this order.
        dest.writeInt(leftDays);
        dest.writeString(toDate);
        dest.writeString(startDate);
        dest.writeInt(level);
        dest.writeString(vipTag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors writeToParcel field for field; reordering either side corrupts restored values.
     */
    public VipInfo(Parcel in) {
        leftDays = in.readInt();
        toDate = in.readString();
        startDate = in.readString();
        level = in.readInt();
        vipTag = in.readString();
    }
}
