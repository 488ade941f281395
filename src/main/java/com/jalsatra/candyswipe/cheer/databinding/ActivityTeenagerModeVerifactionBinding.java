/*
 * Binds the activity_teenager_mode_verifaction layout: a LinearLayout root holding a
 * LatticeInputBoxView, an included toolbar and two TextViews. bind looks up the four children in a
 * fixed order: input_edit_view, toolbar, tv_teenager_mode_introducer, then tv_the_order_process.
 * It throws NullPointerException naming the first one not found. inflate builds the tree
 * unattached and passes it through bind.
 */
package com.jalsatra.candyswipe.cheer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalsatra.candyswipe.cheer.R;
import com.jalsatra.candyswipe.cheer.widget.LatticeInputBoxView;
import y2.ToolbarBinding;

public final class ActivityTeenagerModeVerifactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LatticeInputBoxView inputEditView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvTeenagerModeIntroducer;

  @NonNull
  public final TextView tvTheOrderProcess;

  private ActivityTeenagerModeVerifactionBinding(@NonNull LinearLayout rootView, @NonNull LatticeInputBoxView inputEditView, @NonNull ToolbarBinding toolbar, @NonNull TextView tvTeenagerModeIntroducer, @NonNull TextView tvTheOrderProcess) {
    this.rootView = rootView;
    this.inputEditView = inputEditView;
    this.toolbar = toolbar;
    this.tvTeenagerModeIntroducer = tvTeenagerModeIntroducer;
    this.tvTheOrderProcess = tvTheOrderProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagerModeVerifactionBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_teenager_mode_verifaction, null, false));
  }

  @NonNull
  public static ActivityTeenagerModeVerifactionBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the throw below reports exactly the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.input_edit_view;
      // findChildViewById is generic over the result type, so a view with this id but another
      // class fails here with ClassCastException rather than the missing-id error.
      LatticeInputBoxView inputEditView = ViewBindings.findChildViewById(rootView, id);
      if (inputEditView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar include gets its own binding; the other three children are stored as
      // plain views.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
      id = R.id.tv_teenager_mode_introducer;
      TextView tvTeenagerModeIntroducer = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenagerModeIntroducer == null) {
        break missingId;
      }
      id = R.id.tv_the_order_process;
      TextView tvTheOrderProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvTheOrderProcess == null) {
        break missingId;
      }
      return new ActivityTeenagerModeVerifactionBinding((LinearLayout) rootView, inputEditView, binding_toolbar, tvTeenagerModeIntroducer, tvTheOrderProcess);
    }
    // When all four are missing, the message names input_edit_view, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
