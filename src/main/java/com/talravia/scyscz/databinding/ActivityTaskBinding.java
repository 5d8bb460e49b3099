/*
 * Binds the activity_task layout: a search field, a location text, a title bar and an included
 * refresh-list section. bind finds each view by id in a fixed order. For the included section, it
 * wraps the found view in a LayoutRefreshListBinding, so that section is reached through a nested
 * binding instead of flat fields. A missing required view stops binding with a
 * NullPointerException naming its id.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talravia.copy.databinding.LayoutRefreshListBinding;
import com.talravia.copy.widget.TitleBarView;
import com.talravia.scyscz.R;

public final class ActivityTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * A nested binding, not a view. It is built from the view found under include_layout.
   */
  @NonNull
  public final LayoutRefreshListBinding includeLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final AppCompatTextView tvLocation;

  private ActivityTaskBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull LayoutRefreshListBinding includeLayout,
      @NonNull TitleBarView titleBar, @NonNull AppCompatTextView tvLocation) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.includeLayout = includeLayout;
    this.titleBar = titleBar;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.include_layout;
      // The include's id is first looked up as a plain View. Only its presence is checked here
      // before it is handed to the nested binding.
      View includeLayout = rootView.findViewById(id);
      if (includeLayout == null) {
        break missingId;
      }
      // Runs before title_bar and tv_location are looked up. Any failure raised by the nested bind
      // therefore surfaces before those two are checked.
      LayoutRefreshListBinding binding_includeLayout = LayoutRefreshListBinding.bind(includeLayout);

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw included view, and casts the root to LinearLayout.
      return new ActivityTaskBinding((LinearLayout) rootView, etSearch, binding_includeLayout,
          titleBar, tvLocation);
    }
    // id holds whichever of et_search, include_layout, title_bar or tv_location failed first. A
    // failure inside the nested bind does not reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
