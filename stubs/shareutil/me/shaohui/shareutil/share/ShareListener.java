/*
 * Stand-in for ShareUtil's ShareListener (me.shaohui:shareutil, not served): the outcome of a
 * share.
 */
package me.shaohui.shareutil.share;

public interface ShareListener {
    void shareSuccess();

    void shareFailure(Exception e);

    void shareCancel();
}
