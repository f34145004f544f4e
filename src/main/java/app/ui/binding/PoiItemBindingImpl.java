/*
 * Fills one point row from a MyPoi and two listeners. It sets the title, description and times
 * texts and their visibility, a background colour chosen from the point kind, the row tag, and the
 * click and long-click handlers. Each setter marks its own dirty bit. executeBindings copies and
 * clears the bits, derives display values from the item, then writes only the views whose inputs
 * changed. The long-click listener is routed through a reusable PoiLongClickListener wrapper
 * rather than set directly.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.houapps.jin.jing.R;

import app.binding.adapters.BindingAdapters;
import love.meaningful.chejinjing.db.entity.MyPoi;

public class PoiItemBindingImpl extends PoiItemBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id, into slot 4; it gets no tag reset and no bound value
        // below.
        sViewsWithIds.put(R.id.ivPointLocation, 4);
    }
    // views
    // variables
    // holder class to avoid creating new instances
    public PoiLongClickListener mLongClickListener;
    /**
     * Bits are 0x1 long-click listener, 0x2 item, 0x4 click listener and 0x8 full refresh. Higher
     * bits record which branch each derived flag took, and 0x20 (point kind above 0) is read again
     * for the background.
     */
    public long mDirtyFlags = -1L;
    public PoiItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5
                , sIncludes, sViewsWithIds));
    }
    public PoiItemBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Slot order is 4 image, 0 row layout, 2 description, 3 times and 1 title. The local field
        // count is 0 because nothing here is observable.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.poiLayout.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTimes.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5, 3 and 1 map to the long-click listener, the item and the click listener.
        if (5 == variableId) {
            setLongClickListener((View.OnLongClickListener) variable);
        }
        else if (3 == variableId) {
            setPoi((MyPoi) variable);
        }
        else if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLongClickListener(@Nullable View.OnLongClickListener LongClickListener) {
        this.longClickListener = LongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setPoi(@Nullable MyPoi Poi) {
        this.poi = Poi;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnLongClickListener longClickListener = this.longClickListener;
        MyPoi poi = this.poi;
        View.OnClickListener clickListener = this.clickListener;
        PoiLongClickListener longClickListenerHolder = null;
        String poiTitle = null;
        int poiPointKind = 0;
        boolean poiDescVisible = false;
        int poiTimes = 0;
        String poiDesc = null;
        boolean poiDescVisible1 = false;
        boolean isGPS = false;
        int poiBackground = 0;
        String poiTimes1 = null;
        int tvDescVisibility = 0;
        int tvTimesVisibility = 0;

        // 0x9 is long-click listener 0x1 or full refresh. With a null listener this block is
        // skipped and the holder variable stays null, so the long-click call below receives null.
        if ((dirtyFlags & 0x9L) != 0 && longClickListener != null) {
            PoiLongClickListener holder = this.mLongClickListener;
            if (holder == null) {
                holder = new PoiLongClickListener();
                this.mLongClickListener = holder;
            }
            longClickListenerHolder = holder.setListener(longClickListener);
        }

        // 0xa is item 0x2 or full refresh. A null item leaves the title and description null and
        // the kind and times at 0.
        if ((dirtyFlags & 0xaL) != 0) {


                    if (poi != null) {
                        // read poi.title
                        poiTitle = poi.getTitle();
                        // read poi.pointKind
                        poiPointKind = poi.getPointKind();
                        // read poi.times
                        poiTimes = poi.getTimes();
                        // read poi.desc
                        poiDesc = poi.getDesc();
                    }


                    // read poi.pointKind > 0
                    poiDescVisible = (poiPointKind) > (0);
                    // read @string/times_format
                    poiTimes1 = tvTimes.getResources().getString(R.string.times_format, Integer.valueOf(poiTimes));
                    // read poi.times > 0
                    poiDescVisible1 = (poiTimes) > (0);
                    // read android.text.TextUtils.isEmpty(poi.desc)
                    isGPS = TextUtils.isEmpty(poiDesc);
                // Of the branch bits set here, only 0x20 is read again, by kindHighlighted.
                if(poiDescVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                if(poiDescVisible1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // isGPS is true when the description is empty, which hides tvDesc.
                if(isGPS) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                    // read poi.times > 0 ? View.VISIBLE : View.GONE
                    tvTimesVisibility = ((poiDescVisible1) ? (View.VISIBLE) : (View.GONE));
                    // read TextUtils.isEmpty(poi.desc) ? View.GONE : View.VISIBLE
                    tvDescVisibility = ((isGPS) ? (View.GONE) : (View.VISIBLE));
        }

        // point kinds 1 to 5 get the highlighted background
        boolean kindHighlighted = (dirtyFlags & 0x20L) != 0 && poiPointKind < 6;
        // Example: kind 3 sets 0x20 and is below 6, so the row uses bg_white_top_color. Kind 0
        // leaves 0x20 unset and kind 7 fails the bound, so both give white.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean highlighted = poiDescVisible && kindHighlighted;
            if(highlighted) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            // The colour resource is resolved to a colour int against the row view; the next block
            // wraps it in a drawable.
            poiBackground = getColorFromResource(this.poiLayout, highlighted ? R.color.bg_white_top_color : R.color.white);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // All item-driven writes share mask 0xa. The times string is formatted even for 0
                // times, but the view is then GONE: 4 times shows the formatted text, while 0
                // hides it.
                ViewBindingAdapter.setBackground(this.poiLayout, Converters.convertColorToDrawable(poiBackground));
                this.poiLayout.setTag((poi));
                TextViewBindingAdapter.setText(this.tvDesc, poiDesc);
                this.tvDesc.setVisibility(tvDescVisibility);
                TextViewBindingAdapter.setText(this.tvTimes, poiTimes1);
                this.tvTimes.setVisibility(tvTimesVisibility);
                TextViewBindingAdapter.setText(this.tvTitle, poiTitle);
        }
        // 0xc is click listener 0x4 or full refresh.
        if ((dirtyFlags & 0xcL) != 0) {

                this.poiLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // Receives the reused holder, or null when no long-click listener is set.
                BindingAdapters.setLongClickListener(this.poiLayout, longClickListenerHolder);
        }
    }
    /**
     * Forwards each long click, and its return value, to the listener currently stored in value.
     * setListener returns null for a null argument, so callers get no wrapper in that case.
     */
    public static class PoiLongClickListener implements View.OnLongClickListener{
        public View.OnLongClickListener value;
        public PoiLongClickListener setListener(View.OnLongClickListener param) {
            this.value = param;
            return (param == null) ? null : this;
        }

        @Override
        public boolean onLongClick(View arg0) {
            return this.value.onLongClick(arg0);
        }
    }
}
