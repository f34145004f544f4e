/*
 * Declares the view references and the viewModel variable used by the invite-friend screen
 * binding. A subclass such as ActivityInviteFriendBinding casts the views out of its bindings
 * array and passes them to the constructor, which stores them as final fields. The subclass also
 * declares its own root, list and second empty-hint views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.viewmodel.InviteFriendViewModel;
import love.meaningful.widgets.EasyRefreshLayout;
import love.meaningful.widgets.TopTitleBar;

public abstract class InviteFriendBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  /**
   * Comes from index 11 of the bindings array, an id-only view that no binding expression sets.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutInvite;

  @NonNull
  public final ConstraintLayout layoutInviteFriend;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final EasyRefreshLayout refreshLayout;

  @NonNull
  public final TopTitleBar titleBar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvInviteBtn;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvVipTip;

  @NonNull
  public final View vDivider;

  /**
   * Set through the subclass's setViewModel. It is read fresh at the start of each binding pass
   * and on each text change by the inverse text watcher, and may be null.
   */
  @Bindable
  public InviteFriendViewModel viewModel;

  /**
   * _localFieldCount sizes the base class's table of observable slots; ActivityInviteFriendBinding
   * passes 8.
   */
  public InviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, ImageView ivClose, ConstraintLayout layoutInvite,
      ConstraintLayout layoutInviteFriend, FrameLayout flContainer,
      EasyRefreshLayout refreshLayout, TopTitleBar titleBar, TextView tvSubmit,
      TextView tvInviteBtn, TextView tvEmptyHint, TextView tvVipTip, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.layoutInvite = layoutInvite;
    this.layoutInviteFriend = layoutInviteFriend;
    this.flContainer = flContainer;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
    this.tvInviteBtn = tvInviteBtn;
    this.tvEmptyHint = tvEmptyHint;
    this.tvVipTip = tvVipTip;
    this.vDivider = vDivider;
  }
}
