/*
 * Describes one per-month drive count record tied to a user. It adds a pay-record flag and two
 * long timestamps, read and written through public fields or the matching accessors.
 */
package love.meaningful.chejinjing.bean;

public class RspDriveTimes {

    public int driveTimes;
    public int id;
    /**
     * Stored as a plain int with no range check in this class, so any value passes through
     * unchanged.
     */
    public int month;
    public int userId;
    /**
     * Its getter is isHasPayRecord, following the JavaBeans is-prefix rule for booleans applied to
     * the name hasPayRecord.
     */
    public boolean hasPayRecord;
    public long createUts;
    public long updateUts;

    public long getCreateUts() {
        return createUts;
    }

    public int getDriveTimes() {
        return driveTimes;
    }

    public int getId() {
        return id;
    }

    public int getMonth() {
        return month;
    }

    public long getUpdateUts() {
        return updateUts;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isHasPayRecord() {
        return hasPayRecord;
    }

    public void setCreateUts(long createUts) {
        this.createUts = createUts;
    }

    public void setDriveTimes(int driveTimes) {
        this.driveTimes = driveTimes;
    }

    public void setHasPayRecord(boolean hasPayRecord) {
        this.hasPayRecord = hasPayRecord;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setUpdateUts(long updateUts) {
        this.updateUts = updateUts;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
