/*
 * A video course entry: title, image and web links, description, length in seconds and a
 * millisecond value.
 */
package love.meaningful.chejinjing.bean;

public class VideoCourse {

    public String title, imgUrl, webUrl, descr;
    public int seconds;
    public long millis;

    public String getDescr() {
        return descr;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public long getMillis() {
        return millis;
    }

    public int getSeconds() {
        return seconds;
    }

    public String getTitle() {
        // Requires title to be set. replace rewrites every occurrence of the prefix, not only the
        // leading one.
        if (title.startsWith("车进京")) {
            return title.replace("车进京", "外地车进京");
        }

        return title;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
