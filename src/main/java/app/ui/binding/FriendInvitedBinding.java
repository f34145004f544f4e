/*
 * Abstract base binding that stores a row's name and status text views after ViewDataBinding
 * setup, plus a public FriendInvited field for subclasses or callers to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.bean.FriendInvited;

public abstract class FriendInvitedBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  public FriendInvited friendInvited;

  public FriendInvitedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }
}
