/*
 * Holds int constants named after style resources. Most are compile-time constants and are copied
 * into the classes that read them.
 */
package unnamed;

public abstract class StyleIds {
    public static final int TextAppearance_Compat_Notification = 2132017710;
    public static final int TextAppearance_Compat_Notification_Info = 2132017711;
    public static final int TextAppearance_Compat_Notification_Line2 = 2132017713;
    public static final int TextAppearance_Compat_Notification_Time = 2132017716;
    public static final int TextAppearance_Compat_Notification_Title = 2132017718;
    public static final int Widget_Compat_NotificationActionContainer = 2132018089;
    public static final int Widget_Compat_NotificationActionText = 2132018090;
    /**
     * A blank final set in the static block, so it is read at run time instead of being inlined as
     * a constant, and it cannot serve as a switch case label.
     */
    public static final int Widget_Support_CoordinatorLayout;

    static {
        Widget_Support_CoordinatorLayout = 2132018399;
    }
}
