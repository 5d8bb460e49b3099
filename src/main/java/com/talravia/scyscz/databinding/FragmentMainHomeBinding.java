/*
 * Binds the fragment_main_home layout under a CoordinatorLayout root: an AppBarLayout with a
 * CollapsingToolbarLayout, a BannerViewPager, an AppCompatEditText etSearch, ImageViews ivBzz and
 * ivDx, a FrameLayout layoutHint, a SmartRefreshLayout, a RecyclerView, a TextView tvEmpty and an
 * AppCompatTextView tvLocation. inflate builds the tree and defers to bind. bind fetches all
 * eleven children by ID and stops at the first absent one with a NullPointerException that names
 * it. The final fields are filled only after every lookup succeeds, so code holding a binding can
 * use any field without null checks.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talravia.scyscz.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentMainHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivBzz;

  @NonNull
  public final ImageView ivDx;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final CollapsingToolbarLayout layoutCollapsing;

  @NonNull
  public final FrameLayout layoutHint;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvLocation;

  /**
   * Private; bind is the only caller, so every argument has already been checked for null.
   */
  private FragmentMainHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull AppCompatEditText etSearch,
      @NonNull ImageView ivBzz, @NonNull ImageView ivDx, @NonNull AppBarLayout layoutAppbar,
      @NonNull CollapsingToolbarLayout layoutCollapsing, @NonNull FrameLayout layoutHint,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvContent,
      @NonNull TextView tvEmpty, @NonNull AppCompatTextView tvLocation) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.etSearch = etSearch;
    this.ivBzz = ivBzz;
    this.ivDx = ivDx;
    this.layoutAppbar = layoutAppbar;
    this.layoutCollapsing = layoutCollapsing;
    this.layoutHint = layoutHint;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
    this.tvEmpty = tvEmpty;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies LayoutParams here. attachToParent is honoured by the
    // addView call instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // Holds each ID just before its lookup, so the failure path reports the first missing view in
    // the order listed. If both banner_view and tv_location were absent, only banner_view would be
    // named.
    int id;
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_bzz;
      ImageView ivBzz = rootView.findViewById(id);
      if (ivBzz == null) {
        break missingId;
      }

      id = R.id.iv_dx;
      ImageView ivDx = rootView.findViewById(id);
      if (ivDx == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      AppBarLayout layoutAppbar = rootView.findViewById(id);
      if (layoutAppbar == null) {
        break missingId;
      }

      id = R.id.layout_collapsing;
      CollapsingToolbarLayout layoutCollapsing = rootView.findViewById(id);
      if (layoutCollapsing == null) {
        break missingId;
      }

      id = R.id.layout_hint;
      FrameLayout layoutHint = rootView.findViewById(id);
      if (layoutHint == null) {
        break missingId;
      }

      // refresh_layout and rv_content are also looked up in fragment_bill_detail. Each binding
      // searches only its own root, so the shared IDs do not conflict.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_location;
      AppCompatTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout; a layout with another top element fails here with a
      // ClassCastException, even after all child lookups have passed.
      return new FragmentMainHomeBinding((CoordinatorLayout) rootView, bannerView, etSearch, ivBzz,
          ivDx, layoutAppbar, layoutCollapsing, layoutHint, refreshLayout, rvContent, tvEmpty,
          tvLocation);
    }
    // Converts id to its full resource name of the form package:id/entry, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
