/*
 * Builds a title bar by inflating widget_title_bar into itself and keeping references to its left,
 * middle and right text and image views. XML attributes set the titles, a shared title colour, the
 * left and right images and the background once, at construction. Setters and three data binding
 * adapters change the bar afterwards. By default the left image closes the hosting Activity, and
 * setLeftClickListener replaces that behaviour.
 */
package love.meaningful.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

public class TopTitleBar extends RelativeLayout {
    public Context context;
    public ViewGroup layoutRoot;
    public TextView tvLeft,  tvMiddle,  tvTopRight;
    public ImageView ivLeft, ivRight;

    public TopTitleBar(Context context) {
        super(context);
        init(context, null);
    }

    public TopTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * defStyleAttr is not passed on; only attrs is read.
     */
    public TopTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Inflating with this as parent attaches the layout's views here, which must happen before
        // the findViewById calls below.
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this);
        layoutRoot = (ViewGroup) findViewById(R.id.layoutRoot);
        tvLeft = findViewById(R.id.tvLeft);
        ivLeft = findViewById(R.id.ivLeft);
        tvMiddle = findViewById(R.id.tvMiddle);
        tvTopRight = findViewById(R.id.tvTopRight);
        ivRight = findViewById(R.id.ivRight);

        // Runs after the views are found because it writes into them; it does nothing for the
        // code-only constructor, where attrs is null.
        parseStyle(context, attrs);

        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an Activity context can be finished; in any other context the tap does
                // nothing.
                if (context instanceof Activity) {
                    ((Activity)context).finish();
                }
            }
        });
    }

    private void parseStyle(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopTitleBar);

            // getString returns null for an absent attribute, which leaves the text empty.
            String middleTitle = typedArray.getString(R.styleable.TopTitleBar_titleBarTitle);
            tvMiddle.setText(middleTitle);
            String leftTitle = typedArray.getString(R.styleable.TopTitleBar_titleBarLeftTitle);
            tvLeft.setText(leftTitle);

            // The left and middle titles share one colour, falling back to text_default_color; the
            // right text is not touched.
            int color = typedArray.getColor(R.styleable.TopTitleBar_titleBarTitleColor, ContextCompat.getColor(context, R.color.text_default_color));
            tvLeft.setTextColor(color);
            tvMiddle.setTextColor(color);

            Drawable drawable = typedArray.getDrawable(R.styleable.TopTitleBar_titleBarLeftImage);
            if (drawable != null) {
                ivLeft.setImageDrawable(drawable);
            }
            // The right image becomes visible only when the attribute supplies a drawable.
            drawable = typedArray.getDrawable(R.styleable.TopTitleBar_titleBarRightImage);
            if (drawable != null) {
                ivRight.setVisibility(VISIBLE);
                ivRight.setImageDrawable(drawable);
            }

            drawable = typedArray.getDrawable(R.styleable.TopTitleBar_titleBarBackground);
            if (drawable != null) {
                layoutRoot.setBackground(drawable);
            }

            // The TypedArray must be released once all attributes are read.
            typedArray.recycle();
        }
    }

    public void setIvLeftVisibility(int visible) {
        ivLeft.setVisibility(visible);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
    }

    public void setLeftTitle(String leftTitle) {
        tvLeft.setVisibility(VISIBLE);
        tvLeft.setText(leftTitle);
    }

    public void setRightImage(int resid, OnClickListener onClickListener) {
        ivRight.setVisibility(VISIBLE);
        ivRight.setImageResource(resid);
        ivRight.setOnClickListener(onClickListener);
    }

    /**
     * An empty or null text hides the right text and leaves its previous listener in place.
     */
    public void setRightText(String rightText, OnClickListener onClickListener) {
        if (TextUtils.isEmpty(rightText)) {
            tvTopRight.setVisibility(GONE);
            return;
        }
        tvTopRight.setVisibility(VISIBLE);
        tvTopRight.setText(rightText);
        tvTopRight.setOnClickListener(onClickListener);
    }

    public void setRightTextColor(int res) {
        tvTopRight.setTextColor(ContextCompat.getColor(context, res));
    }

    /**
     * Disabled text stops taking clicks and switches to the top_right_trans colour. Enabling it
     * restores top_right_color, replacing any colour set through setRightTextColor.
     */
    public void setRightTextEnable(boolean enable) {
        tvTopRight.setEnabled(enable);
        if (enable) {
            tvTopRight.setTextColor(ContextCompat.getColor(context, R.color.top_right_color));
        } else {
            tvTopRight.setTextColor(ContextCompat.getColor(context, R.color.top_right_trans));
        }
    }

    public void setTitle(String title) {
        tvMiddle.setVisibility(VISIBLE);
        tvMiddle.setText(title);
    }

    /**
     * requireAll defaults to true, so data binding calls this only when both attributes are set on
     * the element.
     */
    @BindingAdapter(value = {"topTitleBar", "topTitleBarListener"})
    public static void setTopTitleBar(TopTitleBar titleBar,
                                      String txt,
                                      View.OnClickListener listener) {
        titleBar.setRightText(txt, listener);
    }

    @BindingAdapter(value = {"topLeftTitle"})
    public static void setTopLeftTitle(TopTitleBar titleBar, String txt) {
        titleBar.setLeftTitle(txt);
    }

    @BindingAdapter(value = {"titleTopCenter"})
    public static void setTitleTopCenter(TopTitleBar titleBar, String txt) {
        titleBar.setTitle(txt);
    }
}
