/*
 * Binds the password-change-by-old-password layout, R.layout.fragment_user_modify_pwd_by_pwd.
 * Inflation always passes through bind, which looks up five child views by id under a
 * NestedScrollView root and throws a NullPointerException naming the first id it cannot find. The
 * finished object only holds references; reading the text boxes and handling the button are left
 * to its users.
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

public final class FragmentUserModifyPwdByPwdBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btModify;

  /**
   * etPwd, etPwdOld and etPwdSure share one type, so bind checks only that each id exists. Which
   * box lands in which field rests solely on the ids et_pwd, et_pwd_old and et_pwd_sure.
   */
  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final AppCompatEditText etPwdOld;

  @NonNull
  public final AppCompatEditText etPwdSure;

  @NonNull
  public final AppCompatTextView tvByVerifyCode;

  private FragmentUserModifyPwdByPwdBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btModify, @NonNull AppCompatEditText etPwd,
      @NonNull AppCompatEditText etPwdOld, @NonNull AppCompatEditText etPwdSure,
      @NonNull AppCompatTextView tvByVerifyCode) {
    this.rootView = rootView;
    this.btModify = btModify;
    this.etPwd = etPwd;
    this.etPwdOld = etPwdOld;
    this.etPwdSure = etPwdSure;
    this.tvByVerifyCode = tvByVerifyCode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserModifyPwdByPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserModifyPwdByPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for LayoutParams but without attaching. attachToParent then decides
    // whether addView runs, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_user_modify_pwd_by_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserModifyPwdByPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null result from any lookup jumps past the constructor call with id naming that view. If
    // only et_pwd_sure is missing, the first three lookups succeed, and the exception names
    // et_pwd_sure.
    missingId: {
      id = R.id.bt_modify;
      AppCompatButton btModify = rootView.findViewById(id);
      if (btModify == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      AppCompatEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_old;
      AppCompatEditText etPwdOld = rootView.findViewById(id);
      if (etPwdOld == null) {
        break missingId;
      }

      id = R.id.et_pwd_sure;
      AppCompatEditText etPwdSure = rootView.findViewById(id);
      if (etPwdSure == null) {
        break missingId;
      }

      id = R.id.tv_by_verify_code;
      AppCompatTextView tvByVerifyCode = rootView.findViewById(id);
      if (tvByVerifyCode == null) {
        break missingId;
      }

      // Only after every lookup passes is the root cast to NestedScrollView. A different root
      // class throws ClassCastException here.
      return new FragmentUserModifyPwdByPwdBinding((NestedScrollView) rootView, btModify, etPwd,
          etPwdOld, etPwdSure, tvByVerifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
