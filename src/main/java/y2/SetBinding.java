/*
 * Holds the settings screen's views: a nested toolbar binding and five text views. It does no
 * lookup of its own; the public constructor takes views the caller has already found and trusts
 * them to be non-null, and getRoot returns the ConstraintLayout passed in.
 */
package y2;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvCacheData;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvTeenagermode;

  @NonNull
  public final TextView tvTeenagermodeSwitch;

  public SetBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull TextView tvAboutUs, @NonNull TextView tvCacheData, @NonNull TextView tvClearCache, @NonNull TextView tvTeenagermode, @NonNull TextView tvTeenagermodeSwitch) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvAboutUs = tvAboutUs;
    this.tvCacheData = tvCacheData;
    this.tvClearCache = tvClearCache;
    this.tvTeenagermode = tvTeenagermode;
    this.tvTeenagermodeSwitch = tvTeenagermodeSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
