/*
 * Holds typed references to the exit button and the RecyclerView of the activity_setting layout;
 * it has no title bar field. Callers get an instance from inflate, which inflates and then binds,
 * or from bind on an existing root. bind requires both views and a LinearLayout root.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talravia.scyscz.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btExit;

  /**
   * Only the view reference is kept. No adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvContent;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btExit,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.btExit = btExit;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bt_exit is checked first, so when both views are missing the exception names bt_exit.
      id = R.id.bt_exit;
      AppCompatButton btExit = rootView.findViewById(id);
      if (btExit == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, btExit, rvContent);
    }
    // id still holds the failed lookup's id, because it was assigned just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
