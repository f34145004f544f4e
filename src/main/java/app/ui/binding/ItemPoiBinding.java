/*
 * Keeps one POI list row in step with two variables, poiInfo and listener. Each setter sets a
 * dirty bit (poiInfo 0x1, listener 0x2, invalidateAll 0x4) and requests a rebind. executeBindings
 * then recomputes the row's data under mask 0x5 and its click wiring under mask 0x6, so a full
 * invalidation refreshes both. No observable fields are registered, so changes made inside a
 * MyPoiInfo show only after setPoiInfo or invalidateAll is called again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.houapps.jin.jing.R;

import app.ads.NaviHelper;

/**
 * Binds one POI row. poiInfo fills the texts, the background and the view tags, and one click
 * listener is shared by the route-to icon, the row and the route-to text.
 */
public class ItemPoiBinding extends AbstractPoiInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The split line has an id but no expression, so it takes the fixed slot 6 of the 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vSplitLine, 6);
    }
    // listeners
    @Nullable
    public PoiClickListener clickHandler2;

    public ItemPoiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemPoiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // The tags are cleared here; executeBindings later stores poiInfo in the tags of the route
        // icon, the row and the route text.
        this.ivRouteTo.setTag(null);
        this.layoutPoiItem.setTag(null);
        this.tvPoiSnippet.setTag(null);
        this.tvPoiDistance.setTag(null);
        this.tvRouteTo.setTag(null);
        this.tvPoiTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 must hold a MyPoiInfo and id 2 a View.OnClickListener, or the cast throws
        // ClassCastException; any other id returns false.
        if (3 == variableId) {
            setPoiInfo((love.meaningful.chejinjing.bean.MyPoiInfo) variable);
        }
        else if (2 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
        }

    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // Only the raw listener is stored here; executeBindings wraps it in the reusable
        // PoiClickListener.
        this.clickHandler = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setPoiInfo(@Nullable love.meaningful.chejinjing.bean.MyPoiInfo PoiInfo) {
        this.poiInfo = PoiInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered (local field count 0), so no observable change can reach this
        // binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during the pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        love.meaningful.chejinjing.bean.MyPoiInfo poiInfo = this.poiInfo;
        float poiInfoDistance = 0f;
        android.view.View.OnClickListener clickHandlerInlineListener = this.clickHandler;
        int poiInfoIsSelected = 0;
        int layoutPoiItemRootCIrRes = 0;
        PoiClickListener clickHandlerListener = null;
        java.lang.String tvPoiDistanceIn;
        java.lang.String tvPoiTitleIn;
        java.lang.String tvPoiSnippetIn;

        if ((dirtyFlags & 0x5L) != 0) {
                com.amap.api.services.core.PoiItem poiInfoPoiItem;
                // With a null poiInfo, selection stays 0 and distance stays 0f, and distance is
                // still formatted; title and snippet become null.
                if (poiInfo != null) {
                    // read poiInfo.isSelected
                    poiInfoIsSelected = poiInfo.isSelected() ? 1 : 0;
                    // read poiInfo.poiItem
                    poiInfoPoiItem = poiInfo.getPoiItem();
                    // read poiInfo.distance
                    poiInfoDistance = poiInfo.getDistance();
                } else {
                    poiInfoPoiItem = null;
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(poiInfoIsSelected != 0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // Example: a selected item gets the white_less color and an unselected or missing
                // one gets transparent; the color int is later wrapped in a ColorDrawable for the
                // background.
                layoutPoiItemRootCIrRes = getColorFromResource(layoutPoiItem, poiInfoIsSelected != 0 ? R.color.white_less : android.R.color.transparent);

                // read NaviHelper.formatDistanceFloat(poiInfo.distance)
                tvPoiDistanceIn = NaviHelper.formatDistanceFloat(poiInfoDistance);
                if (poiInfoPoiItem != null) {
                    // read poiInfo.poiItem.title
                    tvPoiTitleIn = poiInfoPoiItem.getTitle();
                    // read poiInfo.poiItem.snippet
                    tvPoiSnippetIn = poiInfoPoiItem.getSnippet();
                } else {
                    tvPoiSnippetIn = null;
                    tvPoiTitleIn = null;
                }
        } else {
            tvPoiDistanceIn = null;
            tvPoiSnippetIn = null;
            tvPoiTitleIn = null;
        }
        // The wrapper is made once and reused on later rebinds. When the listener is null the
        // block is skipped, clickHandlerListener stays null, and the three views lose their click
        // listeners.
        if ((dirtyFlags & 0x6L) != 0 && clickHandlerInlineListener != null) {
            if (this.clickHandler2 == null) {
                this.clickHandler2 = new PoiClickListener();
            }
            clickHandlerListener = this.clickHandler2.setDelegate(clickHandlerInlineListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivRouteTo.setOnClickListener(clickHandlerListener);
            this.layoutPoiItem.setOnClickListener(clickHandlerListener);
            this.tvRouteTo.setOnClickListener(clickHandlerListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // poiInfo itself, or null, goes into the three tags, so a click handler can read the
            // row's data from the clicked view.
            this.ivRouteTo.setTag(poiInfo);
            ViewBindingAdapter.setBackground(this.layoutPoiItem, Converters.convertColorToDrawable(layoutPoiItemRootCIrRes));
            this.layoutPoiItem.setTag(poiInfo);
            TextViewBindingAdapter.setText(this.tvPoiSnippet, tvPoiSnippetIn);
            TextViewBindingAdapter.setText(this.tvPoiDistance, tvPoiDistanceIn);
            this.tvRouteTo.setTag(poiInfo);
            TextViewBindingAdapter.setText(this.tvPoiTitle, tvPoiTitleIn);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Forwards clicks to a delegate that can be replaced; the binding keeps one instance in
     * clickHandler2 and gives it a new delegate whenever the listener changes.
     */
    public static class PoiClickListener implements View.OnClickListener {
        public View.OnClickListener delegate;

        // Returns null when there is no delegate, so that no click listener gets set.
        public PoiClickListener setDelegate(View.OnClickListener value) {
            delegate = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The binding installs this object only after a non-null delegate has been set.
            delegate.onClick(view);
        }
    }
}
