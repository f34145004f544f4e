/*
 * Records one invited friend as a user id, a millisecond timestamp and a month count, with
 * accessors that pass values through unchanged.
 */
package love.meaningful.chejinjing.bean;

public class FriendInvited {
    public String userId;
    public long millis;
    public int vipMonth;

    public String getUserId() {
        return userId;
    }

    public long getMillis() {
        return millis;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    public int getVipMonth() {
        return vipMonth;
    }

    public void setVipMonth(int vipMonth) {
        this.vipMonth = vipMonth;
    }

    @Override
    public String toString() {
        // Builds a debug string with userId in quotes; a null id prints as null inside the quotes.
        return "FriendInvited{" +
                "userId='" + userId + '\'' +
                ", millis=" + millis +
                ", vipMonth=" + vipMonth +
                '}';
    }
}
