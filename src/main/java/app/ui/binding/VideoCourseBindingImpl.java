/*
 * Fills a course item from a VideoCourse: cover image by URL, title, description and duration
 * text, hiding description and duration when empty or not positive, and gives the root one click
 * listener with the course as its tag. Setting the course marks 0x1, the listener 0x2, and
 * invalidateAll 0x4; executeBindings rewrites course views for 0x5 and the listener for 0x6,
 * working on a snapshot of the bits cleared under the lock.
 */
package app.ui.binding;

import android.text.TextUtils;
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
import love.meaningful.chejinjing.bean.VideoCourse;
import love.meaningful.impl.utils.CommonUtil;

public class VideoCourseBindingImpl extends VideoCourseBinding3 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The holder view and play icon are found by id at slots 5 and 6; slots 0 to 4 come from
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vHolder, 5);
        sViewsWithIds.put(R.id.img_play, 6);
    }
    public final TextView durationView;

    public VideoCourseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public VideoCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root, 1 title, 2 description, 3 cover, 4 duration, 5 holder, 6 play icon;
        // durationView is kept only in this subclass.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[5]
            );
        this.coverImage.setTag(null);
        this.rootLayout.setTag(null);
        this.durationView = (TextView) bindings[4];
        this.durationView.setTag(null);
        this.descView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 so the first pass binds everything.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 3 is the course and 1 the listener; other ids return false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setCourse((VideoCourse) variable);
        }
        else if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1 only; later changes inside the course object are not observed and need another
     * call or invalidateAll.
     */
    public void setCourse(VideoCourse Course) {
        this.course = Course;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a setter that runs during the pass
        // schedule a fresh one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoCourse course = this.course;
        View.OnClickListener clickListener = this.clickListener;
        String courseDescr = null;
        String courseImgUrl = null;
        String courseTitle = null;
        String commonUtilGetTimeFormatCourseSeconds = null;
        int durationVisibility = 0;
        int descVisibility = 0;

        long courseDirty = dirtyFlags & 0x5L;
        if (courseDirty != 0) {
                int courseSeconds = 0;
                // A null course leaves every string null and seconds 0, which hides description
                // and duration.
                if (course != null) {
                    // read course.descr
                    courseDescr = course.getDescr();
                    // read course.seconds
                    courseSeconds = course.getSeconds();
                    // read course.imgUrl
                    courseImgUrl = course.getImgUrl();
                    // read course.title
                    courseTitle = course.getTitle();
                }

                boolean descEmpty = TextUtils.isEmpty(courseDescr);
                boolean hasSeconds = courseSeconds > 0;
                // Formatted even for zero seconds; the result is then hidden because hasSeconds is
                // false.
                commonUtilGetTimeFormatCourseSeconds = CommonUtil.getTimeFormat(courseSeconds);
                // These high bits only record the branch taken and are not read again.
                if (courseDirty != 0) {
                    dirtyFlags |= descEmpty ? 0x10L : 0x8L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= hasSeconds ? 0x40L : 0x20L;
                }
                descVisibility = descEmpty ? View.GONE : View.VISIBLE;
                // For positive seconds durationVisibility keeps its initial 0, which is
                // View.VISIBLE; e.g. 125 shows the text of getTimeFormat(125), while 0 or a
                // negative value gives GONE.
                if (!hasSeconds) {
                    durationVisibility = View.GONE;
                }
        }
        long clickDirty = dirtyFlags & 0x6L;
        if ((dirtyFlags & 0x5L) != 0) {
            // The cover URL goes to BindingAdapters.loadImage, null included when there is no
            // course.
            BindingAdapters.loadImage(this.coverImage, courseImgUrl);
            // The root carries the course as its tag and is also the view that gets the click
            // listener.
            this.rootLayout.setTag(course);
            TextViewBindingAdapter.setText(this.durationView, commonUtilGetTimeFormatCourseSeconds);
            this.durationView.setVisibility(durationVisibility);
            TextViewBindingAdapter.setText(this.descView, courseDescr);
            this.descView.setVisibility(descVisibility);
            TextViewBindingAdapter.setText(this.titleView, courseTitle);
        }
        // Example: flags 0x2 skip the course views above and reach only this listener update.
        if (clickDirty != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
