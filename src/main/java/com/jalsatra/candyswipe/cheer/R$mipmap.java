/*
 * Integer identifiers for the app's mipmap image resources, such as launcher, navigation and tab
 * icons.
 */
package com.jalsatra.candyswipe.cheer;

public final class R$mipmap {
  public static final int ic_about_logo = 2131558400;

  public static final int ic_back = 2131558401;

  public static final int ic_home_drawer_layout_switch = 2131558402;

  public static final int ic_launcher = 2131558403;

  public static final int ic_nav_feedback = 2131558404;

  public static final int ic_nav_setting = 2131558405;

  public static final int ic_right_arrows = 2131558406;

  /**
   * Each tab icon has a checked and an unchecked constant with neighbouring values, for example
   * 2131558407 and 2131558408. Code that switches between them should choose the constant by name
   * rather than compute one from the other, because nothing here fixes how the numbers are spaced.
   */
  public static final int ic_tab_home_checked = 2131558407;

  public static final int ic_tab_home_unchecked = 2131558408;

  public static final int ic_tab_info_checked = 2131558409;

  public static final int ic_tab_info_unchecked = 2131558410;

  public static final int ic_tab_video_checked = 2131558411;

  public static final int ic_tab_video_unchecked = 2131558412;

  public static final int pic_splash_bottom = 2131558413;

  public static final int pic_splash_center = 2131558414;

  public static final int pic_teenager_mode = 2131558415;

  public static final int pic_teenager_mode_page = 2131558416;

  private R$mipmap() {}
}
