/*
 * Binds the fragment_main_msg layout, which exposes only its ConstraintLayout root and no child
 * views; inflate builds the tree and bind wraps it.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talravia.scyscz.R;

public final class FragmentMainMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMainMsgBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMsgBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so the only check is on rootView itself,
    // reported with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts without checking the type; a root that is not a ConstraintLayout throws a
    // ClassCastException.
    return new FragmentMainMsgBinding((ConstraintLayout) rootView);
  }
}
