/*
 * Holds typed references to the views of a camera detail layout, as the abstract base for a
 * data-binding class: four image icons, twelve text views, a constraint root, a pull-to-refresh
 * layout, a title bar and a frame panel, plus a slot for a CameraDetailViewModel. The constructor
 * hands the binding component, root and observable count to ViewDataBinding, then stores each view
 * once, so every view field stays fixed for the binding's life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.viewmodel.CameraDetailViewModel;
import love.meaningful.widgets.EasyRefreshLayout;
import love.meaningful.widgets.TopTitleBar;

public abstract class CameraDetailBinding extends ViewDataBinding {
  public final ImageView iconBack;

  public final ImageView iconShare;

  public final ImageView iconMore;

  public final ImageView iconLocate;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  public final TextView textSix;

  public final TextView textSeven;

  public final TextView textEight;

  public final TextView textNine;

  public final TextView textTen;

  public final TextView textEleven;

  public final TextView textTwelve;

  public final ConstraintLayout rootLayout;

  public final EasyRefreshLayout refreshLayout;

  public final TopTitleBar titleBar;

  public final FrameLayout panel;

  /**
   * Not final and not set by the constructor, so it stays null until something assigns it.
   */
  public CameraDetailViewModel viewModel;

  /**
   * Parameter order differs from field order (panel and the layout views come before the twelve
   * text views), so callers must pass views by position, not by the order the fields are declared
   * in.
   */
  public CameraDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconBack, ImageView iconShare, ImageView iconMore, ImageView iconLocate,
      FrameLayout panel, ConstraintLayout rootLayout, EasyRefreshLayout refreshLayout,
      TopTitleBar titleBar, TextView textOne, TextView textTwo, TextView textThree,
      TextView textFour, TextView textFive, TextView textSix, TextView textSeven,
      TextView textEight, TextView textNine, TextView textTen, TextView textEleven,
      TextView textTwelve) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconBack = iconBack;
    this.iconShare = iconShare;
    this.iconMore = iconMore;
    this.iconLocate = iconLocate;
    this.panel = panel;
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
  }
}
