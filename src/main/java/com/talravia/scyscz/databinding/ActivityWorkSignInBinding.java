/*
 * Binds the activity_work_sign_in layout: a title bar, address and sign-in texts, a
 * SmartRefreshLayout, a RecyclerView, an empty-state text and a FrameLayout hint area. inflate
 * loads the layout, attaches it to parent when asked, and passes the root to bind. bind resolves
 * seven required child views by id in a fixed order and builds the binding only if every one
 * exists. If one is absent it throws NullPointerException naming that id. The instance keeps only
 * these references.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talravia.copy.widget.TitleBarView;
import com.talravia.scyscz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityWorkSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout container, exposed so callers can act on the hint area as one view.
   */
  @NonNull
  public final FrameLayout layoutHint;

  /**
   * Typed as the SmartRefreshLayout from the com.scwang refresh library. rvContent is bound as its
   * own field, so callers reach the list without going through this layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final AppCompatTextView tvAddress;

  /**
   * A plain TextView, not the AppCompat variant used by tvAddress and tvSignIn.
   */
  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvSignIn;

  /**
   * Private, so instances come only from bind, after all seven lookups succeed.
   */
  private ActivityWorkSignInBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutHint, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvContent, @NonNull TitleBarView titleBar,
      @NonNull AppCompatTextView tvAddress, @NonNull TextView tvEmpty,
      @NonNull AppCompatTextView tvSignIn) {
    this.rootView = rootView;
    this.layoutHint = layoutHint;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvEmpty = tvEmpty;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_* attributes are not applied against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which runs only when attachToParent is true and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkSignInBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the block is exited with id still holding that view's id. For example, if
    // tv_empty is missing, the first five lookups succeed and tv_sign_in is never checked.
    missingId: {
      id = R.id.layout_hint;
      FrameLayout layoutHint = rootView.findViewById(id);
      if (layoutHint == null) {
        break missingId;
      }

      // findViewById returns the first matching view in rootView's tree, so the refresh layout and
      // the list can each be found by their own id wherever they sit under the root.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      AppCompatTextView tvSignIn = rootView.findViewById(id);
      if (tvSignIn == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root is cast to LinearLayout, which
      // throws if the layout's root has another type.
      return new ActivityWorkSignInBinding((LinearLayout) rootView, layoutHint, refreshLayout,
          rvContent, titleBar, tvAddress, tvEmpty, tvSignIn);
    }
    // Resolves the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
