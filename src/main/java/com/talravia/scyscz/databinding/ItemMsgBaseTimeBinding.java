/*
 * Binds the message base layout that has a time label. inflate loads R.layout.item_msg_base_time
 * into a LinearLayout root, and bind fetches the time TextView and a ViewStub from it. The
 * ViewStub is stored as found, so whatever goes there is left to callers. Lookups stop at the
 * first null result with a NullPointerException naming that id.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravia.scyscz.R;

public final class ItemMsgBaseTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewStub vStub;

  private ItemMsgBaseTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime,
      @NonNull ViewStub vStub) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.vStub = vStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBaseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBaseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_base_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBaseTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_stub;
      ViewStub vStub = rootView.findViewById(id);
      if (vStub == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the bound root is not a LinearLayout, even when
      // both children were found.
      return new ItemMsgBaseTimeBinding((LinearLayout) rootView, tvTime, vStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
