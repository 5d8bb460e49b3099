/*
 * Binds the password-login layout to typed fields. Both inflate overloads build the tree from
 * R.layout.fragment_user_login_by_pwd and end in bind, and so does any caller that already holds a
 * tree. bind looks up seven child views by id, in declaration order, and stores them with the root
 * in a final, immutable object. A layout missing any of those ids fails the same way on every
 * route: a NullPointerException naming the first missing id. getRoot hands back the
 * NestedScrollView for the host to display.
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

public final class FragmentUserLoginByPwdBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btLogin;

  @NonNull
  public final CheckedTextView cbAgree;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvByVerifyCode;

  @NonNull
  public final AppCompatTextView tvRegister;

  private FragmentUserLoginByPwdBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btLogin, @NonNull CheckedTextView cbAgree,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etPwd,
      @NonNull AppCompatTextView tvAgree, @NonNull AppCompatTextView tvByVerifyCode,
      @NonNull AppCompatTextView tvRegister) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.cbAgree = cbAgree;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.tvAgree = tvAgree;
    this.tvByVerifyCode = tvByVerifyCode;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserLoginByPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes get no parent to build LayoutParams
    // from, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLoginByPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false, so parent supplies the root's LayoutParams
    // without taking the child; attaching happens just below. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_user_login_by_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserLoginByPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id. For
    // example, if et_phone is absent, bt_login and cb_agree pass, id holds R.id.et_phone, and the
    // message ends in that id's package:type/entry resource name.
    missingId: {
      id = R.id.bt_login;
      AppCompatButton btLogin = rootView.findViewById(id);
      if (btLogin == null) {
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

      id = R.id.et_pwd;
      AppCompatEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      AppCompatTextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_by_verify_code;
      AppCompatTextView tvByVerifyCode = rootView.findViewById(id);
      if (tvByVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_register;
      AppCompatTextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups pass. A root that is not a NestedScrollView
      // throws ClassCastException here, not the missing-view exception.
      return new FragmentUserLoginByPwdBinding((NestedScrollView) rootView, btLogin, cbAgree,
          etPhone, etPwd, tvAgree, tvByVerifyCode, tvRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
