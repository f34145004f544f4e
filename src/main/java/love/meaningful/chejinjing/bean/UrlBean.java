/*
 * A link entry made of id, title, description, url and a millisecond value that Android can pass
 * between components through a Parcel.
 */
package love.meaningful.chejinjing.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UrlBean implements Parcelable {

    public String id, title, desc, url;
    public long millis;

    /**
     * Parcelable requires this CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<UrlBean> CREATOR = new Creator<UrlBean>() {
        @Override
        public UrlBean createFromParcel(Parcel in) {
            return new UrlBean(in);
        }

        @Override
        public UrlBean[] newArray(int size) {
            return new UrlBean[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public long getMillis() {
        return millis;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Reads in the same order writeToParcel writes: four strings, then one long. Changing one side
     * without the other shifts every field.
     */
    public UrlBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        desc = in.readString();
        url = in.readString();
        millis = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(url);
        dest.writeLong(millis);
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }
}
