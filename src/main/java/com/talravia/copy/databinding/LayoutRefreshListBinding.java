/*
 * Binds the layout_refresh_list layout, whose root is a SmartRefreshLayout wrapping a
 * RecyclerView, an empty-state TextView and a FrameLayout under layout_hint. The root doubles as
 * refreshLayout, so only three children are looked up by ID. The title layouts bind reuse this
 * binding by calling bind on an included copy of the layout, so its lookups run on whatever root
 * they are given.
 */
package com.talravia.copy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talravia.copy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutRefreshListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout layoutHint;

  /**
   * Same object as the private root; exposed so callers can reach the refresh layout by name.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvEmpty;

  private LayoutRefreshListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FrameLayout layoutHint, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvContent, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.layoutHint = layoutHint;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches with addView only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run layout_hint, rv_content, tv_empty; the first one missing is the one reported.
      id = R.id.layout_hint;
      FrameLayout layoutHint = rootView.findViewById(id);
      if (layoutHint == null) {
        break missingId;
      }

      // Taken by cast, not by ID, so id is not updated here, and a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as refreshLayout.
      return new LayoutRefreshListBinding((SmartRefreshLayout) rootView, layoutHint, refreshLayout,
          rvContent, tvEmpty);
    }
    // id still holds the ID of the first failed lookup, since the cast above never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
