/*
 * Binds a SharePosterViewModel to a poster layout: a QR bitmap into ivPoster, two strings into
 * tvTitle and tvSubtitle, and three click listeners onto three icon-and-label pairs. Nothing is
 * observed, so executeBindings runs only after setViewModel (bit 0x1) or invalidateAll (bit 0x2),
 * and it re-reads every value each time. Each listener is wrapped in a cached forwarder object, so
 * an icon and its label share one OnClickListener instance per action.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.houapps.jin.jing.R;

import app.binding.adapters.BindingAdapters;
import love.meaningful.chejinjing.viewmodel.SharePosterViewModel;

public class SharePosterBinding extends AbstractSharePosterBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout layoutRoot;
    // variables
    public ClickForwarderC listenerCacheC;
    /**
     * One reusable forwarder per action, created on first use and re-pointed on later binds. A
     * serves circleShareClickListener, C serves saveClickListener, and B serves
     * wxShareClickListener.
     */
    public ClickForwarderA listenerCacheA;
    public ClickForwarderB listenerCacheB;
    // holds all changed variables
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 10 to 16 are filled from views with these ids. Slots 0 to 9 come from layout tags,
        // so only those views have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutShare, 10);
        sViewsWithIds.put(R.id.layoutPosterImage, 11);
        sViewsWithIds.put(R.id.tvRecommend, 12);
        sViewsWithIds.put(R.id.ivIcon, 13);
        sViewsWithIds.put(R.id.tvKeyAppName, 14);
        sViewsWithIds.put(R.id.tvKeySlogan, 15);
        sViewsWithIds.put(R.id.tvKeyDesc1, 16);
    }

    public SharePosterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public SharePosterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is registered, matching onFieldChange returning
        // false. Slots map to superclass parameters by position. Slot 3 is ivActionLeft and slot 4
        // is tvLabelLeft; slot 5 is ivActionCenter and slot 6 is tvLabelCenter; slot 1 is
        // ivActionRight and slot 2 is tvLabelRight.
        super(bindingComponent, root, 0
                , (ImageView) bindings[13]
                , (ImageView) bindings[8]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
        );
        this.ivPoster.setTag(null);
        this.ivActionLeft.setTag(null);
        this.ivActionCenter.setTag(null);
        this.ivActionRight.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvLabelLeft.setTag(null);
        this.tvLabelCenter.setTag(null);
        this.tvLabelRight.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the model and marks 0x1. The model's fields are read into the views only at the next
     * executeBindings, so later changes to those fields need another setViewModel or
     * invalidateAll.
     */
    public void setViewModel(SharePosterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are taken and cleared under the lock, so a setViewModel during binding queues
        // a further pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMarketText = null;
        android.graphics.Bitmap viewModelQrBitmap = null;
        android.view.View.OnClickListener viewModelCircleShareClickListener = null;
        android.view.View.OnClickListener viewModelSaveClickListener = null;
        android.view.View.OnClickListener viewModelWxShareClickListener = null;
        java.lang.String viewModelInviteText = null;
        love.meaningful.chejinjing.viewmodel.SharePosterViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model every value stays null. setImage receives a null bitmap, both
            // texts are set to null, and all six views get a null click listener.
            if (viewModel != null) {
                // read viewModel.marketText
                viewModelMarketText = viewModel.marketText;
                // read viewModel.qrBitmap
                viewModelQrBitmap = viewModel.qrBitmap;
                // read viewModel.circleShareClickListener
                viewModelCircleShareClickListener = viewModel.circleShareClickListener;
                // read viewModel.saveClickListener
                viewModelSaveClickListener = viewModel.saveClickListener;
                // read viewModel.wxShareClickListener
                viewModelWxShareClickListener = viewModel.wxShareClickListener;
                // read viewModel.inviteText
                viewModelInviteText = viewModel.inviteText;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setImage(this.ivPoster, viewModelQrBitmap);
            // Example: with circleShareClickListener L, the first bind creates listenerCacheA,
            // stores L in it and returns it. The tvLabelLeft assignment below finds the cache,
            // stores L again and gets the same object back, so both views hold one forwarder. If L
            // is null, the forwarder is skipped and the view gets null.
            this.ivActionLeft.setOnClickListener(((android.view.View.OnClickListener) (viewModelCircleShareClickListener == null ? null : (listenerCacheA == null ? (listenerCacheA = new ClickForwarderA()).wrapListener(viewModelCircleShareClickListener) : listenerCacheA.wrapListener(viewModelCircleShareClickListener)))));
            this.ivActionCenter.setOnClickListener(((android.view.View.OnClickListener) (viewModelSaveClickListener == null ? null : (listenerCacheC == null ? (listenerCacheC = new ClickForwarderC()).wrapListener(viewModelSaveClickListener) : listenerCacheC.wrapListener(viewModelSaveClickListener)))));
            this.ivActionRight.setOnClickListener(((android.view.View.OnClickListener) (viewModelWxShareClickListener == null ? null : (listenerCacheB == null ? (listenerCacheB = new ClickForwarderB()).wrapListener(viewModelWxShareClickListener) : listenerCacheB.wrapListener(viewModelWxShareClickListener)))));
            TextViewBindingAdapter.setText(this.tvTitle, viewModelMarketText);
            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelInviteText);
            // Labels reuse the same forwarders as their icons, so each label and its icon always
            // forward to the same listener.
            this.tvLabelLeft.setOnClickListener(((android.view.View.OnClickListener) (viewModelCircleShareClickListener == null ? null : (listenerCacheA == null ? (listenerCacheA = new ClickForwarderA()).wrapListener(viewModelCircleShareClickListener) : listenerCacheA.wrapListener(viewModelCircleShareClickListener)))));
            this.tvLabelCenter.setOnClickListener(((android.view.View.OnClickListener) (viewModelSaveClickListener == null ? null : (listenerCacheC == null ? (listenerCacheC = new ClickForwarderC()).wrapListener(viewModelSaveClickListener) : listenerCacheC.wrapListener(viewModelSaveClickListener)))));
            this.tvLabelRight.setOnClickListener(((android.view.View.OnClickListener) (viewModelWxShareClickListener == null ? null : (listenerCacheB == null ? (listenerCacheB = new ClickForwarderB()).wrapListener(viewModelWxShareClickListener) : listenerCacheB.wrapListener(viewModelWxShareClickListener)))));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 rather than ORing it in, because the 0x3 mask treats both bits alike and
            // either one rebinds everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is routed to setViewModel; other ids return false.
        if (7 == variableId) {
            setViewModel((love.meaningful.chejinjing.viewmodel.SharePosterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observer slots, so there is never a field change to handle.
        return false;
    }

    /**
     * Forwarder for wxShareClickListener. wrapListener stores the target and returns this, or
     * returns null when the target is null so the view ends up with no listener. onClick passes
     * the clicked View straight through.
     */
    public static class ClickForwarderB implements android.view.View.OnClickListener {
        public android.view.View.OnClickListener listener;

        public ClickForwarderB wrapListener(android.view.View.OnClickListener a) {
            this.listener = a;
            return (null == a) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // listener is non-null whenever this forwarder is attached, because executeBindings
            // wraps only non-null targets and a null target makes wrapListener return null.
            this.listener.onClick(arg0);
        }
    }

    /**
     * Same forwarding for circleShareClickListener, used by ivActionLeft and tvLabelLeft.
     */
    public static class ClickForwarderA implements android.view.View.OnClickListener {
        public android.view.View.OnClickListener listener;

        public ClickForwarderA wrapListener(android.view.View.OnClickListener a) {
            this.listener = a;
            return (null == a) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }

    /**
     * Same forwarding for saveClickListener, used by ivActionCenter and tvLabelCenter.
     */
    public static class ClickForwarderC implements android.view.View.OnClickListener {
        public android.view.View.OnClickListener listener;

        public ClickForwarderC wrapListener(android.view.View.OnClickListener a) {
            this.listener = a;
            return (null == a) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
