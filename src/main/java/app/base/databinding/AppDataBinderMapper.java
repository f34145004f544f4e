/*
 * Builds Android data binding objects for this app's layouts by routing each inflated layout to
 * the binding class written for it. A layout resource id goes through INTERNAL_LAYOUT_ID_LOOKUP to
 * a local id from 1 to 53. getDataBinder then picks one of two block methods by that local id. The
 * block method checks the root view's tag string before constructing the binding, and a tag that
 * does not match throws instead of binding a different class. InnerLayoutIdLookup maps a tag
 * string back to its layout id, InnerBrLookup turns binding variable ids into their names, and
 * collectDependencies adds the mappers of two library modules. All three tables are static, filled
 * once by static initializers when the class loads, and this class only reads them afterwards.
 */
package app.base.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.houapps.jin.jing.R;

import app.ui.binding.AboutBindingImpl;
import app.ui.binding.ActivityCameraDetailBinding;
import app.ui.binding.ActivityCameraSearchBinding;
import app.ui.binding.ActivityDrawNativeVideoBinding;
import app.ui.binding.ActivityInviteFriendBinding;
import app.ui.binding.ActivityMainBinding;
import app.ui.binding.CameraHomeBinding2;
import app.ui.binding.CameraReviewMsgListBinding;
import app.ui.binding.CameraTagBindingImpl;
import app.ui.binding.CameraTagItemBindingImpl;
import app.ui.binding.DialogBindWeixinBinding2;
import app.ui.binding.EditTextDialogBinding;
import app.ui.binding.ExampleCheckBindingImpl;
import app.ui.binding.FeedbackBindingImpl;
import app.ui.binding.FriendInvitedBinding2;
import app.ui.binding.HandledOrderBinding;
import app.ui.binding.HelpMakeRouteBinding2;
import app.ui.binding.HomeFirstBinding;
import app.ui.binding.HomeTabBinding2;
import app.ui.binding.HomeTabBindingImpl;
import app.ui.binding.HomeTabItemBinding;
import app.ui.binding.ItemAdminMakeRouteBinding;
import app.ui.binding.ItemCameraNewBinding;
import app.ui.binding.ItemHelpMakeRouteBinding;
import app.ui.binding.ItemPoiBinding;
import app.ui.binding.ItemSetPoiBinding;
import app.ui.binding.LaunchPageBindingImpl;
import app.ui.binding.LocationItemBindingImpl;
import app.ui.binding.MsgListBinding2;
import app.ui.binding.PeakCameraSwitchBindingImpl;
import app.ui.binding.PoiItemBinding;
import app.ui.binding.PoiItemBindingImpl;
import app.ui.binding.RealTimeLocDescBinding2;
import app.ui.binding.RefundDialogBinding;
import app.ui.binding.RemarkOptionBinding;
import app.ui.binding.RouteDeleteListBinding2;
import app.ui.binding.RouteDirectionBinding;
import app.ui.binding.RouteItemBinding2;
import app.ui.binding.RouteItemBinding4;
import app.ui.binding.RouteItemBindingImpl;
import app.ui.binding.SaySayBindingImpl;
import app.ui.binding.SaySayBindingImpl2;
import app.ui.binding.SecondFragmentBinding;
import app.ui.binding.SelectPointBindingImpl;
import app.ui.binding.SettingBinding2;
import app.ui.binding.SharePosterBinding;
import app.ui.binding.TipItemBindingImpl;
import app.ui.binding.VideoCourseBinding2;
import app.ui.binding.VideoCourseBindingImpl;
import app.ui.binding.VideoPlayerBindingImpl;
import app.ui.binding.VipBindingImpl;
import app.databinding.layouts.WidgetKeyValueBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.shaohui.shareutil.DataBinderMapperImpl;

/**
 * The only state is the static tables, so every instance behaves the same. The data binding
 * runtime calls getDataBinder with the layout id that was inflated and gets back a binding, or
 * null when this mapper does not own that layout.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local ids run without gaps from 1 upward, and 0 is never assigned. SparseIntArray.get returns
   * 0 for a key that was never put, and getDataBinder treats any value not above 0 as
   * unregistered. The number also decides which block method handles a layout, because
   * getDataBinder divides (id - 1) by 50.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADMINMAKEROUTE = 2;

  private static final int LAYOUT_ACTIVITYCAMERADETAIL = 3;

  private static final int LAYOUT_ACTIVITYCAMERAREVIEWMSGLIST = 4;

  private static final int LAYOUT_ACTIVITYCAMERASEARCH = 5;

  private static final int LAYOUT_ACTIVITYDRAWNATIVEVIDEO = 6;

  private static final int LAYOUT_ACTIVITYHELPMAKEROUTE = 7;

  private static final int LAYOUT_ACTIVITYHOME = 8;

  private static final int LAYOUT_ACTIVITYINVITEFRIEND = 9;

  private static final int LAYOUT_ACTIVITYLAUNCHPAGE = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYREALTIMELOCDESC = 12;

  private static final int LAYOUT_ACTIVITYROUTEDELETELIST = 13;

  private static final int LAYOUT_ACTIVITYSAYSAY = 14;

  private static final int LAYOUT_ACTIVITYSECOND = 15;

  private static final int LAYOUT_ACTIVITYSELECTPOINT = 16;

  private static final int LAYOUT_ACTIVITYSETTING = 17;

  private static final int LAYOUT_ACTIVITYSHAREPOSTER = 18;

  private static final int LAYOUT_ACTIVITYVIDEOCOURSE = 19;

  private static final int LAYOUT_ACTIVITYVIP = 20;

  private static final int LAYOUT_ADMINITEMROUTE = 21;

  private static final int LAYOUT_DIALOGBINDWEIXIN = 22;

  private static final int LAYOUT_DIALOGCAMERAREVIEW = 23;

  private static final int LAYOUT_DIALOGCAMERASETTING = 24;

  private static final int LAYOUT_DIALOGEDIT = 25;

  private static final int LAYOUT_DIALOGRADIOGROUP = 26;

  private static final int LAYOUT_DIALOGREFUNDMAKEROUTE = 27;

  private static final int LAYOUT_DIALOGROUTEMODE = 28;

  private static final int LAYOUT_DIALOGSEARCHCAMERAEXAMPLE = 29;

  private static final int LAYOUT_FRAGMENTCAMERAHOME = 30;

  private static final int LAYOUT_FRAGMENTHOMEFIRST = 31;

  private static final int LAYOUT_FRAGMENTMSGLIST = 32;

  private static final int LAYOUT_ITEMADMINMAKEROUTE = 33;

  private static final int LAYOUT_ITEMCAMERAHOME = 34;

  private static final int LAYOUT_ITEMCAMERANEW = 35;

  private static final int LAYOUT_ITEMCAMERAREVIEW = 36;

  private static final int LAYOUT_ITEMCAMERAREVIEWMSGLIST = 37;

  private static final int LAYOUT_ITEMDELETEROUTE = 38;

  private static final int LAYOUT_ITEMFRIENDINVITED = 39;

  private static final int LAYOUT_ITEMHELPMAKEROUTE = 40;

  private static final int LAYOUT_ITEMHOMETAB = 41;

  private static final int LAYOUT_ITEMINPUTTIP = 42;

  private static final int LAYOUT_ITEMMORE = 43;

  private static final int LAYOUT_ITEMPOI = 44;

  private static final int LAYOUT_ITEMROUTE = 45;

  private static final int LAYOUT_ITEMSAYSAY = 46;

  private static final int LAYOUT_ITEMSELECTPOINT = 47;

  private static final int LAYOUT_ITEMSETPOI = 48;

  private static final int LAYOUT_ITEMVIDEOCOURSE = 49;

  /**
   * Local id 50 is the last one that (id - 1) / 50 places in block 0. Any constant numbered after
   * it is sent to getDataBinderSecondBlock, so it needs a branch there and not a case in the first
   * block's switch.
   */
  private static final int LAYOUT_ITEMVIEWPAGER = 50;

  /**
   * Ids 51 and 52 fall into the second block.
   */
  private static final int LAYOUT_LAYOUTHOMETAB = 51;

  /**
   * KeyValueLayout's row (widgets module).
   */
  private static final int LAYOUT_WIDGETKEYVALUE = 52;

  /**
   * AdsActivity's page (upgrade_page group).
   */
  private static final int LAYOUT_ACTIVITYADS = 53;

  /**
   * The capacity of 52 matches the number of LAYOUT_ constants. Each R.layout id maps to exactly
   * one local id.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Keys are the app's R.layout resource ids and values are the local constants above. A layout
    // left out of this block is never bound by this mapper, even if a case exists for it, because
    // getDataBinder returns null once the lookup gives 0. Putting the same R.layout id twice would
    // keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admin_make_route, LAYOUT_ACTIVITYADMINMAKEROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_detail, LAYOUT_ACTIVITYCAMERADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_review_msg_list, LAYOUT_ACTIVITYCAMERAREVIEWMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_search, LAYOUT_ACTIVITYCAMERASEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_draw_native_video, LAYOUT_ACTIVITYDRAWNATIVEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_make_route, LAYOUT_ACTIVITYHELPMAKEROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_friend, LAYOUT_ACTIVITYINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch_page, LAYOUT_ACTIVITYLAUNCHPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_time_loc_desc, LAYOUT_ACTIVITYREALTIMELOCDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_route_delete_list, LAYOUT_ACTIVITYROUTEDELETELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_say_say, LAYOUT_ACTIVITYSAYSAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_second, LAYOUT_ACTIVITYSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_point, LAYOUT_ACTIVITYSELECTPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_poster, LAYOUT_ACTIVITYSHAREPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_course, LAYOUT_ACTIVITYVIDEOCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.admin_item_route, LAYOUT_ADMINITEMROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_weixin, LAYOUT_DIALOGBINDWEIXIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_camera_review, LAYOUT_DIALOGCAMERAREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_camera_setting, LAYOUT_DIALOGCAMERASETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit, LAYOUT_DIALOGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_radio_group, LAYOUT_DIALOGRADIOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_refund_make_route, LAYOUT_DIALOGREFUNDMAKEROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_route_mode, LAYOUT_DIALOGROUTEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_camera_example, LAYOUT_DIALOGSEARCHCAMERAEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_home, LAYOUT_FRAGMENTCAMERAHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_first, LAYOUT_FRAGMENTHOMEFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg_list, LAYOUT_FRAGMENTMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_admin_make_route, LAYOUT_ITEMADMINMAKEROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_home, LAYOUT_ITEMCAMERAHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_new, LAYOUT_ITEMCAMERANEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_review, LAYOUT_ITEMCAMERAREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_review_msg_list, LAYOUT_ITEMCAMERAREVIEWMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delete_route, LAYOUT_ITEMDELETEROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend_invited, LAYOUT_ITEMFRIENDINVITED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_make_route, LAYOUT_ITEMHELPMAKEROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tab, LAYOUT_ITEMHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_tip, LAYOUT_ITEMINPUTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more, LAYOUT_ITEMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poi, LAYOUT_ITEMPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_route, LAYOUT_ITEMROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_say_say, LAYOUT_ITEMSAYSAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_point, LAYOUT_ITEMSELECTPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_poi, LAYOUT_ITEMSETPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_course, LAYOUT_ITEMVIDEOCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_pager, LAYOUT_ITEMVIEWPAGER);
    // These three entries get local ids 51, 52 and 53, which getDataBinder sends to the second
    // block method instead of the switch below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_tab, LAYOUT_LAYOUTHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_key_value, LAYOUT_WIDGETKEYVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ads, LAYOUT_ACTIVITYADS);
  }

  /**
   * Handles local ids 1 to 50, with one switch case for each. Every case accepts exactly one tag,
   * "layout/<layout name>_0", and builds the matching binding from the given component and root
   * view. Any other tag, including the tag of a different layout, raises IllegalArgumentException
   * naming the expected layout and the tag received. The class built is fixed by each case and not
   * derived from the layout name; for example, activity_admin_make_route yields a
   * HandledOrderBinding. Changing which class binds a layout therefore means editing that case
   * directly.
   */
  public final ViewDataBinding getDataBinderFirstBlock(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // equals is called on the string literal, so a tag of any runtime type can be compared
        // without a cast. A tag that is not a String never matches and falls through to the throw.
        if ("layout/activity_about_0".equals(tag)) {
          return new AboutBindingImpl(component, view);
        }
        // Reaching this line means the root view carries some tag other than this layout's variant
        // 0. The method fails here instead of handing back a binding for a view tagged as
        // something else.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADMINMAKEROUTE: {
        if ("layout/activity_admin_make_route_0".equals(tag)) {
          return new HandledOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_admin_make_route is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERADETAIL: {
        if ("layout/activity_camera_detail_0".equals(tag)) {
          return new ActivityCameraDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERAREVIEWMSGLIST: {
        if ("layout/activity_camera_review_msg_list_0".equals(tag)) {
          return new CameraReviewMsgListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_review_msg_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERASEARCH: {
        if ("layout/activity_camera_search_0".equals(tag)) {
          return new ActivityCameraSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRAWNATIVEVIDEO: {
        if ("layout/activity_draw_native_video_0".equals(tag)) {
          return new ActivityDrawNativeVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_draw_native_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPMAKEROUTE: {
        if ("layout/activity_help_make_route_0".equals(tag)) {
          return new HelpMakeRouteBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_make_route is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          // activity_home is bound by HomeTabBindingImpl, layout_home_tab in the second block by
          // HomeTabBinding2, and item_home_tab by HomeTabItemBinding. These are three separate
          // imported classes with similar names, so match each one to its case and do not go by
          // the names alone.
          return new HomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEFRIEND: {
        if ("layout/activity_invite_friend_0".equals(tag)) {
          return new ActivityInviteFriendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAUNCHPAGE: {
        if ("layout/activity_launch_page_0".equals(tag)) {
          return new LaunchPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launch_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALTIMELOCDESC: {
        if ("layout/activity_real_time_loc_desc_0".equals(tag)) {
          return new RealTimeLocDescBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_time_loc_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROUTEDELETELIST: {
        if ("layout/activity_route_delete_list_0".equals(tag)) {
          return new RouteDeleteListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route_delete_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAYSAY: {
        if ("layout/activity_say_say_0".equals(tag)) {
          return new SaySayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_say_say is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECOND: {
        if ("layout/activity_second_0".equals(tag)) {
          return new SecondFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_second is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTPOINT: {
        if ("layout/activity_select_point_0".equals(tag)) {
          return new SelectPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_point is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREPOSTER: {
        if ("layout/activity_share_poster_0".equals(tag)) {
          return new SharePosterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCOURSE: {
        if ("layout/activity_video_course_0".equals(tag)) {
          return new VideoCourseBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIP: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new VipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ADMINITEMROUTE: {
        if ("layout/admin_item_route_0".equals(tag)) {
          // admin_item_route builds RouteItemBindingImpl, item_route builds RouteItemBinding2 and
          // item_delete_route builds RouteItemBinding4. Each of these route-related layouts has
          // its own class.
          return new RouteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for admin_item_route is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBINDWEIXIN: {
        if ("layout/dialog_bind_weixin_0".equals(tag)) {
          return new DialogBindWeixinBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_weixin is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCAMERAREVIEW: {
        if ("layout/dialog_camera_review_0".equals(tag)) {
          return new FeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_camera_review is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCAMERASETTING: {
        if ("layout/dialog_camera_setting_0".equals(tag)) {
          return new PeakCameraSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_camera_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDIT: {
        if ("layout/dialog_edit_0".equals(tag)) {
          return new EditTextDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRADIOGROUP: {
        if ("layout/dialog_radio_group_0".equals(tag)) {
          return new RemarkOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_radio_group is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREFUNDMAKEROUTE: {
        if ("layout/dialog_refund_make_route_0".equals(tag)) {
          return new RefundDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_refund_make_route is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROUTEMODE: {
        if ("layout/dialog_route_mode_0".equals(tag)) {
          return new RouteDirectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_route_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSEARCHCAMERAEXAMPLE: {
        if ("layout/dialog_search_camera_example_0".equals(tag)) {
          return new ExampleCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_search_camera_example is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERAHOME: {
        if ("layout/fragment_camera_home_0".equals(tag)) {
          return new CameraHomeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEFIRST: {
        if ("layout/fragment_home_first_0".equals(tag)) {
          return new HomeFirstBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_first is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMSGLIST: {
        if ("layout/fragment_msg_list_0".equals(tag)) {
          return new MsgListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADMINMAKEROUTE: {
        if ("layout/item_admin_make_route_0".equals(tag)) {
          return new ItemAdminMakeRouteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_admin_make_route is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAMERAHOME: {
        if ("layout/item_camera_home_0".equals(tag)) {
          return new LocationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_camera_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAMERANEW: {
        if ("layout/item_camera_new_0".equals(tag)) {
          return new ItemCameraNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_camera_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAMERAREVIEW: {
        if ("layout/item_camera_review_0".equals(tag)) {
          return new CameraTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_camera_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAMERAREVIEWMSGLIST: {
        if ("layout/item_camera_review_msg_list_0".equals(tag)) {
          return new CameraTagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_camera_review_msg_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDELETEROUTE: {
        if ("layout/item_delete_route_0".equals(tag)) {
          return new RouteItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_delete_route is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDINVITED: {
        if ("layout/item_friend_invited_0".equals(tag)) {
          return new FriendInvitedBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_invited is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHELPMAKEROUTE: {
        if ("layout/item_help_make_route_0".equals(tag)) {
          return new ItemHelpMakeRouteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_help_make_route is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETAB: {
        if ("layout/item_home_tab_0".equals(tag)) {
          return new HomeTabItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINPUTTIP: {
        if ("layout/item_input_tip_0".equals(tag)) {
          return new TipItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMORE: {
        if ("layout/item_more_0".equals(tag)) {
          // item_more constructs PoiItemBinding, while item_select_point further down constructs
          // PoiItemBindingImpl. These are two different imports, and swapping them would put each
          // binding on the other layout's views.
          return new PoiItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOI: {
        if ("layout/item_poi_0".equals(tag)) {
          return new ItemPoiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_poi is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROUTE: {
        if ("layout/item_route_0".equals(tag)) {
          return new RouteItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_route is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSAYSAY: {
        if ("layout/item_say_say_0".equals(tag)) {
          return new SaySayBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_say_say is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTPOINT: {
        if ("layout/item_select_point_0".equals(tag)) {
          return new PoiItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_point is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETPOI: {
        if ("layout/item_set_poi_0".equals(tag)) {
          return new ItemSetPoiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_set_poi is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOCOURSE: {
        if ("layout/item_video_course_0".equals(tag)) {
          return new VideoCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWPAGER: {
        if ("layout/item_view_pager_0".equals(tag)) {
          return new VideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_pager is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id that has no case in the switch. From getDataBinder that cannot
    // happen, because every value from 1 to 50 has a case. A direct caller passing 51 or more gets
    // null here without any tag check.
    return null;
  }

  /**
   * The second block holds local ids 51 and 52. Any other id returns null before the tag is checked.
   */
  public final ViewDataBinding getDataBinderSecondBlock(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The branches test 52, then 53, then 51. Each branch either returns or throws, so this order
    // changes only how many comparisons run and never the result. For id 52 the widget_key_value
    // tag must match exactly, or the IllegalArgumentException below fires.
    if(localizedLayoutId == LAYOUT_WIDGETKEYVALUE) {
      if ("layout/widget_key_value_0".equals(tag)) {
        return new WidgetKeyValueBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for widget_key_value is invalid. Received: " + tag);
    }
    // activity_ads has local id 53, so (53 - 1) / 50 = 1 sends it here. Its binding class is
    // written with its full package name because it is not among the imports.
    if(localizedLayoutId == LAYOUT_ACTIVITYADS) {
      if ("layout/activity_ads_0".equals(tag)) {
        return new app.databinding.layouts.ActivityAdsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_ads is invalid. Received: " + tag);
    }
    // Any local id other than 51, 52 or 53 leaves here with null before its tag is looked at. An
    // id this method does not know therefore never triggers the IllegalArgumentException further
    // down.
    if(localizedLayoutId != LAYOUT_LAYOUTHOMETAB) {
      return null;
    }
    if ("layout/layout_home_tab_0".equals(tag)) {
      return new HomeTabBinding2(component, view);
    }
    // Only local id 51, layout_home_tab, gets this far. A root view with any tag other than
    // "layout/layout_home_tab_0" fails here, while an unknown id returns null without checking its
    // tag.
    throw new IllegalArgumentException("The tag for layout_home_tab is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an R.layout id that was never put. That 0 is how layouts
    // this mapper does not own are told apart from the 53 registered ones.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local id is handled. For 0 the method skips the tag check and returns null,
    // so an unregistered layout never throws here, whatever tag its root view has.
    if(localizedLayoutId > 0) {
      // The root view's tag is the value every block method compares against. Reading it once here
      // lets both block methods share it.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag cannot be matched to a variant. Throwing
      // here gives a more specific message than a block method's "tag is invalid. Received: null"
      // would.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50 per method
      int blockIndex = (localizedLayoutId - 1) / 50;
      // The block index is (local id - 1) / 50 in integer division: id 1 gives 0, id 50 gives 49 /
      // 50 = 0, id 51 gives 50 / 50 = 1, and id 53 gives 52 / 50 = 1. Subtracting 1 first keeps id
      // 50 in the first block instead of making it the start of the second.
      if(blockIndex == 0) {
        return getDataBinderFirstBlock(component, view, localizedLayoutId, tag);
      }
      // Index 1 covers ids 51 to 100. Only 51, 52 and 53 are defined, and the second block returns
      // null for any other id in that range.
      if(blockIndex == 1) {
        return getDataBinderSecondBlock(component, view, localizedLayoutId, tag);
      }
    }
    // Null tells the caller this mapper does not own the layout. It is also what a block index
    // above 1 would give, which no current local id produces.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload receives the root views of a layout that has more than one root. A null or
    // empty array returns null before views[0] is read, since reading it would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup from R.layout id to local id as in the single-view overload decides whether
    // the first view's tag is checked.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. A registered layout whose first root has no tag throws, and
      // every other input ends at the null return below, so the only outcomes here are null or
      // that RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Maps a tag string such as "layout/item_poi_0" back to R.layout.item_poi. A null tag returns
    // 0 at once without looking in the map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag that is not a key. That happens for a tag from another
    // module or for any variant other than _0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the ternary turns a missing key
    // into 0, the same value returned for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id outside 0 to 7. For example, 3 returns "item" and 8
    // returns null, and the result is passed back unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters' mapper and the share dialog's, the one library module whose mapper the
    // tree holds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This is the androidx base adapters module's own mapper. It is named in full because the
    // simple name DataBinderMapperImpl is already taken by the import.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The bare name resolves through the single-type import to
    // me.shaohui.shareutil.DataBinderMapperImpl, because Java lets such an import shadow a
    // same-named type in this package.
    result.add(new DataBinderMapperImpl());
    // Each call builds a new list holding two newly created mappers; nothing is cached between
    // calls.
    return result;
  }

  /**
   * Table from binding variable ids to their names, read by convertBrIdToString. The ids 0 to 7
   * are dense and fill the initial capacity of 8 exactly.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 carries the name "_all", the data binding convention for a change notification that
      // covers every property. The variable names follow from id 1 upward in alphabetical order,
      // which is how clickListener ends up at 1 and viewModel at 7.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "clickPoiListener");
      sKeys.put(3, "item");
      sKeys.put(4, "itemClickListener");
      sKeys.put(5, "longClickListener");
      sKeys.put(6, "type");
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * Works in the opposite direction from the block methods. Every tag string they accept is a key
   * here, mapped to the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP turns into the matching local
   * id. Adding or renaming a layout means changing this table, the local constant and its lookup
   * entry, and the block method that checks the tag, all consistently.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 52 matches one tag per registered layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Every key ends in "_0", the only variant any block method accepts. A second variant of a
      // layout would need its own key here and its own accepted tag in a block method.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_admin_make_route_0", R.layout.activity_admin_make_route);
      sKeys.put("layout/activity_camera_detail_0", R.layout.activity_camera_detail);
      sKeys.put("layout/activity_camera_review_msg_list_0", R.layout.activity_camera_review_msg_list);
      sKeys.put("layout/activity_camera_search_0", R.layout.activity_camera_search);
      sKeys.put("layout/activity_draw_native_video_0", R.layout.activity_draw_native_video);
      sKeys.put("layout/activity_help_make_route_0", R.layout.activity_help_make_route);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_invite_friend_0", R.layout.activity_invite_friend);
      sKeys.put("layout/activity_launch_page_0", R.layout.activity_launch_page);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_real_time_loc_desc_0", R.layout.activity_real_time_loc_desc);
      sKeys.put("layout/activity_route_delete_list_0", R.layout.activity_route_delete_list);
      sKeys.put("layout/activity_say_say_0", R.layout.activity_say_say);
      sKeys.put("layout/activity_second_0", R.layout.activity_second);
      sKeys.put("layout/activity_select_point_0", R.layout.activity_select_point);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_poster_0", R.layout.activity_share_poster);
      sKeys.put("layout/activity_video_course_0", R.layout.activity_video_course);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/admin_item_route_0", R.layout.admin_item_route);
      sKeys.put("layout/dialog_bind_weixin_0", R.layout.dialog_bind_weixin);
      sKeys.put("layout/dialog_camera_review_0", R.layout.dialog_camera_review);
      sKeys.put("layout/dialog_camera_setting_0", R.layout.dialog_camera_setting);
      sKeys.put("layout/dialog_edit_0", R.layout.dialog_edit);
      sKeys.put("layout/dialog_radio_group_0", R.layout.dialog_radio_group);
      sKeys.put("layout/dialog_refund_make_route_0", R.layout.dialog_refund_make_route);
      sKeys.put("layout/dialog_route_mode_0", R.layout.dialog_route_mode);
      sKeys.put("layout/dialog_search_camera_example_0", R.layout.dialog_search_camera_example);
      sKeys.put("layout/fragment_camera_home_0", R.layout.fragment_camera_home);
      sKeys.put("layout/fragment_home_first_0", R.layout.fragment_home_first);
      sKeys.put("layout/fragment_msg_list_0", R.layout.fragment_msg_list);
      sKeys.put("layout/item_admin_make_route_0", R.layout.item_admin_make_route);
      sKeys.put("layout/item_camera_home_0", R.layout.item_camera_home);
      sKeys.put("layout/item_camera_new_0", R.layout.item_camera_new);
      sKeys.put("layout/item_camera_review_0", R.layout.item_camera_review);
      sKeys.put("layout/item_camera_review_msg_list_0", R.layout.item_camera_review_msg_list);
      sKeys.put("layout/item_delete_route_0", R.layout.item_delete_route);
      sKeys.put("layout/item_friend_invited_0", R.layout.item_friend_invited);
      sKeys.put("layout/item_help_make_route_0", R.layout.item_help_make_route);
      sKeys.put("layout/item_home_tab_0", R.layout.item_home_tab);
      sKeys.put("layout/item_input_tip_0", R.layout.item_input_tip);
      sKeys.put("layout/item_more_0", R.layout.item_more);
      sKeys.put("layout/item_poi_0", R.layout.item_poi);
      sKeys.put("layout/item_route_0", R.layout.item_route);
      sKeys.put("layout/item_say_say_0", R.layout.item_say_say);
      sKeys.put("layout/item_select_point_0", R.layout.item_select_point);
      sKeys.put("layout/item_set_poi_0", R.layout.item_set_poi);
      sKeys.put("layout/item_video_course_0", R.layout.item_video_course);
      sKeys.put("layout/item_view_pager_0", R.layout.item_view_pager);
      sKeys.put("layout/layout_home_tab_0", R.layout.layout_home_tab);
      sKeys.put("layout/widget_key_value_0", R.layout.widget_key_value);
      // Entry order in this HashMap has no effect on lookups. What matters is that the key string
      // is exactly the tag getDataBinderSecondBlock accepts for activity_ads.
      sKeys.put("layout/activity_ads_0", R.layout.activity_ads);
    }
  }
}
