/*
 * Binds the fragment_register layout under a NestedScrollView root and exposes AppCompatButtons
 * btRegister and btVerifyCode, a CheckedTextView cbAgree, AppCompatEditTexts etPhone, etPwd,
 * etPwdSure and etVerifyCode, and an AppCompatTextView tvAgree. inflate creates the tree and
 * passes it to bind. bind resolves all eight children by ID and throws a NullPointerException
 * naming the first missing one. The binding only holds references; reading input and handling
 * clicks happen in the code that owns it.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talravia.scyscz.R;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btRegister;

  @NonNull
  public final AppCompatButton btVerifyCode;

  @NonNull
  public final CheckedTextView cbAgree;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final AppCompatEditText etPwdSure;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final AppCompatTextView tvAgree;

  /**
   * Private: instances come only from bind, which has verified all eight views.
   */
  private FragmentRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btRegister, @NonNull AppCompatButton btVerifyCode,
      @NonNull CheckedTextView cbAgree, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatEditText etPwd, @NonNull AppCompatEditText etPwdSure,
      @NonNull AppCompatEditText etVerifyCode, @NonNull AppCompatTextView tvAgree) {
    this.rootView = rootView;
    this.btRegister = btRegister;
    this.btVerifyCode = btVerifyCode;
    this.cbAgree = cbAgree;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwdSure = etPwdSure;
    this.etVerifyCode = etVerifyCode;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is detached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the explicit addView attaches instead, so
    // bind always receives the NestedScrollView root. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup so the code after the block can report which view is
    // missing.
    int id;
    missingId: {
      id = R.id.bt_register;
      AppCompatButton btRegister = rootView.findViewById(id);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.bt_verify_code;
      AppCompatButton btVerifyCode = rootView.findViewById(id);
      if (btVerifyCode == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      // A CheckedTextView holds a checked state but does not toggle itself on click, so any
      // toggling of cbAgree is left to its owner.
      CheckedTextView cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      AppCompatEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_sure;
      AppCompatEditText etPwdSure = rootView.findViewById(id);
      if (etPwdSure == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      AppCompatEditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      AppCompatTextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast needs a NestedScrollView root, or
      // it throws a ClassCastException.
      return new FragmentRegisterBinding((NestedScrollView) rootView, btRegister, btVerifyCode,
          cbAgree, etPhone, etPwd, etPwdSure, etVerifyCode, tvAgree);
    }
    // For example, if et_pwd_sure is absent, the message is the fixed prefix followed by that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
