/*
 * Abstract binding that keeps eight views of a layout in final fields assigned once by the
 * constructor: a LinearLayout container, a ConstraintLayout, an EasyRefreshLayout, a TopTitleBar
 * and four text views. It also holds a nullable VideoCourseViewModel variable. No binding logic
 * lives here; a subclass passes the views and its local field count, and binds the view model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.viewmodel.VideoCourseViewModel;
import love.meaningful.widgets.EasyRefreshLayout;
import love.meaningful.widgets.TopTitleBar;

public abstract class VideoCourseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final EasyRefreshLayout refreshLayout;
    @NonNull
    public final TopTitleBar titleBar;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    // variables
    @Nullable
    public VideoCourseViewModel viewModel;

    /**
     * Each view argument is stored as it is, in the field of the same name.
     */
    public VideoCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , ConstraintLayout contentLayout
        , EasyRefreshLayout refreshLayout
        , TopTitleBar titleBar
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
