/*
 * Stand-in for ShareUtil's LoginResult (me.shaohui:shareutil, not served): the signed-in user.
 */
package me.shaohui.shareutil.login;

import me.shaohui.shareutil.login.result.BaseUser;

public class LoginResult {
    private final BaseUser userInfo;

    public LoginResult(BaseUser userInfo) {
        this.userInfo = userInfo;
    }

    public BaseUser getUserInfo() {
        return userInfo;
    }
}
