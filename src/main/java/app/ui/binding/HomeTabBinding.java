/*
 * Holds the views of the home screen layout that data binding fills in: a tab bar, a pager and a
 * linear container. It also holds the nullable view model that a concrete subclass reads when it
 * rebinds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import love.meaningful.chejinjing.ui.HomeTabLayout;
import love.meaningful.chejinjing.viewmodel.HomeViewModel;

public abstract class HomeTabBinding extends ViewDataBinding {
    // views
    @NonNull
    public final HomeTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    // variables
    @Nullable
    public HomeViewModel viewModel;
    @NonNull
    public final LinearLayout mainContainer;

    /**
     * The three views arrive already resolved and are kept as they are. The int goes straight to
     * the base class as its count of observed local fields.
     */
    public HomeTabBinding(Object obj, View view, int i, LinearLayout linearLayout, HomeTabLayout homeTabLayout, ViewPager2 viewPager2) {
        super(obj, view, i);
        this.mainContainer = linearLayout;
        this.tabLayout = homeTabLayout;
        this.viewPager = viewPager2;

    }
}
