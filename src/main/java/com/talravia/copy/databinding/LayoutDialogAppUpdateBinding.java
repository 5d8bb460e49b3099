/*
 * Binds the layout_dialog_app_update layout: a LinearLayout root with a ProgressBar and four
 * AppCompatTextViews under tv_content, tv_ignore, tv_update and tv_version. inflate builds the
 * view tree and hands its root to bind, which resolves each child by ID in a fixed order and
 * builds the binding only once all five are found. The binding holds no state beyond these final
 * view references.
 */
package com.talravia.copy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talravia.copy.R;

public final class LayoutDialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvIgnore;

  @NonNull
  public final AppCompatTextView tvUpdate;

  @NonNull
  public final AppCompatTextView tvVersion;

  private LayoutDialogAppUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbProgress, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvIgnore, @NonNull AppCompatTextView tvUpdate,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.tvContent = tvContent;
    this.tvIgnore = tvIgnore;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller decides where to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only on request; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAppUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order and id is overwritten before each one; if pb_progress and
      // tv_content are found but tv_ignore is absent, id holds R.id.tv_ignore at the break and the
      // message names that view.
      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ignore;
      AppCompatTextView tvIgnore = rootView.findViewById(id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tv_update;
      AppCompatTextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new LayoutDialogAppUpdateBinding((LinearLayout) rootView, pbProgress, tvContent,
          tvIgnore, tvUpdate, tvVersion);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
