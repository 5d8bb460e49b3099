/*
 * Binds the layout_dialog_loading layout: a LinearLayout root with a message TextView and a
 * Material CircularProgressIndicator. bind looks up tv_content first and v_progress second, then
 * stores both alongside the root. inflate only creates the tree and delegates to bind.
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

import com.talravia.copy.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LayoutDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final CircularProgressIndicator vProgress;

  private LayoutDialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull CircularProgressIndicator vProgress) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; same as calling the three-argument form with null and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request; a null parent with attachToParent
    // true throws on addView.
    View root = inflater.inflate(R.layout.layout_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Order matters for reporting: if both children are missing, the message names tv_content
      // because the first miss exits the block.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // If tv_content was found but this lookup fails, id now holds R.id.v_progress, which the
      // message reports.
      id = R.id.v_progress;
      CircularProgressIndicator vProgress = rootView.findViewById(id);
      if (vProgress == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a missing child is reported
      // ahead of a wrong root type.
      return new LayoutDialogLoadingBinding((LinearLayout) rootView, tvContent, vProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
