/*
 * Binds one SaySayBean row to a ConstraintLayout container and five TextViews through the data
 * binding ViewDataBinding cycle. The setters for the bean, the click listener and the long-click
 * listener store the value, set a dirty bit under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and writes only the views whose mask matches.
 * Besides the bean, it reads the signed-in user from AppData.user to decide ownership, which sets
 * the colour of likeCountText and is passed to obtainUserIdText.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.houapps.jin.jing.R;

import app.binding.adapters.BindingAdapters;
import app.data.AppData;
import love.meaningful.chejinjing.bean.SaySayBean;
import love.meaningful.chejinjing.bean.User;
import love.meaningful.impl.utils.CommonUtil;

public class SaySayBindingImpl2 extends SaySayItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    public final TextView tvAuditStatus;
    /**
     * Bits: 0x1 is the bean, 0x2 the click listener, 0x4 the long-click listener and 0x8 a full
     * invalidation. Starting at -1 marks every bit until the constructor's invalidateAll narrows
     * it to 0x8.
     */
    public long dirtyFlags = -1L;
    /**
     * Maps the root's views into a six-slot array with no included layouts or extra id lookups.
     * The other constructor reads slots 0 to 5.
     */
    public SaySayBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) { this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));}

    public SaySayBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is kept here as tvAuditStatus and the other five go to the base binding. Each tag
        // is cleared after mapping, and invalidateAll at the end makes the first executeBindings
        // write every view.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[1]);
        container.setTag(null);
        tvAuditStatus = (TextView) bindings[2];
        tvAuditStatus.setTag(null);
        nameText.setTag(null);
        timeText.setTag(null);
        contentText.setTag(null);
        likeCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, because 0x8 lies inside every mask executeBindings tests (0x9,
        // 0xa, 0xc), so this bit alone redraws everything.
        dirtyFlags = (0x8L);
    }
        requestRebind();
}

    @Override public boolean hasPendingBindings() {
    synchronized(this) {
        // True from any setter or invalidateAll until the next executeBindings zeroes the bits.
        if (dirtyFlags != 0) { return true; }
    }
        return false;
}

    /**
     * Routes by variable id: 3 goes to setBean, 1 to setOnClick and 5 to setOnLongClick. Any other
     * id is ignored and reported as false. A value of the wrong type throws ClassCastException.
     */
    @Override public boolean setVariable(int variableId, @Nullable Object variable)  { boolean variableSet = true;
        if (3 == variableId) {
            setBean((SaySayBean) variable);}
        else if (1 == variableId) {
            setOnClick((View.OnClickListener) variable);}
        else if (5 == variableId) {
            setOnLongClick((View.OnLongClickListener) variable);}
        else  { variableSet = false; }
    return variableSet;}

    public void setBean(@Nullable SaySayBean bean) {
        this.saySay = bean;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to take and clear the flags,
            // so a change made during a pass is kept for the next one.
            dirtyFlags |= (0x1L);
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setOnClick(@Nullable View.OnClickListener onClick) {
        this.clickListener = onClick;
        synchronized(this) {
            dirtyFlags |= (0x2L);
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setOnLongClick(@Nullable View.OnLongClickListener onLongClick) {
        this.longClickListener = onLongClick;
        synchronized(this) {
            dirtyFlags |= (0x4L);
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * This binding registers no observables, so a field change never marks anything dirty.
     */
    @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {return false; }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. Later setter calls set fresh bits and
        // get their own pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SaySayBean bean = this.saySay;
        View.OnClickListener onClick = this.clickListener;
        View.OnLongClickListener onLongClick = this.longClickListener;
        String beanContent = null;
        int beanValid = 0;
        boolean beanValidIs2 = false;
        String replyText = null;
        String userIdText = null;
        int replyVisibility = 0;
        int userIdColor = 0;
        String meaningfulTime = null;

        // Everything that depends on the bean or the user is recomputed when the bean changed
        // (0x1) or on a full pass (0x8). With a null bean, millis stays 0, valid stays 0 and every
        // string stays null.
        if ((dirtyFlags & 0x9L) != 0) {
            User user = AppData.user;
            long beanMillis = 0L;
            String beanReply = null;
            String beanUserId = null;

            if (bean != null) {
                beanMillis = bean.getMillis();
                beanContent = bean.getContent();
                beanValid = bean.getValid();
                beanReply = bean.getReply();
                beanUserId = bean.getUserId();
            }

            String currentUserId = null;
            if (user != null) {
                // read AppData.user.userId
                currentUserId = user.getUserId();
            }

            meaningfulTime = CommonUtil.getMeaningfulTime(beanMillis);
            beanValidIs2 = beanValid == 2;
            boolean replyEmpty = TextUtils.isEmpty(beanReply);
            // contentText gets this prefixed reply, but replyVisibility below hides it (8,
            // View.GONE) whenever the reply is null or empty.
            replyText = "\u56de\u590d\uff1a" + beanReply;

            // These higher bits exist only in the local copy and record which branch was taken. Of
            // them, 0x10000 (valid is not 2) and 0x40 and 0x4000 (not only-self) are tested
            // further down.
            if ((dirtyFlags & 0x9L) != 0) {
                if (beanValidIs2) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (replyEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            // read AppData.user.userId.equals(bean.userId)
            boolean isOwner = currentUserId != null ? currentUserId.equals(beanUserId) : false;

            if ((dirtyFlags & 0x9L) != 0) {
                if (isOwner) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            // currentUserId is null when AppData.user is null, and that null is passed on as is.
            userIdText = bean != null ? bean.obtainUserIdText(currentUserId) : null;
            replyVisibility = replyEmpty ? 8 : 0;
            // Owner rows get btn_bg_warm_color and others get hint_text_color, resolved through
            // likeCountText.
            userIdColor = ViewDataBinding.getColorFromResource(likeCountText, isOwner
                    ? R.color.btn_bg_warm_color
                    : R.color.hint_text_color);
        }

        // Only-self holds when valid is -1 or 2. 0x10000 means valid was not 2, and the block
        // below forces true for 2. Outside a bean or full pass it resets to false. Example: valid
        // -1 gives true, valid 0 gives false.
        boolean onlySelfVisible = (dirtyFlags & 0x10000L) != 0 && beanValid == -1;
        if ((dirtyFlags & 0x9L) != 0) {
            if (beanValidIs2) {
                onlySelfVisible = true;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (onlySelfVisible) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            onlySelfVisible = false;
        }

        boolean showAuditStatus = false;
        String auditingText = null;
        // Reached only when only-self is false. Valid 0 selects the auditing label; any other
        // value gives "". Example: valid 1 yields "" and, below, a hidden status.
        if ((dirtyFlags & 0x4040L) != 0) {
            showAuditStatus = beanValid == 0;
            if ((dirtyFlags & 0x4000L) != 0) {
                if (showAuditStatus) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            auditingText = (dirtyFlags & 0x4000L) != 0 ? (showAuditStatus ? "\u5ba1\u6838\u4e2d..." : "") : null;
        }

        String auditStatusText = null;
        int auditStatusVisibility = 0;
        if ((dirtyFlags & 0x9L) != 0) {
            // Only-self takes priority: it forces the status visible with its own fixed label,
            // otherwise the auditing text is used. 0 is View.VISIBLE and 8 is View.GONE.
            if (onlySelfVisible) {
                showAuditStatus = true;
            }
            auditStatusText = onlySelfVisible ? "\u4ec5\u81ea\u5df1\u53ef\u89c1" : auditingText;
            if ((dirtyFlags & 0x9L) != 0) {
                if (showAuditStatus) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            auditStatusVisibility = showAuditStatus ? 0 : 8;
        }
        // batch finished

        if ((dirtyFlags & 0xaL) != 0) {
            // Rewritten only when the click listener changed (0x2) or on a full pass (0x8).
            this.container.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Storing the bean as the container's tag makes the row's bean reachable from the
            // container view the listeners receive. nameText shows the content and contentText the
            // reply.
            this.container.setTag(bean);
            TextViewBindingAdapter.setText(this.tvAuditStatus, auditStatusText);
            this.tvAuditStatus.setVisibility(auditStatusVisibility);
            TextViewBindingAdapter.setText(this.nameText, beanContent);
            TextViewBindingAdapter.setText(this.timeText, meaningfulTime);
            TextViewBindingAdapter.setText(this.contentText, replyText);
            this.contentText.setVisibility(replyVisibility);
            TextViewBindingAdapter.setText(this.likeCountText, userIdText);
            this.likeCountText.setTextColor(userIdColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Applied when the long-click listener changed (0x4) or on a full pass.
            BindingAdapters.setLongClickListener(this.container, onLongClick);
        }
    }
}
