/*
 * Holds integer ids for named dimension resources as public static final int constants, one per
 * name, with no methods, no state and nothing to call in any order. Each field is a compile-time
 * constant, so Java copies its number into every class that reads it when that class is compiled;
 * changing a value here without recompiling those readers leaves them with the old number. The
 * values rise strictly in the same alphabetical order as the names, from 2131100408 up to
 * 2131100745, so no two names share an id. Only the ids live here; no size, unit or value of any
 * dimension appears in the class.
 */
package app.resources;

/**
 * Maps dimen resource names to their resource ids.
 *
 */
public final class DimenIds {

    /**
     * The abc_ entries from here through abc_text_size_title_material_toolbar take 78 consecutive
     * ids, 2131100408 to 2131100485, one per name in alphabetical order. Within this run an id's
     * offset from 2131100408 equals the entry's position, counting from zero:
     * abc_action_bar_elevation_material is the sixth entry, so it holds 2131100408 + 5 =
     * 2131100413.
     */
    public static final int abc_action_bar_content_inset_material = 2131100408;
    public static final int abc_action_bar_content_inset_with_nav = 2131100409;
    public static final int abc_action_bar_default_height_material = 2131100410;
    public static final int abc_action_bar_default_padding_end_material = 2131100411;
    public static final int abc_action_bar_default_padding_start_material = 2131100412;
    public static final int abc_action_bar_elevation_material = 2131100413;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131100414;
    public static final int abc_action_bar_overflow_padding_end_material = 2131100415;
    public static final int abc_action_bar_overflow_padding_start_material = 2131100416;
    /**
     * Nothing in the class checks ordering or uniqueness; both hold only because each number is
     * written that way, so a new entry needs a value that no other field already uses.
     */
    public static final int abc_action_bar_stacked_max_height = 2131100417;
    public static final int abc_action_bar_stacked_tab_max_width = 2131100418;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131100419;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131100420;
    public static final int abc_action_button_min_height_material = 2131100421;
    public static final int abc_action_button_min_width_material = 2131100422;
    public static final int abc_action_button_min_width_overflow_material = 2131100423;
    public static final int abc_alert_dialog_button_bar_height = 2131100424;
    public static final int abc_alert_dialog_button_dimen = 2131100425;
    public static final int abc_button_inset_horizontal_material = 2131100426;
    public static final int abc_button_inset_vertical_material = 2131100427;
    public static final int abc_button_padding_horizontal_material = 2131100428;
    public static final int abc_button_padding_vertical_material = 2131100429;
    public static final int abc_cascading_menus_min_smallest_width = 2131100430;
    /**
     * This name mixes a camelCase part into the otherwise underscore-separated names, and Java
     * identifiers are case-sensitive, so a reference must match it exactly.
     */
    public static final int abc_config_prefDialogWidth = 2131100431;
    public static final int abc_control_corner_material = 2131100432;
    public static final int abc_control_inset_material = 2131100433;
    public static final int abc_control_padding_material = 2131100434;
    public static final int abc_dialog_corner_radius_material = 2131100435;
    public static final int abc_dialog_fixed_height_major = 2131100436;
    public static final int abc_dialog_fixed_height_minor = 2131100437;
    public static final int abc_dialog_fixed_width_major = 2131100438;
    public static final int abc_dialog_fixed_width_minor = 2131100439;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100440;
    public static final int abc_dialog_list_padding_top_no_title = 2131100441;
    public static final int abc_dialog_min_width_major = 2131100442;
    public static final int abc_dialog_min_width_minor = 2131100443;
    public static final int abc_dialog_padding_material = 2131100444;
    public static final int abc_dialog_padding_top_material = 2131100445;
    public static final int abc_dialog_title_divider_material = 2131100446;
    /**
     * This id, 2131100447, is not the same as disabled_alpha_material_dark further down, which
     * holds 2131100548. The two names differ only by the abc_ prefix, so using the wrong one
     * compiles and just yields another resource id.
     */
    public static final int abc_disabled_alpha_material_dark = 2131100447;
    public static final int abc_disabled_alpha_material_light = 2131100448;
    public static final int abc_dropdownitem_icon_width = 2131100449;
    public static final int abc_dropdownitem_text_padding_left = 2131100450;
    public static final int abc_dropdownitem_text_padding_right = 2131100451;
    public static final int abc_edit_text_inset_bottom_material = 2131100452;
    public static final int abc_edit_text_inset_horizontal_material = 2131100453;
    public static final int abc_edit_text_inset_top_material = 2131100454;
    public static final int abc_floating_window_z = 2131100455;
    public static final int abc_list_item_height_large_material = 2131100456;
    public static final int abc_list_item_height_material = 2131100457;
    public static final int abc_list_item_height_small_material = 2131100458;
    public static final int abc_list_item_padding_horizontal_material = 2131100459;
    public static final int abc_panel_menu_list_width = 2131100460;
    public static final int abc_progress_bar_height_material = 2131100461;
    public static final int abc_search_view_preferred_height = 2131100462;
    public static final int abc_search_view_preferred_width = 2131100463;
    public static final int abc_seekbar_track_background_height_material = 2131100464;
    public static final int abc_seekbar_track_progress_height_material = 2131100465;
    public static final int abc_select_dialog_padding_start_material = 2131100466;
    public static final int abc_switch_padding = 2131100467;
    /**
     * The abc_text_size_ entries run from 2131100468 to 2131100485 in name order, so, for example,
     * abc_text_size_body_1_material and abc_text_size_body_2_material are adjacent ids, 2131100468
     * and 2131100469.
     */
    public static final int abc_text_size_body_1_material = 2131100468;
    public static final int abc_text_size_body_2_material = 2131100469;
    public static final int abc_text_size_button_material = 2131100470;
    public static final int abc_text_size_caption_material = 2131100471;
    public static final int abc_text_size_display_1_material = 2131100472;
    public static final int abc_text_size_display_2_material = 2131100473;
    public static final int abc_text_size_display_3_material = 2131100474;
    public static final int abc_text_size_display_4_material = 2131100475;
    public static final int abc_text_size_headline_material = 2131100476;
    public static final int abc_text_size_large_material = 2131100477;
    public static final int abc_text_size_medium_material = 2131100478;
    public static final int abc_text_size_menu_header_material = 2131100479;
    public static final int abc_text_size_menu_material = 2131100480;
    public static final int abc_text_size_small_material = 2131100481;
    public static final int abc_text_size_subhead_material = 2131100482;
    public static final int abc_text_size_subtitle_material_toolbar = 2131100483;
    public static final int abc_text_size_title_material = 2131100484;
    public static final int abc_text_size_title_material_toolbar = 2131100485;
    /**
     * action_bar_size holds 2131100486, one past the end of the abc_ run, and the next field holds
     * 2131100488. From here on the offset counting above stops matching, so each value has to be
     * read as written, not computed from position.
     */
    public static final int action_bar_size = 2131100486;
    public static final int appcompat_dialog_background_inset = 2131100488;
    /**
     * cardview_compat_inset_shadow holds 2131100491, three above appcompat_dialog_background_inset
     * at 2131100488, another point where the numbering is not one per line.
     */
    public static final int cardview_compat_inset_shadow = 2131100491;
    public static final int cardview_default_elevation = 2131100492;
    public static final int cardview_default_radius = 2131100493;
    /**
     * The compat_ entries take 2131100494 through 2131100500 in a single run; compat_ and abc_
     * names that look alike, such as the button inset and padding pairs, are separate fields with
     * separate ids.
     */
    public static final int compat_button_inset_horizontal_material = 2131100494;
    public static final int compat_button_inset_vertical_material = 2131100495;
    public static final int compat_button_padding_horizontal_material = 2131100496;
    public static final int compat_button_padding_vertical_material = 2131100497;
    public static final int compat_control_corner_material = 2131100498;
    public static final int compat_notification_large_icon_max_height = 2131100499;
    public static final int compat_notification_large_icon_max_width = 2131100500;
    public static final int default_dimension = 2131100501;
    /**
     * The design_ entries occupy 2131100502 through 2131100547 with no skipped value, 46 ids in
     * alphabetical order of their names.
     */
    public static final int design_appbar_elevation = 2131100502;
    public static final int design_bottom_navigation_active_item_max_width = 2131100503;
    public static final int design_bottom_navigation_active_item_min_width = 2131100504;
    public static final int design_bottom_navigation_active_text_size = 2131100505;
    public static final int design_bottom_navigation_elevation = 2131100506;
    public static final int design_bottom_navigation_height = 2131100507;
    public static final int design_bottom_navigation_icon_size = 2131100508;
    public static final int design_bottom_navigation_item_max_width = 2131100509;
    public static final int design_bottom_navigation_item_min_width = 2131100510;
    public static final int design_bottom_navigation_margin = 2131100511;
    public static final int design_bottom_navigation_shadow_height = 2131100512;
    public static final int design_bottom_navigation_text_size = 2131100513;
    public static final int design_bottom_sheet_elevation = 2131100514;
    public static final int design_bottom_sheet_modal_elevation = 2131100515;
    public static final int design_bottom_sheet_peek_height_min = 2131100516;
    public static final int design_fab_border_width = 2131100517;
    /**
     * design_fab_elevation (2131100518) and mtrl_fab_elevation (2131100681) are different
     * constants; likewise design_navigation_elevation and mtrl_navigation_elevation, so the prefix
     * decides which id a caller gets.
     */
    public static final int design_fab_elevation = 2131100518;
    public static final int design_fab_image_size = 2131100519;
    public static final int design_fab_size_mini = 2131100520;
    public static final int design_fab_size_normal = 2131100521;
    public static final int design_fab_translation_z_hovered_focused = 2131100522;
    public static final int design_fab_translation_z_pressed = 2131100523;
    public static final int design_navigation_elevation = 2131100524;
    public static final int design_navigation_icon_padding = 2131100525;
    public static final int design_navigation_icon_size = 2131100526;
    public static final int design_navigation_item_horizontal_padding = 2131100527;
    public static final int design_navigation_item_icon_padding = 2131100528;
    public static final int design_navigation_max_width = 2131100529;
    public static final int design_navigation_padding_bottom = 2131100530;
    public static final int design_navigation_separator_vertical_padding = 2131100531;
    public static final int design_snackbar_action_inline_max_width = 2131100532;
    /**
     * design_snackbar_action_text_color_alpha (2131100533) has an mtrl_snackbar_ counterpart at
     * 2131100704; the shared suffix does not mean a shared id.
     */
    public static final int design_snackbar_action_text_color_alpha = 2131100533;
    public static final int design_snackbar_background_corner_radius = 2131100534;
    public static final int design_snackbar_elevation = 2131100535;
    public static final int design_snackbar_extra_spacing_horizontal = 2131100536;
    public static final int design_snackbar_max_width = 2131100537;
    public static final int design_snackbar_min_width = 2131100538;
    public static final int design_snackbar_padding_horizontal = 2131100539;
    public static final int design_snackbar_padding_vertical = 2131100540;
    /**
     * The 2lines suffix keeps its digit inside the identifier as written; this field is the id
     * right after design_snackbar_padding_vertical, 2131100541 against 2131100540.
     */
    public static final int design_snackbar_padding_vertical_2lines = 2131100541;
    public static final int design_snackbar_text_size = 2131100542;
    public static final int design_tab_max_width = 2131100543;
    public static final int design_tab_scrollable_min_width = 2131100544;
    public static final int design_tab_text_size = 2131100545;
    public static final int design_tab_text_size_2line = 2131100546;
    public static final int design_textinput_caption_translate_y = 2131100547;
    /**
     * disabled_alpha_material_dark and disabled_alpha_material_light, 2131100548 and 2131100549,
     * are distinct from the abc_ fields of the same suffix at 2131100447 and 2131100448.
     */
    public static final int disabled_alpha_material_dark = 2131100548;
    public static final int disabled_alpha_material_light = 2131100549;
    /**
     * The fastscroll_ entries take 2131100550 to 2131100552; the next field,
     * highlight_alpha_material_colored, jumps to 2131100554.
     */
    public static final int fastscroll_default_thickness = 2131100550;
    public static final int fastscroll_margin = 2131100551;
    public static final int fastscroll_minimum_range = 2131100552;
    /**
     * The highlight_ and hint_ entries sit in one run, 2131100554 to 2131100560, ordered by name,
     * so the dark variant of each pair is always one below its light variant.
     */
    public static final int highlight_alpha_material_colored = 2131100554;
    public static final int highlight_alpha_material_dark = 2131100555;
    public static final int highlight_alpha_material_light = 2131100556;
    public static final int hint_alpha_material_dark = 2131100557;
    public static final int hint_alpha_material_light = 2131100558;
    public static final int hint_pressed_alpha_material_dark = 2131100559;
    public static final int hint_pressed_alpha_material_light = 2131100560;
    /**
     * item_touch_helper_max_drag_scroll_per_frame holds 2131100565, five above
     * hint_pressed_alpha_material_light at 2131100560. From this field the values climb by one per
     * entry without a break through notification_top_pad_large_text at 2131100732, a run of 168
     * ids.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131100565;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131100566;
    public static final int item_touch_helper_swipe_escape_velocity = 2131100567;
    /**
     * The material_ entries, 2131100568 to 2131100572, include a line height field and an override
     * of it with adjacent ids; the two are separate constants and neither refers to the other in
     * this class.
     */
    public static final int material_emphasis_disabled = 2131100568;
    public static final int material_emphasis_high_type = 2131100569;
    public static final int material_emphasis_medium = 2131100570;
    public static final int material_text_view_test_line_height = 2131100571;
    public static final int material_text_view_test_line_height_override = 2131100572;
    /**
     * The mtrl_ entries span 2131100573 through 2131100717, 145 ids in one unbroken run, the
     * largest group in the class.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131100573;
    public static final int mtrl_alert_dialog_background_inset_end = 2131100574;
    public static final int mtrl_alert_dialog_background_inset_start = 2131100575;
    public static final int mtrl_alert_dialog_background_inset_top = 2131100576;
    public static final int mtrl_alert_dialog_picker_background_inset = 2131100577;
    public static final int mtrl_badge_horizontal_edge_offset = 2131100578;
    public static final int mtrl_badge_long_text_horizontal_padding = 2131100579;
    public static final int mtrl_badge_radius = 2131100580;
    public static final int mtrl_badge_text_horizontal_edge_offset = 2131100581;
    public static final int mtrl_badge_text_size = 2131100582;
    public static final int mtrl_badge_with_text_radius = 2131100583;
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131100584;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131100585;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131100586;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131100587;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131100588;
    public static final int mtrl_bottomappbar_height = 2131100589;
    /**
     * The mtrl_btn_ entries take 2131100590 to 2131100611; several hold elevation-like or z-like
     * names, each a separate id with no link between them here.
     */
    public static final int mtrl_btn_corner_radius = 2131100590;
    public static final int mtrl_btn_dialog_btn_min_width = 2131100591;
    public static final int mtrl_btn_disabled_elevation = 2131100592;
    public static final int mtrl_btn_disabled_z = 2131100593;
    public static final int mtrl_btn_elevation = 2131100594;
    public static final int mtrl_btn_focused_z = 2131100595;
    public static final int mtrl_btn_hovered_z = 2131100596;
    public static final int mtrl_btn_icon_btn_padding_left = 2131100597;
    public static final int mtrl_btn_icon_padding = 2131100598;
    public static final int mtrl_btn_inset = 2131100599;
    public static final int mtrl_btn_letter_spacing = 2131100600;
    public static final int mtrl_btn_padding_bottom = 2131100601;
    public static final int mtrl_btn_padding_left = 2131100602;
    public static final int mtrl_btn_padding_right = 2131100603;
    public static final int mtrl_btn_padding_top = 2131100604;
    public static final int mtrl_btn_pressed_z = 2131100605;
    public static final int mtrl_btn_stroke_size = 2131100606;
    public static final int mtrl_btn_text_btn_icon_padding = 2131100607;
    public static final int mtrl_btn_text_btn_padding_left = 2131100608;
    public static final int mtrl_btn_text_btn_padding_right = 2131100609;
    public static final int mtrl_btn_text_size = 2131100610;
    public static final int mtrl_btn_z = 2131100611;
    /**
     * The mtrl_calendar_ entries take 2131100612 through 2131100652; fullscreen variants follow
     * their base names directly, so mtrl_calendar_header_height is 2131100627 and
     * mtrl_calendar_header_height_fullscreen is 2131100628.
     */
    public static final int mtrl_calendar_action_height = 2131100612;
    public static final int mtrl_calendar_action_padding = 2131100613;
    public static final int mtrl_calendar_bottom_padding = 2131100614;
    public static final int mtrl_calendar_content_padding = 2131100615;
    /**
     * mtrl_calendar_day_corner (2131100616) is a different id from
     * test_mtrl_calendar_day_cornerSize near the end of the class (2131100737).
     */
    public static final int mtrl_calendar_day_corner = 2131100616;
    public static final int mtrl_calendar_day_height = 2131100617;
    public static final int mtrl_calendar_day_horizontal_padding = 2131100618;
    public static final int mtrl_calendar_day_today_stroke = 2131100619;
    public static final int mtrl_calendar_day_vertical_padding = 2131100620;
    public static final int mtrl_calendar_day_width = 2131100621;
    public static final int mtrl_calendar_days_of_week_height = 2131100622;
    public static final int mtrl_calendar_dialog_background_inset = 2131100623;
    public static final int mtrl_calendar_header_content_padding = 2131100624;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131100625;
    public static final int mtrl_calendar_header_divider_thickness = 2131100626;
    public static final int mtrl_calendar_header_height = 2131100627;
    public static final int mtrl_calendar_header_height_fullscreen = 2131100628;
    public static final int mtrl_calendar_header_selection_line_height = 2131100629;
    public static final int mtrl_calendar_header_text_padding = 2131100630;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131100631;
    public static final int mtrl_calendar_header_toggle_margin_top = 2131100632;
    public static final int mtrl_calendar_landscape_header_width = 2131100633;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131100634;
    public static final int mtrl_calendar_month_horizontal_padding = 2131100635;
    public static final int mtrl_calendar_month_vertical_padding = 2131100636;
    public static final int mtrl_calendar_navigation_bottom_padding = 2131100637;
    public static final int mtrl_calendar_navigation_height = 2131100638;
    public static final int mtrl_calendar_navigation_top_padding = 2131100639;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131100640;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131100641;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131100642;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131100643;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131100644;
    public static final int mtrl_calendar_text_input_padding_top = 2131100645;
    public static final int mtrl_calendar_title_baseline_to_top = 2131100646;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131100647;
    public static final int mtrl_calendar_year_corner = 2131100648;
    public static final int mtrl_calendar_year_height = 2131100649;
    public static final int mtrl_calendar_year_horizontal_padding = 2131100650;
    public static final int mtrl_calendar_year_vertical_padding = 2131100651;
    public static final int mtrl_calendar_year_width = 2131100652;
    /**
     * The mtrl_card_ entries take 2131100653 to 2131100658, followed by the mtrl_chip_ pair at
     * 2131100659 and 2131100660.
     */
    public static final int mtrl_card_checked_icon_margin = 2131100653;
    public static final int mtrl_card_checked_icon_size = 2131100654;
    public static final int mtrl_card_corner_radius = 2131100655;
    public static final int mtrl_card_dragged_z = 2131100656;
    public static final int mtrl_card_elevation = 2131100657;
    public static final int mtrl_card_spacing = 2131100658;
    public static final int mtrl_chip_pressed_translation_z = 2131100659;
    public static final int mtrl_chip_text_size = 2131100660;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131100661;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131100662;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131100663;
    /**
     * The mtrl_extended_fab_ entries run from 2131100664 to 2131100680, while the plain mtrl_fab_
     * entries follow at 2131100681 to 2131100684; the extended_ infix separates the two groups
     * despite similar suffixes.
     */
    public static final int mtrl_extended_fab_bottom_padding = 2131100664;
    public static final int mtrl_extended_fab_corner_radius = 2131100665;
    public static final int mtrl_extended_fab_disabled_elevation = 2131100666;
    public static final int mtrl_extended_fab_disabled_translation_z = 2131100667;
    public static final int mtrl_extended_fab_elevation = 2131100668;
    public static final int mtrl_extended_fab_end_padding = 2131100669;
    public static final int mtrl_extended_fab_end_padding_icon = 2131100670;
    public static final int mtrl_extended_fab_icon_size = 2131100671;
    public static final int mtrl_extended_fab_icon_text_spacing = 2131100672;
    public static final int mtrl_extended_fab_min_height = 2131100673;
    public static final int mtrl_extended_fab_min_width = 2131100674;
    public static final int mtrl_extended_fab_start_padding = 2131100675;
    public static final int mtrl_extended_fab_start_padding_icon = 2131100676;
    public static final int mtrl_extended_fab_top_padding = 2131100677;
    public static final int mtrl_extended_fab_translation_z_base = 2131100678;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131100679;
    public static final int mtrl_extended_fab_translation_z_pressed = 2131100680;
    public static final int mtrl_fab_elevation = 2131100681;
    /**
     * Three touch-target names exist with distinct ids: mtrl_fab_min_touch_target (2131100682),
     * mtrl_large_touch_target (2131100689) and mtrl_min_touch_target_size (2131100694).
     */
    public static final int mtrl_fab_min_touch_target = 2131100682;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131100683;
    public static final int mtrl_fab_translation_z_pressed = 2131100684;
    /**
     * The ripple alpha entries come in high_ and low_ sets of four, 2131100685 to 2131100688 and
     * 2131100690 to 2131100693, each set ordered default, focused, hovered, pressed by name.
     */
    public static final int mtrl_high_ripple_default_alpha = 2131100685;
    public static final int mtrl_high_ripple_focused_alpha = 2131100686;
    public static final int mtrl_high_ripple_hovered_alpha = 2131100687;
    public static final int mtrl_high_ripple_pressed_alpha = 2131100688;
    public static final int mtrl_large_touch_target = 2131100689;
    public static final int mtrl_low_ripple_default_alpha = 2131100690;
    public static final int mtrl_low_ripple_focused_alpha = 2131100691;
    public static final int mtrl_low_ripple_hovered_alpha = 2131100692;
    public static final int mtrl_low_ripple_pressed_alpha = 2131100693;
    public static final int mtrl_min_touch_target_size = 2131100694;
    public static final int mtrl_navigation_elevation = 2131100695;
    public static final int mtrl_navigation_item_horizontal_padding = 2131100696;
    public static final int mtrl_navigation_item_icon_padding = 2131100697;
    public static final int mtrl_navigation_item_icon_size = 2131100698;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131100699;
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131100700;
    /**
     * The mtrl_shape_corner_size_ entries order large, medium, small by name, so the large
     * component id is the lowest of the three, 2131100701.
     */
    public static final int mtrl_shape_corner_size_large_component = 2131100701;
    public static final int mtrl_shape_corner_size_medium_component = 2131100702;
    public static final int mtrl_shape_corner_size_small_component = 2131100703;
    public static final int mtrl_snackbar_action_text_color_alpha = 2131100704;
    public static final int mtrl_snackbar_background_corner_radius = 2131100705;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131100706;
    public static final int mtrl_snackbar_margin = 2131100707;
    public static final int mtrl_switch_thumb_elevation = 2131100708;
    /**
     * The mtrl_textinput_ entries take 2131100709 to 2131100716, just below
     * mtrl_toolbar_default_height at 2131100717, the last mtrl_ id.
     */
    public static final int mtrl_textinput_box_corner_radius_medium = 2131100709;
    public static final int mtrl_textinput_box_corner_radius_small = 2131100710;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131100711;
    public static final int mtrl_textinput_box_stroke_width_default = 2131100712;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131100713;
    public static final int mtrl_textinput_end_icon_margin_start = 2131100714;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131100715;
    public static final int mtrl_textinput_start_icon_margin_end = 2131100716;
    public static final int mtrl_toolbar_default_height = 2131100717;
    /**
     * The notification_ entries run from 2131100718 to 2131100732, closing the unbroken run that
     * began at 2131100565.
     */
    public static final int notification_action_icon_size = 2131100718;
    public static final int notification_action_text_size = 2131100719;
    public static final int notification_big_circle_margin = 2131100720;
    public static final int notification_content_margin_start = 2131100721;
    public static final int notification_large_icon_height = 2131100722;
    public static final int notification_large_icon_width = 2131100723;
    public static final int notification_main_column_padding_top = 2131100724;
    public static final int notification_media_narrow_margin = 2131100725;
    public static final int notification_right_icon_size = 2131100726;
    public static final int notification_right_side_padding_top = 2131100727;
    public static final int notification_small_icon_background_padding = 2131100728;
    public static final int notification_small_icon_size_as_large = 2131100729;
    public static final int notification_subtext_size = 2131100730;
    public static final int notification_top_pad = 2131100731;
    public static final int notification_top_pad_large_text = 2131100732;
    /**
     * test_mtrl_calendar_day_cornerSize holds 2131100737, five above the previous field at
     * 2131100732, and is placed by its full name under t, not among the mtrl_calendar_ entries.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 2131100737;
    /**
     * The tooltip_ entries take 2131100738 through 2131100745, the last and highest ids in the
     * class, still far below the int limit of 2147483647, so the values are all positive.
     */
    public static final int tooltip_corner_radius = 2131100738;
    public static final int tooltip_horizontal_padding = 2131100739;
    public static final int tooltip_margin = 2131100740;
    public static final int tooltip_precise_anchor_extra_offset = 2131100741;
    public static final int tooltip_precise_anchor_threshold = 2131100742;
    public static final int tooltip_vertical_padding = 2131100743;
    public static final int tooltip_y_offset_non_touch = 2131100744;
    /**
     * tooltip_y_offset_touch is the final constant at 2131100745, directly after
     * tooltip_y_offset_non_touch at 2131100744, since non_touch sorts before touch by name.
     */
    public static final int tooltip_y_offset_touch = 2131100745;
}
