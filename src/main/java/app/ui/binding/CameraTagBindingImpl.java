/*
 * Turns one TagCamera and AppData.user into the text, colours, icon, visibility and click handling
 * of an item layout. Setters store a variable, set its bit in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the object's lock and rewrites only the
 * views whose bits are set. Bit 0x1 marks the item, 0x2 the listener and 0x4 a full invalidation,
 * so masks 0x5 and 0x6 decide which group of views is written. Higher bits are set only on the
 * local copy during a pass, recording which way each condition went.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.houapps.jin.jing.R;

import app.data.AppData;
import love.meaningful.chejinjing.bean.TagCamera;
import love.meaningful.chejinjing.bean.User;
import love.meaningful.impl.utils.CommonUtil;

public class CameraTagBindingImpl extends CameraTagBinding {

    /**
     * Both null, so mapBindings finds all nine views through the binding tags in the layout rather
     * than by resource id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Status label, held only in this subclass; it comes from slot 2 of the bindings array.
     */
    public final TextView statusTextView;

    /**
     * Maps the inflated root into a nine-slot array, one slot per bound view, then hands it to the
     * main constructor.
     */
    public CameraTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CameraTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 row layout, 1 user id, 2 status, 3 own reply, 4 time, 5 quote, 6 action icon, 7
        // review, 8 reply; the cast order must match the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            );
        // Binding tags are cleared once the views are found; contentLayout and ownReplyView get
        // the item as their tag later in executeBindings.
        this.actionIconView.setTag(null);
        this.contentLayout.setTag(null);
        this.statusTextView = (TextView) bindings[2];
        this.statusTextView.setTag(null);
        this.ownReplyView.setTag(null);
        this.reviewTxtView.setTag(null);
        this.timeTextView.setTag(null);
        this.txtQuote.setTag(null);
        this.replyTextView.setTag(null);
        this.userIdTextView.setTag(null);
        // Registers this binding on the root, then schedules the first pass; invalidateAll
        // replaces the all-ones initial value of mDirtyFlags with 0x4.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 intersects both 0x5 and 0x6, so the next pass rewrites every view and both listeners;
     * assigning instead of OR-ing drops pending bits that this covers anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any variable or invalidation bit waits for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 3 is the item and 1 the listener; any other id returns false so
     * the caller learns this layout lacks that variable. A value of the wrong type for a known id
     * throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setTagCamera((TagCamera) variable);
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
     * Marks bit 0x1, notifies property 3 to observers of this binding, then requests a rebind; the
     * item's fields are read only during the next pass, so later changes inside the item need
     * another call or invalidateAll.
     */
    public void setTagCamera(TagCamera TagCamera) {
        this.tagCamera = TagCamera;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Marks bit 0x2 only, so the next pass reattaches the listener without recomputing any item
     * view.
     */
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observable is registered and field-change callbacks never
     * cause a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TagCamera tagCamera = this.tagCamera;
        View.OnClickListener clickListener = this.clickListener;

        // Item views are recomputed when the item changed or everything was invalidated; e.g.
        // flags 0x2 give 0x2 & 0x5 = 0 and skip this whole block.
        long tagCameraDirty = dirtyFlags & 0x5L;
        String tagCameraShowUserIdText;
        int tagCameraGetaValid;
        int tagCameraGetAction;
        boolean actionIsZero;
        String replyText;
        boolean isOwner;
        int quoteVisibility;
        int statusTextColor;
        int actionIconVisibility;
        int reviewVisibility;
        String statusText;
        int replyVisibility;
        String tagCameraShowQuoteText;
        String fullMeaningfulTime;
        CharSequence tagCameraShowReviewOrAppend;
        int ownReplyVisibility;

        if (tagCameraDirty != 0) {
                // The user is read on each item pass and not observed, so a change of user shows
                // only after the item is set again or invalidated.
                User user = AppData.user;
                String tagCameraGetQuote;
                String tagCameraGetReply;
                long tagCameraGetCreateUts;
                String tagCameraGetReviewOrAppend;
                String tagCameraGetUserId;
                if (tagCamera != null) {
                    tagCameraShowUserIdText = tagCamera.showUserIdText();
                    tagCameraGetQuote = tagCamera.getQuote();
                    tagCameraGetaValid = tagCamera.getaValid();
                    tagCameraGetAction = tagCamera.getAction();
                    tagCameraShowQuoteText = tagCamera.showQuoteText();
                    tagCameraGetReply = tagCamera.getReply();
                    tagCameraShowReviewOrAppend = tagCamera.showReviewOrAppend();
                    tagCameraGetUserId = tagCamera.getUserId();
                    tagCameraGetCreateUts = tagCamera.getCreateUts();
                    tagCameraGetReviewOrAppend = tagCamera.getReviewOrAppend();
                } else {
                    tagCameraGetCreateUts = 0L;
                    tagCameraShowUserIdText = null;
                    tagCameraGetUserId = null;
                    tagCameraGetQuote = null;
                    tagCameraShowQuoteText = null;
                    tagCameraGetReply = null;
                    tagCameraShowReviewOrAppend = null;
                    tagCameraGetReviewOrAppend = null;
                    tagCameraGetaValid = 0;
                    tagCameraGetAction = 0;
                }
                String userUserId;
                if (user != null) {
                    // read user.userId
                    userUserId = user.getUserId();
                } else {
                    userUserId = null;
                }
                // Visibility follows the raw quote, reply and review strings, while the displayed
                // texts come from the show helpers; an empty or null raw value hides its view
                // whatever the helper returns.
                boolean quoteEmpty = TextUtils.isEmpty(tagCameraGetQuote);
                boolean aValidNegative = tagCameraGetaValid < 0;
                actionIsZero = tagCameraGetAction == 0;
                boolean replyEmpty = TextUtils.isEmpty(tagCameraGetReply);
                // The reply gets a fixed prefix; when the reply is empty this text is still built
                // but replyTextView is GONE.
                replyText = "\u56de\u590d\uff1a" + tagCameraGetReply;
                // createUts is in seconds
                long createMillis = tagCameraGetCreateUts * 1000L;
                boolean reviewOrAppendEmpty = TextUtils.isEmpty(tagCameraGetReviewOrAppend);

                if (tagCameraDirty != 0) {
                    // These high bits only record the branch taken; of them only 0x400 (owner),
                    // 0x8 (nonzero action) and 0x4000 (owned and not yet valid) are read again
                    // below.
                    dirtyFlags |= quoteEmpty ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= aValidNegative ? 0x40L | 0x10000L : 0x20L | 0x8000L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= actionIsZero ? 0x10L | 0x4000000L : 0x8L | 0x2000000L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= replyEmpty ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= reviewOrAppendEmpty ? 0x100000L : 0x80000L;
                }
                // True only when a user with a non-null id exists and that id equals the item's
                // userId; a null item userId gives false.
                if (userUserId != null) {
                    // read user.userId.equals(tagCamera.userId)
                    isOwner = userUserId.equals(tagCameraGetUserId);
                } else {
                    isOwner = false;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    // Bit 0x400, set here only for an owner, is what lets ownerNotValidated become
                    // true below.
                    dirtyFlags |= isOwner ? 0x400L | 0x400000L : 0x200L | 0x200000L;
                }

                quoteVisibility = quoteEmpty ? View.GONE : View.VISIBLE;
                // Negative aValid picks the first fixed label and the light gray colour; zero or
                // positive picks the second label and the default text colour.
                statusText = aValidNegative ? "\u4ec5\u81ea\u5df1\u53ef\u89c1" : "\u5ba1\u6838\u4e2d...";
                statusTextColor = ViewDataBinding.getColorFromResource(statusTextView,
                        aValidNegative ? R.color.gray_text_light : R.color.text_default_color);
                actionIconVisibility = actionIsZero ? View.GONE : View.VISIBLE;
                replyVisibility = replyEmpty ? View.GONE : View.VISIBLE;
                fullMeaningfulTime = CommonUtil.getFullMeaningfulTime(createMillis);
                // The review view uses INVISIBLE, keeping its space in the layout, whereas the
                // other empty texts use GONE.
                reviewVisibility = reviewOrAppendEmpty ? View.INVISIBLE : View.VISIBLE;
                ownReplyVisibility = isOwner ? View.VISIBLE : View.GONE;
        } else {
            tagCameraShowUserIdText = null;
            replyText = null;
            statusText = null;
            tagCameraShowQuoteText = null;
            fullMeaningfulTime = null;
            tagCameraShowReviewOrAppend = null;
            statusTextColor = 0;
            actionIconVisibility = 0;
            isOwner = false;
            reviewVisibility = 0;
            quoteVisibility = 0;
            tagCameraGetaValid = 0;
            tagCameraGetAction = 0;
            actionIsZero = false;
            replyVisibility = 0;
            ownReplyVisibility = 0;
        }

        // True only for an owned item whose aValid is at most 0, since bit 0x400 is set only when
        // isOwner held in this pass.
        boolean ownerNotValidated = (dirtyFlags & 0x400L) != 0 && tagCameraGetaValid <= 0;

        long actionDirty = dirtyFlags & 0x8L;
        Drawable actionDrawable;
        // Bit 0x8 means action is nonzero: positive loads emoji_right, negative emoji_error; zero
        // leaves the drawable null.
        if (actionDirty != 0) {
            boolean actionPositive = tagCameraGetAction > 0;
            if (actionDirty != 0) {
                dirtyFlags |= actionPositive ? 0x40000L : 0x20000L;
            }
            actionDrawable = AppCompatResources.getDrawable(actionIconView.getContext(),
                    actionPositive ? R.drawable.emoji_right : R.drawable.emoji_error);
        } else {
            actionDrawable = null;
        }

        long bindDirty = dirtyFlags & 0x5L;
        if (bindDirty != 0) {
            // Re-applies the conditions so the derived values agree with actionIsZero and isOwner:
            // no drawable for a zero action, no status for a non-owner.
            if (actionIsZero) {
                actionDrawable = null;
            }
            if (!isOwner) {
                ownerNotValidated = false;
            }
            if (bindDirty != 0) {
                dirtyFlags |= ownerNotValidated ? 0x4000L : 0x2000L;
            }
        } else {
            actionDrawable = null;
            ownerNotValidated = false;
        }

        boolean hasAppend;
        // The item's append text is read only when 0x4000 marks an owned, not-yet-valid item.
        if ((dirtyFlags & 0x4000L) != 0) {
            // read tagCamera.append
            hasAppend = !TextUtils.isEmpty(tagCamera != null ? tagCamera.getAppend() : null);
        } else {
            hasAppend = false;
        }

        long statusDirty = dirtyFlags & 0x5L;
        int statusVisibility;
        if (statusDirty != 0) {
            if (!ownerNotValidated) {
                hasAppend = false;
            }
            if (statusDirty != 0) {
                dirtyFlags |= hasAppend ? 0x100L : 0x80L;
            }
            // Status shows only when all three hold, e.g. owner, aValid 0 and append "x" give
            // VISIBLE with the second label; aValid 1 or an empty append gives GONE.
            statusVisibility = !hasAppend ? View.GONE : View.VISIBLE;
        } else {
            statusVisibility = 0;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.actionIconView, actionDrawable);
            this.actionIconView.setVisibility(actionIconVisibility);
            // The two views that receive clickListener carry the bound item as their tag.
            this.contentLayout.setTag(tagCamera);
            TextViewBindingAdapter.setText(this.statusTextView, statusText);
            this.statusTextView.setTextColor(statusTextColor);
            this.statusTextView.setVisibility(statusVisibility);
            this.ownReplyView.setTag(tagCamera);
            this.ownReplyView.setVisibility(ownReplyVisibility);
            TextViewBindingAdapter.setText(this.reviewTxtView, tagCameraShowReviewOrAppend);
            this.reviewTxtView.setVisibility(reviewVisibility);
            TextViewBindingAdapter.setText(this.timeTextView, fullMeaningfulTime);
            TextViewBindingAdapter.setText(this.txtQuote, tagCameraShowQuoteText);
            this.txtQuote.setVisibility(quoteVisibility);
            TextViewBindingAdapter.setText(this.replyTextView, replyText);
            this.replyTextView.setVisibility(replyVisibility);
            TextViewBindingAdapter.setText(this.userIdTextView, tagCameraShowUserIdText);
        }
        // Runs for a listener change or a full invalidation; the same listener instance goes to
        // both views, and null removes it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.contentLayout.setOnClickListener(clickListener);
            this.ownReplyView.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tagCamera
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        higher bits record which branch each condition took during a binding pass
    flag mapping end*/
}
