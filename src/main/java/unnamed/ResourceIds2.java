/*
 * Integer IDs for named Android resources. The fields are compile-time constants that callers
 * inline, so changing a value means recompiling every user. The values are consecutive except that
 * 2131034114 has no name here.
 */
package unnamed;

public abstract class ResourceIds2 {
    public static final int abc_action_bar_embed_tabs = 2131034112;

    public static final int abc_config_actionMenuItemAllCaps = 2131034113;

    public static final int enable_system_alarm_service_default = 2131034115;

    public static final int enable_system_foreground_service_default = 2131034116;

    public static final int enable_system_job_service_default = 2131034117;

    public static final int isTablet = 2131034118;

    public static final int mtrl_btn_textappearance_all_caps = 2131034119;

    public static final int workmanager_test_configuration = 2131034120;
}
