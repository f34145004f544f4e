package love.meaningful.impl.utils;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import love.meaningful.impl.BaseApplication;

/**
 * Chained span builder: each set* call styles the text of the last append.
 */
public class SpannableUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;

    public SpannableUtils append(CharSequence text) {
        start = builder.length();
        builder.append(text);
        return this;
    }

    /**
     * Appends the bitmap as one character, aligned as ImageSpan's verticalAlignment says.
     */
    public SpannableUtils appendImage(Bitmap bitmap, int align) {
        start = builder.length();
        builder.append(" ");
        builder.setSpan(new ImageSpan(BaseApplication.getContext(), bitmap, align), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableUtils setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public SpannableUtils setFontSize(int sizePx) {
        return span(new AbsoluteSizeSpan(sizePx));
    }

    public SpannableUtils setFontSize(int size, boolean dip) {
        return span(new AbsoluteSizeSpan(size, dip));
    }

    public SpannableUtils setBold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    public SpannableUtils setUnderline() {
        return span(new UnderlineSpan());
    }

    public SpannableUtils setClickSpan(ClickableSpan clickSpan) {
        return span(clickSpan);
    }

    public SpannableStringBuilder create() {
        return builder;
    }

    private SpannableUtils span(Object span) {
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
