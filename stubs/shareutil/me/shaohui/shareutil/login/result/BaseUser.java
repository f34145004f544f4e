/*
 * Stand-in for ShareUtil's BaseUser (me.shaohui:shareutil, not served): a signed-in user's open
 * id, nickname and avatar.
 */
package me.shaohui.shareutil.login.result;

public class BaseUser {
    private final String openId;
    private final String nickname;
    private final String headImageUrl;

    public BaseUser(String openId, String nickname, String headImageUrl) {
        this.openId = openId;
        this.nickname = nickname;
        this.headImageUrl = headImageUrl;
    }

    public String getOpenId() {
        return openId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }
}
