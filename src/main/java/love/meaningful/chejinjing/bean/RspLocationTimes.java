/*
 * Holds a location count record: an id, the count locTimes, and create and update timestamps as
 * longs, each with a plain getter and setter.
 */
package love.meaningful.chejinjing.bean;

public class RspLocationTimes {

    public long createUts;
    public int id;
    public int locTimes;
    public long updateUts;

    public long getCreateUts() {
        return createUts;
    }

    public int getId() {
        return id;
    }

    public int getLocTimes() {
        return locTimes;
    }

    public long getUpdateUts() {
        return updateUts;
    }

    public void setCreateUts(long createUts) {
        this.createUts = createUts;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocTimes(int locTimes) {
        this.locTimes = locTimes;
    }

    public void setUpdateUts(long updateUts) {
        this.updateUts = updateUts;
    }

}
