/*
 * Keeps the views of a route-making screen in step with a HelpMakeRouteModel through Android data
 * binding. The constructors collect the inflated views into a 28-slot array, clear their tags and
 * call invalidateAll. setViewModel, the fifteen observable-change callbacks and invalidateAll only
 * OR bits into the shared mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the lock. For each set bit it reads the matching model field, re-registers its
 * listener and writes text, visibility, colors, drawables, click listeners or the list adapter to
 * the views. Bits 0x1 to 0x4000 stand for the observed fields, 0x8000 for a new model and 0x10000
 * for a full rebind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.houapps.jin.jing.BR;
import com.houapps.jin.jing.R;

import app.data.AppData;
import love.meaningful.chejinjing.bean.RouteMaked;
import love.meaningful.chejinjing.bean.ServerConfig;
import love.meaningful.chejinjing.viewmodel.HelpMakeRouteModel;
import love.meaningful.widgets.TopTitleBar;

/**
 * Binds one HelpMakeRouteModel, set as variable id 7, to the views the superclass holds plus five
 * views kept here. All work on the views happens in executeBindings, which the data binding
 * framework calls after requestRebind.
 */
public class HelpMakeRouteBinding2 extends HelpMakeRouteBinding {

    /**
     * Null means the layout has no included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view ids of views that take no binding expression to their slots in the bindings
     * array. Slots 17 to 27 come from here, and slots 0 to 16 come from the layout's own binding
     * markers.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Filled once, at class load, before any constructor can pass the map to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 17);
        sViewsWithIds.put(R.id.ivEditFlagStart, 18);
        sViewsWithIds.put(R.id.ivEditFlagEnd, 19);
        sViewsWithIds.put(R.id.layoutGoAndBack, 20);
        sViewsWithIds.put(R.id.layoutWaiAvoid, 21);
        sViewsWithIds.put(R.id.tvKey001, 22);
        sViewsWithIds.put(R.id.tvPriceAppend, 23);
        sViewsWithIds.put(R.id.tvAddFriends1, 24);
        sViewsWithIds.put(R.id.tvReportIllegalDesc, 25);
        sViewsWithIds.put(R.id.layoutTagPlate01, 26);
        sViewsWithIds.put(R.id.vTag2, 27);
    }

    /**
     * Slot 13, the ImageView that shows the speed icon or an empty drawable according to
     * viewModel.urgent.
     */
    public final ImageView iconView;
    /**
     * Slot 1, shows viewModel.tipText and is hidden when that text is null or empty.
     */
    public final TextView emptyHintView;
    /**
     * Slot 16, shows one of two fixed hint strings while the route list is hidden.
     */
    public final TextView hintView;
    /**
     * Slot 15, lists viewModel.routes through the item binding the model supplies, and is visible
     * only while routeCount is above zero.
     */
    public final RecyclerView routeList;
    /**
     * Slot 0, the root ConstraintLayout, which has its tag cleared like the other bound views.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so that every bit is pending until the constructor's invalidateAll narrows it
     * to 0x10000. All reads and writes happen under synchronized(this), because change callbacks
     * may arrive on other threads while executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills an array of 28 slots, one more than the highest
     * index used, which is 27. The second constructor then picks the typed views out of that
     * array.
     */
    public HelpMakeRouteBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    /**
     * The 15 passed to super is the number of observable local fields, which matches cases 0 to 14
     * in onFieldChange. Each cast must match the view type at that slot in the layout, or
     * construction fails with ClassCastException.
     */
    public HelpMakeRouteBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15, (TextView) bindings[5], (TextView) bindings[4], (ImageView) bindings[19], (ImageView) bindings[18], (TextView) bindings[14], (ImageView) bindings[8], (ConstraintLayout) bindings[20], (FrameLayout) bindings[26], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[21], (TopTitleBar) bindings[17], (TextView) bindings[24], (TextView) bindings[6], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[22], (TextView) bindings[9], (TextView) bindings[23], (TextView) bindings[10], (TextView) bindings[25], (TextView) bindings[7], (View) bindings[3], (View) bindings[27]);

        // The tags held only the markers used for mapping. After they are cleared, getTag() on
        // these views returns null and is free for other code.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.nextText.setTag(null);
        this.helpIcon.setTag(null);
        this.bottomContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyHintView = (TextView) bindings[1];
        this.emptyHintView.setTag(null);
        this.iconView = (ImageView) bindings[13];
        this.iconView.setTag(null);
        this.routeList = (RecyclerView) bindings[15];
        this.routeList.setTag(null);
        this.hintView = (TextView) bindings[16];
        this.hintView.setTag(null);
        this.stepTwoText.setTag(null);
        this.stepThreeText.setTag(null);
        this.stepFourText.setTag(null);
        this.stepSixText.setTag(null);
        this.stepEightText.setTag(null);
        this.stepTenText.setTag(null);
        this.topDivider.setTag(null);
        // Links the root view to this binding so that the binding can be found again from the
        // view.
        setRootTag(root);
        // Runs last because the rebind it schedules touches every view field, and all of them are
        // assigned by this point.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x10000 instead of adding to them. Every mask tested in
     * executeBindings contains 0x10000, so one full pass refreshes every view, including the
     * server-config discount text that nothing else refreshes.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10000L;
        }
        // Called outside the lock. requestRebind only schedules executeBindings and does not run
        // it inline here.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. This binding has no child bindings to
     * check, so that single test decides the result.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 7 is accepted, and the value is cast to HelpMakeRouteModel. A value of
     * another type throws ClassCastException, and null is passed through as a null model. Any
     * other id returns false so the caller knows nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((HelpMakeRouteModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null model is allowed. In that case every field read in executeBindings keeps its default
     * value.
     */
    @Override
    public void setViewModel(@Nullable HelpMakeRouteModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8000 is part of every per-field mask, so the next pass re-reads and
            // re-registers all fifteen observables from the new model. The discount text, tested
            // with 0x10000 alone, is not refreshed.
            mDirtyFlags |= 0x8000L;
        }
        // Notifies observers of this binding itself that variable 7 changed, separately from the
        // view update that requestRebind schedules.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. Case 0 is the field read from
        // viewModel.wxTip, case 10 is viewModel.routes, and so on in registration order. An
        // unknown id returns false and marks nothing dirty.
        switch (localFieldId) {
            // Case n always sets dirty bit 1 << n. For example, case 10 sets 0x400 and case 13
            // sets 0x2000. A new observable needs the same number in updateRegistration, in this
            // switch and in the bit its handler sets.
            case 0:
                return onChangeTitleText((ObservableField) object, fieldId);
            case 1:
                return onChangeCountValue((ObservableInt) object, fieldId);
            case 2:
                return onChangeSelectedFlag((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeVisibleFlag((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeLabelText((ObservableField) object, fieldId);
            case 5:
                return onChangeOptionVisible((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeHintText((ObservableField) object, fieldId);
            case 7:
                return onChangeIconFlag((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeEmptyHintText((ObservableField) object, fieldId);
            case 9:
                return onChangeSubtitleText((ObservableField) object, fieldId);
            case 10:
                return onChangeRouteList((ObservableArrayList) object, fieldId);
            case 11:
                return onChangeTagText((ObservableField) object, fieldId);
            case 12:
                return onChangeRemarkText((ObservableField) object, fieldId);
            case 13:
                return onChangeCheckedFlag((ObservableBoolean) object, fieldId);
            case 14:
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Receives changes from viewModel.wxTip. Only a change whose fieldId equals BR._all sets bit
     * 0x1 and returns true, which tells the framework a rebind is needed. Any other fieldId is
     * ignored and returns false. The handlers below follow the same rule, each with its own bit.
     */
    public final boolean onChangeTitleText(ObservableField<CharSequence> TitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles viewModel.routeCount with bit 0x2, which drives routeList visibility and the text
     * and visibility of hintView.
     */
    public final boolean onChangeCountValue(ObservableInt CountValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles viewModel.roundTrip with bit 0x4, which picks the text color and background of
     * stepTwoText.
     */
    public final boolean onChangeSelectedFlag(ObservableBoolean SelectedFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles viewModel.avoidOuterRing with bit 0x2000, which picks the checkbox drawable on
     * helpIcon. It is case 13 in onFieldChange even though it is declared out of case order.
     */
    public final boolean onChangeCheckedFlag(ObservableBoolean CheckedFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles viewModel.priceHint with bit 0x10, which sets the text of stepEightText.
     */
    public final boolean onChangeLabelText(ObservableField<String> LabelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles viewModel.hasPending with bit 0x20, which shows or hides nextText.
     */
    public final boolean onChangeOptionVisible(ObservableBoolean OptionVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles viewModel.priceText with bit 0x40, which sets the text of stepFourText.
     */
    public final boolean onChangeHintText(ObservableField<String> HintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles viewModel.urgent with bit 0x80, which sets the iconView drawable and the background
     * and text color of stepTenText.
     */
    public final boolean onChangeIconFlag(ObservableBoolean IconFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles viewModel.tipText with bit 0x100, which sets both the text and the visibility of
     * emptyHintView.
     */
    public final boolean onChangeEmptyHintText(ObservableField<String> EmptyHintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles viewModel.roundTripLabel with bit 0x200, which sets only the text of stepTwoText.
     * Its styling comes from bit 0x4.
     */
    public final boolean onChangeSubtitleText(ObservableField<String> SubtitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles viewModel.routes with bit 0x400, which makes the next pass hand the list and the
     * item binding to routeList again.
     */
    public final boolean onChangeRouteList(ObservableArrayList<RouteMaked> RouteList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles viewModel.startText with bit 0x800, which sets the text of subtitleText.
     */
    public final boolean onChangeTagText(ObservableField<String> TagText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles viewModel.endText with bit 0x1000, which sets the text of titleText.
     */
    public final boolean onChangeRemarkText(ObservableField<String> RemarkText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles viewModel.wxBindHint with bit 0x8, which shows or hides stepThreeText.
     */
    public final boolean onChangeVisibleFlag(ObservableBoolean VisibleFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles viewModel.newUserOffer with bit 0x4000, which shows or hides stepSixText.
     */
    public final boolean onChangeEnabledFlag(ObservableBoolean EnabledFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it computes a value for every set bit, reading each observable and
     * re-registering it under its local id. Then it writes each value to its views under the same
     * masks. Each mask is a field bit plus 0x8000 and 0x10000, so a single field change, a model
     * swap or a full rebind all reach that field's views.
     */
    @Override
    public void executeBindings() {
        // The bits are copied and cleared in one locked step. A change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so the whole pass works on one object. With a null model, every
        // value keeps its default: text is null, booleans are false and the count is 0. So
        // hintView shows the first fixed string, routeList is GONE and every listener is set to
        // null.
        HelpMakeRouteModel viewModel = mViewModel;
        java.lang.String discountTextGet = null;
        java.lang.CharSequence wxTip = null;
        ObservableField<CharSequence> wxTipString = null;
        ObservableInt countValue = null;
        int countValueGet = 0;
        boolean countValueEmpty = false;
        boolean countValueEmptyOne = false;
        int visibleFlagGetValue = 0;
        int routeListVisibility = 0;
        java.lang.String hintTextGet = null;
        ObservableBoolean selectedFlag = null;
        boolean selectedFlagGet = false;
        int tagOptionSelectedValue = 0;
        Drawable stepTwoTextBackground = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding routeAdapter = null;
        ObservableArrayList<RouteMaked> circleRoute_0 = null;
        ObservableBoolean adjustWxVisible = null;
        boolean adjustWxVisibleGet = false;
        int visibleFlagGet = 0;
        ObservableField<String> flyNumHint = null;
        java.lang.String flyNumHintGet = null;
        ObservableBoolean showWarnTip = null;
        boolean showWarnTipGet = false;
        int visibleFlag = 0;
        ObservableField<String> flyNum = null;
        java.lang.String flyNumGet = null;
        ObservableBoolean flyEnabledFlag = null;
        boolean flyEnabled = false;
        int tagOptionSelectedValueOne = 0;
        Drawable iconValueOne = null;
        Drawable stepTenTextBackground = null;
        ObservableField<String> tipFlag = null;
        java.lang.String tipValueEmptyStringSubtitleText = null;
        boolean emptyHintTextEmpty = false;
        int emptyHintVisibility = 0;
        ObservableField<String> stepSecondTextField = null;
        java.lang.String stepSecondTextGet = null;
        ObservableField<String> fromText = null;
        java.lang.String fromTextGet = null;
        View.OnClickListener endClick = null;
        ObservableField<String> toText = null;
        java.lang.String endValue = null;
        ObservableBoolean returnTripEnabled = null;
        boolean returnTripEnabledGet = false;
        Drawable checkboxIconGet = null;
        ObservableBoolean isNewUser = null;
        boolean isNewUserGet = false;
        int visibleFlagGetValueOne = 0;

        // Runs only on a full rebind, because AppData.serverConfig is not observed. A later change
        // to the config shows only after invalidateAll. With no config, both the price and the day
        // count are formatted as 0, and the price is passed to the format string first.
        if ((dirtyFlags & 0x10000L) != 0) {
            // read AppData.serverConfig
            ServerConfig serverConfig = AppData.serverConfig;
            int dayNumValidNud = 0;
            int routeVipPrice = 0;
            if (serverConfig != null) {
                dayNumValidNud = serverConfig.getDayNumValidNud();
                routeVipPrice = serverConfig.getRouteVipPrice();
            }
            discountTextGet = stepSixText.getResources().getString(R.string.new_user_discount_format, routeVipPrice, dayNumValidNud);
        }

        // Skips every model read when none of the seventeen low bits is set.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            {
                // Runs for a wxTip change, a new model or a full rebind. The field's value is read
                // from the model only when the model is not null.
                if ((dirtyFlags & 0x18001L) != 0) {
                    {
                        if (viewModel != null) {
                            // read viewModel.wxTip
                            wxTipString = viewModel.wxTip;
                        }
                        // Registration happens even when the field is null, which drops the
                        // listener on any earlier object under id 0. It also happens before get(),
                        // so a later set() on the field reaches onFieldChange.
                        updateRegistration(0, wxTipString);


                        if (wxTipString != null) {
                            // read viewModel.wxTip.get()
                            wxTip = wxTipString.get();
                        }
                    }
                }
                // For example, a count of 3 makes routeList VISIBLE and hintView GONE with the
                // second fixed string. A count of 0 hides routeList and shows the first string. A
                // negative count matches neither test, so routeList is GONE and hintView is
                // VISIBLE with the second string.
                if ((dirtyFlags & 0x18002L) != 0) {
                    {
                        if (viewModel != null) {
                            // read viewModel.routeCount
                            countValue = viewModel.routeCount;
                        }
                        updateRegistration(1, countValue);


                        if (countValue != null) {
                            // read viewModel.routeCount.get()
                            countValueGet = countValue.get();
                        }
                        // read viewModel.routeCount.get() > 0
                        countValueEmpty = (countValueGet) > (0);
                        // read viewModel.routeCount.get() == 0
                        countValueEmptyOne = (countValueGet) == (0);
                    }
                    if ((dirtyFlags & 0x18002L) != 0) {
                        if (countValueEmpty) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000000L;
                        } else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x18002L) != 0) {
                        if (countValueEmptyOne) {
                            dirtyFlags |= 0x100000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                        }
                    }

                    // read viewModel.routeCount.get() > 0 ? View.GONE : View.VISIBLE
                    visibleFlagGetValue = ((countValueEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.routeCount.get() > 0 ? View.VISIBLE : View.GONE
                    routeListVisibility = ((countValueEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.routeCount.get() == 0 ? "还没有提交过" : "加载中..."
                    hintTextGet = ((countValueEmptyOne) ? ("还没有提交过") : ("加载中..."));
                }
                // true selects the selected color and background for stepTwoText, and false
                // selects the default pair. The drawable is looked up again through
                // AppCompatResources on each pass that sets this bit.
                if ((dirtyFlags & 0x18004L) != 0) {
                    {
                        if (viewModel != null) {
                            // read viewModel.roundTrip
                            selectedFlag = viewModel.roundTrip;
                        }
                        updateRegistration(2, selectedFlag);


                        if (selectedFlag != null) {
                            // read viewModel.roundTrip.get()
                            selectedFlagGet = selectedFlag.get();
                        }
                    }
                    if ((dirtyFlags & 0x18004L) != 0) {
                        if (selectedFlagGet) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x40000000000L;
                        } else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x20000000000L;
                        }
                    }

                    // read viewModel.roundTrip.get() ? @color/label_text_color_selected : @color/label_text_color_default
                    tagOptionSelectedValue = ((selectedFlagGet) ? (getColorFromResource(stepTwoText, R.color.label_text_color_selected)) : (getColorFromResource(stepTwoText, R.color.label_text_color_default)));
                    stepTwoTextBackground = ((selectedFlagGet) ? (AppCompatResources.getDrawable(stepTwoText.getContext(), R.drawable.item_label_bg_selected)) : (AppCompatResources.getDrawable(stepTwoText.getContext(), R.drawable.item_label_bg_default)));
                }
                // The adapter is not observable, so it is re-read only when circleRoute changes,
                // the model is swapped or a full rebind runs. Replacing viewModel.itemBinding alone
                // does not reach routeList.
                if ((dirtyFlags & 0x18400L) != 0) {
                    {
                        // Both references are read only from a non-null model, but only routes is
                        // registered, under id 10. With a null model, both stay null when they are
                        // passed to the adapter.
                        if (viewModel != null) {
                            // read viewModel.itemBinding
                            routeAdapter = viewModel.itemBinding;
                            // read viewModel.routes
                            circleRoute_0 = viewModel.routes;
                        }
                        updateRegistration(10, circleRoute_0);
                    }
                }
                // true shows stepThreeText and false hides it with GONE, which also removes it
                // from the layout.
                if ((dirtyFlags & 0x18008L) != 0) {
                    {
                        if (viewModel != null) {
                            // read viewModel.wxBindHint
                            adjustWxVisible = viewModel.wxBindHint;
                        }
                        updateRegistration(3, adjustWxVisible);


                        if (adjustWxVisible != null) {
                            // read viewModel.wxBindHint.get()
                            adjustWxVisibleGet = adjustWxVisible.get();
                        }
                    }
                    if ((dirtyFlags & 0x18008L) != 0) {
                        if (adjustWxVisibleGet) {
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }

                    // read viewModel.wxBindHint.get() ? View.VISIBLE : View.GONE
                    visibleFlagGet = ((adjustWxVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The hint text is passed to stepEightText as is, including null.
                if ((dirtyFlags & 0x18010L) != 0) {
                    {
                        if (viewModel != null) {
                            // read viewModel.priceHint
                            flyNumHint = viewModel.priceHint;
                        }
                        updateRegistration(4, flyNumHint);


                        if (flyNumHint != null) {
                            // read viewModel.priceHint.get()
                            flyNumHintGet = flyNumHint.get();
                        }
                    }
                }
                // true makes nextText VISIBLE and false makes it GONE.
                if ((dirtyFlags & 0x18020L) != 0) {
                    {
                        if (viewModel != null) {
                            // read viewModel.hasPending
                            showWarnTip = viewModel.hasPending;
                        }
                        updateRegistration(5, showWarnTip);


                        if (showWarnTip != null) {
                            // read viewModel.hasPending.get()
                            showWarnTipGet = showWarnTip.get();
                        }
                    }
                    if ((dirtyFlags & 0x18020L) != 0) {
                        if (showWarnTipGet) {
                            dirtyFlags |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x200000L;
                        }
                    }

                    // read viewModel.hasPending.get() ? View.VISIBLE : View.GONE
                    visibleFlag = ((showWarnTipGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The price text is passed to stepFourText as is, including null.
                if ((dirtyFlags & 0x18040L) != 0) {
                    {
                        if (viewModel != null) {
                            // read viewModel.priceText
                            flyNum = viewModel.priceText;
                        }
                        updateRegistration(6, flyNum);


                        if (flyNum != null) {
                            // read viewModel.priceText.get()
                            flyNumGet = flyNum.get();
                        }
                    }
                }
                // One boolean gives three values. For example, true gives the selected text color,
                // the speed icon and the warning background. false gives the default color, the
                // empty drawable and the default background.
                if ((dirtyFlags & 0x18080L) != 0) {
                    {
                        if (viewModel != null) {
                            // read viewModel.urgent
                            flyEnabledFlag = viewModel.urgent;
                        }
                        updateRegistration(7, flyEnabledFlag);


                        if (flyEnabledFlag != null) {
                            // read viewModel.urgent.get()
                            flyEnabled = flyEnabledFlag.get();
                        }
                    }
                    if ((dirtyFlags & 0x18080L) != 0) {
                        if (flyEnabled) {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x1000000000L;
                        } else {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x800000000L;
                        }
                    }

                    // read viewModel.urgent.get() ? @color/label_text_color_selected : @color/label_text_color_default
                    tagOptionSelectedValueOne = ((flyEnabled) ? (getColorFromResource(stepTenText, R.color.label_text_color_selected)) : (getColorFromResource(stepTenText, R.color.label_text_color_default)));
                    // read viewModel.urgent.get() ? @drawable/icon_fly_speed : @drawable/bg_null
                    iconValueOne = ((flyEnabled) ? (AppCompatResources.getDrawable(iconView.getContext(), R.drawable.icon_fly_speed)) : (AppCompatResources.getDrawable(iconView.getContext(), R.drawable.bg_null)));
                    stepTenTextBackground = ((flyEnabled) ? (AppCompatResources.getDrawable(stepTenText.getContext(), R.drawable.item_label_bg_warn)) : (AppCompatResources.getDrawable(stepTenText.getContext(), R.drawable.item_label_bg_default)));
                }
                // TextUtils.isEmpty treats null and "" alike. Either one hides emptyHintView,
                // while any other text is shown and made VISIBLE.
                if ((dirtyFlags & 0x18100L) != 0) {
                    {
                        if (viewModel != null) {
                            // read viewModel.tipText
                            tipFlag = viewModel.tipText;
                        }
                        updateRegistration(8, tipFlag);


                        if (tipFlag != null) {
                            // read viewModel.tipText.get()
                            tipValueEmptyStringSubtitleText = tipFlag.get();
                        }
                        // read TextUtils.isEmpty(viewModel.tipText.get())
                        emptyHintTextEmpty = TextUtils.isEmpty(tipValueEmptyStringSubtitleText);
                    }
                    if ((dirtyFlags & 0x18100L) != 0) {
                        if (emptyHintTextEmpty) {
                            dirtyFlags |= 0x4000000000L;
                        } else {
                            dirtyFlags |= 0x2000000000L;
                        }
                    }

                    // read TextUtils.isEmpty(viewModel.tipText.get()) ? View.GONE : View.VISIBLE
                    emptyHintVisibility = ((emptyHintTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x18200L) != 0) {
                    {
                        if (viewModel != null) {
                            // read viewModel.roundTripLabel
                            stepSecondTextField = viewModel.roundTripLabel;
                        }
                        updateRegistration(9, stepSecondTextField);


                        if (stepSecondTextField != null) {
                            // read viewModel.roundTripLabel.get()
                            stepSecondTextGet = stepSecondTextField.get();
                        }
                    }
                }
                if ((dirtyFlags & 0x18800L) != 0) {
                    {
                        if (viewModel != null) {
                            // read viewModel.startText
                            fromText = viewModel.startText;
                        }
                        updateRegistration(11, fromText);


                        if (fromText != null) {
                            // read viewModel.startText.get()
                            fromTextGet = fromText.get();
                        }
                    }
                }
                // clickListener is a plain field that is not observed, so it is read only when the
                // model is swapped or a full rebind runs. Assigning a new listener to the model
                // later has no effect until then.
                if ((dirtyFlags & 0x18000L) != 0) {
                    {
                        if (viewModel != null) {
                            // read viewModel.clickListener
                            endClick = viewModel.clickListener;
                        }
                    }
                }
                // The end text is passed to titleText as is, including null.
                if ((dirtyFlags & 0x19000L) != 0) {
                    {
                        if (viewModel != null) {
                            // read viewModel.endText
                            toText = viewModel.endText;
                        }
                        updateRegistration(12, toText);


                        if (toText != null) {
                            // read viewModel.endText.get()
                            endValue = toText.get();
                        }
                    }
                }
                // Bit 0x2000 is part of this mask, so changes to avoidOuterRing refresh only the
                // helpIcon drawable. true selects the checked drawable and false the unchecked
                // one.
                if ((dirtyFlags & 0x1a000L) != 0) {
                    {
                        if (viewModel != null) {
                            // read viewModel.avoidOuterRing
                            returnTripEnabled = viewModel.avoidOuterRing;
                        }
                        updateRegistration(13, returnTripEnabled);


                        if (returnTripEnabled != null) {
                            // read viewModel.avoidOuterRing.get()
                            returnTripEnabledGet = returnTripEnabled.get();
                        }
                    }
                    if ((dirtyFlags & 0x1a000L) != 0) {
                        if (returnTripEnabledGet) {
                            dirtyFlags |= 0x400000000L;
                        } else {
                            dirtyFlags |= 0x200000000L;
                        }
                    }

                    // read viewModel.avoidOuterRing.get() ? @drawable/prefer_setting_checkbox_on : @drawable/prefer_setting_checkbox_off
                    checkboxIconGet = ((returnTripEnabledGet) ? (AppCompatResources.getDrawable(helpIcon.getContext(), R.drawable.prefer_setting_checkbox_on)) : (AppCompatResources.getDrawable(helpIcon.getContext(), R.drawable.prefer_setting_checkbox_off)));
                }
                // Bit 0x4000 is part of this mask. true makes stepSixText VISIBLE and false makes
                // it GONE, while its text comes separately from the full-rebind branch.
                if ((dirtyFlags & 0x1c000L) != 0) {
                    {
                        if (viewModel != null) {
                            // read viewModel.newUserOffer
                            isNewUser = viewModel.newUserOffer;
                        }
                        updateRegistration(14, isNewUser);


                        if (isNewUser != null) {
                            // read viewModel.newUserOffer.get()
                            isNewUserGet = isNewUser.get();
                        }
                    }
                    if ((dirtyFlags & 0x1c000L) != 0) {
                        if (isNewUserGet) {
                            dirtyFlags |= 0x40000L;
                        } else {
                            dirtyFlags |= 0x20000L;
                        }
                    }

                    // read viewModel.newUserOffer.get() ? View.VISIBLE : View.GONE
                    visibleFlagGetValueOne = ((isNewUserGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // One listener instance serves all ten views and receives the clicked view as its
        // argument. A null model or a null field sets a null listener on each of them.
        if ((dirtyFlags & 0x18000L) != 0) {
            this.titleText.setOnClickListener(endClick);
            this.subtitleText.setOnClickListener(endClick);
            this.nextText.setOnClickListener(endClick);
            this.helpIcon.setOnClickListener(endClick);
            this.bottomContainer.setOnClickListener(endClick);
            this.stepTwoText.setOnClickListener(endClick);
            this.stepThreeText.setOnClickListener(endClick);
            this.stepFourText.setOnClickListener(endClick);
            this.stepTenText.setOnClickListener(endClick);
            this.topDivider.setOnClickListener(endClick);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            // titleText shows endText and subtitleText shows startText. The view names do not match
            // the model fields, so check this pairing before editing either one.
            TextViewBindingAdapter.setText(this.titleText, endValue);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, fromTextGet);
        }
        // Visibility follows hasPending. The text of nextText is not bound here.
        if ((dirtyFlags & 0x18020L) != 0) {
            this.nextText.setVisibility(visibleFlag);
        }
        // The helpIcon ImageView gets only a drawable from this binding.
        if ((dirtyFlags & 0x1a000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.helpIcon, checkboxIconGet);
        }
        // The text is written even when it is empty, which keeps the view content in step with the
        // GONE state set on the next line.
        if ((dirtyFlags & 0x18100L) != 0) {
            TextViewBindingAdapter.setText(this.emptyHintView, tipValueEmptyStringSubtitleText);
            this.emptyHintView.setVisibility(emptyHintVisibility);
        }
        // All three properties depend on one bit, so they always change together.
        if ((dirtyFlags & 0x18080L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconValueOne);
            ViewBindingAdapter.setBackground(this.stepTenText, stepTenTextBackground);
            this.stepTenText.setTextColor(tagOptionSelectedValueOne);
        }
        // The same count sets routeList and hintView together, so exactly one of them is VISIBLE
        // after each pass that sets this bit.
        if ((dirtyFlags & 0x18002L) != 0) {
            this.routeList.setVisibility(routeListVisibility);
            TextViewBindingAdapter.setText(this.hintView, hintTextGet);
            this.hintView.setVisibility(visibleFlagGetValue);
        }
        // Hands the item binding and the observable list to the bindingcollectionadapter2 library.
        // The four null arguments leave that library's optional settings unset.
        if ((dirtyFlags & 0x18400L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.routeList, routeAdapter, circleRoute_0, null, null, null, null);
        }
        // The style of stepTwoText follows roundTrip, while its text, set below, follows
        // roundTripLabel. Each part updates on its own bit.
        if ((dirtyFlags & 0x18004L) != 0) {
            ViewBindingAdapter.setBackground(this.stepTwoText, stepTwoTextBackground);
            this.stepTwoText.setTextColor(tagOptionSelectedValue);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            TextViewBindingAdapter.setText(this.stepTwoText, stepSecondTextGet);
        }
        // The text of stepThreeText follows wxTip and its visibility follows wxBindHint, through
        // separate bits.
        if ((dirtyFlags & 0x18001L) != 0) {
            TextViewBindingAdapter.setText(this.stepThreeText, wxTip);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            this.stepThreeText.setVisibility(visibleFlagGet);
        }
        // The price text is passed through unchanged.
        if ((dirtyFlags & 0x18040L) != 0) {
            TextViewBindingAdapter.setText(this.stepFourText, flyNumGet);
        }
        // Written only on a full rebind, because discountTextGet is computed only when bit 0x10000
        // is set.
        if ((dirtyFlags & 0x10000L) != 0) {
            TextViewBindingAdapter.setText(this.stepSixText, discountTextGet);
        }
        // The visibility of stepSixText follows newUserOffer, independently of its text.
        if ((dirtyFlags & 0x1c000L) != 0) {
            this.stepSixText.setVisibility(visibleFlagGetValueOne);
        }
        // The price hint is passed through unchanged, including null.
        if ((dirtyFlags & 0x18010L) != 0) {
            TextViewBindingAdapter.setText(this.stepEightText, flyNumHintGet);
        }
    }
}
