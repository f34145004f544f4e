/*
 * Stand-in for ShareUtil's LoginListener (me.shaohui:shareutil, not served): the outcome of a
 * sign-in.
 */
package me.shaohui.shareutil.login;

public interface LoginListener {
    void loginSuccess(LoginResult result);

    void loginFailure(Exception e);

    void loginCancel();
}
