/*
 * Holds distinct int identifiers as public static final fields that other code reads as constants,
 * with no logic of its own. As in the layout identifiers, part of the fields are compile-time
 * constants set inline and part are blank finals set in the static block.
 */
package app.resources;

public final class Strings {
	/**
	 * Inline literals, so callers compile these values into their own class files and can use them
	 * as case labels; an edit here needs those callers rebuilt.
	 */
	public static final int abc_action_bar_home_description = 2131755029;
	public static final int abc_action_menu_overflow_description = 2131755031;
	public static final int abc_action_mode_done = 2131755032;
	public static final int abc_capital_off = 2131755035;
	public static final int abc_capital_on = 2131755036;
	public static final int abc_search_hint = 2131755047;
	public static final int abc_searchview_description_clear = 2131755048;
	public static final int abc_searchview_description_query = 2131755049;
	public static final int abc_searchview_description_submit = 2131755051;
	public static final int abc_searchview_description_voice = 2131755052;
	public static final int abc_shareactionprovider_share_with = 2131755053;
	public static final int abc_shareactionprovider_share_with_application = 2131755054;
	public static final int abc_toolbar_collapse_description = 2131755055;
	public static final int search_menu_title = 2131755529;
	public static final int status_bar_notification_info_overflow = 2131755584;
	/**
	 * Blank finals read at run time after class initialization, never inlined into callers.
	 */
	public static final int abc_action_bar_up_description;
	public static final int abc_activity_chooser_view_see_all;
	public static final int abc_activitychooserview_choose_application;
	public static final int abc_menu_alt_shortcut_label;
	public static final int abc_menu_ctrl_shortcut_label;
	public static final int abc_menu_delete_shortcut_label;
	public static final int abc_menu_enter_shortcut_label;
	public static final int abc_menu_function_shortcut_label;
	public static final int abc_menu_meta_shortcut_label;
	public static final int abc_menu_shift_shortcut_label;
	public static final int abc_menu_space_shortcut_label;
	public static final int abc_menu_sym_shortcut_label;
	public static final int abc_prepend_shortcut_label;
	public static final int abc_searchview_description_search;

	/**
	 * Instances hold no state; everything is static.
	 */
	public Strings() {
	}

	static {
		// Fills gaps in the inline sequence, e.g. 2131755030 falls between
		// abc_action_bar_home_description at 2131755029 and abc_action_menu_overflow_description
		// at 2131755031.
		abc_action_bar_up_description = 2131755030;
		abc_activity_chooser_view_see_all = 2131755033;
		abc_activitychooserview_choose_application = 2131755034;
		abc_menu_alt_shortcut_label = 2131755037;
		abc_menu_ctrl_shortcut_label = 2131755038;
		abc_menu_delete_shortcut_label = 2131755039;
		abc_menu_enter_shortcut_label = 2131755040;
		abc_menu_function_shortcut_label = 2131755041;
		abc_menu_meta_shortcut_label = 2131755042;
		abc_menu_shift_shortcut_label = 2131755043;
		abc_menu_space_shortcut_label = 2131755044;
		abc_menu_sym_shortcut_label = 2131755045;
		abc_prepend_shortcut_label = 2131755046;
		// Lies between abc_searchview_description_query at 2131755049 and
		// abc_searchview_description_submit at 2131755051.
		abc_searchview_description_search = 2131755050;
	}
}
