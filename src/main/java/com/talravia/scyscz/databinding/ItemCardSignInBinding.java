/*
 * Binds R.layout.item_card_sign_in, a LinearLayout holding two parallel groups, each a
 * LinearLayout with a checked text view and a time text view. inflate builds the tree and routes
 * it through bind, which resolves the six views by id in declaration order. bind either returns a
 * binding with every field non-null or throws a NullPointerException naming the first missing id.
 * Fields with suffix 1 and 2 come from separate ids, so the two groups are never confused by bind.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talravia.scyscz.R;

public final class ItemCardSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout found by R.id.ll_content1, distinct from the root, which is also a
   * LinearLayout and is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout llContent2;

  /**
   * AppCompatCheckedTextView, so the view under R.id.tv_content1 must be that class or a subclass.
   * A plain CheckedTextView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatCheckedTextView tvContent1;

  @NonNull
  public final AppCompatCheckedTextView tvContent2;

  @NonNull
  public final AppCompatTextView tvTime1;

  @NonNull
  public final AppCompatTextView tvTime2;

  private ItemCardSignInBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent1,
      @NonNull LinearLayout llContent2, @NonNull AppCompatCheckedTextView tvContent1,
      @NonNull AppCompatCheckedTextView tvContent2, @NonNull AppCompatTextView tvTime1,
      @NonNull AppCompatTextView tvTime2) {
    this.rootView = rootView;
    this.llContent1 = llContent1;
    this.llContent2 = llContent2;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams during inflation. Attachment happens via addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_card_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardSignInBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The six lookups run in field order, and the first null breaks out with its id. With tv_time1
    // missing, both layouts and both checked views are found first, and the message names
    // tv_time1.
    missingId: {
      id = R.id.ll_content1;
      LinearLayout llContent1 = rootView.findViewById(id);
      if (llContent1 == null) {
        break missingId;
      }

      id = R.id.ll_content2;
      LinearLayout llContent2 = rootView.findViewById(id);
      if (llContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      AppCompatCheckedTextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      AppCompatCheckedTextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      AppCompatTextView tvTime1 = rootView.findViewById(id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      AppCompatTextView tvTime2 = rootView.findViewById(id);
      if (tvTime2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six views are found. Another root class
      // throws ClassCastException here.
      return new ItemCardSignInBinding((LinearLayout) rootView, llContent1, llContent2, tvContent1,
          tvContent2, tvTime1, tvTime2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
