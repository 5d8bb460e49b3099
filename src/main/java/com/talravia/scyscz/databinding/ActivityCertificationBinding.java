/*
 * Binds the certification layout, which has a commit button, six text fields and two image views.
 * bind finds the nine children in order, stopping at the first missing one, and only then builds
 * the holder. The inflate overloads create the tree and delegate to bind, so every instance has
 * all nine views non-null. The root is kept private and exposed through getRoot.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.talravia.scyscz.R;

public final class ActivityCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btCommit;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etCardId;

  @NonNull
  public final AppCompatEditText etEducation;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etSex;

  @NonNull
  public final AppCompatImageView ivCardBack;

  @NonNull
  public final AppCompatImageView ivCardFront;

  /**
   * Private: instances come only from bind, which has already checked each argument for null.
   */
  private ActivityCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btCommit, @NonNull AppCompatEditText etAddress,
      @NonNull AppCompatEditText etCardId, @NonNull AppCompatEditText etEducation,
      @NonNull AppCompatEditText etName, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatEditText etSex, @NonNull AppCompatImageView ivCardBack,
      @NonNull AppCompatImageView ivCardFront) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.etAddress = etAddress;
    this.etCardId = etCardId;
    this.etEducation = etEducation;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etSex = etSex;
    this.ivCardBack = ivCardBack;
    this.ivCardFront = ivCardFront;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater because, with attach set, it would return the parent
    // instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      // Each step records the id before searching, so when a lookup returns null the labelled
      // break leaves id pointing at exactly the view that was missing.
      id = R.id.bt_commit;
      AppCompatButton btCommit = rootView.findViewById(id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.et_address;
      AppCompatEditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_card_id;
      AppCompatEditText etCardId = rootView.findViewById(id);
      if (etCardId == null) {
        break missingId;
      }

      id = R.id.et_education;
      AppCompatEditText etEducation = rootView.findViewById(id);
      if (etEducation == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_sex;
      AppCompatEditText etSex = rootView.findViewById(id);
      if (etSex == null) {
        break missingId;
      }

      id = R.id.iv_card_back;
      AppCompatImageView ivCardBack = rootView.findViewById(id);
      if (ivCardBack == null) {
        break missingId;
      }

      id = R.id.iv_card_front;
      AppCompatImageView ivCardFront = rootView.findViewById(id);
      if (ivCardFront == null) {
        break missingId;
      }

      // Six parameters share the type AppCompatEditText and two share AppCompatImageView, so the
      // argument order must match the constructor by hand; the compiler would accept swapped
      // fields such as etName and etPhone.
      return new ActivityCertificationBinding((LinearLayout) rootView, btCommit, etAddress, etCardId,
          etEducation, etName, etPhone, etSex, ivCardBack, ivCardFront);
    }
    // Example: if iv_card_back is missing, the seven lookups before it succeed, id becomes
    // R.id.iv_card_back, and the thrown message ends with that resource's name; iv_card_front is
    // then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
