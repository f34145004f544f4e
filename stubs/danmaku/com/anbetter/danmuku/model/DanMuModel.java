/*
 * Stand-in for the danmaku library's DanMuModel (com.anbetter:danmuku, not served): one moving
 * comment, its text, colours, sizes in pixels, direction and priority.
 */
package com.anbetter.danmuku.model;

import android.graphics.drawable.Drawable;

public class DanMuModel {
    /** Direction 1: from the right edge to the left. */
    public static final int RIGHT_TO_LEFT = 1;

    public int displayType = RIGHT_TO_LEFT;
    public int priority;

    public int marginLeft;
    public CharSequence text;
    public int textSize;
    public int textColor;
    public int textMarginLeft;
    public Drawable textBackground;
    public int textBackgroundMarginLeft;
    public int textBackgroundPaddingTop;
    public int textBackgroundPaddingBottom;
    public int textBackgroundPaddingRight;

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    /** Comments of a higher priority go ahead of those waiting with a lower one. */
    public void setPriority(int priority) {
        this.priority = priority;
    }
}
