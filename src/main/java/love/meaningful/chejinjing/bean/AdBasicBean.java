package love.meaningful.chejinjing.bean;

/**
 * The settings page's bottom ad (ad_setting): an image, its title and the page it opens.
 */
public class AdBasicBean {
    public String imageUrl;
    public String title;
    public String targetUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
