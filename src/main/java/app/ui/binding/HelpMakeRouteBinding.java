/*
 * Holds the views of a route-making help screen for Android data binding: a title bar, ten
 * numbered step labels, a next label, icons, dividers and layout containers. Each view is handed
 * in once through the constructor and kept in a final public field, so screen code can reach it
 * directly without looking it up. The view model is kept separately, and how it is stored and
 * applied is left to a concrete subclass through the abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.meaningful.chejinjing.viewmodel.HelpMakeRouteModel;
import love.meaningful.widgets.TopTitleBar;

/**
 * Abstract, so instances only come from a concrete subclass that calls this constructor with every
 * view already created.
 */
public abstract class HelpMakeRouteBinding extends ViewDataBinding {
  /**
   * Not final and not set by the constructor, so it stays null until something assigns it; the
   * setter below is abstract, so whether it writes this field depends on the subclass.
   */
  public HelpMakeRouteModel mViewModel;

  public final TextView nextText;

  public final TextView stepEightText;

  public final TextView stepFiveText;

  public final TextView stepFourText;

  public final TextView stepNineText;

  public final TextView stepOneText;

  public final TextView stepSevenText;

  public final TextView stepSixText;

  public final TextView stepTenText;

  public final TextView stepThreeText;

  public final TextView stepTwoText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final FrameLayout contentFrame;

  public final ConstraintLayout bottomContainer;

  public final ImageView backIcon;

  public final View bottomDivider;

  public final ImageView helpIcon;

  public final ConstraintLayout rootContainer;

  public final ConstraintLayout stepContainer;

  public final ImageView shareIcon;

  public final TopTitleBar titleBar;

  public final View topDivider;

  /**
   * Arguments are matched by position, and this order differs from both the field order and the
   * assignment order below, so a caller that swaps two views of the same type compiles fine but
   * wires the wrong view.
   */
  public HelpMakeRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ImageView backIcon, ImageView shareIcon,
      TextView nextText, ImageView helpIcon, ConstraintLayout rootContainer,
      FrameLayout contentFrame, ConstraintLayout bottomContainer, ConstraintLayout stepContainer,
      TopTitleBar titleBar, TextView stepOneText, TextView stepTwoText, TextView stepThreeText,
      TextView stepFourText, TextView stepFiveText, TextView stepSixText, TextView stepSevenText,
      TextView stepEightText, TextView stepNineText, TextView stepTenText, View topDivider,
      View bottomDivider) {
    // Java requires the superclass call first; the binding component, root view and local field
    // count go to ViewDataBinding unchanged before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.nextText = nextText;
    this.stepEightText = stepEightText;
    this.backIcon = backIcon;
    this.helpIcon = helpIcon;
    this.stepFiveText = stepFiveText;
    this.shareIcon = shareIcon;
    this.bottomContainer = bottomContainer;
    this.contentFrame = contentFrame;
    this.rootContainer = rootContainer;
    this.stepContainer = stepContainer;
    this.titleBar = titleBar;
    this.stepFourText = stepFourText;
    this.stepNineText = stepNineText;
    this.stepOneText = stepOneText;
    this.stepSevenText = stepSevenText;
    this.stepSixText = stepSixText;
    this.stepTenText = stepTenText;
    this.stepThreeText = stepThreeText;
    this.stepTwoText = stepTwoText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
  }

  /**
   * The parameter is typed to this screen's model, so each subclass decides how a new model is
   * stored and reflected in the views.
   */
  public abstract void setViewModel(HelpMakeRouteModel viewModel);
}
