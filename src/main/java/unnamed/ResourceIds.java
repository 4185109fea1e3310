/*
 * Named int constants. Each value rises with its name in case-sensitive code-point order, from
 * 2131361839 at the top to 2131363358 at the end, so no value repeats. Because every field is a
 * static final int set from a literal, Java copies the value into each class that uses it at
 * compile time, so after a value changes here all users must be recompiled or they keep the old
 * number.
 */
package unnamed;

public abstract class ResourceIds {
    /**
     * This constant has the lowest value in the class, since "accessibility_a" sorts before
     * "accessibility_c".
     */
    public static final int accessibility_action_clickable_span = 2131361839;
    /**
     * The 32 accessibility_custom_action_N constants take the consecutive values 2131361840 to
     * 2131361871, but they are ordered by the string form of their names, not by N: _1 is
     * 2131361841, _10 is 2131361842, and _2 is only 2131361852. So the id for index N cannot be
     * computed as _0 plus N; for N = 2 that gives 2131361842, which is _10.
     */
    public static final int accessibility_custom_action_0 = 2131361840;
    public static final int accessibility_custom_action_1 = 2131361841;
    public static final int accessibility_custom_action_10 = 2131361842;
    public static final int accessibility_custom_action_11 = 2131361843;
    public static final int accessibility_custom_action_12 = 2131361844;
    public static final int accessibility_custom_action_13 = 2131361845;
    public static final int accessibility_custom_action_14 = 2131361846;
    public static final int accessibility_custom_action_15 = 2131361847;
    public static final int accessibility_custom_action_16 = 2131361848;
    public static final int accessibility_custom_action_17 = 2131361849;
    public static final int accessibility_custom_action_18 = 2131361850;
    public static final int accessibility_custom_action_19 = 2131361851;
    /**
     * _2 comes right after _19 and _3 right after _29, following string order.
     */
    public static final int accessibility_custom_action_2 = 2131361852;
    public static final int accessibility_custom_action_20 = 2131361853;
    public static final int accessibility_custom_action_21 = 2131361854;
    public static final int accessibility_custom_action_22 = 2131361855;
    public static final int accessibility_custom_action_23 = 2131361856;
    public static final int accessibility_custom_action_24 = 2131361857;
    public static final int accessibility_custom_action_25 = 2131361858;
    public static final int accessibility_custom_action_26 = 2131361859;
    public static final int accessibility_custom_action_27 = 2131361860;
    public static final int accessibility_custom_action_28 = 2131361861;
    public static final int accessibility_custom_action_29 = 2131361862;
    public static final int accessibility_custom_action_3 = 2131361863;
    public static final int accessibility_custom_action_30 = 2131361864;
    public static final int accessibility_custom_action_31 = 2131361865;
    public static final int accessibility_custom_action_4 = 2131361866;
    public static final int accessibility_custom_action_5 = 2131361867;
    public static final int accessibility_custom_action_6 = 2131361868;
    public static final int accessibility_custom_action_7 = 2131361869;
    public static final int accessibility_custom_action_8 = 2131361870;
    public static final int accessibility_custom_action_9 = 2131361871;
    /**
     * action_bar through activity_chooser_view_content are consecutive, 2131361876 to 2131361894.
     * "action_" sorts before "actions" because the underscore's code point is lower than that of
     * s, which puts actions at 2131361893, after action_text.
     */
    public static final int action_bar = 2131361876;
    public static final int action_bar_activity_content = 2131361877;
    public static final int action_bar_container = 2131361878;
    public static final int action_bar_root = 2131361879;
    public static final int action_bar_spinner = 2131361880;
    public static final int action_bar_subtitle = 2131361881;
    public static final int action_bar_title = 2131361882;
    public static final int action_container = 2131361883;
    public static final int action_context_bar = 2131361884;
    public static final int action_divider = 2131361885;
    public static final int action_image = 2131361886;
    public static final int action_menu_divider = 2131361887;
    public static final int action_menu_presenter = 2131361888;
    public static final int action_mode_bar = 2131361889;
    public static final int action_mode_bar_stub = 2131361890;
    public static final int action_mode_close_button = 2131361891;
    public static final int action_text = 2131361892;
    public static final int actions = 2131361893;
    public static final int activity_chooser_view_content = 2131361894;
    public static final int add = 2131361911;
    public static final int alertTitle = 2131361915;
    public static final int async = 2131361936;
    public static final int blocking = 2131361953;
    public static final int buttonPanel = 2131362142;
    public static final int checkbox = 2131362174;
    public static final int checked = 2131362176;
    public static final int chronometer = 2131362179;
    /**
     * content and contentPanel are one apart, as are custom and customPanel, because each longer
     * name sorts straight after its prefix.
     */
    public static final int content = 2131362209;
    public static final int contentPanel = 2131362210;
    public static final int custom = 2131362223;
    public static final int customPanel = 2131362224;
    public static final int decor_content_parent = 2131362233;
    public static final int default_activity_button = 2131362234;
    public static final int dialog_button = 2131362242;
    public static final int edit_query = 2131362294;
    public static final int expand_activities_button = 2131362374;
    public static final int expanded_menu = 2131362375;
    public static final int forever = 2131362398;
    public static final int fragment_container_view_tag = 2131362399;
    public static final int glide_custom_view_target_tag = 2131362411;
    public static final int group_divider = 2131362415;
    public static final int home = 2131362424;
    public static final int icon = 2131362438;
    public static final int icon_group = 2131362440;
    public static final int image = 2131362446;
    public static final int info = 2131362531;
    public static final int italic = 2131362538;
    public static final int line1 = 2131362657;
    public static final int line3 = 2131362658;
    /**
     * listMode (2131362687) comes before list_item (2131362691) because uppercase M has a lower
     * code point than the underscore, so the order is by code point, not by letter.
     */
    public static final int listMode = 2131362687;
    public static final int list_item = 2131362691;
    public static final int message = 2131362741;
    public static final int multiply = 2131362775;
    public static final int none = 2131362793;
    public static final int normal = 2131362794;
    public static final int notification_background = 2131362796;
    public static final int notification_main_column = 2131362797;
    public static final int notification_main_column_container = 2131362798;
    public static final int off = 2131362804;
    public static final int on = 2131362808;
    public static final int parentPanel = 2131362838;
    public static final int progress_circular = 2131362871;
    public static final int progress_horizontal = 2131362872;
    public static final int radio = 2131362875;
    public static final int right_icon = 2131362927;
    public static final int right_side = 2131362928;
    public static final int screen = 2131362950;
    /**
     * scrollIndicatorDown, scrollIndicatorUp and scrollView are consecutive, 2131362952 to
     * 2131362954, since "scrollI" sorts before "scrollV".
     */
    public static final int scrollIndicatorDown = 2131362952;
    public static final int scrollIndicatorUp = 2131362953;
    public static final int scrollView = 2131362954;
    public static final int search_badge = 2131362961;
    public static final int search_bar = 2131362962;
    public static final int search_button = 2131362963;
    public static final int search_close_btn = 2131362964;
    public static final int search_edit_frame = 2131362965;
    public static final int search_go_btn = 2131362966;
    public static final int search_mag_icon = 2131362968;
    public static final int search_plate = 2131362969;
    public static final int search_src_text = 2131362970;
    public static final int search_voice_btn = 2131362971;
    public static final int select_dialog_listview = 2131362982;
    public static final int shortcut = 2131362989;
    public static final int spacer = 2131363006;
    public static final int special_effects_controller_view_tag = 2131363008;
    public static final int split_action_bar = 2131363014;
    /**
     * src_atop, src_in and src_over hold the consecutive values 2131363019 to 2131363021.
     */
    public static final int src_atop = 2131363019;
    public static final int src_in = 2131363020;
    public static final int src_over = 2131363021;
    public static final int submenuarrow = 2131363041;
    public static final int submit_area = 2131363042;
    public static final int tabMode = 2131363053;
    /**
     * The 13 tag_ constants are consecutive from 2131363064 to 2131363076 in name order, so
     * tag_on_receive_content_listener (2131363069) comes just before
     * tag_on_receive_content_mime_types (2131363070).
     */
    public static final int tag_accessibility_actions = 2131363064;
    public static final int tag_accessibility_clickable_spans = 2131363065;
    public static final int tag_accessibility_heading = 2131363066;
    public static final int tag_accessibility_pane_title = 2131363067;
    public static final int tag_on_apply_window_listener = 2131363068;
    public static final int tag_on_receive_content_listener = 2131363069;
    public static final int tag_on_receive_content_mime_types = 2131363070;
    public static final int tag_screen_reader_focusable = 2131363071;
    public static final int tag_state_description = 2131363072;
    public static final int tag_transition_group = 2131363073;
    public static final int tag_unhandled_key_event_manager = 2131363074;
    public static final int tag_unhandled_key_listeners = 2131363075;
    public static final int tag_window_insets_animation_callback = 2131363076;
    public static final int text = 2131363083;
    /**
     * text2 (2131363085) comes before textSpacerNoButtons (2131363089) because the digit 2 has a
     * lower code point than uppercase S.
     */
    public static final int text2 = 2131363085;
    public static final int textSpacerNoButtons = 2131363089;
    public static final int textSpacerNoTitle = 2131363090;
    public static final int time = 2131363121;
    public static final int title = 2131363122;
    public static final int titleDividerNoCustom = 2131363123;
    /**
     * title_template (2131363124) follows titleDividerNoCustom (2131363123) because uppercase D
     * has a lower code point than the underscore.
     */
    public static final int title_template = 2131363124;
    public static final int topPanel = 2131363136;
    public static final int unchecked = 2131363309;
    public static final int uniform = 2131363310;
    public static final int up = 2131363312;
    /**
     * The three view_tree_ constants rise in name order: lifecycle 2131363339, saved_state
     * 2131363341, view_model 2131363342.
     */
    public static final int view_tree_lifecycle_owner = 2131363339;
    public static final int view_tree_saved_state_registry_owner = 2131363341;
    public static final int view_tree_view_model_store_owner = 2131363342;
    public static final int visible_removing_fragment_view_tag = 2131363346;
    /**
     * wrap_content holds the largest value, 2131363358, which is still below Integer.MAX_VALUE
     * (2147483647), so every constant here is a positive int.
     */
    public static final int wrap_content = 2131363358;
}
