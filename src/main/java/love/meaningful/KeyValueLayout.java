/*
 * Builds a single row view that shows a key label, a value label, an optional red point and a
 * divider line. The row is inflated from widget_key_value through data binding and added as the
 * only child of this FrameLayout. Every constructor runs init, which inflates the row first and
 * then applies the XML attributes key, value and hideLine. Setters and the two static helpers
 * write straight to the bound views. onInterceptTouchEvent returns true, so touches never reach
 * the children and the row reacts to taps as one unit.
 */
package love.meaningful;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.layouts.WidgetKeyValueBinding;

import love.meaningful.widgets.R;

public class KeyValueLayout extends FrameLayout {
    public WidgetKeyValueBinding binding;

    public KeyValueLayout(Context context) {
        super(context);
        init(context, null);
    }

    public KeyValueLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public KeyValueLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // The row is inflated without a parent and is not attached here; addView on the next line
        // puts its root into this layout.
        binding = DataBindingUtil.inflate(mInflater, R.layout.widget_key_value, null, false);
        addView(binding.getRoot());

        parseStyle(context, attrs);
    }

    private void parseStyle(Context context, AttributeSet attrs) {
        // With the one-argument constructor attrs is null, so no attributes are applied and the
        // texts stay as the inflated layout has them.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyValueLayout);
            String key = typedArray.getString(R.styleable.KeyValueLayout_key);
            binding.keyText.setText(key);
            String value = typedArray.getString(R.styleable.KeyValueLayout_value);
            binding.valueText.setText(value);
            // Defaults to false, so the divider stays visible unless hideLine is set to true.
            boolean hideLine = typedArray.getBoolean(R.styleable.KeyValueLayout_hideLine, false);
            if (hideLine) {
                binding.line.setVisibility(View.GONE);
            }
            // Recycling returns the TypedArray once all three attributes have been read; it must
            // not be used after this.
            typedArray.recycle();
        }
    }

    public static void setKeyValue(KeyValueLayout keyValueLayout,String value) {
        keyValueLayout.setValue(value);
    }

    public static void setRedPointVisibility(KeyValueLayout keyValueLayout,Boolean isVisibility) {
        // A null Boolean leaves the visibility unchanged, and returning early also avoids unboxing
        // null on the next line.
        if (isVisibility == null) {
            return;
        }
        // True shows the red point and false sets it to GONE, so it takes up no space.
        keyValueLayout.setRedPointVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    public TextView getTvKey() {
        return binding.keyText;
    }

    public void setKey(String key) {
        binding.keyText.setText(key);
    }

    public void setKeyColorful(int keyColorful) {
        binding.keyText.setTextColor(keyColorful);
    }

    public void setKeyTextBold(boolean keyTextBold) {
        WidgetKeyValueBinding binding = this.binding;
        TextView textView = binding.keyText;
        if (keyTextBold) {
            // Typeface.defaultFromStyle switches between the default bold and normal faces, so any
            // custom typeface on the key is replaced.
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        textView.invalidate();
    }


    public void setRedPointVisibility(int visibility) {
        binding.redPoint.setVisibility(visibility);
    }

    public void setValue(String value) {
        binding.valueText.setText(value);
    }

    public void setValueColorful(int valueColorful) {
        binding.valueText.setTextColor(valueColorful);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for every event sends every touch to this layout's own handlers and never
        // to the key or value views.
        return true;
    }
}
