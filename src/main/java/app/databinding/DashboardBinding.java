/*
 * Holds the root FrameLayout of the fragment_dashboard layout and returns it from getRoot. inflate
 * builds the view tree with no parent and passes it to bind. bind only casts the root, so it
 * neither looks up nor checks any child view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.jalsatra.candyswipe.cheer.R;

public final class DashboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DashboardBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_dashboard, null, false));
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    return new DashboardBinding((FrameLayout) rootView);
  }
}
