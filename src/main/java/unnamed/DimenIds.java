/*
 * Groups fixed int constants under one abstract holder class, so other code can refer to each
 * value by name. The class has no methods or instance state and is only read through its static
 * fields. Each field is a compile-time constant, so the Java compiler copies its value into the
 * code that uses it.
 */
package unnamed;

public abstract class DimenIds {

    /**
     * The seven compat_ values are consecutive, from 2131165953 to 2131165959, in declaration
     * order.
     */
    public static final int compat_button_inset_horizontal_material = 2131165953;
    public static final int compat_button_inset_vertical_material = 2131165954;
    public static final int compat_button_padding_horizontal_material = 2131165955;
    public static final int compat_button_padding_vertical_material = 2131165956;
    public static final int compat_control_corner_material = 2131165957;
    public static final int compat_notification_large_icon_max_height = 2131165958;
    public static final int compat_notification_large_icon_max_width = 2131165959;
    /**
     * The fifteen notification_ values are also consecutive, from 2131166787 through 2131166801.
     */
    public static final int notification_action_icon_size = 2131166787;
    public static final int notification_action_text_size = 2131166788;
    public static final int notification_big_circle_margin = 2131166789;
    public static final int notification_content_margin_start = 2131166790;
    public static final int notification_large_icon_height = 2131166791;
    public static final int notification_large_icon_width = 2131166792;
    public static final int notification_main_column_padding_top = 2131166793;
    public static final int notification_media_narrow_margin = 2131166794;
    public static final int notification_right_icon_size = 2131166795;
    public static final int notification_right_side_padding_top = 2131166796;
    public static final int notification_small_icon_background_padding = 2131166797;
    public static final int notification_small_icon_size_as_large = 2131166798;
    public static final int notification_subtext_size = 2131166799;
    public static final int notification_top_pad = 2131166800;
    public static final int notification_top_pad_large_text = 2131166801;

}
