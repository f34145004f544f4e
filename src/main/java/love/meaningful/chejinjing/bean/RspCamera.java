/*
 * Models a reply of a millisecond value, an int code and a list of LocationCamera entries; the
 * setter keeps the given list by reference, and it is null until set.
 */
package love.meaningful.chejinjing.bean;

import java.util.List;

public class RspCamera {
    public long millis;
    public int code;
    public List<LocationCamera> data;

    public long getMillis() {
        return millis;
    }

    public int getCode() {
        return code;
    }

    public List<LocationCamera> getData() {
        return data;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<LocationCamera> data) {
        this.data = data;
    }
}
