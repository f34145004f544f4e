/*
 * Abstract data-binding base for a point-selection screen with a map view from the amap SDK, three
 * recycler lists, a search input, nine text labels, seven image views, a frame container, a
 * divider and a constraint root. The constructor passes the binding component, root and observable
 * count to ViewDataBinding and stores every view once, so the view fields never change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;

import love.meaningful.chejinjing.viewmodel.SelectPointViewModel;

public abstract class SelectPointBinding extends ViewDataBinding {
  /**
   * Only the reference is kept; nothing here forwards lifecycle calls to the map.
   */
  public final MapView mapView;

  public final RecyclerView listPoints;

  public final RecyclerView listNearby;

  public final RecyclerView listSearch;

  public final TextView labelOne;

  public final TextView tvBeVipMember;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  public final TextView labelSeven;

  public final TextView labelEight;

  public final TextView labelNine;

  public final ConstraintLayout rootLayout;

  public final View divider;

  public final EditText searchInput;

  public final ImageView iconFirst;

  public final ImageView iconSecond;

  public final ImageView ivCloseBannerAds;

  public final ImageView iconFourth;

  public final ImageView iconFifth;

  public final ImageView iconSixth;

  public final ImageView iconTenth;

  public final FrameLayout panelContainer;

  /**
   * Public and not final; the constructor leaves it null.
   */
  public SelectPointViewModel viewModel;

  /**
   * Parameters are ordered differently from the fields: searchInput and six icons come first, and
   * iconTenth and divider come last after the labels, so views must be passed by parameter
   * position.
   */
  public SelectPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, ImageView iconFirst, ImageView iconSecond, ImageView ivCloseBannerAds,
      ImageView iconFourth, ImageView iconFifth, ImageView iconSixth, FrameLayout panelContainer,
      ConstraintLayout rootLayout, MapView mapView, RecyclerView listPoints,
      RecyclerView listNearby, RecyclerView listSearch, TextView labelOne, TextView tvBeVipMember,
      TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix,
      TextView labelSeven, TextView labelEight, TextView labelNine, ImageView iconTenth,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.ivCloseBannerAds = ivCloseBannerAds;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.iconSixth = iconSixth;
    this.panelContainer = panelContainer;
    this.rootLayout = rootLayout;
    this.mapView = mapView;
    this.listPoints = listPoints;
    this.listNearby = listNearby;
    this.listSearch = listSearch;
    this.labelOne = labelOne;
    this.tvBeVipMember = tvBeVipMember;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.iconTenth = iconTenth;
    this.divider = divider;
  }
}
