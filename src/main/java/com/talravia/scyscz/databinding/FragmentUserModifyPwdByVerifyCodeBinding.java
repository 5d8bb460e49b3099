/*
 * Binds the password-reset-by-verification-code layout,
 * R.layout.fragment_user_modify_pwd_by_verify_code. Both inflate paths and direct calls go through
 * bind, which resolves seven child views by id in declaration order. bind then stores them with
 * the NestedScrollView root in final fields, or throws a NullPointerException naming the first
 * missing id. Because the search is scoped to rootView, ids shared with the login layouts, such as
 * bt_login and et_phone, resolve only inside this tree.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talravia.scyscz.R;

public final class FragmentUserModifyPwdByVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Resolved from R.id.bt_login, the same id constant the login bindings use. It is scoped to this
   * layout's tree by the lookup in bind.
   */
  @NonNull
  public final AppCompatButton btLogin;

  @NonNull
  public final AppCompatButton btVerifyCode;

  @NonNull
  public final AppCompatEditText etPhone;

  /**
   * Four AppCompatEditText fields share a type, so a mix-up of ids in the layout passes bind
   * unnoticed. Only the ids decide which box each field refers to.
   */
  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final AppCompatEditText etPwdSure;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final AppCompatTextView tvByPwd;

  private FragmentUserModifyPwdByVerifyCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btLogin, @NonNull AppCompatButton btVerifyCode,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etPwd,
      @NonNull AppCompatEditText etPwdSure, @NonNull AppCompatEditText etVerifyCode,
      @NonNull AppCompatTextView tvByPwd) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btVerifyCode = btVerifyCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwdSure = etPwdSure;
    this.etVerifyCode = etVerifyCode;
    this.tvByPwd = tvByPwd;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserModifyPwdByVerifyCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserModifyPwdByVerifyCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. With attachToParent true, addView is called on parent
    // afterwards, which must therefore be non-null.
    View root = inflater.inflate(R.layout.fragment_user_modify_pwd_by_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserModifyPwdByVerifyCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block turns any missing view into a single exit. If et_verify_code is absent,
    // five lookups have passed, id holds R.id.et_verify_code, and the NullPointerException names
    // it.
    missingId: {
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

      id = R.id.tv_by_pwd;
      AppCompatTextView tvByPwd = rootView.findViewById(id);
      if (tvByPwd == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only at this point. A different root type throws
      // ClassCastException after all the lookups have already succeeded.
      return new FragmentUserModifyPwdByVerifyCodeBinding((NestedScrollView) rootView, btLogin,
          btVerifyCode, etPhone, etPwd, etPwdSure, etVerifyCode, tvByPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
