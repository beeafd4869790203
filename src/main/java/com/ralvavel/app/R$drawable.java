/*
 * Maps each drawable resource name to the int ID that Android resource lookups take, as
 * compile-time constants. The fields are declared in ascending character (ASCII) order of name and
 * numbered consecutively, so a field's value is the first ID plus its position in the list:
 * 0x7f080007 for the first field and 0x7f08016c for the 358th and last. No drawable is held here.
 * A caller passes one of these ints to an Android API such as Resources.getDrawable or
 * ImageView.setImageResource, which resolves it against the packaged resources.
 */
package com.ralvavel.app;

/**
 * Holds only public static final int fields and a private constructor, so the class works as a
 * namespace of constants and is never instantiated, and final blocks subclassing. Every field is
 * initialised with a constant expression, so javac copies its value into each class that reads it.
 * Changing a value here therefore has no effect on already-compiled callers until they are
 * rebuilt, and two builds that disagree on a value will each see only their own copy.
 */
public final class R$drawable {
  /**
   * Under the Android resource ID layout, the value splits into a package byte (0x7f), a type byte
   * (0x08, shared by every field in this class) and a 16-bit entry index (0x0007 here). The type
   * byte differs from the 0x0a used by every field in R$integer, so an ID from one class never
   * equals an ID from the other.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  
  public static final int abc_btn_borderless_material = 0x7f080009;
  
  public static final int abc_btn_check_material = 0x7f08000a;
  
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  
  /**
   * Suffixes such as _000 and _015 are only part of the name. Nothing here parses them, and the
   * order is decided character by character, so _000 sorts first and gets 0x7f08000c, one below
   * the _015 field.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  
  public static final int abc_btn_colored_material = 0x7f08000e;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  
  public static final int abc_btn_radio_material = 0x7f080010;
  
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  
  public static final int abc_cab_background_top_material = 0x7f080017;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  
  public static final int abc_control_background_material = 0x7f080019;
  
  public static final int abc_dialog_material_background = 0x7f08001a;
  
  public static final int abc_edit_text_material = 0x7f08001b;
  
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  
  public static final int abc_ic_clear_material = 0x7f08001e;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  
  public static final int abc_ic_search_api_material = 0x7f080027;
  
  public static final int abc_ic_voice_search_api_material = 0x7f080028;
  
  public static final int abc_item_background_holo_dark = 0x7f080029;
  
  public static final int abc_item_background_holo_light = 0x7f08002a;
  
  public static final int abc_list_divider_material = 0x7f08002b;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
  
  public static final int abc_list_focused_holo = 0x7f08002d;
  
  public static final int abc_list_longpressed_holo = 0x7f08002e;
  
  public static final int abc_list_pressed_holo_dark = 0x7f08002f;
  
  public static final int abc_list_pressed_holo_light = 0x7f080030;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
  
  public static final int abc_list_selector_holo_dark = 0x7f080035;
  
  public static final int abc_list_selector_holo_light = 0x7f080036;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f080038;
  
  public static final int abc_ratingbar_indicator_material = 0x7f080039;
  
  public static final int abc_ratingbar_material = 0x7f08003a;
  
  public static final int abc_ratingbar_small_material = 0x7f08003b;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
  
  public static final int abc_seekbar_thumb_material = 0x7f080041;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f080042;
  
  public static final int abc_seekbar_track_material = 0x7f080043;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
  
  public static final int abc_spinner_textfield_background_material = 0x7f080045;
  
  public static final int abc_star_black_48dp = 0x7f080046;
  
  public static final int abc_star_half_black_48dp = 0x7f080047;
  
  public static final int abc_switch_thumb_material = 0x7f080048;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
  
  public static final int abc_tab_indicator_material = 0x7f08004a;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
  
  public static final int abc_text_cursor_material = 0x7f08004c;
  
  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
  
  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
  
  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
  
  public static final int abc_textfield_search_material = 0x7f080054;
  
  public static final int abc_vector_test = 0x7f080055;
  
  /**
   * The order depends only on the name. The first name that does not start with abc_ follows the
   * last one that does, because "abc" and "abo" share "ab" and 'c' sorts before 'o'. So
   * abc_vector_test is 0x7f080055 and this field is 0x7f080056.
   */
  public static final int about_us = 0x7f080056;
  
  public static final int add_icon = 0x7f080057;
  
  public static final int adevice_ = 0x7f080058;
  
  public static final int arror_right = 0x7f080059;
  
  public static final int avd_hide_password = 0x7f08005a;
  
  public static final int avd_show_password = 0x7f08005b;
  
  public static final int black_circle_edge = 0x7f08005c;
  
  public static final int black_edge = 0x7f08005d;
  
  public static final int btn_checkbox_checked_mtrl = 0x7f08005e;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08005f;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080060;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080061;
  
  public static final int btn_radio_off_mtrl = 0x7f080062;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080063;
  
  public static final int btn_radio_on_mtrl = 0x7f080064;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080065;
  
  public static final int cap_icon = 0x7f080066;
  
  public static final int close_icon = 0x7f080067;
  
  public static final int default_head = 0x7f080068;
  
  public static final int design_fab_background = 0x7f080069;
  
  public static final int design_ic_visibility = 0x7f08006a;
  
  public static final int design_ic_visibility_off = 0x7f08006b;
  
  public static final int design_password_eye = 0x7f08006c;
  
  public static final int design_snackbar_background = 0x7f08006d;
  
  public static final int diary_3_back1 = 0x7f08006e;
  
  public static final int diary_8_back1 = 0x7f08006f;
  
  public static final int diary_heart = 0x7f080070;
  
  public static final int diary_icon = 0x7f080071;
  
  public static final int diary_man = 0x7f080072;
  
  public static final int diary_shape = 0x7f080073;
  
  public static final int diary_woman = 0x7f080074;
  
  public static final int dismiss_psd = 0x7f080075;
  
  public static final int dw_2_1 = 0x7f080076;
  
  public static final int dw_2_2 = 0x7f080077;
  
  public static final int dw_2_heart = 0x7f080078;
  
  public static final int dw_2_top = 0x7f080079;
  
  public static final int dw_3_0 = 0x7f08007a;
  
  public static final int dw_4_1 = 0x7f08007b;
  
  public static final int dw_4_2 = 0x7f08007c;
  
  public static final int dw_4_3 = 0x7f08007d;
  
  public static final int dw_4_4 = 0x7f08007e;
  
  public static final int dw_6_1 = 0x7f08007f;
  
  public static final int dw_6_2 = 0x7f080080;
  
  public static final int dw_7_7 = 0x7f080081;
  
  /**
   * Digits sort as characters, not as numbers, and '0' and '1' both sort before '_'. So
   * ele_10_back_shape (0x7f080082) and ele_11_back_shape (0x7f080083) come before ele_1_back_shape
   * (0x7f080084), even though 1 is the smaller number.
   */
  public static final int ele_10_back_shape = 0x7f080082;
  
  public static final int ele_11_back_shape = 0x7f080083;
  
  public static final int ele_1_back_shape = 0x7f080084;
  
  public static final int ele_1_shape = 0x7f080085;
  
  public static final int ele_2_back_shape = 0x7f080086;
  
  public static final int ele_2_shape = 0x7f080087;
  
  public static final int ele_3_back = 0x7f080088;
  
  public static final int ele_3_back_shape = 0x7f080089;
  
  public static final int ele_3_shape = 0x7f08008a;
  
  public static final int ele_4_back = 0x7f08008b;
  
  public static final int ele_4_back_shape = 0x7f08008c;
  
  public static final int ele_4_shape = 0x7f08008d;
  
  public static final int ele_5_back = 0x7f08008e;
  
  public static final int ele_5_back_shape = 0x7f08008f;
  
  public static final int ele_5_shape = 0x7f080090;
  
  public static final int ele_6_back_shape = 0x7f080091;
  
  public static final int ele_7_back_shape = 0x7f080092;
  
  public static final int ele_8_back_shape = 0x7f080093;
  
  public static final int ele_9_back_shape = 0x7f080094;
  
  /**
   * emotin_ sorts before emotion because 'n' precedes 'o'. Likewise every emotion2_ name precedes
   * every emotion_ name, since '2' (0x32) is below '_' (0x5f). Inside a group the same rule gives
   * emotion_100 (0x7f08009e) before emotion_25 (0x7f08009f), because '1' precedes '2'.
   */
  public static final int emotin_3_25 = 0x7f080095;
  
  public static final int emotin_3_50 = 0x7f080096;
  
  public static final int emotin_3_75 = 0x7f080097;
  
  public static final int emotin_4_25 = 0x7f080098;
  
  public static final int emotin_4_50 = 0x7f080099;
  
  public static final int emotion2_100 = 0x7f08009a;
  
  public static final int emotion2_25 = 0x7f08009b;
  
  public static final int emotion2_50 = 0x7f08009c;
  
  public static final int emotion2_75 = 0x7f08009d;
  
  public static final int emotion_100 = 0x7f08009e;
  
  public static final int emotion_25 = 0x7f08009f;
  
  public static final int emotion_3_100 = 0x7f0800a0;
  
  public static final int emotion_4_100 = 0x7f0800a1;
  
  public static final int emotion_4_75 = 0x7f0800a2;
  
  public static final int emotion_50 = 0x7f0800a3;
  
  public static final int emotion_5_100 = 0x7f0800a4;
  
  public static final int emotion_5_25 = 0x7f0800a5;
  
  public static final int emotion_5_50 = 0x7f0800a6;
  
  public static final int emotion_5_75 = 0x7f0800a7;
  
  public static final int emotion_75 = 0x7f0800a8;
  
  public static final int emotion_default_back_shape3_19 = 0x7f0800a9;
  
  public static final int energy_edge_icon = 0x7f0800aa;
  
  public static final int energy_emotion2_edge = 0x7f0800ab;
  
  public static final int gray_edge = 0x7f0800ac;
  
  public static final int gray_shape_23 = 0x7f0800ad;
  
  public static final int home_sele = 0x7f0800ae;
  
  public static final int home_sele_icon = 0x7f0800af;
  
  public static final int home_unsele_icon = 0x7f0800b0;
  
  /**
   * Each value depends on the field's position in the sorted list, so an ID is only meaningful
   * against this exact table. For example, if one more name that sorts before ic_back were in the
   * list, every later field, ic_back included, would sit one higher. Any ID kept outside the
   * running program therefore cannot be trusted to point at the same drawable after the table
   * changes.
   */
  public static final int ic_back = 0x7f0800b1;
  
  public static final int ic_clock_black_24dp = 0x7f0800b2;
  
  public static final int ic_close = 0x7f0800b3;
  
  public static final int ic_keyboard_black_24dp = 0x7f0800b4;
  
  public static final int ic_launcher_foreground = 0x7f0800b5;
  
  public static final int ic_launcher_pic = 0x7f0800b6;
  
  public static final int ic_m3_chip_check = 0x7f0800b7;
  
  public static final int ic_m3_chip_checked_circle = 0x7f0800b8;
  
  public static final int ic_m3_chip_close = 0x7f0800b9;
  
  public static final int ic_mtrl_checked_circle = 0x7f0800ba;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f0800bb;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f0800bc;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f0800bd;
  
  public static final int ic_user_head = 0x7f0800be;
  
  public static final int icon_1 = 0x7f0800bf;
  
  public static final int kprogresshud_spinner = 0x7f0800c0;
  
  public static final int lock_icon = 0x7f0800c1;
  
  public static final int login_top = 0x7f0800c2;
  
  public static final int m3_appbar_background = 0x7f0800c3;
  
  public static final int m3_popupmenu_background_overlay = 0x7f0800c4;
  
  public static final int m3_radiobutton_ripple = 0x7f0800c5;
  
  public static final int m3_selection_control_ripple = 0x7f0800c6;
  
  public static final int m3_tabs_background = 0x7f0800c7;
  
  public static final int m3_tabs_line_indicator = 0x7f0800c8;
  
  public static final int m3_tabs_rounded_line_indicator = 0x7f0800c9;
  
  public static final int m3_tabs_transparent_background = 0x7f0800ca;
  
  public static final int main_shape = 0x7f0800cb;
  
  public static final int material_cursor_drawable = 0x7f0800cc;
  
  public static final int material_ic_calendar_black_24dp = 0x7f0800cd;
  
  public static final int material_ic_clear_black_24dp = 0x7f0800ce;
  
  public static final int material_ic_edit_black_24dp = 0x7f0800cf;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0800d0;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0800d1;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0800d2;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0800d3;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0800d4;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0800d5;
  
  public static final int mine_sele = 0x7f0800d6;
  
  public static final int mine_sele_icon = 0x7f0800d7;
  
  public static final int mine_unsele_icon = 0x7f0800d8;
  
  public static final int mtrl_dialog_background = 0x7f0800d9;
  
  public static final int mtrl_dropdown_arrow = 0x7f0800da;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f0800db;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f0800dc;
  
  public static final int mtrl_ic_cancel = 0x7f0800dd;
  
  public static final int mtrl_ic_error = 0x7f0800de;
  
  public static final int mtrl_navigation_bar_item_background = 0x7f0800df;
  
  public static final int mtrl_popupmenu_background = 0x7f0800e0;
  
  public static final int mtrl_popupmenu_background_overlay = 0x7f0800e1;
  
  public static final int mtrl_tabs_default_indicator = 0x7f0800e2;
  
  public static final int navigation_empty_icon = 0x7f0800e3;
  
  public static final int notification_action_background = 0x7f0800e4;
  
  public static final int notification_bg = 0x7f0800e5;
  
  public static final int notification_bg_low = 0x7f0800e6;
  
  public static final int notification_bg_low_normal = 0x7f0800e7;
  
  public static final int notification_bg_low_pressed = 0x7f0800e8;
  
  public static final int notification_bg_normal = 0x7f0800e9;
  
  public static final int notification_bg_normal_pressed = 0x7f0800ea;
  
  public static final int notification_icon_background = 0x7f0800eb;
  
  public static final int notification_template_icon_bg = 0x7f0800ec;
  
  public static final int notification_template_icon_low_bg = 0x7f0800ed;
  
  public static final int notification_tile_bg = 0x7f0800ee;
  
  public static final int notify_panel_notification_icon_bg = 0x7f0800ef;
  
  public static final int null_back = 0x7f0800f0;
  
  public static final int perview_1 = 0x7f0800f1;
  
  public static final int photo_dot_back = 0x7f0800f2;
  
  /**
   * The numbers in these names do not follow numeric order. photo_wall4 (0x7f0800f3) precedes all
   * photo_wall_ names because '4' sorts before '_'. photo_wall_10 is 0x7f0800f4, two below
   * photo_wall_2 at 0x7f0800f6, because '1' sorts before '2'.
   */
  public static final int photo_wall4 = 0x7f0800f3;
  
  public static final int photo_wall_10 = 0x7f0800f4;
  
  public static final int photo_wall_10_back1 = 0x7f0800f5;
  
  public static final int photo_wall_2 = 0x7f0800f6;
  
  public static final int photo_wall_2_ba = 0x7f0800f7;
  
  public static final int photo_wall_2_back1 = 0x7f0800f8;
  
  public static final int photo_wall_2_deafult = 0x7f0800f9;
  
  public static final int photo_wall_3 = 0x7f0800fa;
  
  public static final int photo_wall_3_back = 0x7f0800fb;
  
  public static final int photo_wall_3_back1 = 0x7f0800fc;
  
  public static final int photo_wall_3_deafult = 0x7f0800fd;
  
  public static final int photo_wall_4_back1 = 0x7f0800fe;
  
  public static final int photo_wall_5 = 0x7f0800ff;
  
  public static final int photo_wall_5_back1 = 0x7f080100;
  
  public static final int photo_wall_6 = 0x7f080101;
  
  public static final int photo_wall_7 = 0x7f080102;
  
  public static final int photo_wall_7_back1 = 0x7f080103;
  
  public static final int photo_wall_8 = 0x7f080104;
  
  public static final int photo_wall_8_back1 = 0x7f080105;
  
  public static final int photo_wall_9 = 0x7f080106;
  
  public static final int photo_wall_9_back1 = 0x7f080107;
  
  public static final int photo_wall_back1 = 0x7f080108;
  
  public static final int photo_wall_camera = 0x7f080109;
  
  public static final int photo_wall_heart = 0x7f08010a;
  
  public static final int photo_wall_heart_1 = 0x7f08010b;
  
  public static final int photo_wall_icon = 0x7f08010c;
  
  public static final int photo_wall_pic_1 = 0x7f08010d;
  
  public static final int photo_wall_pic_2 = 0x7f08010e;
  
  public static final int photo_wall_pic_3 = 0x7f08010f;
  
  public static final int photo_wall_pic_3_back = 0x7f080110;
  
  public static final int photo_wall_pic_back = 0x7f080111;
  
  public static final int photo_wall_text = 0x7f080112;
  
  public static final int photo_wall_tiao = 0x7f080113;
  
  public static final int photo_wall_tip = 0x7f080114;
  
  public static final int preview2 = 0x7f080115;
  
  public static final int preview_3 = 0x7f080116;
  
  public static final int preview_4 = 0x7f080117;
  
  public static final int preview_5 = 0x7f080118;
  
  public static final int private_icon = 0x7f080119;
  
  /**
   * For the same reason, pw4_back gets 0x7f08011a, ahead of every pw_ field, because '4' sorts
   * before '_'. As a result, pw_10_0 through pw_10_4 come before pw_2_0.
   */
  public static final int pw4_back = 0x7f08011a;
  
  public static final int pw_10_0 = 0x7f08011b;
  
  public static final int pw_10_1 = 0x7f08011c;
  
  public static final int pw_10_2 = 0x7f08011d;
  
  public static final int pw_10_3 = 0x7f08011e;
  
  public static final int pw_10_4 = 0x7f08011f;
  
  public static final int pw_2_0 = 0x7f080120;
  
  public static final int pw_3_0 = 0x7f080121;
  
  public static final int pw_3_2 = 0x7f080122;
  
  public static final int pw_3_back_1 = 0x7f080123;
  
  public static final int pw_4_0 = 0x7f080124;
  
  public static final int pw_4_2 = 0x7f080125;
  
  public static final int pw_4_3 = 0x7f080126;
  
  public static final int pw_4_4 = 0x7f080127;
  
  public static final int pw_5_0 = 0x7f080128;
  
  public static final int pw_5_1 = 0x7f080129;
  
  public static final int pw_5_2 = 0x7f08012a;
  
  public static final int pw_5_3 = 0x7f08012b;
  
  public static final int pw_6_0 = 0x7f08012c;
  
  public static final int pw_6_1 = 0x7f08012d;
  
  public static final int pw_6_2 = 0x7f08012e;
  
  public static final int pw_6_3 = 0x7f08012f;
  
  public static final int pw_6_6 = 0x7f080130;
  
  public static final int pw_6_grid = 0x7f080131;
  
  /**
   * pw_7_0 through pw_7_6 sit at consecutive values 0x7f080132 to 0x7f080138, so here pw_7_0 + 3
   * equals pw_7_3. Offset arithmetic like this only lands on the intended field when every suffix
   * in between exists as a field.
   */
  public static final int pw_7_0 = 0x7f080132;
  
  public static final int pw_7_1 = 0x7f080133;
  
  public static final int pw_7_2 = 0x7f080134;
  
  public static final int pw_7_3 = 0x7f080135;
  
  public static final int pw_7_4 = 0x7f080136;
  
  public static final int pw_7_5 = 0x7f080137;
  
  public static final int pw_7_6 = 0x7f080138;
  
  public static final int pw_7_grid = 0x7f080139;
  
  public static final int pw_8_0 = 0x7f08013a;
  
  public static final int pw_8_1 = 0x7f08013b;
  
  public static final int pw_8_2 = 0x7f08013c;
  
  public static final int pw_9_0 = 0x7f08013d;
  
  public static final int pw_9_1 = 0x7f08013e;
  
  /**
   * There is no pw_9_2 field, yet pw_9_3 (0x7f08013f) is only one above pw_9_1 (0x7f08013e). So
   * pw_9_0 + 2 gives pw_9_3, and pw_9_0 + 3 gives 0x7f080140, which is pw_after.
   */
  public static final int pw_9_3 = 0x7f08013f;
  
  public static final int pw_after = 0x7f080140;
  
  public static final int seekbar_define_color_style = 0x7f080141;
  
  public static final int show_diss_sele = 0x7f080142;
  
  public static final int show_psd = 0x7f080143;
  
  /**
   * sw_2_0 through sw_9_0 take eight consecutive values from 0x7f080144 to 0x7f08014b, one per
   * suffix 2 to 9 with none missing. In this group an offset from sw_2_0 therefore matches the
   * digit minus two, for example sw_2_0 + 5 equals sw_7_0.
   */
  public static final int sw_2_0 = 0x7f080144;
  
  public static final int sw_3_0 = 0x7f080145;
  
  public static final int sw_4_0 = 0x7f080146;
  
  public static final int sw_5_0 = 0x7f080147;
  
  public static final int sw_6_0 = 0x7f080148;
  
  public static final int sw_7_0 = 0x7f080149;
  
  public static final int sw_8_0 = 0x7f08014a;
  
  public static final int sw_9_0 = 0x7f08014b;
  
  public static final int test_custom_background = 0x7f08014c;
  
  public static final int test_level_drawable = 0x7f08014d;
  
  public static final int text_color_sele = 0x7f08014e;
  
  public static final int tooltip_frame_dark = 0x7f08014f;
  
  public static final int tooltip_frame_light = 0x7f080150;
  
  public static final int trans_back = 0x7f080151;
  
  public static final int trans_back_14 = 0x7f080152;
  
  public static final int trans_back_19 = 0x7f080153;
  
  public static final int ucrop_crop = 0x7f080154;
  
  public static final int ucrop_ic_angle = 0x7f080155;
  
  public static final int ucrop_ic_crop = 0x7f080156;
  
  public static final int ucrop_ic_crop_unselected = 0x7f080157;
  
  public static final int ucrop_ic_cross = 0x7f080158;
  
  public static final int ucrop_ic_done = 0x7f080159;
  
  public static final int ucrop_ic_next = 0x7f08015a;
  
  public static final int ucrop_ic_reset = 0x7f08015b;
  
  public static final int ucrop_ic_rotate = 0x7f08015c;
  
  public static final int ucrop_ic_rotate_unselected = 0x7f08015d;
  
  public static final int ucrop_ic_scale = 0x7f08015e;
  
  public static final int ucrop_ic_scale_unselected = 0x7f08015f;
  
  public static final int ucrop_rotate = 0x7f080160;
  
  public static final int ucrop_scale = 0x7f080161;
  
  public static final int ucrop_shadow_upside = 0x7f080162;
  
  public static final int ucrop_vector_ic_crop = 0x7f080163;
  
  public static final int ucrop_vector_loader = 0x7f080164;
  
  public static final int ucrop_vector_loader_animated = 0x7f080165;
  
  public static final int ucrop_wrapper_controls_shape = 0x7f080166;
  
  public static final int unlogin_icon = 0x7f080167;
  
  public static final int user_icon = 0x7f080168;
  
  public static final int white_dot = 0x7f080169;
  
  public static final int white_shape_15 = 0x7f08016a;
  
  public static final int white_shape_19 = 0x7f08016b;
  
  /**
   * This is the highest ID in the class. With the first at 0x7f080007, the range 0x7f080007 to
   * 0x7f08016c holds 358 values, and each of them belongs to exactly one field. So any int in that
   * range maps back to a single name, and an int outside it matches no field here.
   */
  public static final int white_top = 0x7f08016c;
  
  /**
   * The constructor is private and empty so that no instance can be created from outside. All use
   * goes through the static fields, which need no object.
   */
  private R$drawable() {}
}
