/*
 * Integer identifier for the single menu resource.
 */
package com.jalsatra.candyswipe.cheer;

public final class R$menu {
  public static final int nav_menu = 2131492864;

  private R$menu() {}
}
