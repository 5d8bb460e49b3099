/*
 * Holds typed references for the dialog_address_picker layout: a LinearLayout root holding a
 * TitleBarView and a DivisionPickerView. inflate builds the layout and passes its root to bind,
 * which finds both children by id and throws a NullPointerException naming the first one missing,
 * so both fields are always set on a returned instance.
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

import top.defaults.view.DivisionPickerView;

public final class DialogAddressPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final DivisionPickerView vPicker;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private DialogAddressPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarView titleBar, @NonNull DivisionPickerView vPicker) {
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
  public static DialogAddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when asked, so bind always receives the layout
    // root; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_address_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable tracks which lookup is running, so the code after the block knows which view
    // was missing.
    missingId: {
      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.v_picker;
      DivisionPickerView vPicker = rootView.findViewById(id);
      if (vPicker == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new DialogAddressPickerBinding((LinearLayout) rootView, titleBar, vPicker);
    }
    // The message names the resource, such as title_bar when the title bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
