/*
 * Clickable text span that draws its range underlined and without shadow in a chosen color; it
 * stays abstract so subclasses supply onClick.
 */
package app.dialog.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.core.content.ContextCompat;

import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.R;

public abstract class ColorLinkSpan extends ClickableSpan {

    /**
     * -1 means the paint's linkColor is used. Because -1 is also opaque white, white cannot be
     * chosen through this field.
     */
    public int textColor = -1;

    public ColorLinkSpan() {
        textColor = ContextCompat.getColor(BaseApplication.getInstance(), R.color.tomato);
    }

    public ColorLinkSpan(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(textColor == -1 ? ds.linkColor : textColor);// 设置链接颜色
        ds.setUnderlineText(true);      // 设置是否有下划线
        ds.clearShadowLayer();
    }

}
