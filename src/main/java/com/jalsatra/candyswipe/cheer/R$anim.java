/*
 * Integer identifiers for the app's animation resources, kept as constants so code can pass them
 * to Android resource and animation APIs.
 */
package com.jalsatra.candyswipe.cheer;

public final class R$anim {
  public static final int alpha_in = 2130771980;

  public static final int alpha_out = 2130771981;

  public static final int dialog_bottom_down = 2130771998;

  public static final int dialog_bottom_up = 2130771999;

  public static final int dialog_center_enlarge = 2130772000;

  public static final int dialog_center_narrow = 2130772001;

  private R$anim() {}
}
