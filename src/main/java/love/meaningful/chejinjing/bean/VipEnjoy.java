/*
 * One VIP benefit line: main text plus extra appended text.
 */
package love.meaningful.chejinjing.bean;

public class VipEnjoy {

    public String text;
    public String append;

    public String getAppend() {
        return append;
    }

    public String getText() {
        return text;
    }

    public void setAppend(String append) {
        this.append = append;
    }

    public void setText(String text) {
        this.text = text;
    }
}
