package love.meaningful.chejinjing.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.houapps.jin.jing.R;

import app.ui.binding.HomeTabBaseBinding;

import love.meaningful.chejinjing.viewmodel.HomeViewModel;

/**
 * The bottom bar of HomeActivity: four tabs from layout_home_tab. A tapped tab is reported with
 * its tag and its pager index (HomeViewModel.pagerIndexMap); the selected tab, the listener and
 * the unread count on the message tab are set through the static methods HomeTabBindingImpl calls.
 */
public class HomeTabLayout extends FrameLayout implements View.OnClickListener {

    public interface OnTabSelectedListener {
        void onTabSelected(String tab, int idx);
    }

    private static final String[] TAB_TITLES = {"首页", "摄像头", "消息", "我的"};
    private static final int[] TAB_ICONS = {R.drawable.icon_tab_home, R.drawable.icon_tab_cameras, R.drawable.icon_tab_msg, R.drawable.icon_tab_mine};

    public HomeTabBaseBinding mBinding;
    public HomeTabItemView[] tabViews;
    public OnTabSelectedListener tabSelectedListener;

    public HomeTabLayout(Context context) {
        this(context, null);
    }

    public HomeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_home_tab, this, true);
        tabViews = new HomeTabItemView[]{mBinding.tabHome, mBinding.tabCameras, mBinding.tabMsg, mBinding.tabMine};
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setImageDrawable(ContextCompat.getDrawable(context, TAB_ICONS[i]));
            tabViews[i].setOnClickListener(this);
        }
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        // the tabs carry the pager tags that HomeTabBinding2 sets ("home_pager_home" ...)
        String tab = (String) v.getTag();
        Integer idx = HomeViewModel.pagerIndexMap.get(tab);
        if (tabSelectedListener != null && idx != null) {
            tabSelectedListener.onTabSelected(tab, idx);
        }
    }

    public void selectTab(int index) {
        for (int i = 0; i < tabViews.length; i++) {
            boolean selected = i == index;
            tabViews[i].setItemSelected(selected);
            tabViews[i].setItemText(TAB_TITLES[i], ContextCompat.getColor(getContext(),
                    selected ? R.color.label_text_color_selected : R.color.label_text_color_default), 12);
        }
    }

    public static void setCameraMsgUnread(HomeTabLayout layout, int count) {
        layout.mBinding.tabMsg.setRedPointState(count);
    }

    public static void switchTabItem(HomeTabLayout layout, int index) {
        layout.selectTab(index);
    }

    public static void setGamesHomeTabLayout(HomeTabLayout layout, OnTabSelectedListener listener) {
        layout.tabSelectedListener = listener;
    }
}
