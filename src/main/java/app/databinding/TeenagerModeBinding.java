/*
 * Wraps the fragment_teenagermode layout, whose root is a LinearLayout. inflate creates the tree
 * with no parent and no attachment, so the caller must add getRoot to a container itself. bind
 * only casts the root and throws ClassCastException if it is another view type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.jalsatra.candyswipe.cheer.R;

public final class TeenagerModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TeenagerModeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeenagerModeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_teenagermode, null, false));
  }

  @NonNull
  public static TeenagerModeBinding bind(@NonNull View rootView) {
    return new TeenagerModeBinding((LinearLayout) rootView);
  }
}
