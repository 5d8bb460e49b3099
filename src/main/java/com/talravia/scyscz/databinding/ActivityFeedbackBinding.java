/*
 * Binds the feedback layout: an EditText, a Button, a title bar and a NineGridView are located
 * under the root and kept, with the root, in final fields of one instance. Both inflate overloads
 * end in bind, which either returns a complete binding or throws for the first id it cannot find.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravia.copy.widget.TitleBarView;
import com.talravia.scyscz.R;
import com.lwkandroid.widget.NineGridView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText adviseEdit;

  @NonNull
  public final Button btCommit;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final NineGridView vNine;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText adviseEdit,
      @NonNull Button btCommit, @NonNull TitleBarView titleBar, @NonNull NineGridView vNine) {
    this.rootView = rootView;
    this.adviseEdit = adviseEdit;
    this.btCommit = btCommit;
    this.titleBar = titleBar;
    this.vNine = vNine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching so the result is this layout's root; adding to
    // the parent afterwards is optional and needs parent non-null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      id = R.id.advise_edit;
      // The declared type of each local sets the cast applied to the found view; a view with this
      // id that is not an EditText fails with ClassCastException instead of reaching the null
      // check.
      EditText adviseEdit = rootView.findViewById(id);
      if (adviseEdit == null) {
        break missingId;
      }

      id = R.id.bt_commit;
      Button btCommit = rootView.findViewById(id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.v_nine;
      NineGridView vNine = rootView.findViewById(id);
      if (vNine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups pass.
      return new ActivityFeedbackBinding((LinearLayout) rootView, adviseEdit, btCommit, titleBar,
          vNine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
