/*
 * Maps each named color of the app's resource package to an int identifier that Android's
 * Resources can resolve into an actual color at run time. The class has no state or methods, only
 * static constants, so callers read a field and hand it to a lookup such as ContextCompat.getColor
 * or Resources.getColor. Every value shares the 0x7f06 prefix. The values rise strictly along the
 * declaration order, which follows the names' character codes, and they skip some numbers between
 * neighbours.
 */
package love.meaningful.impl;

/**
 * The final class cannot be subclassed, and no code here ever creates an instance, since
 * everything is read through static fields. Because each field is a static final int set from a
 * literal, Java copies its value into every class that reads it. If a value here changes, those
 * classes keep the old number until they are rebuilt.
 */
public final class R$color {
  /**
   * The value follows Android's packed identifier layout, read from the top byte down. For
   * 0x7f060001 the top byte is 0x7f (the app package), the next byte is 0x06 (this color type),
   * and the low 16 bits, 0x0001, are the entry. This is the smallest value in the class, and every
   * later field is larger.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;

  /**
   * This differs from the field above only in its _light suffix, and its value is one higher. Dark
   * and light variants are separate entries with separate identifiers. Code that picks between
   * them has to choose the field itself, because nothing in this class links the two.
   */
  public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060003;

  public static final int abc_btn_colored_text_material = 0x7f060004;

  public static final int abc_color_highlight_material = 0x7f060005;

  public static final int abc_decor_view_status_guard = 0x7f060006;

  public static final int abc_decor_view_status_guard_light = 0x7f060007;

  public static final int abc_hint_foreground_material_dark = 0x7f060008;

  public static final int abc_hint_foreground_material_light = 0x7f060009;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;

  public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;

  public static final int abc_primary_text_material_dark = 0x7f06000c;

  public static final int abc_primary_text_material_light = 0x7f06000d;

  public static final int abc_search_url_text = 0x7f06000e;

  public static final int abc_search_url_text_normal = 0x7f06000f;

  public static final int abc_search_url_text_pressed = 0x7f060010;

  public static final int abc_search_url_text_selected = 0x7f060011;

  public static final int abc_secondary_text_material_dark = 0x7f060012;

  public static final int abc_secondary_text_material_light = 0x7f060013;

  public static final int abc_tint_btn_checkable = 0x7f060014;

  public static final int abc_tint_default = 0x7f060015;

  public static final int abc_tint_edittext = 0x7f060016;

  public static final int abc_tint_seek_thumb = 0x7f060017;

  public static final int abc_tint_spinner = 0x7f060018;

  public static final int abc_tint_switch_track = 0x7f060019;

  /**
   * The accent pair keeps the dark-before-light ordering by value, 0x7f06001a then 0x7f06001b.
   * This holds because the names differ only in a suffix that sorts d before l.
   */
  public static final int accent_material_dark = 0x7f06001a;

  public static final int accent_material_light = 0x7f06001b;

  /**
   * The step from 0x7f06001b on the line above to 0x7f06001d here shows that values are not
   * contiguous. An identifier cannot be worked out from a field's position or from a count of the
   * fields before it. Always read the constant by name.
   */
  public static final int activity_bg_color = 0x7f06001d;

  public static final int activity_bg_light_white = 0x7f06001e;

  public static final int aliceblue = 0x7f06001f;

  public static final int androidx_core_ripple_material_light = 0x7f060020;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f060021;

  public static final int antiquewhite = 0x7f060022;

  public static final int aqua = 0x7f060023;

  public static final int aquamarine = 0x7f060024;

  public static final int aty_sign_up_color = 0x7f060025;

  public static final int azure = 0x7f060026;

  public static final int background_floating_material_dark = 0x7f060027;

  public static final int background_floating_material_light = 0x7f060028;

  public static final int background_material_dark = 0x7f060029;

  public static final int background_material_light = 0x7f06002a;

  public static final int beige = 0x7f06002b;

  public static final int bg_btn_color = 0x7f06002c;

  /**
   * Here the value jumps from 0x7f06002c to 0x7f06002f between two adjacent fields. This is
   * another case where position in the list says nothing about the entry number.
   */
  public static final int bg_btn_trans = 0x7f06002f;

  public static final int bg_color_draw_other = 0x7f060030;

  public static final int bg_white_top_color = 0x7f060035;

  public static final int bisque = 0x7f060036;

  /**
   * The int is an identifier, not an ARGB color. Passing 0x7f060037 straight to an API that
   * expects a color value, such as TextView.setTextColor(int), would paint whatever those bits
   * mean as a color, not black. Resolve it through Resources or ContextCompat first.
   */
  public static final int black = 0x7f060037;

  public static final int black_overlay = 0x7f060038;

  public static final int blanchedalmond = 0x7f060039;

  public static final int blue = 0x7f06003a;

  public static final int blueviolet = 0x7f06003b;

  public static final int bright_foreground_disabled_material_dark = 0x7f06003c;

  public static final int bright_foreground_disabled_material_light = 0x7f06003d;

  public static final int bright_foreground_inverse_material_dark = 0x7f06003e;

  public static final int bright_foreground_inverse_material_light = 0x7f06003f;

  public static final int bright_foreground_material_dark = 0x7f060040;

  public static final int bright_foreground_material_light = 0x7f060041;

  public static final int brown = 0x7f060042;

  public static final int btn_main_color = 0x7f060049;

  public static final int burlywood = 0x7f06004b;

  public static final int button_material_dark = 0x7f06004c;

  public static final int button_material_light = 0x7f06004d;

  public static final int cadetblue = 0x7f06004e;

  public static final int cardview_dark_background = 0x7f060056;

  public static final int cardview_light_background = 0x7f060057;

  public static final int cardview_shadow_end_color = 0x7f060058;

  public static final int cardview_shadow_start_color = 0x7f060059;

  public static final int chartreuse = 0x7f06005a;

  public static final int checkbox_themeable_attribute_color = 0x7f06005b;

  public static final int chocolate = 0x7f06005c;

  /**
   * These three mixed-case names sort before coral because they compare by character codes.
   * "colorA" and "colorP" beat "cor" at the fourth character, since 'l' comes before 'r'. The
   * values 0x7f06005d, 0x7f06005e and 0x7f06005f follow that order.
   */
  public static final int colorAccent = 0x7f06005d;

  public static final int colorPrimary = 0x7f06005e;

  public static final int colorPrimaryDark = 0x7f06005f;

  public static final int coral = 0x7f060063;

  public static final int cornflowerblue = 0x7f060064;

  public static final int cornsilk = 0x7f060065;

  public static final int crimson = 0x7f060066;

  public static final int cyan = 0x7f060067;

  public static final int darkblue = 0x7f060068;

  public static final int darkcyan = 0x7f060069;

  public static final int darkgoldenrod = 0x7f06006a;

  public static final int darkgray = 0x7f06006b;

  public static final int darkgreen = 0x7f06006c;

  public static final int darkkhaki = 0x7f06006d;

  public static final int darkmagenta = 0x7f06006e;

  public static final int darkolivegreen = 0x7f06006f;

  public static final int darkorange = 0x7f060070;

  public static final int darkorchid = 0x7f060071;

  public static final int darkred = 0x7f060072;

  public static final int darksalmon = 0x7f060073;

  public static final int darkseagreen = 0x7f060074;

  public static final int darkslateblue = 0x7f060075;

  public static final int darkslategray = 0x7f060076;

  public static final int darkturquoise = 0x7f060077;

  public static final int darkviolet = 0x7f060078;

  public static final int deeppink = 0x7f060079;

  public static final int deepskyblue = 0x7f06007a;

  /**
   * Each design_ name is a separate entry with its own identifier. Looking up one of them never
   * falls back to another at run time unless the resource data itself does so.
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f06007b;

  public static final int design_box_stroke_color = 0x7f06007c;

  public static final int design_dark_default_color_background = 0x7f06007d;

  public static final int design_dark_default_color_error = 0x7f06007e;

  public static final int design_dark_default_color_on_background = 0x7f06007f;

  public static final int design_dark_default_color_on_error = 0x7f060080;

  public static final int design_dark_default_color_on_primary = 0x7f060081;

  public static final int design_dark_default_color_on_secondary = 0x7f060082;

  public static final int design_dark_default_color_on_surface = 0x7f060083;

  public static final int design_dark_default_color_primary = 0x7f060084;

  public static final int design_dark_default_color_primary_dark = 0x7f060085;

  public static final int design_dark_default_color_primary_variant = 0x7f060086;

  public static final int design_dark_default_color_secondary = 0x7f060087;

  public static final int design_dark_default_color_secondary_variant = 0x7f060088;

  public static final int design_dark_default_color_surface = 0x7f060089;

  /**
   * The design_default_ block comes after the design_dark_default_ block because "dark" sorts
   * before "default" at the second letter, so these values are all higher than 0x7f060089.
   */
  public static final int design_default_color_background = 0x7f06008a;

  public static final int design_default_color_error = 0x7f06008b;

  public static final int design_default_color_on_background = 0x7f06008c;

  public static final int design_default_color_on_error = 0x7f06008d;

  public static final int design_default_color_on_primary = 0x7f06008e;

  public static final int design_default_color_on_secondary = 0x7f06008f;

  public static final int design_default_color_on_surface = 0x7f060090;

  public static final int design_default_color_primary = 0x7f060091;

  public static final int design_default_color_primary_dark = 0x7f060092;

  public static final int design_default_color_primary_variant = 0x7f060093;

  public static final int design_default_color_secondary = 0x7f060094;

  public static final int design_default_color_secondary_variant = 0x7f060095;

  public static final int design_default_color_surface = 0x7f060096;

  public static final int design_error = 0x7f060097;

  public static final int design_fab_shadow_end_color = 0x7f060098;

  public static final int design_fab_shadow_mid_color = 0x7f060099;

  public static final int design_fab_shadow_start_color = 0x7f06009a;

  public static final int design_fab_stroke_end_inner_color = 0x7f06009b;

  public static final int design_fab_stroke_end_outer_color = 0x7f06009c;

  public static final int design_fab_stroke_top_inner_color = 0x7f06009d;

  public static final int design_fab_stroke_top_outer_color = 0x7f06009e;

  public static final int design_icon_tint = 0x7f06009f;

  public static final int design_snackbar_background_color = 0x7f0600a0;

  public static final int dialog_message_color = 0x7f0600a1;

  public static final int dialog_split_line_color = 0x7f0600a2;

  public static final int dim_foreground_disabled_material_dark = 0x7f0600a3;

  public static final int dim_foreground_disabled_material_light = 0x7f0600a4;

  public static final int dim_foreground_material_dark = 0x7f0600a5;

  public static final int dim_foreground_material_light = 0x7f0600a6;

  public static final int dimgray = 0x7f0600a7;

  public static final int dodgerblue = 0x7f0600a8;

  public static final int edit_text_color = 0x7f0600aa;

  public static final int edit_text_trans = 0x7f0600ab;

  public static final int error_color_material_dark = 0x7f0600ad;

  public static final int error_color_material_light = 0x7f0600ae;

  public static final int firebrick = 0x7f0600af;

  public static final int floralwhite = 0x7f0600b0;

  public static final int foreground_material_dark = 0x7f0600b1;

  public static final int foreground_material_light = 0x7f0600b2;

  public static final int forestgreen = 0x7f0600b3;

  public static final int fuchsia = 0x7f0600b4;

  public static final int gainsboro = 0x7f0600b5;

  public static final int ghostwhite = 0x7f0600b6;

  public static final int gold = 0x7f0600b7;

  public static final int goldenrod = 0x7f0600b8;

  /**
   * Both gray and grey spellings exist as distinct fields with different values. Here gray is
   * 0x7f0600b9 and grey is 0x7f0600c1, so code comparing identifiers treats them as different
   * colors even if their resolved values match.
   */
  public static final int gray = 0x7f0600b9;

  public static final int gray_color_81 = 0x7f0600ba;

  public static final int gray_text = 0x7f0600bb;

  public static final int gray_text_dark = 0x7f0600bc;

  public static final int gray_text_light = 0x7f0600bd;

  public static final int green = 0x7f0600be;

  public static final int greenyellow = 0x7f0600c0;

  /**
   * This is the grey spelling. Its identifier differs from gray above, and replacing one field
   * with the other changes which resource entry is looked up.
   */
  public static final int grey = 0x7f0600c1;

  public static final int highlighted_text_material_dark = 0x7f0600c2;

  public static final int highlighted_text_material_light = 0x7f0600c3;

  public static final int hint_in_bg_color = 0x7f0600c4;

  public static final int hint_text_color = 0x7f0600c5;

  public static final int honeydew = 0x7f0600c6;

  public static final int hotpink = 0x7f0600c7;

  public static final int indianred = 0x7f0600ce;

  public static final int indigo = 0x7f0600cf;

  public static final int ivory = 0x7f0600d0;

  public static final int khaki = 0x7f0600d2;

  public static final int lavender = 0x7f0600d5;

  public static final int lavenderblush = 0x7f0600d6;

  public static final int lawngreen = 0x7f0600d7;

  public static final int lemonchiffon = 0x7f0600d8;

  public static final int lightblue = 0x7f0600d9;

  public static final int lightcoral = 0x7f0600da;

  public static final int lightcyan = 0x7f0600db;

  public static final int lightgoldenrodyellow = 0x7f0600dc;

  /**
   * The same holds for lightgray 0x7f0600dd and lightgrey 0x7f0600df below. They are two entries,
   * and the lightgreen value sits between them because of name ordering.
   */
  public static final int lightgray = 0x7f0600dd;

  public static final int lightgreen = 0x7f0600de;

  public static final int lightgrey = 0x7f0600df;

  public static final int lightpink = 0x7f0600e0;

  public static final int lightsalmon = 0x7f0600e1;

  public static final int lightseagreen = 0x7f0600e2;

  public static final int lightskyblue = 0x7f0600e3;

  public static final int lightslategray = 0x7f0600e4;

  /**
   * This pairs with lightslategray on the line above, 0x7f0600e4 and 0x7f0600e5. Again, two names
   * give two distinct identifiers.
   */
  public static final int lightslategrey = 0x7f0600e5;

  public static final int lightsteelblue = 0x7f0600e6;

  public static final int lightyellow = 0x7f0600e7;

  public static final int lime = 0x7f0600e8;

  public static final int limegreen = 0x7f0600e9;

  public static final int line_color = 0x7f0600ea;

  public static final int linen = 0x7f0600eb;

  public static final int magenta = 0x7f0600ec;

  public static final int main_right_drawer_bg_color = 0x7f0600ee;

  public static final int maroon = 0x7f0600ef;

  /**
   * The numeric suffixes in the material_ names sort as text, not as numbers. material_grey_50 at
   * 0x7f0600f8 comes after material_grey_300 and before material_grey_600, because '5' falls
   * between '3' and '6'.
   */
  public static final int material_blue_grey_800 = 0x7f0600f0;

  public static final int material_blue_grey_900 = 0x7f0600f1;

  public static final int material_blue_grey_950 = 0x7f0600f2;

  public static final int material_cursor_color = 0x7f0600f3;

  public static final int material_deep_teal_200 = 0x7f0600f4;

  public static final int material_deep_teal_500 = 0x7f0600f5;

  public static final int material_grey_100 = 0x7f0600f6;

  public static final int material_grey_300 = 0x7f0600f7;

  public static final int material_grey_50 = 0x7f0600f8;

  public static final int material_grey_600 = 0x7f0600f9;

  public static final int material_grey_800 = 0x7f0600fa;

  public static final int material_grey_850 = 0x7f0600fb;

  public static final int material_grey_900 = 0x7f0600fc;

  public static final int material_on_background_disabled = 0x7f0600fd;

  public static final int material_on_background_emphasis_high_type = 0x7f0600fe;

  public static final int material_on_background_emphasis_medium = 0x7f0600ff;

  public static final int material_on_primary_disabled = 0x7f060100;

  public static final int material_on_primary_emphasis_high_type = 0x7f060101;

  public static final int material_on_primary_emphasis_medium = 0x7f060102;

  public static final int material_on_surface_disabled = 0x7f060103;

  public static final int material_on_surface_emphasis_high_type = 0x7f060104;

  public static final int material_on_surface_emphasis_medium = 0x7f060105;

  public static final int material_on_surface_stroke = 0x7f060106;

  public static final int material_slider_active_tick_marks_color = 0x7f060107;

  public static final int material_slider_active_track_color = 0x7f060108;

  public static final int material_slider_halo_color = 0x7f060109;

  public static final int material_slider_inactive_tick_marks_color = 0x7f06010a;

  public static final int material_slider_inactive_track_color = 0x7f06010b;

  public static final int material_slider_thumb_color = 0x7f06010c;

  public static final int material_timepicker_button_background = 0x7f06010d;

  public static final int material_timepicker_button_stroke = 0x7f06010e;

  public static final int material_timepicker_clock_text_color = 0x7f06010f;

  public static final int material_timepicker_clockface = 0x7f060110;

  public static final int material_timepicker_modebutton_tint = 0x7f060111;

  public static final int mediumaquamarine = 0x7f060112;

  public static final int mediumblue = 0x7f060113;

  public static final int mediumorchid = 0x7f060114;

  public static final int mediumpurple = 0x7f060115;

  public static final int mediumseagreen = 0x7f060116;

  public static final int mediumslateblue = 0x7f060117;

  public static final int mediumspringgreen = 0x7f060118;

  public static final int mediumturquoise = 0x7f060119;

  public static final int mediumvioletred = 0x7f06011a;

  public static final int menu_gray = 0x7f06011b;

  public static final int menu_green = 0x7f06011c;

  public static final int midnightblue = 0x7f06011d;

  public static final int mintcream = 0x7f06011e;

  public static final int mistyrose = 0x7f06011f;

  public static final int moccasin = 0x7f060120;

  /**
   * The mtrl_ entries run in one unbroken block from 0x7f060121 to 0x7f060153. Their order here
   * follows their names, not any grouping by widget.
   */
  public static final int mtrl_btn_bg_color_selector = 0x7f060121;

  public static final int mtrl_btn_ripple_color = 0x7f060122;

  public static final int mtrl_btn_stroke_color_selector = 0x7f060123;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060124;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f060125;

  public static final int mtrl_btn_text_color_disabled = 0x7f060126;

  public static final int mtrl_btn_text_color_selector = 0x7f060127;

  public static final int mtrl_btn_transparent_bg_color = 0x7f060128;

  public static final int mtrl_calendar_item_stroke_color = 0x7f060129;

  public static final int mtrl_calendar_selected_range = 0x7f06012a;

  public static final int mtrl_card_view_foreground = 0x7f06012b;

  public static final int mtrl_card_view_ripple = 0x7f06012c;

  public static final int mtrl_chip_background_color = 0x7f06012d;

  public static final int mtrl_chip_close_icon_tint = 0x7f06012e;

  public static final int mtrl_chip_surface_color = 0x7f06012f;

  public static final int mtrl_chip_text_color = 0x7f060130;

  public static final int mtrl_choice_chip_background_color = 0x7f060131;

  public static final int mtrl_choice_chip_ripple_color = 0x7f060132;

  public static final int mtrl_choice_chip_text_color = 0x7f060133;

  public static final int mtrl_error = 0x7f060134;

  public static final int mtrl_fab_bg_color_selector = 0x7f060135;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f060136;

  public static final int mtrl_fab_ripple_color = 0x7f060137;

  public static final int mtrl_filled_background_color = 0x7f060138;

  public static final int mtrl_filled_icon_tint = 0x7f060139;

  public static final int mtrl_filled_stroke_color = 0x7f06013a;

  public static final int mtrl_indicator_text_color = 0x7f06013b;

  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f06013c;

  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f06013d;

  public static final int mtrl_navigation_bar_item_tint = 0x7f06013e;

  public static final int mtrl_navigation_bar_ripple_color = 0x7f06013f;

  public static final int mtrl_navigation_item_background_color = 0x7f060140;

  public static final int mtrl_navigation_item_icon_tint = 0x7f060141;

  public static final int mtrl_navigation_item_text_color = 0x7f060142;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f060143;

  public static final int mtrl_on_surface_ripple_color = 0x7f060144;

  public static final int mtrl_outlined_icon_tint = 0x7f060145;

  public static final int mtrl_outlined_stroke_color = 0x7f060146;

  public static final int mtrl_popupmenu_overlay_color = 0x7f060147;

  public static final int mtrl_scrim_color = 0x7f060148;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f060149;

  public static final int mtrl_tabs_icon_color_selector = 0x7f06014a;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f06014b;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f06014c;

  public static final int mtrl_tabs_ripple_color = 0x7f06014d;

  public static final int mtrl_text_btn_text_color_selector = 0x7f06014e;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f06014f;

  public static final int mtrl_textinput_disabled_color = 0x7f060150;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060151;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060152;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060153;

  public static final int navajowhite = 0x7f060154;

  public static final int navy = 0x7f060155;

  /**
   * The name is used exactly as it stands. Any code reading this color must spell the field the
   * same way, or it will not compile against this class.
   */
  public static final int negtive_color = 0x7f060156;

  public static final int notification_action_color_filter = 0x7f060157;

  public static final int notification_icon_bg_color = 0x7f060158;

  public static final int notification_material_background_media_default_color = 0x7f060159;

  public static final int oldlace = 0x7f06015a;

  public static final int olive = 0x7f06015b;

  public static final int olivedrab = 0x7f06015c;

  public static final int orange = 0x7f06015d;

  public static final int orangered = 0x7f06015e;

  public static final int orchid = 0x7f06015f;

  public static final int palegoldenrod = 0x7f060160;

  public static final int palegreen = 0x7f060161;

  public static final int paleturquoise = 0x7f060162;

  public static final int palevioletred = 0x7f060163;

  public static final int papayawhip = 0x7f060164;

  public static final int peachpuff = 0x7f060166;

  public static final int peru = 0x7f060167;

  public static final int pink = 0x7f060168;

  public static final int plum = 0x7f060169;

  public static final int positive_color = 0x7f06016a;

  public static final int powderblue = 0x7f06016b;

  public static final int primary_dark_material_dark = 0x7f06016d;

  public static final int primary_dark_material_light = 0x7f06016e;

  public static final int primary_material_dark = 0x7f06016f;

  public static final int primary_material_light = 0x7f060170;

  public static final int primary_text_default_material_dark = 0x7f060171;

  public static final int primary_text_default_material_light = 0x7f060172;

  public static final int primary_text_disabled_material_dark = 0x7f060173;

  public static final int primary_text_disabled_material_light = 0x7f060174;

  public static final int purple = 0x7f060175;

  public static final int radiobutton_themeable_attribute_color = 0x7f060176;

  public static final int red = 0x7f060177;

  public static final int ripple_material_dark = 0x7f060179;

  public static final int ripple_material_light = 0x7f06017a;

  public static final int rosybrown = 0x7f06017b;

  public static final int royalblue = 0x7f06017f;

  public static final int saddlebrown = 0x7f060180;

  public static final int salmon = 0x7f060181;

  public static final int sandybrown = 0x7f060182;

  /**
   * seaShell precedes seagreen because the uppercase 'S', code 0x53, is lower than the lowercase
   * 'g', code 0x67. This is why its value 0x7f060183 is the smaller of the two.
   */
  public static final int seaShell = 0x7f060183;

  public static final int seagreen = 0x7f060184;

  public static final int secondary_text_default_material_dark = 0x7f060185;

  public static final int secondary_text_default_material_light = 0x7f060186;

  public static final int secondary_text_disabled_material_dark = 0x7f060187;

  public static final int secondary_text_disabled_material_light = 0x7f060188;

  public static final int sienna = 0x7f060189;

  public static final int silver = 0x7f06018a;

  public static final int skyblue = 0x7f06018b;

  public static final int slateblue = 0x7f06018c;

  /**
   * slategray 0x7f06018d and slategrey 0x7f06018e are another two-spelling pair with separate
   * identifiers.
   */
  public static final int slategray = 0x7f06018d;

  public static final int slategrey = 0x7f06018e;

  public static final int snow = 0x7f06018f;

  public static final int split_line_color = 0x7f060190;

  public static final int split_line_dark = 0x7f060191;

  public static final int split_space_color = 0x7f060192;

  public static final int springgreen = 0x7f060193;

  public static final int steelblue = 0x7f060195;

  public static final int switch_thumb_disabled_material_dark = 0x7f060196;

  public static final int switch_thumb_disabled_material_light = 0x7f060197;

  public static final int switch_thumb_material_dark = 0x7f060198;

  public static final int switch_thumb_material_light = 0x7f060199;

  public static final int switch_thumb_normal_material_dark = 0x7f06019a;

  public static final int switch_thumb_normal_material_light = 0x7f06019b;

  public static final int tab_txt_color_default = 0x7f06019c;

  public static final int tab_txt_color_selected = 0x7f06019d;

  public static final int tan = 0x7f06019f;

  public static final int teal = 0x7f0601a0;

  public static final int test_mtrl_calendar_day = 0x7f0601a1;

  public static final int test_mtrl_calendar_day_selected = 0x7f0601a2;

  /**
   * Within the text_ names, text_color is a prefix of text_colorful, so it sorts first and takes
   * 0x7f0601a3 against 0x7f0601a4.
   */
  public static final int text_color = 0x7f0601a3;

  public static final int text_colorful = 0x7f0601a4;

  public static final int text_default_color = 0x7f0601a5;

  public static final int text_third_color = 0x7f0601a8;

  public static final int text_trans_color = 0x7f0601a9;

  public static final int thistle = 0x7f0601aa;

  public static final int time_gray_color = 0x7f0601ab;

  public static final int toast_bg_positive_color = 0x7f0601ad;

  public static final int tomato = 0x7f0601ae;

  public static final int tooltip_background_dark = 0x7f0601af;

  public static final int tooltip_background_light = 0x7f0601b0;

  public static final int top_hint_bg_color = 0x7f0601b1;

  public static final int top_hint_text_color = 0x7f0601b2;

  public static final int top_hint_text_trans = 0x7f0601b3;

  public static final int top_right_color = 0x7f0601b5;

  public static final int top_right_trans = 0x7f0601b6;

  public static final int top_tab_color = 0x7f0601b7;

  public static final int top_tab_trans = 0x7f0601b8;

  /**
   * From here the values jump further between neighbours, 0x7f0601b8 to 0x7f0601c1 and then
   * 0x7f0601c8. Code must still rely only on the named field.
   */
  public static final int turquoise = 0x7f0601c1;

  public static final int violet = 0x7f0601c8;

  public static final int wheat = 0x7f0601ce;

  /**
   * The white_ fields sort ahead of whitesmoke because '_' (0x5f) is below 's' (0x73). Their
   * values climb from 0x7f0601cf to 0x7f0601d7 before whitesmoke at 0x7f0601d8.
   */
  public static final int white = 0x7f0601cf;

  public static final int white_gray = 0x7f0601d0;

  public static final int white_less = 0x7f0601d1;

  public static final int white_second = 0x7f0601d2;

  /**
   * white_t sorts before white_third because it is a prefix of it. This gives it 0x7f0601d3, one
   * below white_third.
   */
  public static final int white_t = 0x7f0601d3;

  public static final int white_third = 0x7f0601d4;

  public static final int white_trans = 0x7f0601d5;

  /**
   * white_trans_gray precedes white_transparent because '_' is below 'p' at the first differing
   * character.
   */
  public static final int white_trans_gray = 0x7f0601d6;

  public static final int white_transparent = 0x7f0601d7;

  public static final int whitesmoke = 0x7f0601d8;

  /**
   * This is the last and largest value in the class. Its low 16 bits are 0x01d9, which is entry
   * 473 of the color type, even though far fewer fields are declared here, since values skip
   * numbers along the way. These compile-time constants can also serve as case labels in a switch
   * over a color identifier.
   */
  public static final int yellow = 0x7f0601d9;
}
