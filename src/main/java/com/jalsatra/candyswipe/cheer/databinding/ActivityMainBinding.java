/*
 * Binds the activity_main layout: a DrawerLayout root holding the content_main include, a header
 * include and a NavigationView. bind looks up each required child by id, wraps the two includes in
 * their own bindings, and throws if any of them is missing. inflate builds the tree unattached and
 * calls bind.
 */
package com.jalsatra.candyswipe.cheer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.navigation.NavigationView;
import com.jalsatra.candyswipe.cheer.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ContentMainBinding contentMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ViewTitleBinding header;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ContentMainBinding contentMain, @NonNull DrawerLayout drawerLayout, @NonNull ViewTitleBinding header, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.drawerLayout = drawerLayout;
    this.header = header;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view in the
    // exception.
    int id;
    missingId: {
      id = R.id.content_main;
      // ContentMainBinding.bind checks fl and rv itself, so a missing inner view throws from there
      // with that view's own id.
      View contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }
      ContentMainBinding binding_contentMain = ContentMainBinding.bind(contentMain);
      // The root serves as both rootView and drawerLayout; this is a cast, not a lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewTitleBinding binding_header = ViewTitleBinding.bind(header);
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }
      return new ActivityMainBinding((DrawerLayout) rootView, binding_contentMain, drawerLayout, binding_header, navView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
