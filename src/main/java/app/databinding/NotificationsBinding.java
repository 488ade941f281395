/*
 * Wraps the fragment_notifications layout and exposes its root FrameLayout a second time as
 * container. inflate builds the tree unattached and hands it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.jalsatra.candyswipe.cheer.R;

public final class NotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private NotificationsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_notifications, null, false));
  }

  @NonNull
  public static NotificationsBinding bind(@NonNull View rootView) {
    // container is the root itself, not a child found by id, so rootView and container always
    // point to the same FrameLayout. A root of any other type fails here with ClassCastException.
    FrameLayout container = (FrameLayout) rootView;
    return new NotificationsBinding((FrameLayout) rootView, container);
  }
}
