/*
 * Holds int constants that the class comment calls string resource ids, one per named string.
 * There are no methods, and every member is a public static final int. Each value is a
 * compile-time constant, so javac copies it into every class that reads it. Changing a value here
 * therefore affects those classes only after they are recompiled as well.
 */
package app.resources;

/**
 * String resource ids.
 */

public final class StringIds {


    /**
     * The abc_ entries run in name order from 2131755013 to 2131755051, each one greater than the
     * last. Keep any new value distinct, because two names sharing a value would resolve to the
     * same id.
     */
    public static final int abc_action_bar_home_description = 2131755013;
    public static final int abc_action_bar_up_description = 2131755014;
    public static final int abc_action_menu_overflow_description = 2131755015;
    public static final int abc_action_mode_done = 2131755016;
    public static final int abc_activity_chooser_view_see_all = 2131755017;
    public static final int abc_activitychooserview_choose_application = 2131755018;
    public static final int abc_capital_off = 2131755019;
    public static final int abc_capital_on = 2131755020;
    public static final int abc_font_family_body_1_material = 2131755021;
    public static final int abc_font_family_body_2_material = 2131755022;
    public static final int abc_font_family_button_material = 2131755023;
    public static final int abc_font_family_caption_material = 2131755024;
    public static final int abc_font_family_display_1_material = 2131755025;
    public static final int abc_font_family_display_2_material = 2131755026;
    public static final int abc_font_family_display_3_material = 2131755027;
    public static final int abc_font_family_display_4_material = 2131755028;
    public static final int abc_font_family_headline_material = 2131755029;
    public static final int abc_font_family_menu_material = 2131755030;
    public static final int abc_font_family_subhead_material = 2131755031;
    public static final int abc_font_family_title_material = 2131755032;
    public static final int abc_menu_alt_shortcut_label = 2131755033;
    public static final int abc_menu_ctrl_shortcut_label = 2131755034;
    public static final int abc_menu_delete_shortcut_label = 2131755035;
    public static final int abc_menu_enter_shortcut_label = 2131755036;
    public static final int abc_menu_function_shortcut_label = 2131755037;
    public static final int abc_menu_meta_shortcut_label = 2131755038;
    public static final int abc_menu_shift_shortcut_label = 2131755039;
    public static final int abc_menu_space_shortcut_label = 2131755040;
    public static final int abc_menu_sym_shortcut_label = 2131755041;
    public static final int abc_prepend_shortcut_label = 2131755042;
    public static final int abc_search_hint = 2131755043;
    public static final int abc_searchview_description_clear = 2131755044;
    public static final int abc_searchview_description_query = 2131755045;
    public static final int abc_searchview_description_search = 2131755046;
    public static final int abc_searchview_description_submit = 2131755047;
    public static final int abc_searchview_description_voice = 2131755048;
    public static final int abc_shareactionprovider_share_with = 2131755049;
    public static final int abc_shareactionprovider_share_with_application = 2131755050;
    public static final int abc_toolbar_collapse_description = 2131755051;
    /**
     * From here the values stop being consecutive: app_name is 2131755058, seven past the last
     * abc_ value, and later entries jump further ahead.
     */
    public static final int app_name = 2131755058;
    public static final int com_crashlytics_android_build_id = 2131755068;
    /**
     * The three message error ids are consecutive, running from 2131755238 to 2131755240 in the
     * name order empty, network, timeout.
     */
    public static final int message_empty_error = 2131755238;
    public static final int message_network_error = 2131755239;
    public static final int message_timeout_error = 2131755240;
    public static final int search_menu_title = 2131755281;
    /**
     * Id for a generic retry message; the api handlers pass literal strings to onError rather than
     * this id.
     */
    public static final int something_went_wrong_please_try_again = 2131755299;
    public static final int status_bar_notification_info_overflow = 2131755300;


}
