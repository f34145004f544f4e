/*
 * Holds one entry of the BjLimitRule result list as three strings (limitedNumber, limitedTime,
 * limitedWeek), exposed both as public fields and through accessors that store and return the
 * values unchanged, with no parsing or null checks.
 */
package love.meaningful.chejinjing.bean;

public class BjLimitBean {
    public String limitedNumber;
    public String limitedTime;
    public String limitedWeek;

    public String getLimitedNumber() {
        return limitedNumber;
    }

    public String getLimitedTime() {
        return limitedTime;
    }

    public String getLimitedWeek() {
        return limitedWeek;
    }

    public void setLimitedNumber(String limitedNumber) {
        this.limitedNumber = limitedNumber;
    }

    public void setLimitedTime(String limitedTime) {
        this.limitedTime = limitedTime;
    }

    public void setLimitedWeek(String limitedWeek) {
        this.limitedWeek = limitedWeek;
    }
}
