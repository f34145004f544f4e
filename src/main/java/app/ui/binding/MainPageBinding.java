/*
 * Holds the 39 views of the main page, among them a MapView, a RecyclerView and four
 * ConstraintLayout sections, together with a MainViewModel variable. Each view reaches its final
 * field once, through the constructor. No method here writes to a view or assigns mViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;

import love.meaningful.chejinjing.viewmodel.MainViewModel;

public abstract class MainPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView cameraIcon;

  /**
   * The only RecyclerView and MapView parameters sit between the ConstraintLayouts and the grouped
   * TextViews, so their slots cannot be confused with others of their type.
   */
  @NonNull
  public final RecyclerView cameraList;

  /**
   * divider, overlay and shadow are typed as plain View. Any view class from the layout can fill
   * them, but only View methods are available on them without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView locateIcon;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final TextView lengthText;

  /**
   * This class only holds the MapView reference; it forwards no lifecycle calls to the map widget.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ConstraintLayout mapLayout;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View overlay;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final View shadow;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView weatherText;

  @NonNull
  public final TextView countText;

  /**
   * This field is not final and has no setter in this class, so it stays null until outside code
   * assigns it. Nothing here rebinds the views from it.
   */
  public MainViewModel mViewModel;

  /**
   * The view parameters are not in the same order as the fields. A subclass must pass each view by
   * its parameter position, or a view of the same type lands in the wrong field without any error.
   * The parameters follow the alphabetical order of the views' ids in activity_main: etEditEnd,
   * etEditStart, ivChangeStartEnd, ivCloseActionWayPoi, ivCloseReroutingDialog, ivCollect,
   * ivIconBubbleMidd, ivIconWai, ivRefreshMyLoc, ivRouteCameraWarn, layoutActionBar,
   * layoutRealTimeLoc, layoutReroutingDialog, layoutRoutes, mapView, recyclerViewPois,
   * tvActionWayPoi, tvAdminMakeRouteMode, tvCameraWaiSettingHint, tvCamerasUpdateDate,
   * tvGoCameraDetail, tvGoMyRoutes, tvGoNavi, tvHint, tvHint2, tvHint3, tvKeepWayList,
   * tvModeAutoHand, tvOpenRealTimeLoc, tvPickWayAddIndex, tvQuitRealTimeLoc, tvReroutingHint,
   * tvRouteOverview, tvRouteTimeDisCost, tvSearch, tvWayPoints, vBackground, vEditStartEnd,
   * vHolderWaiSwitch.
   */
  public MainPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressText, TextView distanceText, ImageView addIcon, ImageView backIcon,
      ImageView cameraIcon, ImageView helpIcon, ImageView locateIcon, ImageView menuIcon,
      ImageView refreshIcon, ImageView micIcon, ConstraintLayout headerLayout,
      ConstraintLayout listLayout, ConstraintLayout mapLayout, ConstraintLayout bottomLayout,
      MapView mapView, RecyclerView cameraList, TextView emptyText, TextView footerText,
      TextView hintText, TextView lengthText, TextView levelText, TextView modeText,
      TextView nameText, TextView speedText, TextView statusText, TextView noticeText,
      TextView warningText, TextView subtitleText, TextView tagText, TextView timeText,
      TextView tipText, TextView titleText, TextView typeText, TextView valueText,
      TextView weatherText, TextView countText, View divider, View overlay, View shadow) {
    // The assignments below follow field order, not parameter order. After the first two TextViews
    // the parameters are grouped by type: eight ImageViews, four ConstraintLayouts, the MapView,
    // the RecyclerView, twenty TextViews and three Views. Each line must therefore name the
    // matching parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.addIcon = addIcon;
    this.backIcon = backIcon;
    this.cameraIcon = cameraIcon;
    this.cameraList = cameraList;
    this.divider = divider;
    this.distanceText = distanceText;
    this.emptyText = emptyText;
    this.footerText = footerText;
    this.headerLayout = headerLayout;
    this.helpIcon = helpIcon;
    this.hintText = hintText;
    this.locateIcon = locateIcon;
    this.listLayout = listLayout;
    this.lengthText = lengthText;
    this.mapView = mapView;
    this.mapLayout = mapLayout;
    this.levelText = levelText;
    this.modeText = modeText;
    this.menuIcon = menuIcon;
    this.nameText = nameText;
    this.overlay = overlay;
    this.bottomLayout = bottomLayout;
    this.refreshIcon = refreshIcon;
    this.shadow = shadow;
    this.micIcon = micIcon;
    this.speedText = speedText;
    this.statusText = statusText;
    this.noticeText = noticeText;
    this.warningText = warningText;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.timeText = timeText;
    this.tipText = tipText;
    this.titleText = titleText;
    this.typeText = typeText;
    this.valueText = valueText;
    this.weatherText = weatherText;
    this.countText = countText;
  }
}
