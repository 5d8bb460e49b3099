/*
 * Binds the bill layout: a TabLayout, a title bar, two text views and a ViewPager are found by id
 * under the root and stored with it in one instance. Callers either inflate the layout here or
 * pass an existing root to bind. On both paths a missing child raises NullPointerException naming
 * its resource.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talravia.copy.widget.TitleBarView;
import com.talravia.scyscz.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout llTab;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvYjs;

  @NonNull
  public final ViewPager vpContent;

  private ActivityBillBinding(@NonNull LinearLayout rootView, @NonNull TabLayout llTab,
      @NonNull TitleBarView titleBar, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvYjs, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.titleBar = titleBar;
    this.tvBalance = tvBalance;
    this.tvYjs = tvYjs;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      // Checks run ll_tab, title_bar, tv_balance, tv_yjs, vp_content; the first one absent is the
      // only one reported.
      id = R.id.ll_tab;
      TabLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_yjs;
      AppCompatTextView tvYjs = rootView.findViewById(id);
      if (tvYjs == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order by hand: tvBalance and tvYjs share
      // the type AppCompatTextView, so swapping them would still compile.
      return new ActivityBillBinding((LinearLayout) rootView, llTab, titleBar, tvBalance, tvYjs,
          vpContent);
    }
    // The message uses getResourceName, so the id appears as a readable resource name instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
