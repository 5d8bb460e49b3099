/*
 * Binds the main layout, which pairs a BottomNavigationView with a ScrollableViewPager under a
 * ConstraintLayout root. bind requires both children by id and returns a holder that exposes them
 * as final fields. The inflate overloads build the tree first and then call bind.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talravia.copy.widget.ScrollableViewPager;
import com.talravia.scyscz.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView nvTab;

  @NonNull
  public final ScrollableViewPager vpContent;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView nvTab, @NonNull ScrollableViewPager vpContent) {
    this.rootView = rootView;
    this.nvTab = nvTab;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation, so bind receives the inflated root, not
    // the parent; parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      id = R.id.nv_tab;
      BottomNavigationView nvTab = rootView.findViewById(id);
      if (nvTab == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // Found views are cast to the local's declared type, so the view with id vp_content must be
      // a ScrollableViewPager or a subclass of it.
      ScrollableViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, nvTab, vpContent);
    }
    // Reached only after a null lookup; the message shows the resource name for the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
