/*
 * Binds one invite record to four views. setFriendInvited stores the record, sets bit 0x1 in
 * dirtyFlags and asks for a rebind, while invalidateAll sets bit 0x2 instead. executeBindings
 * takes and clears those bits under the object lock. It then reads millis, user id and VIP month
 * from the record and writes three formatted strings and one visibility onto the views. dirtyFlags
 * is the state shared between the setters and the binding pass, so every access to it is guarded
 * by synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.houapps.jin.jing.R;

import love.meaningful.impl.utils.CommonUtil;

public class FriendInvitedBinding2 extends FriendInvitedBinding  {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every view kept here is found through its binding tag, so no view has to be
     * looked up by id alone.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView dateText;

    public FriendInvitedBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of four slots, indices 0 to 3, which the other constructor
        // casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FriendInvitedBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapping relied on, once the view is
        // held in a field.
        this.rootLayout.setTag(null);
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Sets bit 0x2 and schedules a pass, so the first executeBindings fills every view even if
        // setFriendInvited is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: pending bits are replaced, which loses nothing because
                // 0x2 alone makes executeBindings refresh all views.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is accepted. Any other id leaves state unchanged and returns false, which
     * tells the caller this binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setFriendInvited((love.meaningful.chejinjing.bean.FriendInvited) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null record is allowed; executeBindings then works with millis 0, a null user id and 0
     * months.
     */
    public void setFriendInvited(@Nullable love.meaningful.chejinjing.bean.FriendInvited FriendInvited) {
        this.friendInvited = FriendInvited;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the new value first, then requestRebind schedules
        // executeBindings instead of binding at once.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Always false, since nothing observable is registered here and no field change can require a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter call that lands during this
        // pass sets fresh bits and gets its own later pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        love.meaningful.chejinjing.bean.FriendInvited friendInvited = this.friendInvited;
        java.lang.String friendInvitedUserId = null;
        java.lang.String vipMonthText = null;
        int friendInvitedMillisVisibility = 0;
        java.lang.String friendInvitedDate = null;
        java.lang.String userIdText = null;
        // Mask 0x3 covers both bits this class sets, so any pending change refreshes all four
        // views together.
        if ((dirtyFlags & 0x3L) != 0) {
            long friendInvitedMillis = 0;
            int friendInvitedVipMonth = 0;
            // With a null record the defaults stay in place: millis 0, user id null, months 0.
            if (friendInvited != null) {
                // read friendInvited.millis
                friendInvitedMillis = friendInvited.getMillis();
                // read friendInvited.userId
                friendInvitedUserId = friendInvited.getUserId();
                // read friendInvited.vipMonth
                friendInvitedVipMonth = friendInvited.getVipMonth();
            }
            // read (friendInvited.millis) == (0)
            boolean friendInvitedMillisLong0 = friendInvitedMillis == 0L;
            // read CommonUtil.convertLongToStrDate(friendInvited.millis, "yyyy-MM-dd HH:mm")
            friendInvitedDate = CommonUtil.convertLongToStrDate(friendInvitedMillis, "yyyy-MM-dd HH:mm");
            // read R.string.userid_format with friendInvited.userId
            userIdText = this.tvStatus.getResources().getString(R.string.userid_format, friendInvitedUserId);
            // read R.string.plus_months_vip_format with friendInvited.vipMonth
            vipMonthText = this.dateText.getResources().getString(R.string.plus_months_vip_format, friendInvitedVipMonth);
            if ((dirtyFlags & 0x3L) != 0) {
                if (friendInvitedMillisLong0) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read (friendInvited.millis) == (0) ? View.GONE : View.VISIBLE
            friendInvitedMillisVisibility = friendInvitedMillisLong0 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: millis 0 hides tvName (GONE), though its text is still set to the date
        // formatted from 0. A non-zero millis shows tvName with the date in "yyyy-MM-dd HH:mm"
        // form. dateText gets the VIP-month string and tvStatus the user-id string.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, vipMonthText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, friendInvitedDate);
            this.tvName.setVisibility(friendInvitedMillisVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, userIdText);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
