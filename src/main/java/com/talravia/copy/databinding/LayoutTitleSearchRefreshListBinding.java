/*
 * Binds the layout_title_search_refresh_list layout: a LinearLayout root with a TitleBarView, a
 * search EditText and an included refresh list. It adds et_search, looked up first, to the same
 * include pattern as LayoutTitleRefreshListBinding; the include is wrapped by
 * LayoutRefreshListBinding.bind, so the list, empty text and hint container are reached through
 * includeLayout.
 */
package com.talravia.copy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravia.copy.R;
import com.talravia.copy.widget.TitleBarView;

public final class LayoutTitleSearchRefreshListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Nested binding rooted at the included view; its fields reach the RecyclerView and empty text
   * inside the include.
   */
  @NonNull
  public final LayoutRefreshListBinding includeLayout;

  @NonNull
  public final TitleBarView titleBar;

  private LayoutTitleSearchRefreshListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull LayoutRefreshListBinding includeLayout,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.includeLayout = includeLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleSearchRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleSearchRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches with addView only when asked; parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.layout_title_search_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleSearchRefreshListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Checked first, so a layout lacking both et_search and title_bar reports et_search.
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.include_layout;
      // Only presence is checked here; the nested bind casts the view and looks up its own three
      // children.
      View includeLayout = rootView.findViewById(id);
      if (includeLayout == null) {
        break missingId;
      }
      // Failures inside the include surface from the nested bind and stop this method before
      // title_bar is looked up.
      LayoutRefreshListBinding binding_includeLayout = LayoutRefreshListBinding.bind(includeLayout);

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // All four lookups succeeded; etSearch is stored without listeners or text.
      return new LayoutTitleSearchRefreshListBinding((LinearLayout) rootView, etSearch,
          binding_includeLayout, titleBar);
    }
    // Reports et_search, include_layout or title_bar, whichever failed first at this level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
