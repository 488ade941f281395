/*
 * Integer identifiers for the two margin dimension resources.
 */
package com.jalsatra.candyswipe.cheer;

public final class R$dimen {
  public static final int activity_horizontal_margin = 2131099730;

  public static final int activity_vertical_margin = 2131099731;

  private R$dimen() {}
}
