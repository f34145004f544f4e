/*
 * Drives a membership purchase screen from a VipViewModel with data binding. Seven observables of
 * the view model each own one dirty bit: price map, tip visibility, headline, selected choice,
 * remaining millis, button text and refresh count. A new view model or invalidateAll sets bits
 * that cover all of them. executeBindings snapshots and clears the bits, re-registers each
 * observable it reads, derives texts, drawables, colours and visibilities, and writes only the
 * views whose masks match. Prices are keyed 0, 2 and 3, and the selected key picks both a
 * highlighted item and the fee text shown.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.houapps.jin.jing.R;

import app.ads.NaviHelper;
import app.binding.adapters.BindingAdapters;
import app.data.AppData;
import love.meaningful.chejinjing.bean.User;
import love.meaningful.chejinjing.bean.VipPrice;
import love.meaningful.chejinjing.ui.VipActivtiy;
import love.meaningful.chejinjing.viewmodel.VipViewModel;
import love.meaningful.widgets.TopTitleBar;

public class VipBindingImpl extends VipBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Ids looked up by mapBindings; these twelve views land in slots 20 to 31 of the 32-slot
        // array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titleBar, 20);
        viewsWithIds.put(R.id.tvEnjoy1, 21);
        viewsWithIds.put(R.id.tvEnjoyAppend1, 22);
        viewsWithIds.put(R.id.tvEnjoy2, 23);
        viewsWithIds.put(R.id.tvEnjoyAppend2, 24);
        viewsWithIds.put(R.id.tvEnjoy3, 25);
        viewsWithIds.put(R.id.tvEnjoyAppend3, 26);
        viewsWithIds.put(R.id.ivArrowMakeRoute, 27);
        viewsWithIds.put(R.id.tvEnjoy4, 28);
        viewsWithIds.put(R.id.tvEnjoyAppend4, 29);
        viewsWithIds.put(R.id.tvEnjoy5, 30);
        viewsWithIds.put(R.id.tvEnjoy6, 31);
    }
    public final ConstraintLayout rootLayout;
    public final TextView tvPriceOriginal;
    public final TextView tvPriceStrike;
    public final TextView tvVipAppend;
    /**
     * Bits 0x1 to 0x40 follow the observables in local-id order 0 to 6, 0x80 marks a new view
     * model and 0x100 a full invalidation. Higher bits are set only in executeBindings' local
     * copy. Starting at -1 marks everything until the constructor narrows it to 0x100.
     */
    public long dirtyFlags = -1L;
    public VipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) { this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, includedLayouts, viewsWithIds));}

    public VipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots. Slots 0, 11, 15 and 5 are held here and the
        // rest go to the base binding. Each bound view's tag is cleared before invalidateAll
        // schedules the first full pass.
        super(bindingComponent, root, 7
                , (ImageView) bindings[27], (ImageView) bindings[3], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[13], (TopTitleBar) bindings[20], (TextView) bindings[21], (TextView) bindings[23], (TextView) bindings[25], (TextView) bindings[28], (TextView) bindings[30], (TextView) bindings[31], (TextView) bindings[22], (TextView) bindings[24], (TextView) bindings[26], (TextView) bindings[29], (TextView) bindings[17], (TextView) bindings[4], (TextView) bindings[19], (TextView) bindings[8], (TextView) bindings[12], (TextView) bindings[16], (TextView) bindings[18], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[14]);
        vipIcon.setTag(null);
        btnVipHelp.setTag(null);
        layoutVipTip.setTag(null);
        layoutItem1.setTag(null);
        layoutItem2.setTag(null);
        layoutItem3.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        tvPriceOriginal = (TextView) bindings[11];
        tvPriceOriginal.setTag(null);
        tvPriceStrike = (TextView) bindings[15];
        tvPriceStrike.setTag(null);
        tvVipAppend = (TextView) bindings[5];
        tvVipAppend.setTag(null);
        tvBindWxHint.setTag(null);
        tvVipTip.setTag(null);
        tvVipButton.setTag(null);
        tvFeeOption0.setTag(null);
        tvFeeOption3.setTag(null);
        tvFeeOption2.setTag(null);
        tvFeeShow.setTag(null);
        tvTimeOption0.setTag(null);
        tvTimeOption3.setTag(null);
        tvTimeOption2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() {
    synchronized(this) {
        // 0x100 lies inside every mask executeBindings tests, including the 0x100-only check that
        // turns on strike-through, so this forces a complete pass.
        dirtyFlags = (0x100L);
    }
        requestRebind();
}

    @Override public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) { return true; }
    }
        return false;
}

    @Override public boolean setVariable(int variableId, @Nullable Object variable)  { boolean variableSet = true;
        // Only variable id 7 is accepted and routed to setViewModel; other ids return false.
        if (7 == variableId) {
            setViewModel((VipViewModel) variable);}  else { variableSet = false; }
    return variableSet;}

    public void setViewModel(@Nullable VipViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x80 is inside every view-model mask, so each block rereads its field and
            // executeBindings moves every observable registration to the new model.
            dirtyFlags |= (0x80L);
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Dispatches by the local id given to updateRegistration: 0 price map, 1 tip visibility, 2
     * headline, 3 selected choice, 4 remaining millis, 5 button text, 6 refresh count. Unknown ids
     * return false.
     */
    @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {switch (localFieldId) { case 0 :return onChangePriceMap((androidx.databinding.ObservableArrayMap<Integer, VipPrice>) object, fieldId);case 1 :return onChangeVisible((ObservableInt) object, fieldId);case 2 :return onChangeLabel((ObservableField<String>) object, fieldId);case 3 :return onChangeSelectedIndex((ObservableInt) object, fieldId);case 4 :return onChangeExpireTime((ObservableLong) object, fieldId);case 5 :return onChangeEnjoyText((ObservableField<String>) object, fieldId);case 6 :return onChangeLevel((ObservableInt) object, fieldId);} return false; }
/**
 * Each handler reacts only to fieldId 0, the id a whole-object change notification carries. It
 * sets its own bit and returns true so the binding requests a rebind; other property ids return
 * false.
 */
public final boolean onChangePriceMap(androidx.databinding.ObservableArrayMap<Integer, VipPrice> viewModelVipPrices, int fieldId) { if (fieldId == 0) {synchronized(this) {dirtyFlags |= 0x1L; return true; } } return false; }
public final boolean onChangeVisible(ObservableInt viewModelVipTipVisibility, int fieldId) { if (fieldId == 0) {synchronized(this) {dirtyFlags |= 0x2L; return true; } } return false; }
public final boolean onChangeLabel(ObservableField<String> viewModelHeadline, int fieldId) { if (fieldId == 0) {synchronized(this) {dirtyFlags |= 0x4L; return true; } } return false; }
public final boolean onChangeSelectedIndex(ObservableInt viewModelSelectedChoice, int fieldId) { if (fieldId == 0) {synchronized(this) {dirtyFlags |= 0x8L; return true; } } return false; }
public final boolean onChangeExpireTime(ObservableLong viewModelVipLeftMillis, int fieldId) { if (fieldId == 0) {synchronized(this) {dirtyFlags |= 0x10L; return true; } } return false; }
public final boolean onChangeEnjoyText(ObservableField<String> viewModelVipButtonText, int fieldId) { if (fieldId == 0) {synchronized(this) {dirtyFlags |= 0x20L; return true; } } return false; }
public final boolean onChangeLevel(ObservableInt viewModelRefreshCount, int fieldId) { if (fieldId == 0) {synchronized(this) {dirtyFlags |= 0x40L; return true; } } return false; }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so notifications arriving during the pass
        // set new bits for a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VipViewModel viewModel = this.viewModel;
        Drawable itemBackground0 = null;
        Drawable itemBackground2 = null;
        Drawable itemBackground3 = null;
        int vipTipVisibility = 0;
        View.OnClickListener viewModelClickListener = null;
        boolean vipActive = false;
        int refreshCount = 0;
        String vipButtonText = null;
        String feeShowText = null;
        String headline = null;
        int strikeVisibility2 = 0;
        int strikeVisibility3 = 0;
        String time0 = null;
        String time2 = null;
        String time3 = null;
        String strikeThruFee2 = null;
        String strikeThruFee3 = null;
        String feeText0 = null;
        String feeText2 = null;
        String feeText3 = null;
        Drawable vipIconDrawable = null;
        int vipTipColor = 0;

        // 0x1ff covers every bit a view-model value depends on. Each inner block tests its own
        // observable's bit plus 0x180 (new model or full pass).
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x189L) != 0) {
                androidx.databinding.ObservableArrayMap<Integer, VipPrice> viewModelVipPrices = null;
                ObservableInt viewModelSelectedChoice = null;

                if (viewModel != null) {
                    // read viewModel.vipPrices
                    viewModelVipPrices = viewModel.vipPrices;
                    // read viewModel.selectedChoice
                    viewModelSelectedChoice = viewModel.selectedChoice;
                }
                // Called on every run of this block, so a new view model's map and selected choice
                // replace the previous registrations in slots 0 and 3; a null unregisters the
                // slot.
                updateRegistration(0, viewModelVipPrices);
                updateRegistration(3, viewModelSelectedChoice);

                // Reads keys 0, 2 and 3. A missing entry leaves time and strike-through text null
                // and fees 0, and those zeros still go through formatCents.
                if ((dirtyFlags & 0x181L) != 0) {
                    VipPrice price0 = null;
                    VipPrice price2 = null;
                    VipPrice price3 = null;
                    int crossFee2 = 0;
                    int fee2 = 0;
                    int fee0 = 0;
                    int crossFee3 = 0;
                    int fee3 = 0;

                    if (viewModelVipPrices != null) {
                        price2 = viewModelVipPrices.get(2);
                        price0 = viewModelVipPrices.get(0);
                        price3 = viewModelVipPrices.get(3);
                    }

                    if (price2 != null) {
                        time2 = price2.getTime();
                        crossFee2 = price2.getCrossFee();
                        strikeThruFee2 = price2.getStrikeThruFee();
                        fee2 = price2.getFee();
                    }
                    if (price0 != null) {
                        time0 = price0.getTime();
                        fee0 = price0.getFee();
                    }
                    if (price3 != null) {
                        strikeThruFee3 = price3.getStrikeThruFee();
                        time3 = price3.getTime();
                        crossFee3 = price3.getCrossFee();
                        fee3 = price3.getFee();
                    }
                    // A cross fee of 0 or less hides the matching strike-through view (8 is
                    // View.GONE). Example: crossFee3 of 0 hides tvPriceOriginal, while a positive
                    // crossFee2 keeps tvPriceStrike visible.
                    boolean noCrossFee2 = crossFee2 <= 0;
                    feeText2 = NaviHelper.formatCents(fee2);
                    feeText0 = NaviHelper.formatCents(fee0);
                    boolean noCrossFee3 = crossFee3 <= 0;
                    feeText3 = NaviHelper.formatCents(fee3);

                    if ((dirtyFlags & 0x181L) != 0) {
                        if (noCrossFee2) {
                            dirtyFlags |= 0x40000L;
                        } else {
                            dirtyFlags |= 0x20000L;
                        }
                    }
                    if ((dirtyFlags & 0x181L) != 0) {
                        if (noCrossFee3) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }

                    // the struck-through price is hidden when there is no cross fee
                    strikeVisibility2 = noCrossFee2 ? 8 : 0;
                    strikeVisibility3 = noCrossFee3 ? 8 : 0;
                }

                // Without a view model the key defaults to 0. A key with no entry in the map
                // leaves feeShowText null.
                int selectedChoice = 0;
                if (viewModelSelectedChoice != null) {
                    // read viewModel.selectedChoice.get()
                    selectedChoice = viewModelSelectedChoice.get();
                }

                VipPrice selectedPrice = null;
                if (viewModelVipPrices != null) {
                    // read viewModel.vipPrices.get(viewModel.selectedChoice.get())
                    selectedPrice = viewModelVipPrices.get(selectedChoice);
                }

                if (selectedPrice != null) {
                    feeShowText = selectedPrice.getFeeShowText();
                }

                // Layouts map to keys out of order: layoutItem1 is choice 0, layoutItem2 choice 3
                // and layoutItem3 choice 2. Example: selectedChoice 3 gives layoutItem2
                // bg_vip_item_selected and the other two bg_vip_item_default, and a value such as
                // 1 leaves all three default.
                if ((dirtyFlags & 0x188L) != 0) {
                    boolean selected3 = selectedChoice == 3;
                    boolean selected0 = selectedChoice == 0;
                    boolean selected2 = selectedChoice == 2;

                    if ((dirtyFlags & 0x188L) != 0) {
                        if (selected3) {
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }
                    if ((dirtyFlags & 0x188L) != 0) {
                        if (selected0) {
                            dirtyFlags |= 0x100000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                        }
                    }
                    if ((dirtyFlags & 0x188L) != 0) {
                        if (selected2) {
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                    }

                    itemBackground3 = selected3 ? AppCompatResources.getDrawable(layoutItem2.getContext(), R.drawable.bg_vip_item_selected)
                            : AppCompatResources.getDrawable(layoutItem2.getContext(), R.drawable.bg_vip_item_default);
                    itemBackground0 = selected0 ? AppCompatResources.getDrawable(layoutItem1.getContext(), R.drawable.bg_vip_item_selected)
                            : AppCompatResources.getDrawable(layoutItem1.getContext(), R.drawable.bg_vip_item_default);
                    itemBackground2 = selected2 ? AppCompatResources.getDrawable(layoutItem3.getContext(), R.drawable.bg_vip_item_selected)
                            : AppCompatResources.getDrawable(layoutItem3.getContext(), R.drawable.bg_vip_item_default);
                }
            }

            // The int is used directly as a View visibility constant and is applied unchanged to
            // vipIcon, layoutVipTip and tvVipTip.
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableInt viewModelVipTipVisibility = null;

                if (viewModel != null) {
                    // read viewModel.vipTipVisibility
                    viewModelVipTipVisibility = viewModel.vipTipVisibility;
                }
                updateRegistration(1, viewModelVipTipVisibility);

                if (viewModelVipTipVisibility != null) {
                    // read viewModel.vipTipVisibility.get()
                    vipTipVisibility = viewModelVipTipVisibility.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableField<String> viewModelHeadline = null;

                if (viewModel != null) {
                    // read viewModel.headline
                    viewModelHeadline = viewModel.headline;
                }
                updateRegistration(2, viewModelHeadline);

                if (viewModelHeadline != null) {
                    // read viewModel.headline.get()
                    headline = viewModelHeadline.get();
                }
            }
            // The click listener is a plain field, not an observable, so it is reread only for a
            // new view model or a full pass.
            if ((dirtyFlags & 0x180L) != 0) {

                // read viewModel.clickListener
                if (viewModel != null) {
                    viewModelClickListener = viewModel.clickListener;
                }
            }
            // Membership counts as active when remaining millis is above 0, and a missing
            // observable counts as 0. Example: 0 or -5 gives vip_default and vip_gray_color;
            // 86400000 gives vip_colorful and vip_color.
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableLong viewModelVipLeftMillis = null;

                if (viewModel != null) {
                    // read viewModel.vipLeftMillis
                    viewModelVipLeftMillis = viewModel.vipLeftMillis;
                }
                updateRegistration(4, viewModelVipLeftMillis);

                // read (viewModel.vipLeftMillis.get()) > (0)
                vipActive = (viewModelVipLeftMillis != null ? viewModelVipLeftMillis.get() : 0L) > 0L;

                if ((dirtyFlags & 0x190L) != 0) {
                    // 0x400000 is the only bit that makes the code below read AppData.user, so the
                    // user is consulted only for an active membership.
                    if (vipActive) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                    }
                }

                vipIconDrawable = vipActive ? AppCompatResources.getDrawable(vipIcon.getContext(), R.drawable.vip_colorful)
                        : AppCompatResources.getDrawable(vipIcon.getContext(), R.drawable.vip_default);
                vipTipColor = ViewDataBinding.getColorFromResource(tvVipTip, vipActive ? R.color.vip_color : R.color.vip_gray_color);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<String> viewModelVipButtonText = null;

                if (viewModel != null) {
                    // read viewModel.vipButtonText
                    viewModelVipButtonText = viewModel.vipButtonText;
                }
                updateRegistration(5, viewModelVipButtonText);

                if (viewModelVipButtonText != null) {
                    // read viewModel.vipButtonText.get()
                    vipButtonText = viewModelVipButtonText.get();
                }
            }
            // The count is used only as an argument to VipActivtiy.refreshBindWxHint for
            // tvBindWxHint, so each change reruns that call.
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableInt viewModelRefreshCount = null;

                if (viewModel != null) {
                    // read viewModel.refreshCount
                    viewModelRefreshCount = viewModel.refreshCount;
                }
                updateRegistration(6, viewModelRefreshCount);

                if (viewModelRefreshCount != null) {
                    // read viewModel.refreshCount.get()
                    refreshCount = viewModelRefreshCount.get();
                }
            }
        }
        boolean vipSourceAbove10 = false;
        // AppData.user is read directly and not observed. A change to it shows only on a pass
        // where remaining millis, the view model or the full-pass bit is dirty and membership is
        // active.
        if ((dirtyFlags & 0x400000L) != 0) {
            // read AppData.user
            User user = AppData.user;
            int vipSource = 0;
            if (user != null) {
                vipSource = user.getVipSource();
            }
            vipSourceAbove10 = vipSource > 10;
        }
        int vipAppendVisibility = 0;
        // Example: millis 1000 with vipSource 12 gives VISIBLE; vipSource 10, or millis 0, gives
        // GONE.
        if ((dirtyFlags & 0x190L) != 0) {
            // tvVipAppend shows only for an active membership whose vipSource is above 10
            boolean showVipAppend = vipActive ? vipSourceAbove10 : false;
            if ((dirtyFlags & 0x190L) != 0) {
                if (showVipAppend) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            vipAppendVisibility = showVipAppend ? 0 : 8;
        }
        // batch finished

        if ((dirtyFlags & 0x190L) != 0) {
            // The icon drawable, tvVipAppend visibility and tip colour all come from remaining
            // millis.
            ImageViewBindingAdapter.setImageDrawable(vipIcon, vipIconDrawable);
            tvVipAppend.setVisibility(vipAppendVisibility);
            tvVipTip.setTextColor(vipTipColor);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            vipIcon.setVisibility(vipTipVisibility);
            layoutVipTip.setVisibility(vipTipVisibility);
            tvVipTip.setVisibility(vipTipVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The same listener instance receives clicks from the help button, the three price
            // items and the main button.
            btnVipHelp.setOnClickListener(viewModelClickListener);
            layoutItem1.setOnClickListener(viewModelClickListener);
            layoutItem2.setOnClickListener(viewModelClickListener);
            layoutItem3.setOnClickListener(viewModelClickListener);
            tvVipButton.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ViewBindingAdapter.setBackground(layoutItem1, itemBackground0);
            ViewBindingAdapter.setBackground(layoutItem2, itemBackground3);
            ViewBindingAdapter.setBackground(layoutItem3, itemBackground2);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // tvPriceOriginal shows price 3's strike-through fee and tvPriceStrike shows price
            // 2's, each with the visibility derived from its own cross fee.
            TextViewBindingAdapter.setText(tvPriceOriginal, strikeThruFee3);
            tvPriceOriginal.setVisibility(strikeVisibility3);
            TextViewBindingAdapter.setText(tvPriceStrike, strikeThruFee2);
            tvPriceStrike.setVisibility(strikeVisibility2);
            TextViewBindingAdapter.setText(tvFeeOption0, feeText0);
            TextViewBindingAdapter.setText(tvFeeOption3, feeText3);
            TextViewBindingAdapter.setText(tvFeeOption2, feeText2);
            TextViewBindingAdapter.setText(tvTimeOption0, time0);
            TextViewBindingAdapter.setText(tvTimeOption3, time3);
            TextViewBindingAdapter.setText(tvTimeOption2, time2);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Strike-through depends on no data, so it is applied only on a full invalidation
            // (0x100).
            BindingAdapters.setStrikeThrough(tvPriceOriginal, true);
            BindingAdapters.setStrikeThrough(tvPriceStrike, true);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Runs when the refresh count changed, for a new view model, or on a full pass.
            VipActivtiy.refreshBindWxHint(tvBindWxHint, refreshCount);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(tvVipTip, headline);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(tvVipButton, vipButtonText);
        }
        if ((dirtyFlags & 0x189L) != 0) {
            // feeShowText depends on both the map and the selected key, so either change (0x1 or
            // 0x8) or 0x180 rewrites it.
            TextViewBindingAdapter.setText(tvFeeShow, feeShowText);
        }
    }
}
