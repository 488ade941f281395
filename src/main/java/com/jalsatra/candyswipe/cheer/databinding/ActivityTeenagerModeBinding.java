/*
 * Binds the activity_teenager_mode layout: a LinearLayout root with an included toolbar and the
 * tv_open_teenager_mode TextView. bind finds the children in order, toolbar first, and stops at
 * the first one that is missing. The toolbar include is wrapped by ToolbarBinding.bind.
 */
package com.jalsatra.candyswipe.cheer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalsatra.candyswipe.cheer.R;
import y2.ToolbarBinding;

public final class ActivityTeenagerModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvOpenTeenagerMode;

  private ActivityTeenagerModeBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull TextView tvOpenTeenagerMode) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvOpenTeenagerMode = tvOpenTeenagerMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagerModeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_teenager_mode, null, false));
  }

  @NonNull
  public static ActivityTeenagerModeBinding bind(@NonNull View rootView) {
    // The labeled block lets each missing view break out to one shared throw, while id still names
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the TextView is looked up, so if both are missing the error
      // names toolbar.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
      id = R.id.tv_open_teenager_mode;
      TextView tvOpenTeenagerMode = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTeenagerMode == null) {
        break missingId;
      }
      return new ActivityTeenagerModeBinding((LinearLayout) rootView, binding_toolbar, tvOpenTeenagerMode);
    }
    // For example, a layout that lacks tv_open_teenager_mode yields a message ending in
    // id/tv_open_teenager_mode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
