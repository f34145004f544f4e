/* Stand-in for ShareUtil's LoginResult (me.shaohui:shareutil, not served): the signed-in user. */
package me.shaohui.shareutil.login;

public class LoginResult {
    private final UserInfo userInfo;

    public LoginResult(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo {
        private final String openId;
        private final String nickname;
        private final String headImageUrl;

        public UserInfo(String openId, String nickname, String headImageUrl) {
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
}
