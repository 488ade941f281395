/*
 * Pairs the attribute-id array for LatticeInputBoxView with index constants, the form that
 * Context.obtainStyledAttributes takes. The array says which attributes to read, and each index
 * then reads one value back from the returned TypedArray.
 */
package com.jalsatra.candyswipe.cheer;

public final class R$styleable {
  public static final int[] LatticeInputBoxView = { 2130904028, 2130904029, 2130904030, 2130904031, 2130904032, 2130904033, 2130904034, 2130904035, 2130904036, 2130904037, 2130904038, 2130904039 };

  /**
   * Index n selects the nth array entry. For example, LatticeInputBoxView_vc_space = 9 picks
   * 2130904037, which equals R$attr.vc_space, so the array order and these indexes must change
   * together.
   */
  public static final int LatticeInputBoxView_vc_count = 0;

  public static final int LatticeInputBoxView_vc_cursor_color = 1;

  public static final int LatticeInputBoxView_vc_cursor_width = 2;

  public static final int LatticeInputBoxView_vc_indicator_background_color = 3;

  public static final int LatticeInputBoxView_vc_indicator_color = 4;

  public static final int LatticeInputBoxView_vc_indicator_color_null = 5;

  public static final int LatticeInputBoxView_vc_indicator_corner_radius = 6;

  public static final int LatticeInputBoxView_vc_indicator_height = 7;

  public static final int LatticeInputBoxView_vc_indicator_type = 8;

  public static final int LatticeInputBoxView_vc_space = 9;

  public static final int LatticeInputBoxView_vc_text_color = 10;

  public static final int LatticeInputBoxView_vc_text_size = 11;

  private R$styleable() {}
}
