/*
 * Binds the content_main layout, a LinearLayout holding the FrameLayout fl and the RecyclerView
 * rv. There is no inflate here; the layout is only bound from an existing view, as
 * ActivityMainBinding does with its content_main include. bind finds fl, then rv, and throws
 * naming the first missing id.
 */
package com.jalsatra.candyswipe.cheer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalsatra.candyswipe.cheer.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RecyclerView rv;

  private ContentMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fl, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.fl = fl;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }
      // rv is looked up only after fl is found, so if both are missing the message names fl.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }
      return new ContentMainBinding((LinearLayout) rootView, fl, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
