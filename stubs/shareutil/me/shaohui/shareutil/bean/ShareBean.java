/*
 * Stand-in for ShareUtil's ShareBean (me.shaohui:shareutil, not served): a web page to share, with
 * its title, description, address and icon address.
 */
package me.shaohui.shareutil.bean;

public class ShareBean {
    private String title;
    private String desc;
    private String url;
    private String icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
