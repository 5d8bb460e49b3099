/*
 * Binds the verification-code login layout. inflate builds the tree from
 * R.layout.fragment_user_login_by_verify_code and always finishes in bind, which finds eight child
 * views by id and wraps them with the NestedScrollView root. The first id the lookup cannot find
 * stops bind with a NullPointerException naming it, so a partly filled binding is never returned.
 * All fields are final and set once in the private constructor, so a binding stays tied to the one
 * tree it was built from.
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

public final class FragmentUserLoginByVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btLogin;

  /**
   * Found under R.id.bt_verify_code. Like every public field here, it is non-null once
   * construction succeeds, so callers need no null checks.
   */
  @NonNull
  public final AppCompatButton btVerifyCode;

  /**
   * Typed as the framework CheckedTextView. A view of another class under R.id.cb_agree makes bind
   * throw ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final CheckedTextView cbAgree;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvByPwd;

  @NonNull
  public final AppCompatTextView tvRegister;

  private FragmentUserLoginByVerifyCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btLogin, @NonNull AppCompatButton btVerifyCode,
      @NonNull CheckedTextView cbAgree, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatEditText etVerifyCode, @NonNull AppCompatTextView tvAgree,
      @NonNull AppCompatTextView tvByPwd, @NonNull AppCompatTextView tvRegister) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btVerifyCode = btVerifyCode;
    this.cbAgree = cbAgree;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.tvAgree = tvAgree;
    this.tvByPwd = tvByPwd;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserLoginByVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is neither attached nor given
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLoginByVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When attachToParent is true, the root is
    // added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_user_login_by_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserLoginByVerifyCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in the field order. If bt_verify_code is missing, only bt_login has been found
    // when the break happens, and id still holds R.id.bt_verify_code for the message below.
    missingId: {
      // R.id.bt_login is also looked up by other bindings. The search is confined to rootView's
      // own subtree, so the shared id resolves within this layout only.
      id = R.id.bt_login;
      AppCompatButton btLogin = rootView.findViewById(id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt_verify_code;
      AppCompatButton btVerifyCode = rootView.findViewById(id);
      if (btVerifyCode == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckedTextView cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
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

      id = R.id.tv_by_pwd;
      AppCompatTextView tvByPwd = rootView.findViewById(id);
      if (tvByPwd == null) {
        break missingId;
      }

      id = R.id.tv_register;
      AppCompatTextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The root must itself be a NestedScrollView,
      // or this cast throws ClassCastException.
      return new FragmentUserLoginByVerifyCodeBinding((NestedScrollView) rootView, btLogin,
          btVerifyCode, cbAgree, etPhone, etVerifyCode, tvAgree, tvByPwd, tvRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
