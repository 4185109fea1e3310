/*
 * Holds integer identifiers for named colors as static constants, so code refers to each color by
 * name instead of by a raw number. The values rise in the same order as the names sort
 * alphabetically, with gaps between some neighbours, and no two are equal. Every name ending in
 * _dark is followed by its _light twin one value higher.
 */
package unnamed;

/**
 * Abstract with no abstract methods: it cannot be created with new, and every member is reached
 * through the class name.
 */
public abstract class ColorResources {
  /**
   * First dark/light pair: 0x7f060000 for dark and 0x7f060001 for light. Every later _dark/_light
   * pair keeps the same one-apart spacing, for example error_color_material at 0x7f0600c8 and
   * 0x7f0600c9.
   */
  public static final int abc_background_cache_hint_selector_material_dark=0x7f060000;

  public static final int abc_background_cache_hint_selector_material_light=0x7f060001;

  public static final int abc_btn_colored_borderless_text_material=0x7f060002;

  public static final int abc_btn_colored_text_material=0x7f060003;

  public static final int abc_color_highlight_material=0x7f060004;

  public static final int abc_hint_foreground_material_dark=0x7f060007;

  public static final int abc_hint_foreground_material_light=0x7f060008;

  public static final int abc_primary_text_disable_only_material_dark=0x7f060009;

  public static final int abc_primary_text_disable_only_material_light=0x7f06000a;

  public static final int abc_primary_text_material_dark=0x7f06000b;

  public static final int abc_primary_text_material_light=0x7f06000c;

  public static final int abc_search_url_text=0x7f06000d;

  public static final int abc_search_url_text_normal=0x7f06000e;

  public static final int abc_search_url_text_pressed=0x7f06000f;

  public static final int abc_search_url_text_selected=0x7f060010;

  public static final int abc_secondary_text_material_dark=0x7f060011;

  public static final int abc_secondary_text_material_light=0x7f060012;

  public static final int abc_tint_btn_checkable=0x7f060013;

  public static final int abc_tint_default=0x7f060014;

  public static final int abc_tint_edittext=0x7f060015;

  public static final int abc_tint_seek_thumb=0x7f060016;

  public static final int abc_tint_spinner=0x7f060017;

  public static final int abc_tint_switch_track=0x7f060018;

  public static final int accent_material_dark=0x7f06001a;

  public static final int accent_material_light=0x7f06001b;

  public static final int background_floating_material_dark=0x7f060020;

  public static final int background_floating_material_light=0x7f060021;

  public static final int background_material_dark=0x7f060022;

  public static final int background_material_light=0x7f060023;

  public static final int bright_foreground_disabled_material_dark=0x7f060032;

  public static final int bright_foreground_disabled_material_light=0x7f060033;

  public static final int bright_foreground_inverse_material_dark=0x7f060034;

  public static final int bright_foreground_inverse_material_light=0x7f060035;

  public static final int bright_foreground_material_dark=0x7f060036;

  public static final int bright_foreground_material_light=0x7f060037;

  public static final int button_material_dark=0x7f06003c;

  public static final int button_material_light=0x7f06003d;

  /**
   * Declared without an initializer and assigned in the static block, so unlike its neighbours it
   * is not a compile-time constant. Other classes read it at run time instead of inlining it,
   * reading it triggers this class's initialization, and it cannot serve as a switch case label.
   */
  public static final int colorAccent;

  public static final int colorPrimary=0x7f06004a;

  public static final int colorPrimaryDark=0x7f06004b;

  public static final int dim_foreground_disabled_material_dark=0x7f0600bf;

  public static final int dim_foreground_disabled_material_light=0x7f0600c0;

  public static final int dim_foreground_material_dark=0x7f0600c1;

  public static final int dim_foreground_material_light=0x7f0600c2;

  public static final int error_color_material_dark=0x7f0600c8;

  public static final int error_color_material_light=0x7f0600c9;

  public static final int foreground_material_dark=0x7f0600d2;

  public static final int foreground_material_light=0x7f0600d3;

  public static final int highlighted_text_material_dark=0x7f0600db;

  public static final int highlighted_text_material_light=0x7f0600dc;

  /**
   * The palette shades have no dark/light pairing, and their values follow the alphabetical order
   * of the names, not the numeric shade. That is why material_grey_50 (0x7f0602e9) comes after
   * material_grey_300 (0x7f0602e8).
   */
  public static final int material_blue_grey_800=0x7f060297;

  public static final int material_blue_grey_900=0x7f060298;

  public static final int material_blue_grey_950=0x7f060299;

  public static final int material_deep_teal_200=0x7f06029b;

  public static final int material_deep_teal_500=0x7f06029c;

  public static final int material_grey_100=0x7f0602e7;

  public static final int material_grey_300=0x7f0602e8;

  public static final int material_grey_50=0x7f0602e9;

  public static final int material_grey_600=0x7f0602ea;

  public static final int material_grey_800=0x7f0602eb;

  public static final int material_grey_850=0x7f0602ec;

  public static final int material_grey_900=0x7f0602ed;

  public static final int notification_action_color_filter=0x7f060372;

  public static final int notification_icon_bg_color=0x7f060373;

  public static final int primary_dark_material_dark=0x7f060556;

  public static final int primary_dark_material_light=0x7f060557;

  public static final int primary_material_dark=0x7f060558;

  public static final int primary_material_light=0x7f060559;

  public static final int primary_text_default_material_dark=0x7f06055a;

  public static final int primary_text_default_material_light=0x7f06055b;

  public static final int primary_text_disabled_material_dark=0x7f06055c;

  public static final int primary_text_disabled_material_light=0x7f06055d;

  public static final int ripple_material_dark=0x7f060564;

  public static final int ripple_material_light=0x7f060565;

  public static final int rsbColorSeekBarDefault=0x7f060566;

  public static final int rsbColorThumbBorder=0x7f060567;

  public static final int rsbColorThumbDefault=0x7f060568;

  public static final int rsbColorThumbPressed=0x7f060569;

  public static final int secondary_text_default_material_dark=0x7f06056a;

  public static final int secondary_text_default_material_light=0x7f06056b;

  public static final int secondary_text_disabled_material_dark=0x7f06056c;

  public static final int secondary_text_disabled_material_light=0x7f06056d;

  public static final int switch_thumb_disabled_material_dark=0x7f060576;

  public static final int switch_thumb_disabled_material_light=0x7f060577;

  public static final int switch_thumb_material_dark=0x7f060578;

  public static final int switch_thumb_material_light=0x7f060579;

  public static final int switch_thumb_normal_material_dark=0x7f06057a;

  public static final int switch_thumb_normal_material_light=0x7f06057b;

  public static final int tooltip_background_dark=0x7f060582;

  public static final int tooltip_background_light=0x7f060583;

  static {
    // Runs once when the class is first initialized; as a blank final, colorAccent must be
    // assigned exactly once, and this is that assignment.
    colorAccent=0x7f060044;
  }
}
