/*
 * Holds a typed reference to the Captcha view in the dialog_drag_verify layout, whose root is a
 * LinearLayout. inflate builds the layout and hands its root to bind, which finds the Captcha by
 * id or throws with that id's resource name, so captCha is never null on a returned instance.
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
import com.luozm.captcha.Captcha;

public final class DialogDragVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Captcha captCha;

  /**
   * Private; bind creates instances only after the Captcha lookup succeeds.
   */
  private DialogDragVerifyBinding(@NonNull LinearLayout rootView, @NonNull Captcha captCha) {
    this.rootView = rootView;
    this.captCha = captCha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDragVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDragVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only on request, so bind sees the layout root; a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_drag_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDragVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, breaking out always means the Captcha is missing.
    missingId: {
      id = R.id.captCha;
      Captcha captCha = rootView.findViewById(id);
      if (captCha == null) {
        break missingId;
      }

      // Needs a LinearLayout root, or the cast throws.
      return new DialogDragVerifyBinding((LinearLayout) rootView, captCha);
    }
    // The message carries the resource name of the captCha id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
