/*
 * Binds the activity_web_view layout: a LinearLayout root with an included toolbar and the WebView
 * wv. bind checks the toolbar first, then wv, and throws NullPointerException naming the first
 * absent id. inflate builds the tree unattached and passes it to bind.
 */
package com.jalsatra.candyswipe.cheer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalsatra.candyswipe.cheer.R;
import y2.ToolbarBinding;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final WebView wv;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull WebView wv) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.wv = wv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_web_view, null, false));
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include's root view is handed to ToolbarBinding.bind, so that class resolves the
      // toolbar's inner views.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
      id = R.id.wv;
      // A view with id wv that is not a WebView fails with ClassCastException on this assignment.
      WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }
      return new ActivityWebViewBinding((LinearLayout) rootView, binding_toolbar, wv);
    }
    // Reached only through a break, when id still holds the id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
