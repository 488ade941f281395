/*
 * Wraps the recommend fragment layout, whose FrameLayout root has no children exposed here;
 * inflate builds the tree without a parent and bind only casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.jalsatra.candyswipe.cheer.R;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentRecommendBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_recommend, null, false));
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // No child lookups happen, so bind never throws for a missing id; a root that is not a
    // FrameLayout fails with ClassCastException.
    return new FragmentRecommendBinding((FrameLayout) rootView);
  }
}
