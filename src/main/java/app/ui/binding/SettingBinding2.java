/*
 * Binds a SettingViewModel to the settings screen. Eight observable view-model fields (user, last
 * car numbers, ad shown, ad push visible, real-time location flag, bottom ad visibility, ad info
 * and push enabled) drive text, drawables and visibility on the mapped views. Each observable has
 * a slot from 0 to 7 and a dirty bit from 0x1 to 0x80; the view model itself is 0x100 and a full
 * invalidation is 0x200. onFieldChange and setViewModel set bits. executeBindings then snapshots
 * them, re-reads and re-registers only the affected fields and writes only the affected views. The
 * eleven clickable views all receive the view model's single clickListener.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.houapps.jin.jing.R;

import app.binding.adapters.BindingAdapters;
import love.meaningful.KeyValueLayout;
import love.meaningful.chejinjing.bean.AdBasicBean;
import love.meaningful.chejinjing.bean.User;
import love.meaningful.chejinjing.viewmodel.SettingViewModel;
import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.widgets.TopTitleBar;

public class SettingBinding2 extends SettingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views without binding expressions are mapped to slots 17 to 26; the views with
     * bindings fill slots 0 to 16 from their layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 17);
        sViewsWithIds.put(R.id.layoutSettingSwitch003, 18);
        sViewsWithIds.put(R.id.tvKey003, 19);
        sViewsWithIds.put(R.id.vLine3, 20);
        sViewsWithIds.put(R.id.vSpace1, 21);
        sViewsWithIds.put(R.id.vSpace11, 22);
        sViewsWithIds.put(R.id.vSpace2, 23);
        sViewsWithIds.put(R.id.vLine031, 24);
        sViewsWithIds.put(R.id.vLineBottomOfKvAboutUs, 25);
        sViewsWithIds.put(R.id.layoutAdBanner, 26);
    }
    /**
     * -1 keeps everything pending until the constructor's invalidateAll sets it to 0x200.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout secondaryLayout;
    public final TextView titleText;
    public final TextView footerText;

    public SettingBinding2(DataBindingComponent bindingComponent, View root) {
        // 27 is the bindings array size, one past the highest slot, 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public SettingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 observable slots, matching updateRegistration calls 0 through 7 in executeBindings.
        // Each cast must fit the view actually held in its slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 8
            , (ImageView) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[15]
            , (ImageView) bindings[13]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[26]
            , (KeyValueLayout) bindings[3]
            , (KeyValueLayout) bindings[2]
            , (KeyValueLayout) bindings[5]
            , (KeyValueLayout) bindings[10]
            , (KeyValueLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[18]
            , (TopTitleBar) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (View) bindings[24]
            , (View) bindings[20]
            , (View) bindings[25]
            , (View) bindings[21]
            , (View) bindings[22]
            , (View) bindings[23]
            );
        this.ivBack.setTag(null);
        this.ivShare.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivArrow.setTag(null);
        this.ivIcon.setTag(null);
        this.itemFirst.setTag(null);
        this.itemSecond.setTag(null);
        this.itemThird.setTag(null);
        this.tvHint.setTag(null);
        this.itemFifth.setTag(null);
        this.layoutTop.setTag(null);
        // These four views are declared in this class rather than the base and are taken from
        // slots 0, 12, 14 and 16.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryLayout = (ConstraintLayout) bindings[12];
        this.secondaryLayout.setTag(null);
        this.titleText = (TextView) bindings[14];
        this.titleText.setTag(null);
        this.footerText = (TextView) bindings[16];
        this.footerText.setTag(null);
        this.tvSubtitle.setTag(null);
        this.itemFourth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 lies in every mask tested by executeBindings, including the 0x200-only
                // check for the version name, so one pass rewrites every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted; the cast throws if another type is passed under that id.
        if (7 == variableId) {
            setViewModel((love.meaningful.chejinjing.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(love.meaningful.chejinjing.viewmodel.SettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of every per-field mask (0x301, 0x302 up to 0x380, plus 0x300 for the
            // listener), so a new view model re-reads and re-registers each field. It does not
            // reach the 0x200-only version name.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the first argument of the matching updateRegistration call; each
        // handler ORs one bit, from 0x1 for slot 0 up to 0x80 for slot 7.
        switch (localFieldId) {
            case 0 :
                return onUserChanged((ObservableField<love.meaningful.chejinjing.bean.User>) object, fieldId);
            case 1 :
                return onStringChanged((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onPushEnabledChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onSecondFlagChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onCheckboxChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onIntChanged((ObservableInt) object, fieldId);
            case 6 :
                return onAdBeanChanged((ObservableField<love.meaningful.chejinjing.bean.AdBasicBean>) object, fieldId);
            case 7 :
                return onSwitchChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
        /**
         * Slot 0 holds viewModel.user; bit 0x1 refreshes itemFirst's value and ivIcon's
         * visibility.
         */
        public final boolean onUserChanged(ObservableField<love.meaningful.chejinjing.bean.User> ViewModelUser, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        /**
         * Slot 1 holds viewModel.lastCarNumbers; bit 0x2 refreshes only itemSecond's value.
         */
        public final boolean onStringChanged(ObservableField<java.lang.String> ViewModelLastCarNumbers, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        /**
         * Handles slot 2, which holds viewModel.adShown; bit 0x4 refreshes the visibility of
         * ivAvatar, ivArrow, secondaryLayout and footerText.
         */
        public final boolean onPushEnabledChanged(ObservableBoolean ViewModelIsPushEnabled, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
        /**
         * Handles slot 3, which holds viewModel.adPushVisible; bit 0x8 controls layoutTop's
         * visibility.
         */
        public final boolean onSecondFlagChanged(ObservableBoolean ViewModelAdShown, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }
        /**
         * Handles slot 4, which holds viewModel.realTimeLocBtnShown; bit 0x10 swaps the drawable
         * on ivShare.
         */
        public final boolean onCheckboxChanged(ObservableBoolean ViewModelRealTimeLocBtnShown, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
        }
        /**
         * Slot 5 holds viewModel.bottomAdVisibility; bit 0x20 copies its int straight into the
         * visibility of itemThird and itemFourth.
         */
        public final boolean onIntChanged(ObservableInt ViewModelBottomAdVisibility, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            return false;
        }
        /**
         * Slot 6 holds viewModel.adBasic; bit 0x40 reloads the image into ivArrow and the title
         * into titleText.
         */
        public final boolean onAdBeanChanged(ObservableField<love.meaningful.chejinjing.bean.AdBasicBean> ViewModelAdBasic, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            return false;
        }
        /**
         * Slot 7 holds viewModel.adPushEnabled and flags bit 0x80 for the push icon and hint.
         */
        public final boolean onSwitchChanged(ObservableBoolean ViewModelAdPushVisible, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            return false;
        }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a change that arrives mid-bind sets new bits and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userWxNickName = null;
        java.lang.String adBasicTitle = null;
        int realTimeLocBtnShownBooleanIcPreferSettingCheckboxOnIcPreferSettingCheckboxOff = 0;
        Drawable realTimeLocBtnShownBooleanIcPreferSettingCheckboxOnIcPreferSettingCheckboxOff1 = null;
        love.meaningful.chejinjing.viewmodel.SettingViewModel viewModel = this.viewModel;
        boolean threeAdShown = false;
        androidx.databinding.ObservableField<love.meaningful.chejinjing.bean.User> viewModelUser = null;
        java.lang.String userWxOpenId = null;
        love.meaningful.chejinjing.bean.AdBasicBean adBasicBean = null;
        java.lang.String adBasicImageUrl = null;
        android.view.View.OnClickListener viewModelOnClick = null;
        androidx.databinding.ObservableBoolean viewModelAdShown = null;
        love.meaningful.chejinjing.bean.User userBean = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLastCarNumbers = null;
        java.lang.String lastCarNumbers = null;
        boolean isPushEnabled = false;
        androidx.databinding.ObservableBoolean viewModelIsPushEnabled = null;
        int adShownVISIBLEGONE = 0;
        int bottomAdVisibility = 0;
        androidx.databinding.ObservableBoolean viewModelAdPushVisible = null;
        int pushSwitchInt0 = 0;
        java.lang.String isPushEnabledBoolean800000800000 = null;
        Drawable isPushEnabledBoolean1IcPreferSettingCheckboxOnIcPreferSettingCheckboxOff = null;
        boolean shouldShowWxNickName = false;
        androidx.databinding.ObservableBoolean viewModelRealTimeLocBtnShown = null;
        androidx.databinding.ObservableInt viewModelBottomAdVisibility = null;
        boolean realTimeLocBtnShownBoolean = false;
        boolean pushSwitchInt1 = false;
        androidx.databinding.ObservableField<love.meaningful.chejinjing.bean.AdBasicBean> viewModelAdBasic = null;
        int shouldShowWxNickNameBooleanVISIBILITYVISIBILITYGONE = 0;

        // 0x3ff covers bits 0x1 through 0x200. All field reads and registrations sit inside this
        // check, while each view write below tests its own mask.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.user;
                    }
                    // Runs on user changes, view-model changes and full passes; when viewModelUser
                    // is null, null is registered for slot 0.
                    updateRegistration(0, viewModelUser);


                    // Example: a user whose wxOpenId is null or empty gives isEmpty true, so
                    // ivIcon becomes VISIBLE; any non-empty openId gives GONE. With no user at all
                    // the openId stays null, so ivIcon is also shown.
                    if (viewModelUser != null) {
                        // read viewModel.user.get()
                        userBean = viewModelUser.get();
                    }


                    if (userBean != null) {
                        // read viewModel.user.get().wxNickName
                        userWxNickName = userBean.getWxNickName();
                        // read viewModel.user.get().wxOpenId
                        userWxOpenId = userBean.getWxOpenId();
                    }


                    // read isEmpty(viewModel.user.get().wxOpenId)
                    shouldShowWxNickName = TextUtils.isEmpty(userWxOpenId);
                if((dirtyFlags & 0x301L) != 0) {
                    if(shouldShowWxNickName) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read shouldShowWxNickName ? View.VISIBLE : View.GONE
                    shouldShowWxNickNameBooleanVISIBILITYVISIBILITYGONE = ((shouldShowWxNickName) ? (View.VISIBLE) : (View.GONE));
            }

            // Example: a lastCarNumbers change sets 0x2, and 0x2 & 0x302 is nonzero, so only this
            // read and the itemSecond write run; 0x2 & 0x301 is 0, so the user block is skipped.
            if (((dirtyFlags & 0x302L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.lastCarNumbers
                        viewModelLastCarNumbers = viewModel.lastCarNumbers;
                    }
                    updateRegistration(1, viewModelLastCarNumbers);


                    if (viewModelLastCarNumbers != null) {
                        // read viewModel.lastCarNumbers.get()
                        lastCarNumbers = viewModelLastCarNumbers.get();
                    }
            }

            // With a null view model or field, threeAdShown stays false, which gives GONE to the
            // four views written under mask 0x304.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adShown
                        viewModelAdShown = viewModel.adShown;
                    }
                    updateRegistration(2, viewModelAdShown);


                    if (viewModelAdShown != null) {
                        // read viewModel.adShown.get()
                        threeAdShown = viewModelAdShown.get();
                    }
                if((dirtyFlags & 0x304L) != 0) {
                    if(threeAdShown) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.adShown.get() ? View.VISIBLE : View.GONE
                    adShownVISIBLEGONE = ((threeAdShown) ? (View.VISIBLE) : (View.GONE));
            }

            // true maps to 0, the value of View.VISIBLE, and false or a missing field maps to GONE
            // for layoutTop.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adPushVisible
                        viewModelAdPushVisible = viewModel.adPushVisible;
                    }
                    updateRegistration(3, viewModelAdPushVisible);


                    if (viewModelAdPushVisible != null) {
                        // read viewModel.adPushVisible.get()
                        pushSwitchInt1 = viewModelAdPushVisible.get();
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    if(pushSwitchInt1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.adPushVisible.get() ? 0 : View.GONE
                    pushSwitchInt0 = ((pushSwitchInt1) ? (0) : (View.GONE));
            }

            // Picks the on or off checkbox drawable from the real-time location flag and resolves
            // it through AppCompatResources with ivShare's context; a missing field counts as
            // false and gives the off drawable.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.realTimeLocBtnShown
                        viewModelRealTimeLocBtnShown = viewModel.realTimeLocBtnShown;
                    }
                    updateRegistration(4, viewModelRealTimeLocBtnShown);


                    if (viewModelRealTimeLocBtnShown != null) {
                        // read viewModel.realTimeLocBtnShown.get()
                        realTimeLocBtnShownBoolean = viewModelRealTimeLocBtnShown.get();
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(realTimeLocBtnShownBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.realTimeLocBtnShown.get() ? R.drawable.prefer_setting_checkbox_on : R.drawable.prefer_setting_checkbox_off
                    realTimeLocBtnShownBooleanIcPreferSettingCheckboxOnIcPreferSettingCheckboxOff = ((realTimeLocBtnShownBoolean) ? (R.drawable.prefer_setting_checkbox_on) : (R.drawable.prefer_setting_checkbox_off));

                    // read AppCompatResources.getDrawable(ivShare.getContext(), viewModel.realTimeLocBtnShown.get() ? R.drawable.prefer_setting_checkbox_on : R.drawable.prefer_setting_checkbox_off)
                    realTimeLocBtnShownBooleanIcPreferSettingCheckboxOnIcPreferSettingCheckboxOff1 = AppCompatResources.getDrawable(ivShare.getContext(), realTimeLocBtnShownBooleanIcPreferSettingCheckboxOnIcPreferSettingCheckboxOff);
            }

            // The int is used as a raw visibility constant. With no view model it stays 0, which
            // is View.VISIBLE, so itemThird and itemFourth are shown.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomAdVisibility
                        viewModelBottomAdVisibility = viewModel.bottomAdVisibility;
                    }
                    updateRegistration(5, viewModelBottomAdVisibility);


                    if (viewModelBottomAdVisibility != null) {
                        // read viewModel.bottomAdVisibility.get()
                        bottomAdVisibility = viewModelBottomAdVisibility.get();
                    }
            }

            // A null ad bean leaves imageUrl and title null, and both nulls are still passed on to
            // loadImage and setText.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adBasic
                        viewModelAdBasic = viewModel.adBasic;
                    }
                    updateRegistration(6, viewModelAdBasic);


                    if (viewModelAdBasic != null) {
                        // read viewModel.adBasic.get()
                        adBasicBean = viewModelAdBasic.get();
                    }


                    if (adBasicBean != null) {
                        // read viewModel.adBasic.get().imageUrl
                        adBasicImageUrl = adBasicBean.getImageUrl();
                        // read viewModel.adBasic.get().title
                        adBasicTitle = adBasicBean.getTitle();
                    }
            }

            // The listener is a plain field with no observer, so it is re-read only when mask
            // 0x300 hits, that is on a new view model or a full pass.
            if (((dirtyFlags & 0x300L) != 0) && (viewModel != null)) {
                // read viewModel.clickListener
                viewModelOnClick = viewModel.clickListener;
            }

            // Slot 7 yields a checkbox drawable for ivBack and one of two fixed hint strings for
            // tvSubtitle. false, including a null view model or field, picks the off drawable and
            // the second string.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adPushEnabled
                        viewModelIsPushEnabled = viewModel.adPushEnabled;
                    }
                    updateRegistration(7, viewModelIsPushEnabled);


                    if (viewModelIsPushEnabled != null) {
                        // read viewModel.isPushEnabled.get()
                        isPushEnabled = viewModelIsPushEnabled.get();
                    }
                if((dirtyFlags & 0x380L) != 0) {
                    if(isPushEnabled) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read AppCompatResources.getDrawable(ivBack.getContext(), viewModel.isPushEnabled.get() ? R.drawable.prefer_setting_checkbox_on : R.drawable.prefer_setting_checkbox_off)
                    isPushEnabledBoolean1IcPreferSettingCheckboxOnIcPreferSettingCheckboxOff = AppCompatResources.getDrawable(ivBack.getContext(), ((isPushEnabled) ? (R.drawable.prefer_setting_checkbox_on) : (R.drawable.prefer_setting_checkbox_off)));
                    // read viewModel.isPushEnabled.get() ? enabled hint : disabled hint
                    isPushEnabledBoolean800000800000 = ((isPushEnabled) ? ("\u5df2\u5f00\u542f\u5b9a\u5411\u63a8\u9001/\u4e2a\u6027\u5316\u63a8\u8350") : ("\u5df2\u5173\u95ed\u5b9a\u5411\u63a8\u9001/\u4e2a\u6027\u5316\u63a8\u8350"));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {

            // All eleven views receive the same listener instance, or all are cleared when the
            // view model is null.
            this.ivBack.setOnClickListener(viewModelOnClick);
            this.ivShare.setOnClickListener(viewModelOnClick);
            this.ivAvatar.setOnClickListener(viewModelOnClick);
            this.ivArrow.setOnClickListener(viewModelOnClick);
            this.ivIcon.setOnClickListener(viewModelOnClick);
            this.itemFirst.setOnClickListener(viewModelOnClick);
            this.itemSecond.setOnClickListener(viewModelOnClick);
            this.itemThird.setOnClickListener(viewModelOnClick);
            this.tvHint.setOnClickListener(viewModelOnClick);
            this.itemFifth.setOnClickListener(viewModelOnClick);
            this.itemFourth.setOnClickListener(viewModelOnClick);
        }
        if ((0x380L & dirtyFlags) != 0) {

            // ivBack shows the push-enabled state, while ivShare, written under 0x310, shows the
            // real-time location state.
            ImageViewBindingAdapter.setImageDrawable(this.ivBack, isPushEnabledBoolean1IcPreferSettingCheckboxOnIcPreferSettingCheckboxOff);
            TextViewBindingAdapter.setText(this.tvSubtitle, isPushEnabledBoolean800000800000);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivShare, realTimeLocBtnShownBooleanIcPreferSettingCheckboxOnIcPreferSettingCheckboxOff1);
        }
        // ivArrow is written by two independent blocks: this one sets its visibility and the 0x340
        // block loads the ad image into it.
        if ((dirtyFlags & 0x304L) != 0) {

            this.ivAvatar.setVisibility(adShownVISIBLEGONE);
            this.ivArrow.setVisibility(adShownVISIBLEGONE);
            this.secondaryLayout.setVisibility(adShownVISIBLEGONE);
            this.footerText.setVisibility(adShownVISIBLEGONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            BindingAdapters.loadImage(this.ivArrow, adBasicImageUrl);
            TextViewBindingAdapter.setText(this.titleText, adBasicTitle);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.ivIcon.setVisibility(shouldShowWxNickNameBooleanVISIBILITYVISIBILITYGONE);
            // Writes the nickname even when ivIcon is GONE, and writes null when there is no user.
            this.itemFirst.setValue(userWxNickName);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.itemSecond.setValue(lastCarNumbers);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.itemThird.setVisibility(bottomAdVisibility);
            this.itemFourth.setVisibility(bottomAdVisibility);
        }
        // Only a full invalidation writes the version name; setViewModel's 0x100 does not reach
        // it.
        if ((dirtyFlags & 0x200L) != 0) {

            this.itemFifth.setValue(CommonUtil.getVersionName());
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // layoutTop follows adPushVisible alone, through bit 0x8 or a view-model change.
            this.layoutTop.setVisibility(pushSwitchInt0);
        }
    }
}
