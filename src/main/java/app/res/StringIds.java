/*
 * Holds int ids under resource names, most of them written as compile-time constants. Five are
 * blank finals assigned in the static block, which makes them plain static fields. Other classes
 * read those five at run time instead of copying the number into their own code, and they cannot
 * be used as switch case labels. The names run in alphabetical order and the values rise with
 * them.
 */
package app.res;

public final class StringIds {
    /**
     * A constant expression like this is copied into every class that uses it, so after a change
     * to its value those classes must be recompiled to see it.
     */
    public static final int abc_action_bar_home_description = 2131755029;
    public static final int abc_action_bar_up_description = 2131755030;
    public static final int abc_action_menu_overflow_description = 2131755031;
    public static final int abc_action_mode_done = 2131755032;
    public static final int abc_activity_chooser_view_see_all = 2131755033;
    public static final int abc_activitychooserview_choose_application = 2131755034;
    public static final int abc_capital_off = 2131755035;
    public static final int abc_capital_on = 2131755036;
    public static final int abc_menu_alt_shortcut_label = 2131755037;
    public static final int abc_menu_ctrl_shortcut_label = 2131755038;
    public static final int abc_menu_delete_shortcut_label = 2131755039;
    public static final int abc_menu_enter_shortcut_label = 2131755040;
    public static final int abc_menu_function_shortcut_label = 2131755041;
    public static final int abc_menu_meta_shortcut_label = 2131755042;
    public static final int abc_menu_shift_shortcut_label = 2131755043;
    public static final int abc_menu_space_shortcut_label = 2131755044;
    public static final int abc_menu_sym_shortcut_label = 2131755045;
    public static final int abc_prepend_shortcut_label = 2131755046;
    public static final int abc_search_hint = 2131755047;
    public static final int abc_searchview_description_clear = 2131755048;
    public static final int abc_searchview_description_query = 2131755049;
    public static final int abc_searchview_description_search = 2131755050;
    public static final int abc_searchview_description_submit = 2131755051;
    public static final int abc_searchview_description_voice = 2131755052;
    public static final int abc_shareactionprovider_share_with = 2131755053;
    public static final int abc_shareactionprovider_share_with_application = 2131755054;
    public static final int abc_toolbar_collapse_description = 2131755055;
    /**
     * This field has no initializer, so Java requires exactly one assignment in the static block
     * below; without it, compilation fails.
     */
    public static final int app_name;
    public static final int common_google_play_services_enable_button = 2131755147;
    public static final int common_google_play_services_enable_text = 2131755148;
    public static final int common_google_play_services_enable_title = 2131755149;
    public static final int common_google_play_services_install_button = 2131755150;
    public static final int common_google_play_services_install_text = 2131755151;
    public static final int common_google_play_services_install_title = 2131755152;
    public static final int common_google_play_services_notification_channel_name = 2131755153;
    public static final int common_google_play_services_notification_ticker = 2131755154;
    public static final int common_google_play_services_unknown_issue = 2131755155;
    public static final int common_google_play_services_unsupported_text = 2131755156;
    public static final int common_google_play_services_update_button = 2131755157;
    public static final int common_google_play_services_update_text = 2131755158;
    public static final int common_google_play_services_update_title = 2131755159;
    public static final int common_google_play_services_updating_text = 2131755160;
    public static final int common_google_play_services_wear_update_text = 2131755161;
    public static final int common_open_on_phone = 2131755162;
    public static final int common_signin_button_text = 2131755163;
    public static final int common_signin_button_text_long = 2131755164;
    /**
     * device_is_protected is assigned later, but device_protected just below it is a constant, so
     * only device_protected may appear in a case label or an annotation.
     */
    public static final int device_is_protected;
    public static final int device_protected = 2131755223;
    public static final int fcm_fallback_notification_channel_label = 2131755288;
    public static final int ready;
    public static final int search_menu_title = 2131755529;
    public static final int start_vpn_connection_to_protect_your_device;
    public static final int status_bar_notification_info_overflow = 2131755584;
    public static final int waiting_for_services;

    static {
        // Runs once when the class is initialized and gives each of the five blank finals its one
        // assignment. Moving a value back to its declaration would turn that field into a copied
        // constant.
        app_name = 2131755073;
        device_is_protected = 2131755222;
        ready = 2131755492;
        start_vpn_connection_to_protect_your_device = 2131755556;
        waiting_for_services = 2131755648;
    }
}
