/*
 * Wraps the activity_splash layout, whose only bound view is its root FrameLayout. inflate creates
 * the tree without a parent, so the activity must set getRoot as its content itself. bind checks
 * nothing but the root's type and throws ClassCastException for any other type.
 */
package com.jalsatra.candyswipe.cheer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.jalsatra.candyswipe.cheer.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivitySplashBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_splash, null, false));
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    return new ActivitySplashBinding((FrameLayout) rootView);
  }
}
