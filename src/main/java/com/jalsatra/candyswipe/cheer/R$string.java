/*
 * Integer identifier for the app_name string resource.
 */
package com.jalsatra.candyswipe.cheer;

public final class R$string {
  public static final int app_name = 2131755040;

  private R$string() {}
}
