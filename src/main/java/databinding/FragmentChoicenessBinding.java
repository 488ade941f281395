/*
 * Wraps the fragment_choiceness layout, whose root FrameLayout is its only bound view. inflate
 * builds the tree with a null parent and attachToRoot false, leaving the fragment to return
 * getRoot. bind only casts the root and throws ClassCastException for any other root type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.jalsatra.candyswipe.cheer.R;

public final class FragmentChoicenessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentChoicenessBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoicenessBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_choiceness, null, false));
  }

  @NonNull
  public static FragmentChoicenessBinding bind(@NonNull View rootView) {
    return new FragmentChoicenessBinding((FrameLayout) rootView);
  }
}
