/*
 * Binds the second fragment's layout to a SecondViewModel. setViewModel stores the model and sets
 * the model bit; six observables on the model are registered as local fields 0 to 5, and a change
 * to any of them sets its own dirty bit through onFieldChange and the matching handler.
 * executeBindings swaps the bits out under the lock, recomputes only the values whose bits (or the
 * model or invalidate-all bits) are set, re-registers those observables, and writes click
 * listeners, visibilities, texts, a color and a drawable under the same masks.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.houapps.jin.jing.R;

import love.meaningful.KeyValueLayout;
import love.meaningful.chejinjing.bean.User;
import love.meaningful.chejinjing.viewmodel.SecondViewModel;

public class SecondFragmentBinding extends SecondFragmentBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no expression take slots 20 to 39; slots 0 to 19 are the views
        // carrying binding tags, which the constructor clears, giving 40 slots in all.
        sViewsWithIds.put(R.id.tvTitle, 20);
        sViewsWithIds.put(R.id.layoutUserInfo, 21);
        sViewsWithIds.put(R.id.ivArrowByVip, 22);
        sViewsWithIds.put(R.id.layoutFirst, 23);
        sViewsWithIds.put(R.id.vSpace001, 24);
        sViewsWithIds.put(R.id.vSpace4, 25);
        sViewsWithIds.put(R.id.vSpace6, 26);
        sViewsWithIds.put(R.id.viewHolder, 27);
        sViewsWithIds.put(R.id.layoutAdInner, 28);
        sViewsWithIds.put(R.id.tvAdGame1, 29);
        sViewsWithIds.put(R.id.tvAdGame2, 30);
        sViewsWithIds.put(R.id.tvAdGame3, 31);
        sViewsWithIds.put(R.id.tvAdGame4, 32);
        sViewsWithIds.put(R.id.tvAdGame5, 33);
        sViewsWithIds.put(R.id.tvAdGame6, 34);
        sViewsWithIds.put(R.id.tvAdGame7, 35);
        sViewsWithIds.put(R.id.tvAdGame8, 36);
        sViewsWithIds.put(R.id.tvAdGame9, 37);
        sViewsWithIds.put(R.id.tvBtnXbwApp, 38);
        sViewsWithIds.put(R.id.layoutAdBanner, 39);
    }
    /**
     * The root (slot 0) and the nickname text (slot 2) have no base-class field, so they are held
     * here; mDirtyFlags below starts at -1, all bits set, until invalidateAll narrows it to 0x80.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView tvNickName;
    // dirty flag bits: 0x1 showXbwAd, 0x2 user, 0x4 faqText, 0x8 vipLeftMillis,
    // 0x10 notHuawei, 0x20 vipButtonText, 0x40 model, 0x80 invalidate all
    public  long mDirtyFlags = -1L;

    public SecondFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    public SecondFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observable local fields, matching cases 0 to 5 in onFieldChange and
        // the registration ids in executeBindings; arguments follow the base constructor's order,
        // not slot order, e.g. ivBack comes from slot 19 and tvTitle from slot 20.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (love.meaningful.KeyValueLayout) bindings[13]
            , (love.meaningful.KeyValueLayout) bindings[15]
            , (love.meaningful.KeyValueLayout) bindings[9]
            , (love.meaningful.KeyValueLayout) bindings[10]
            , (love.meaningful.KeyValueLayout) bindings[8]
            , (love.meaningful.KeyValueLayout) bindings[12]
            , (love.meaningful.KeyValueLayout) bindings[11]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (love.meaningful.KeyValueLayout) bindings[14]
            , (android.view.View) bindings[27]
            );
        // Tags of the views that carry binding expressions are cleared once mapBindings has used
        // them.
        this.ivBack.setTag(null);
        this.ivVipBadge.setTag(null);
        this.layoutSecond.setTag(null);
        this.layoutOptional.setTag(null);
        this.layoutVip.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNickName = (android.widget.TextView) bindings[2];
        this.tvNickName.setTag(null);
        this.tvOptional.setTag(null);
        this.tvConditional.setTag(null);
        this.tvUserAction.setTag(null);
        this.tvUserId.setTag(null);
        this.tvVipPrice.setTag(null);
        this.itemOrder.setTag(null);
        this.itemWallet.setTag(null);
        this.itemCoupon.setTag(null);
        this.itemAddress.setTag(null);
        this.itemService.setTag(null);
        this.itemHelp.setTag(null);
        this.itemSetting.setTag(null);
        this.itemFeedback.setTag(null);
        // setRootTag stores this binding on the root view; invalidateAll then schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough for a full refresh: every mask tested in executeBindings
                // (0xc1, 0xc2, 0xc4, 0xc0, 0xc8, 0xd0, 0xe0) includes 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the -1 held before invalidateAll first runs, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the view model; any other id is refused with false.
        if (7 == variableId) {
            setViewModel((SecondViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SecondViewModel viewModel) {
        // The model is stored first so the pass scheduled below reads it; 0x40 lies in every mask,
        // so all six observables are re-read and re-registered, which moves listeners off the
        // previous model's fields.
        this.mModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of property 7 on this binding, then schedules executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration; ids 0 to 5 map to the model's
        // observables, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onShowXbwAdChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onUserChange((androidx.databinding.ObservableField<love.meaningful.chejinjing.bean.User>) object, fieldId);
            case 2 :
                return onFaqTextChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onTimeChange((androidx.databinding.ObservableLong) object, fieldId);
            case 4 :
                return onNotHuaweiChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onVipButtonTextChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onShowXbwAdChange(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        // Only fieldId 0, which ObservableBoolean.set reports for a whole-value change, sets bit
        // 0x1; returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 is the user field; bit 0x2 refreshes the nickname and user id texts.
     */
    public final boolean onUserChange(androidx.databinding.ObservableField<love.meaningful.chejinjing.bean.User> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 is faqText; bit 0x4 reaches only the itemOrder row.
     */
    public final boolean onFaqTextChange(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registered as local field 3 for vipLeftMillis; bit 0x8 drives the VIP badge and the price
     * color.
     */
    public final boolean onTimeChange(androidx.databinding.ObservableLong ObservableLong, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 is notHuawei; bit 0x10 controls only tvConditional's visibility.
     */
    public final boolean onNotHuaweiChange(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5 is vipButtonText; bit 0x20 rewrites tvVipPrice's text, not its color.
     */
    public final boolean onVipButtonTextChange(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change arriving mid-pass sets a fresh
        // bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SecondViewModel model = this.mModel;
        int showXbwAdVisibility;
        View.OnClickListener onClickListener;
        Drawable vipBadgeDrawable;
        String vipButtonTextGet;
        String faqTextGet;
        int notHuaweiVisibility;
        String wxNickNameOrWxLogin;
        String userIdText;
        int vipTextColor;

        // 0xff covers all eight defined bits; if none is set, defaults are assigned and every
        // write block below is skipped.
        if ((dirtyFlags & 0xffL) != 0) {
            // Starts as GONE so a false or absent notHuawei hides tvConditional; only a true value
            // switches it to VISIBLE.
            notHuaweiVisibility = View.GONE;

            // 0xc1 is bit 0x1 plus the model and invalidate-all bits; e.g. right after
            // invalidateAll, 0x80 & 0xc1 = 0x80, so the value is read.
            long showXbwAdDirty = dirtyFlags & 0xc1L;
            if (showXbwAdDirty != 0) {
                ObservableBoolean showXbwAd = null;
                if (model != null) {
                    showXbwAd = model.showXbwAd;
                }
                // With a null observable the registration in slot 0 is dropped; otherwise a
                // listener is attached so a later set() reaches onShowXbwAdChange.
                updateRegistration(0, showXbwAd);
                boolean showXbwAdGet = false;
                if (showXbwAd != null) {
                    showXbwAdGet = showXbwAd.get();
                }
                if (showXbwAdDirty != 0) {
                    dirtyFlags |= showXbwAdGet ? 0x2000L : 0x1000L;
                }
                // A missing model or observable reads as false and hides layoutOptional and
                // tvOptional.
                showXbwAdVisibility = showXbwAdGet ? View.VISIBLE : View.GONE;
            } else {
                showXbwAdVisibility = View.VISIBLE;
            }

            // 0xc2 is the user bit with the model and invalidate-all bits; a user change alone,
            // 0x2, passes only this block's mask and none of the others.
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<User> user = null;
                if (model != null) {
                    user = model.user;
                }
                // Only replacement of the field's User is observed; the User's getters are read
                // once per pass.
                updateRegistration(1, user);
                User userGet = null;
                if (user != null) {
                    userGet = user.get();
                }
                String userId;
                if (userGet != null) {
                    wxNickNameOrWxLogin = userGet.getWxNickNameOrWxLogin();
                    userId = userGet.getUserId();
                } else {
                    userId = null;
                    wxNickNameOrWxLogin = null;
                }
                // String.valueOf turns a null id into the text "null": with no user, tvUserId
                // shows null while tvNickName is given a null text.
                userIdText = String.valueOf(userId);
            } else {
                userIdText = null;
                wxNickNameOrWxLogin = null;
            }

            // 0xc4 covers faqText; like the other blocks it re-registers local field 2 before
            // reading the value.
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> faqText = null;
                if (model != null) {
                    faqText = model.faqText;
                }
                updateRegistration(2, faqText);
                if (faqText != null) {
                    faqTextGet = faqText.get();
                } else {
                    faqTextGet = null;
                }
            } else {
                faqTextGet = null;
            }

            // onClickListener is a plain field, not an observable, so it is refreshed only when
            // the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0 && model != null) {
                onClickListener = model.onClickListener;
            } else {
                onClickListener = null;
            }

            // 0xc8 covers vipLeftMillis together with the model and invalidate-all bits.
            long vipLeftMillisDirty = dirtyFlags & 0xc8L;
            if (vipLeftMillisDirty != 0) {
                ObservableLong vipLeftMillis = null;
                if (model != null) {
                    vipLeftMillis = model.vipLeftMillis;
                }
                updateRegistration(3, vipLeftMillis);
                long timeGet = 0;
                if (vipLeftMillis != null) {
                    timeGet = vipLeftMillis.get();
                }
                // Any positive remaining time counts as VIP; 0, which is also what a missing model
                // gives, or a negative value picks the gray color and the default badge.
                boolean hasVipTimeLeft = timeGet > 0;
                if (vipLeftMillisDirty != 0) {
                    if (hasVipTimeLeft) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                // The color is resolved against tvVipPrice's context and the drawable against
                // ivVipBadge's.
                vipTextColor = getColorFromResource(tvVipPrice,
                        hasVipTimeLeft ? R.color.vip_color : R.color.vip_gray_color);
                vipBadgeDrawable = AppCompatResources.getDrawable(ivVipBadge.getContext(),
                        hasVipTimeLeft ? R.drawable.vip_colorful : R.drawable.vip_default);
            } else {
                vipTextColor = 0;
                vipBadgeDrawable = null;
            }

            // 0xd0 covers notHuawei; registration id 4 matches case 4 in onFieldChange.
            long notHuaweiDirty = dirtyFlags & 0xd0L;
            if (notHuaweiDirty != 0) {
                ObservableBoolean notHuawei = null;
                if (model != null) {
                    notHuawei = model.notHuawei;
                }
                updateRegistration(4, notHuawei);
                boolean notHuaweiGet = false;
                if (notHuawei != null) {
                    notHuaweiGet = notHuawei.get();
                }
                if (notHuaweiDirty != 0) {
                    dirtyFlags |= notHuaweiGet ? 0x800L : 0x400L;
                }
                if (notHuaweiGet) {
                    notHuaweiVisibility = View.VISIBLE;
                }
            } else {
                notHuaweiVisibility = View.VISIBLE;
            }

            // 0xe0 is the vipButtonText bit 0x20 plus the model and invalidate-all bits.
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> vipButtonText = null;
                if (model != null) {
                    vipButtonText = model.vipButtonText;
                }
                updateRegistration(5, vipButtonText);
                if (vipButtonText != null) {
                    vipButtonTextGet = vipButtonText.get();
                } else {
                    vipButtonTextGet = null;
                }
            } else {
                vipButtonTextGet = null;
            }
        } else {
            // These values only satisfy Java's definite assignment; no write block below runs when
            // they are used.
            notHuaweiVisibility = View.VISIBLE;
            showXbwAdVisibility = View.VISIBLE;
            wxNickNameOrWxLogin = null;
            vipTextColor = 0;
            onClickListener = null;
            userIdText = null;
            vipBadgeDrawable = null;
            vipButtonTextGet = null;
            faqTextGet = null;
        }

        // Each write block uses the same mask as the computation it consumes, so a view is only
        // written with a value computed in this pass.
        if ((dirtyFlags & 0xc0L) != 0) {
            // One listener object serves all sixteen views, and the null listener that a missing
            // model gives is set on them too.
            this.ivBack.setOnClickListener(onClickListener);
            this.layoutSecond.setOnClickListener(onClickListener);
            this.layoutOptional.setOnClickListener(onClickListener);
            this.layoutVip.setOnClickListener(onClickListener);
            this.tvOptional.setOnClickListener(onClickListener);
            this.tvConditional.setOnClickListener(onClickListener);
            this.tvUserAction.setOnClickListener(onClickListener);
            this.tvUserId.setOnClickListener(onClickListener);
            this.itemOrder.setOnClickListener(onClickListener);
            this.itemWallet.setOnClickListener(onClickListener);
            this.itemCoupon.setOnClickListener(onClickListener);
            this.itemAddress.setOnClickListener(onClickListener);
            this.itemService.setOnClickListener(onClickListener);
            this.itemHelp.setOnClickListener(onClickListener);
            this.itemSetting.setOnClickListener(onClickListener);
            this.itemFeedback.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // tvVipPrice receives its color here and its text in a separate block, so the two
            // update independently.
            ImageViewBindingAdapter.setImageDrawable(ivVipBadge, vipBadgeDrawable);
            this.tvVipPrice.setTextColor(vipTextColor);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.layoutOptional.setVisibility(showXbwAdVisibility);
            this.tvOptional.setVisibility(showXbwAdVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.tvNickName, wxNickNameOrWxLogin);
            TextViewBindingAdapter.setText(this.tvUserId, userIdText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.tvConditional.setVisibility(notHuaweiVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.tvVipPrice, vipButtonTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // faqText is written into the itemOrder row through KeyValueLayout's static setter,
            // with a null text passed on as is.
            KeyValueLayout.setKeyValue(this.itemOrder, faqTextGet);
        }
    }
}
