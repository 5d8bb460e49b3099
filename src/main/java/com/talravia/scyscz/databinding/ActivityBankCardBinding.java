/*
 * Binds the bank card list layout, which holds an add button, a FrameLayout, a SmartRefreshLayout,
 * a RecyclerView, a title bar and a text view. bind looks up the six children in a fixed order and
 * builds the holder only when every one is found. inflate creates the tree from
 * R.layout.activity_bank_card and hands it to bind.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talravia.copy.widget.TitleBarView;
import com.talravia.scyscz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btAdd;

  @NonNull
  public final FrameLayout layoutHint;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvEmpty;

  private ActivityBankCardBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btAdd,
      @NonNull FrameLayout layoutHint, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvContent, @NonNull TitleBarView titleBar, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.layoutHint = layoutHint;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument lets the inflater compute layout params for the root without adding it;
    // adding happens on the next lines only when asked.
    View root = inflater.inflate(R.layout.activity_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so these children may sit at any
      // depth inside the layout, not only directly under the root.
      id = R.id.bt_add;
      AppCompatButton btAdd = rootView.findViewById(id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.layout_hint;
      FrameLayout layoutHint = rootView.findViewById(id);
      if (layoutHint == null) {
        break missingId;
      }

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

      // Reached only when all six lookups returned non-null; the root is cast to LinearLayout, so
      // a layout with a different root type fails here with ClassCastException even though every
      // id was found.
      return new ActivityBankCardBinding((LinearLayout) rootView, btAdd, layoutHint, refreshLayout,
          rvContent, titleBar, tvEmpty);
    }
    // id still holds the value of the lookup that failed, because each step assigns id before
    // searching and breaks right after a null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
