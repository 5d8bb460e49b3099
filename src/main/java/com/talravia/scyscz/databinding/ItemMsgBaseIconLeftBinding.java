/*
 * Binds the message base layout that has an icon on the left. bind finds the icon image and a
 * ViewStub in the ConstraintLayout root and keeps them alongside it; inflate only loads
 * R.layout.item_msg_base_icon_left and defers to bind. The stub is stored as found and is not
 * inflated here, so filling it is left to callers. A missing iv_icon or v_stub aborts with a
 * NullPointerException naming it.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talravia.scyscz.R;

public final class ItemMsgBaseIconLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ViewStub vStub;

  private ItemMsgBaseIconLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull ViewStub vStub) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.vStub = vStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBaseIconLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBaseIconLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_base_icon_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout containing both ids. iv_icon is checked first, so
   * when both are missing the error names iv_icon.
   */
  @NonNull
  public static ItemMsgBaseIconLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.v_stub;
      ViewStub vStub = rootView.findViewById(id);
      if (vStub == null) {
        break missingId;
      }

      return new ItemMsgBaseIconLeftBinding((ConstraintLayout) rootView, ivIcon, vStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
