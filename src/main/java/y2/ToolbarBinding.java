/*
 * Binds the toolbar layout that the about-us, feedback and settings bindings nest. bind looks up
 * the frame, back icon and title by id inside the given root, in that order, and wraps them with
 * the root cast to LinearLayout. There is no inflate, so the toolbar is always bound from a view
 * tree that already exists.
 */
package y2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalsatra.candyswipe.cheer.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flToolBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flToolBar, @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flToolBar = flToolBar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a child is missing the break leaves id at that child
    // and the exception names its resource; for example, a layout lacking the title throws with
    // the name of R.id.tv_title.
    missingId: {
      id = R.id.fl_tool_bar;
      FrameLayout flToolBar = ViewBindings.findChildViewById(rootView, id);
      if (flToolBar == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here, only after all three
      // children were found.
      return new ToolbarBinding((LinearLayout) rootView, flToolBar, ivBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
