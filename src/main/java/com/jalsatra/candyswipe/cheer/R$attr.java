/*
 * Integer identifiers for the custom vc_* attributes that a layout can set on a view and that the
 * view reads back through R$styleable.
 */
package com.jalsatra.candyswipe.cheer;

public final class R$attr {
  /**
   * These twelve values must stay equal to the entries of R$styleable.LatticeInputBoxView, in this
   * order, because that array repeats them as literals.
   */
  public static final int vc_count = 2130904028;

  public static final int vc_cursor_color = 2130904029;

  public static final int vc_cursor_width = 2130904030;

  public static final int vc_indicator_background_color = 2130904031;

  public static final int vc_indicator_color = 2130904032;

  public static final int vc_indicator_color_null = 2130904033;

  public static final int vc_indicator_corner_radius = 2130904034;

  public static final int vc_indicator_height = 2130904035;

  public static final int vc_indicator_type = 2130904036;

  public static final int vc_space = 2130904037;

  public static final int vc_text_color = 2130904038;

  public static final int vc_text_size = 2130904039;

  private R$attr() {}
}
