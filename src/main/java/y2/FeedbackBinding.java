/*
 * Holds the feedback screen's views: two input fields, a nested toolbar binding and two text
 * views. Its public constructor is the only way to build it, so the caller finds each view and
 * must pass them all non-null; nothing here checks them or looks anything up.
 */
package y2;

import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtDes;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDesCount;

  @NonNull
  public final TextView tvSubmit;

  public FeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtDes, @NonNull EditText edtPhone, @NonNull ToolbarBinding toolbar, @NonNull TextView tvDesCount, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edtDes = edtDes;
    this.edtPhone = edtPhone;
    this.toolbar = toolbar;
    this.tvDesCount = tvDesCount;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
