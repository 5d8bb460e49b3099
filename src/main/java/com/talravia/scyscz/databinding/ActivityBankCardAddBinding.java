/*
 * Binds the bank card entry layout: the view tree is inflated or supplied, four required children
 * (a commit button and three text fields) are looked up by id, and all are held in final fields of
 * one instance. Both inflate overloads end in bind, so both paths share the same checks and error.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.talravia.scyscz.R;

public final class ActivityBankCardAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btCommit;

  @NonNull
  public final AppCompatEditText etBank;

  @NonNull
  public final AppCompatEditText etCardNumber;

  @NonNull
  public final AppCompatEditText etUserName;

  private ActivityBankCardAddBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btCommit, @NonNull AppCompatEditText etBank,
      @NonNull AppCompatEditText etCardNumber, @NonNull AppCompatEditText etUserName) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.etBank = etBank;
    this.etCardNumber = etCardNumber;
    this.etUserName = etUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching is done by hand, which keeps the
    // return value the inflated root; with attachToParent true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_bank_card_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCardAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing one, so if et_bank and
      // et_user_name were both absent the error names et_bank only.
      id = R.id.bt_commit;
      AppCompatButton btCommit = rootView.findViewById(id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.et_bank;
      AppCompatEditText etBank = rootView.findViewById(id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      AppCompatEditText etCardNumber = rootView.findViewById(id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      AppCompatEditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      return new ActivityBankCardAddBinding((LinearLayout) rootView, btCommit, etBank, etCardNumber,
          etUserName);
    }
    // getResourceName turns the integer id into its full resource name for the message; this line
    // is reached only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
