/*
 * Holds typed references for the dialog_datetime_picker layout: a LinearLayout root holding a
 * TitleBarView and a DateTimePickerView. inflate builds the layout and passes its root to bind,
 * which resolves both children by id and throws with the missing view's resource name if either is
 * absent, so a returned binding never has null fields.
 */
package com.talravia.copy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravia.copy.R;
import com.talravia.copy.widget.TitleBarView;

import top.defaults.view.DateTimePickerView;

public final class DialogDatetimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final DateTimePickerView vPicker;

  /**
   * Reached only from bind once both child views are confirmed present.
   */
  private DialogDatetimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarView titleBar, @NonNull DateTimePickerView vPicker) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.vPicker = vPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatetimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatetimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with addView called separately, so bind gets the layout root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_datetime_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatetimePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup leaves id at the missing view's id and jumps past the return to the error
    // path.
    missingId: {
      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.v_picker;
      DateTimePickerView vPicker = rootView.findViewById(id);
      if (vPicker == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogDatetimePickerBinding((LinearLayout) rootView, titleBar, vPicker);
    }
    // Reports the missing view by resource name, for example v_picker when the picker is not in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
