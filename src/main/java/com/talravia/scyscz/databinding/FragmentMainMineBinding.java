/*
 * Binds the fragment_main_mine layout: a LinearLayout root, two AppCompatImageViews, a
 * ConstraintLayout llUser, RecyclerViews rvMine and rvSetting, and two AppCompatTextViews. Callers
 * either use inflate, which builds the tree and passes it to bind, or call bind on an already
 * inflated view. Either way, bind resolves all seven children by ID and throws a
 * NullPointerException naming the first one absent. The fields are final and set once, so they
 * point at the views found at bind time.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talravia.scyscz.R;

public final class FragmentMainMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivUserArrowRight;

  @NonNull
  public final AppCompatImageView ivUserAvatar;

  @NonNull
  public final ConstraintLayout llUser;

  @NonNull
  public final RecyclerView rvMine;

  @NonNull
  public final RecyclerView rvSetting;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserVerify;

  /**
   * Only bind constructs instances, after confirming that every view exists.
   */
  private FragmentMainMineBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivUserArrowRight, @NonNull AppCompatImageView ivUserAvatar,
      @NonNull ConstraintLayout llUser, @NonNull RecyclerView rvMine,
      @NonNull RecyclerView rvSetting, @NonNull AppCompatTextView tvUserName,
      @NonNull AppCompatTextView tvUserVerify) {
    this.rootView = rootView;
    this.ivUserArrowRight = ivUserArrowRight;
    this.ivUserAvatar = ivUserAvatar;
    this.llUser = llUser;
    this.rvMine = rvMine;
    this.rvSetting = rvSetting;
    this.tvUserName = tvUserName;
    this.tvUserVerify = tvUserVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the addView below does that, which keeps the value passed
    // to bind the inflated root rather than parent.
    View root = inflater.inflate(R.layout.fragment_main_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMineBinding bind(@NonNull View rootView) {
    // Last ID attempted; when a lookup returns null, the labeled break leaves it pointing at that
    // view.
    int id;
    missingId: {
      id = R.id.iv_user_arrow_right;
      AppCompatImageView ivUserArrowRight = rootView.findViewById(id);
      if (ivUserArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      AppCompatImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_user;
      ConstraintLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.rv_mine;
      RecyclerView rvMine = rootView.findViewById(id);
      if (rvMine == null) {
        break missingId;
      }

      id = R.id.rv_setting;
      RecyclerView rvSetting = rootView.findViewById(id);
      if (rvSetting == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_verify;
      AppCompatTextView tvUserVerify = rootView.findViewById(id);
      if (tvUserVerify == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires fragment_main_mine's top
      // element to be a LinearLayout.
      return new FragmentMainMineBinding((LinearLayout) rootView, ivUserArrowRight, ivUserAvatar,
          llUser, rvMine, rvSetting, tvUserName, tvUserVerify);
    }
    // For example, if iv_user_avatar is absent, the message ends with its resource name in the
    // form package:id/iv_user_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
