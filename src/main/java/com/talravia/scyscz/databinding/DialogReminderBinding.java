/*
 * Inflates or wraps the dialog_reminder layout and gives typed references to its LinearLayout root
 * and six child views. Both inflate overloads lead into bind, which looks up every child by ID
 * once and throws if any is absent. A returned binding therefore always has non-null fields.
 * Callers put getRoot into the dialog and use the public fields for text and listeners.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravia.scyscz.R;

public final class DialogReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogMessageCancel;

  @NonNull
  public final TextView tvDialogMessageConfirm;

  @NonNull
  public final TextView tvDialogMessageMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYszc;

  @NonNull
  public final View vDialogMessageLine;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found.
   */
  private DialogReminderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogMessageCancel, @NonNull TextView tvDialogMessageConfirm,
      @NonNull TextView tvDialogMessageMessage, @NonNull TextView tvTitle,
      @NonNull TextView tvYszc, @NonNull View vDialogMessageLine) {
    this.rootView = rootView;
    this.tvDialogMessageCancel = tvDialogMessageCancel;
    this.tvDialogMessageConfirm = tvDialogMessageConfirm;
    this.tvDialogMessageMessage = tvDialogMessageMessage;
    this.tvTitle = tvTitle;
    this.tvYszc = tvYszc;
    this.vDialogMessageLine = vDialogMessageLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to the parent's type
    // without attaching; attaching is done separately below. When attachToParent is true, parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on the first miss, id still holds the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.tv_dialog_message_cancel;
      TextView tvDialogMessageCancel = rootView.findViewById(id);
      if (tvDialogMessageCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_confirm;
      TextView tvDialogMessageConfirm = rootView.findViewById(id);
      if (tvDialogMessageConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_message;
      TextView tvDialogMessageMessage = rootView.findViewById(id);
      if (tvDialogMessageMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yszc;
      TextView tvYszc = rootView.findViewById(id);
      if (tvYszc == null) {
        break missingId;
      }

      id = R.id.v_dialog_message_line;
      View vDialogMessageLine = rootView.findViewById(id);
      if (vDialogMessageLine == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type gives a
      // ClassCastException.
      return new DialogReminderBinding((LinearLayout) rootView, tvDialogMessageCancel,
          tvDialogMessageConfirm, tvDialogMessageMessage, tvTitle, tvYszc, vDialogMessageLine);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so the
    // exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
