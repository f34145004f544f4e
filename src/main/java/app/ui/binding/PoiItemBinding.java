/*
 * Binds one POI row: a MyPoiInfo and a click listener are written into a root ConstraintLayout and
 * a single TextView. The text is a formatted string resource filled with the info's moreNum. The
 * info object itself is stored as the root view's tag. Dirty bits 0x1 (info), 0x2 (listener) and
 * 0x4 (full invalidation) choose what executeBindings refreshes. The listener is installed through
 * a reused ClickDelegate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.houapps.jin.jing.R;

import love.meaningful.chejinjing.bean.MyPoiInfo;

public class PoiItemBinding extends PoiItemBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view in this layout is looked up by id alone; both views come from the
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Created on the first bind that has a listener, then kept; later listener changes only swap
     * its target.
     */
    public ClickDelegate clickDelegate;
    public long mDirtyFlags = -1L;

    public PoiItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public PoiItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: nothing here is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.layoutRoot.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x5 and 0x6 masks in executeBindings, so the text, tag
                // and listener are all rewritten.
                mDirtyFlags = 0x4L;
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
        // Variable ids 3 and 2 route to the info and listener setters; any other id reports false
        // and changes nothing.
        if (3 == variableId) {
            setPoiInfo((MyPoiInfo) variable);
        }
        else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener ClickHandler) {
        this.clickListener = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setPoiInfo(MyPoiInfo PoiInfo) {
        this.poiInfo = PoiInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickListener;
        love.meaningful.chejinjing.bean.MyPoiInfo poiInfo = this.poiInfo;
        java.lang.String tvViewMoreAndroidStringClickToViewMoreFormatPoiInfoGetMoreNum = null;
        // Stays 0 when poiInfo is null, so the format string is still filled, with 0.
        int poiInfoMoreNum = 0;
        ClickDelegate clickHandlerDelegate = null;

        // Example: setPoiInfo sets 0x1, and 0x1 & 0x5 is nonzero, so the text and tag refresh; 0x1
        // & 0x6 is 0, so the click listener is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {



                    if (poiInfo != null) {
                        // read poiInfo.moreNum
                        poiInfoMoreNum = poiInfo.getMoreNum();
                    }


                    // read tvName.getResources().getString(R.string.click_to_view_more_format, poiInfo.moreNum)
                    tvViewMoreAndroidStringClickToViewMoreFormatPoiInfoGetMoreNum = tvName.getResources().getString(R.string.click_to_view_more_format, poiInfoMoreNum);
        }
        // With a null listener this block is skipped, clickHandlerDelegate stays null and the
        // root's click listener is cleared below.
        if (((dirtyFlags & 0x6L) != 0) && (clickHandler != null)) {
            // reuse one delegate instance for the click handler
            if (clickDelegate == null) {
                clickDelegate = new ClickDelegate();
            }
            clickHandlerDelegate = clickDelegate.setDelegate(clickHandler);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutRoot.setOnClickListener(clickHandlerDelegate);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The bound info becomes readable from the root view through getTag(); with a null
            // poiInfo the tag is cleared.
            this.layoutRoot.setTag(poiInfo);
            TextViewBindingAdapter.setText(this.tvName, tvViewMoreAndroidStringClickToViewMoreFormatPoiInfoGetMoreNum);
        }
    }

    /**
     * Forwards each click to the listener last given to setDelegate, so one instance can stay
     * attached while its target changes.
     */
    public static class ClickDelegate implements android.view.View.OnClickListener {
        public android.view.View.OnClickListener delegate;

        public ClickDelegate setDelegate(android.view.View.OnClickListener delegate_) {
            delegate = delegate_;
            // Returns null for a null target, so the caller installs no listener rather than a
            // delegate with nothing to call.
            return (delegate_ == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.delegate.onClick(view);
        }
    }
}
