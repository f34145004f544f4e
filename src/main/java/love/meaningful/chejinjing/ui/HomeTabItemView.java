/*
 * Wraps one home tab item layout in a FrameLayout and exposes setters for its icon, selected
 * state, title and red dot.
 */
package love.meaningful.chejinjing.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.houapps.jin.jing.R;

import app.ui.binding.HomeTabItemBaseBinding;

public class HomeTabItemView extends FrameLayout {
    public HomeTabItemBaseBinding mBinding;
    public HomeTabItemView(Context context) {
        super(context);
        init(context);
    }

    public HomeTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent and not attached, then added here, so its root is this view's
        // only child.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.item_home_tab, null, false);
        addView(mBinding.getRoot());
    }

    public void setImageDrawable(Drawable drawable) {
        mBinding.ivTabIcon.setImageDrawable(drawable);
    }

    public void setItemSelected(boolean selected) {
        // Only the icon's selected state changes; the title's color comes from setItemText.
        mBinding.ivTabIcon.setSelected(selected);
    }

    public void setItemText(String title, int titleColor, float titleSize) {
        mBinding.tvTabTitle.setText(title);
        // titleSize is read as sp, so it scales with the user's font size setting.
        mBinding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        mBinding.tvTabTitle.setTextColor(titleColor);
    }

    public void setRedPointState(int count) {
        // Only a positive count shows the dot; 0 and negatives hide it, and the count is never
        // shown.
        if (0 < count) {
            mBinding.vRedPoint.setVisibility(VISIBLE);
        } else {
            mBinding.vRedPoint.setVisibility(GONE);
        }
    }
}
