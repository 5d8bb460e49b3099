/*
 * Binds the layout_title_refresh_list layout, a LinearLayout root with a TitleBarView and an
 * included refresh-list layout. The include is found by ID as a plain View and passed to
 * LayoutRefreshListBinding.bind, so its children are resolved within that subtree and exposed as a
 * nested binding. The title bar is looked up only after the nested binding has succeeded.
 */
package com.talravia.copy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravia.copy.R;
import com.talravia.copy.widget.TitleBarView;

public final class LayoutTitleRefreshListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding whose root is the view found under include_layout, not this layout's root.
   */
  @NonNull
  public final LayoutRefreshListBinding includeLayout;

  @NonNull
  public final TitleBarView titleBar;

  private LayoutTitleRefreshListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRefreshListBinding includeLayout, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_title_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleRefreshListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.include_layout;
      // Looked up as a plain View; its type is checked only by the nested bind, which casts it to
      // SmartRefreshLayout.
      View includeLayout = rootView.findViewById(id);
      if (includeLayout == null) {
        break missingId;
      }
      // A child missing inside the include throws from the nested bind with that child's name,
      // before title_bar is ever looked up.
      LayoutRefreshListBinding binding_includeLayout = LayoutRefreshListBinding.bind(includeLayout);

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The nested binding, not the raw included view, is what gets stored.
      return new LayoutTitleRefreshListBinding((LinearLayout) rootView, binding_includeLayout,
          titleBar);
    }
    // Only misses at this level reach here: include_layout or title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
