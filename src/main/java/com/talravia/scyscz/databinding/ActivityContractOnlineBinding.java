/*
 * Binds the online contract layout, holding a button, a FrameLayout container, a title bar, a text
 * view and a MyWebView. bind walks the five ids in order and returns a holder only when all are
 * present. Otherwise it throws NullPointerException carrying the missing view's resource name.
 * inflate builds the tree from R.layout.activity_contract_online first.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talravia.copy.widget.MyWebView;
import com.talravia.copy.widget.TitleBarView;
import com.talravia.scyscz.R;

public final class ActivityContractOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btApply;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final MyWebView vWeb;

  /**
   * Fields are final and set once here, so a binding keeps pointing at the same views for its
   * whole life.
   */
  private ActivityContractOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btApply, @NonNull FrameLayout container,
      @NonNull TitleBarView titleBar, @NonNull AppCompatTextView tvEmpty,
      @NonNull MyWebView vWeb) {
    this.rootView = rootView;
    this.btApply = btApply;
    this.container = container;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
    this.vWeb = vWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contract_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractOnlineBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      id = R.id.bt_apply;
      AppCompatButton btApply = rootView.findViewById(id);
      if (btApply == null) {
        break missingId;
      }

      // Whatever view carries R.id.container under the root must be a FrameLayout, or the
      // assignment to this local throws ClassCastException.
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.v_web;
      MyWebView vWeb = rootView.findViewById(id);
      if (vWeb == null) {
        break missingId;
      }

      // Only reached when all five views were found; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityContractOnlineBinding((LinearLayout) rootView, btApply, container,
          titleBar, tvEmpty, vWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
