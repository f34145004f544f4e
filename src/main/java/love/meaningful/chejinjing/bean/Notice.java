/*
 * Holds the data for one notice as public fields with matching accessors: a title, a description,
 * a url, two button labels, several int and long values, and two boolean flags. Nothing here
 * validates or converts the values.
 */
package love.meaningful.chejinjing.bean;

public class Notice {
    public String title;
    public String desc;
    public String url;
    public String leftBtn;
    public String rightBtn;
    /**
     * Stored as an int rather than a boolean; this class assigns no meaning to its values.
     */
    public int clickFinish;
    public int amount;
    public long millis;
    public int type;
    /**
     * These defaults hold whenever a value is never set, for example when a parsed payload omits
     * the key: cancelable starts false and clickDismiss starts true.
     */
    public boolean cancelable = false;
    public boolean clickDismiss = true;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getLeftBtn() {
        return leftBtn;
    }

    public String getRightBtn() {
        return rightBtn;
    }

    public int getClickFinish() {
        return clickFinish;
    }

    public int getAmount() {
        return amount;
    }

    public long getMillis() {
        return millis;
    }

    public int getType() {
        return type;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isClickDismiss() {
        return clickDismiss;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLeftBtn(String leftBtn) {
        this.leftBtn = leftBtn;
    }

    public void setRightBtn(String rightBtn) {
        this.rightBtn = rightBtn;
    }

    public void setClickFinish(int clickFinish) {
        this.clickFinish = clickFinish;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setClickDismiss(boolean clickDismiss) {
        this.clickDismiss = clickDismiss;
    }
}
