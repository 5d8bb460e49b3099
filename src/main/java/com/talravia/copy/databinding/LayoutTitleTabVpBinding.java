/*
 * Binds the layout_title_tab_vp layout: a LinearLayout root with a TitleBarView, a Material
 * TabLayout, a ViewPager and an empty-state TextView. bind resolves them in the order ll_tab,
 * title_bar, tv_empty, vp_content and builds the binding only when all four are present. Nothing
 * here connects the tabs to the pager or sets any content.
 */
package com.talravia.copy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talravia.copy.R;
import com.talravia.copy.widget.TitleBarView;
import com.google.android.material.tabs.TabLayout;

public final class LayoutTitleTabVpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout llTab;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final ViewPager vpContent;

  private LayoutTitleTabVpBinding(@NonNull LinearLayout rootView, @NonNull TabLayout llTab,
      @NonNull TitleBarView titleBar, @NonNull TextView tvEmpty, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleTabVpBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; same as the three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleTabVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_title_tab_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleTabVpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups go in this order; with ll_tab and title_bar found but tv_empty absent, for
      // example, id holds R.id.tv_empty when the block exits.
      id = R.id.ll_tab;
      // If the view under ll_tab is not a TabLayout, this assignment throws ClassCastException
      // rather than the missing-view error.
      TabLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // Last lookup; a miss here means the three before it all succeeded.
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast is only reached after all four children are
      // found.
      return new LayoutTitleTabVpBinding((LinearLayout) rootView, llTab, titleBar, tvEmpty,
          vpContent);
    }
    // id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
