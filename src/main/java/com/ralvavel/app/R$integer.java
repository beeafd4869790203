/*
 * Gives each integer resource an int ID, numbered from 0x7f0a0000 to 0x7f0a0035 with no gaps, in
 * ascending character order of name, 54 fields in all. A field holds the ID, not the integer
 * itself. The number a caller actually uses comes from Resources.getInteger with this ID, and, as
 * in R$drawable, each constant is copied into callers when they are compiled.
 */
package com.ralvavel.app;

public final class R$integer {
  public static final int abc_config_activityDefaultDur = 0x7f0a0000;
  
  public static final int abc_config_activityShortDur = 0x7f0a0001;
  
  public static final int app_bar_elevation_anim_duration = 0x7f0a0002;
  
  public static final int bottom_sheet_slide_duration = 0x7f0a0003;
  
  public static final int cancel_button_image_alpha = 0x7f0a0004;
  
  public static final int config_tooltipAnimTime = 0x7f0a0005;
  
  public static final int design_snackbar_text_max_lines = 0x7f0a0006;
  
  public static final int design_tab_indicator_anim_duration_ms = 0x7f0a0007;
  
  public static final int hide_password_duration = 0x7f0a0008;
  
  public static final int m3_btn_anim_delay_ms = 0x7f0a0009;
  
  public static final int m3_btn_anim_duration_ms = 0x7f0a000a;
  
  public static final int m3_card_anim_delay_ms = 0x7f0a000b;
  
  public static final int m3_card_anim_duration_ms = 0x7f0a000c;
  
  public static final int m3_chip_anim_duration = 0x7f0a000d;
  
  /**
   * The _100 in the name is not the value: this field is the ID 0x7f0a000e. Names compare
   * character by character, so _1000 follows _100 and precedes _150, while _50 (0x7f0a0017) sits
   * after _450 and before _500.
   */
  public static final int m3_sys_motion_duration_100 = 0x7f0a000e;
  
  public static final int m3_sys_motion_duration_1000 = 0x7f0a000f;
  
  public static final int m3_sys_motion_duration_150 = 0x7f0a0010;
  
  public static final int m3_sys_motion_duration_200 = 0x7f0a0011;
  
  public static final int m3_sys_motion_duration_250 = 0x7f0a0012;
  
  public static final int m3_sys_motion_duration_300 = 0x7f0a0013;
  
  public static final int m3_sys_motion_duration_350 = 0x7f0a0014;
  
  public static final int m3_sys_motion_duration_400 = 0x7f0a0015;
  
  public static final int m3_sys_motion_duration_450 = 0x7f0a0016;
  
  public static final int m3_sys_motion_duration_50 = 0x7f0a0017;
  
  public static final int m3_sys_motion_duration_500 = 0x7f0a0018;
  
  public static final int m3_sys_motion_duration_550 = 0x7f0a0019;
  
  public static final int m3_sys_motion_duration_600 = 0x7f0a001a;
  
  public static final int m3_sys_motion_duration_700 = 0x7f0a001b;
  
  public static final int m3_sys_motion_duration_800 = 0x7f0a001c;
  
  public static final int m3_sys_motion_duration_900 = 0x7f0a001d;
  
  public static final int m3_sys_motion_path = 0x7f0a001e;
  
  public static final int material_motion_duration_long_1 = 0x7f0a001f;
  
  public static final int material_motion_duration_long_2 = 0x7f0a0020;
  
  public static final int material_motion_duration_medium_1 = 0x7f0a0021;
  
  public static final int material_motion_duration_medium_2 = 0x7f0a0022;
  
  public static final int material_motion_duration_short_1 = 0x7f0a0023;
  
  public static final int material_motion_duration_short_2 = 0x7f0a0024;
  
  public static final int material_motion_path = 0x7f0a0025;
  
  public static final int mtrl_badge_max_character_count = 0x7f0a0026;
  
  public static final int mtrl_btn_anim_delay_ms = 0x7f0a0027;
  
  public static final int mtrl_btn_anim_duration_ms = 0x7f0a0028;
  
  public static final int mtrl_calendar_header_orientation = 0x7f0a0029;
  
  public static final int mtrl_calendar_selection_text_lines = 0x7f0a002a;
  
  public static final int mtrl_calendar_year_selector_span = 0x7f0a002b;
  
  public static final int mtrl_card_anim_delay_ms = 0x7f0a002c;
  
  public static final int mtrl_card_anim_duration_ms = 0x7f0a002d;
  
  public static final int mtrl_chip_anim_duration = 0x7f0a002e;
  
  public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0a002f;
  
  /**
   * These three fields, like the others, are IDs of resources (0x7f0a0030 to 0x7f0a0032).
   * Comparing a resolved integer against the field itself would compare it with the ID, not with
   * the resource's value.
   */
  public static final int mtrl_view_gone = 0x7f0a0030;
  
  public static final int mtrl_view_invisible = 0x7f0a0031;
  
  public static final int mtrl_view_visible = 0x7f0a0032;
  
  public static final int show_password_duration = 0x7f0a0033;
  
  public static final int status_bar_notification_info_maxnum = 0x7f0a0034;
  
  public static final int ucrop_progress_loading_anim_time = 0x7f0a0035;
  
  /**
   * The constructor is private so the class only groups constants and cannot be instantiated.
   */
  private R$integer() {}
}
