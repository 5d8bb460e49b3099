/*
 * Gives typed access to the apply button and the title bar of the activity_person_apply layout,
 * whose root must be a LinearLayout. The inflate overloads inflate the layout and delegate to
 * bind. bind looks up both views by id and either builds the binding or throws with the name of
 * the missing id.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.talravia.copy.widget.TitleBarView;
import com.talravia.scyscz.R;

public final class ActivityPersonApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btApply;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityPersonApplyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btApply, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.btApply = btApply;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The addView below does the
    // attaching, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_person_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonApplyBinding bind(@NonNull View rootView) {
    int id;
    // bt_apply is checked before title_bar. When a lookup fails, id still holds that view's id, so
    // the message names whichever of the two was absent first.
    missingId: {
      id = R.id.bt_apply;
      AppCompatButton btApply = rootView.findViewById(id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ActivityPersonApplyBinding((LinearLayout) rootView, btApply, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
