package com.jalsatra.candyswipe.cheer;

/**
 * View and menu-item identifiers that layouts assign to their widgets and that code passes to
 * findViewById to reach them. The class has no behaviour; each constant is a distinct int key, so
 * two names here never refer to the same view. A lookup depends on the layout that is currently
 * shown: an id that the layout does not assign finds nothing.
 */
public final class R$id {
  /**
   * findViewById returns null when no view in the searched hierarchy carries the given id, so code
   * using these constants must handle a view that is absent from the current layout.
   */
  public static final int back_off = 2131230804;

  public static final int container = 2131230837;

  /**
   * This is not the same resource as R$layout.content_main: here the value is 2131230840 and there
   * it is 2131427366, so passing the layout constant to findViewById would not find this view.
   */
  public static final int content_main = 2131230840;

  public static final int drawer_layout = 2131230873;

  public static final int drawer_layout_header = 2131230874;

  public static final int edt_des = 2131230880;

  public static final int edt_phone = 2131230881;

  public static final int fl = 2131230897;

  public static final int fl_container = 2131230898;

  public static final int fl_tool_bar = 2131230899;

  public static final int fl_top_layout = 2131230900;

  public static final int input_edit_view = 2131230932;

  public static final int iv = 2131230937;

  public static final int iv1 = 2131230938;

  public static final int iv_back = 2131230939;

  public static final int iv_bg = 2131230940;

  public static final int iv_drawer_layout_switch = 2131230941;

  public static final int iv_head_portrait = 2131230942;

  public static final int iv_teenagermode = 2131230943;

  public static final int nav_feedback = 2131231770;

  public static final int nav_setting = 2131231772;

  public static final int nav_view = 2131231773;

  /**
   * Because these are compile-time constants, they can serve as case labels in a switch on a
   * clicked view's id.
   */
  public static final int rectHollow = 2131231810;

  public static final int rectSolid = 2131231811;

  public static final int rv = 2131231821;

  public static final int sv_content = 2131231877;

  public static final int tab_layout = 2131231879;

  public static final int tb = 2131231893;

  /**
   * title (2131231915) and tv_title (2131231952) are different values, so a view tagged with one
   * is not found by looking up the other.
   */
  public static final int title = 2131231915;

  public static final int toolbar = 2131231919;

  public static final int tv1 = 2131231931;

  public static final int tv_about_us = 2131231932;

  public static final int tv_cache_data = 2131231933;

  public static final int tv_cancel = 2131231934;

  public static final int tv_check_for_update = 2131231935;

  public static final int tv_clearcache = 2131231936;

  public static final int tv_confirm = 2131231937;

  public static final int tv_content = 2131231938;

  public static final int tv_des = 2131231939;

  public static final int tv_des_count = 2131231940;

  public static final int tv_name = 2131231941;

  public static final int tv_ok = 2131231942;

  public static final int tv_open_teenager_mode = 2131231943;

  public static final int tv_phone = 2131231944;

  public static final int tv_privacy_policy = 2131231945;

  public static final int tv_submit = 2131231946;

  public static final int tv_teenager_mode_introducer = 2131231947;

  public static final int tv_teenagermode = 2131231948;

  public static final int tv_teenagermode_des = 2131231949;

  public static final int tv_teenagermode_switch = 2131231950;

  public static final int tv_the_order_process = 2131231951;

  public static final int tv_title = 2131231952;

  public static final int tv_user_agreement = 2131231953;

  public static final int tv_version_name = 2131231954;

  public static final int underscore = 2131231956;

  public static final int view_check_for_update_line = 2131231962;

  public static final int view_clearcache_line = 2131231963;

  public static final int view_horizontal_line = 2131231964;

  public static final int view_line = 2131231965;

  public static final int view_pager = 2131231967;

  public static final int view_privacy_policy_line = 2131231968;

  public static final int view_teenagermode_switch_line = 2131231969;

  public static final int view_top = 2131231970;

  public static final int view_user_agreement_line = 2131231974;

  public static final int view_vertical_line = 2131231975;

  public static final int wv = 2131231982;

  /**
   * The private constructor stops instances from being made; the class only groups constants.
   */
  private R$id() {}
}
