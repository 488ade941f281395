/*
 * Wraps a divider view that has no children to bind; bind accepts any View as root without casting
 * or lookups, so it cannot fail.
 */
package y2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewDivider implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewDivider(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDivider bind(@NonNull View rootView) {
    return new ViewDivider(rootView);
  }
}
