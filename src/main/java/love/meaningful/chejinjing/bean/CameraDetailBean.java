/*
 * Pairs a creation time in milliseconds with a single string of image URLs; neither value is
 * parsed or checked here.
 */
package love.meaningful.chejinjing.bean;

public class CameraDetailBean {
    public long createMillis;
    public String imgUrls;

    public long getCreateMillis() {
        return createMillis;
    }

    public void setCreateMillis(long createMillis) {
        this.createMillis = createMillis;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }
}
