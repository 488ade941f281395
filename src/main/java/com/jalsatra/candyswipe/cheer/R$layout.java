/*
 * Integer identifiers for the app's layout resources. Code hands them to setContentView or
 * LayoutInflater to build a view tree, and the views in that tree are then found through the R$id
 * constants.
 */
package com.jalsatra.candyswipe.cheer;

public final class R$layout {
  public static final int activity_about_us = 2131427356;

  public static final int activity_feedback = 2131427357;

  public static final int activity_main = 2131427358;

  public static final int activity_set = 2131427359;

  public static final int activity_splash = 2131427360;

  public static final int activity_teenager_mode = 2131427361;

  public static final int activity_teenager_mode_verifaction = 2131427362;

  public static final int activity_web_view = 2131427363;

  public static final int common_marginstart_line = 2131427364;

  public static final int common_toolbar = 2131427365;

  /**
   * This value, 2131427366, differs from R$id.content_main (2131230840) even though the name is
   * the same; only this one can be inflated, and only the R$id one matches a view.
   */
  public static final int content_main = 2131427366;

  public static final int dialog_private_policy = 2131427383;

  public static final int dialog_stanard = 2131427384;

  public static final int fragment_choiceness = 2131427385;

  public static final int fragment_dashboard = 2131427386;

  public static final int fragment_home = 2131427387;

  public static final int fragment_notifications = 2131427388;

  public static final int fragment_recommend = 2131427389;

  public static final int fragment_teenagermode = 2131427390;

  public static final int item_main = 2131427391;

  public static final int nav_header = 2131427659;

  public static final int view_title = 2131427685;

  private R$layout() {}
}
