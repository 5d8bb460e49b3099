/*
 * Binds the activity_task_detail layout to eighteen typed view fields. These cover three action
 * buttons, three LinearLayout sections, a RecyclerView, a title bar, company name, icon and verify
 * views, content, remark and salary texts, state, task name and time texts, and a NineGridView.
 * inflate loads the layout, attaches it to parent when asked, and passes the root to bind. bind
 * looks up every view by id in a fixed order and builds the binding only when all of them exist.
 * Otherwise it throws NullPointerException naming the first absent id.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talravia.copy.widget.TitleBarView;
import com.talravia.scyscz.R;
import com.lwkandroid.widget.NineGridView;

public final class ActivityTaskDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btCommit, btConfirm and btReject are three separate buttons, each required by bind.
   */
  @NonNull
  public final AppCompatButton btCommit;

  @NonNull
  public final AppCompatButton btConfirm;

  @NonNull
  public final AppCompatButton btReject;

  /**
   * llAttachment, llReview and llSalary are exposed as LinearLayout containers, so callers can
   * work on a whole section at once, for example by changing its visibility, instead of on each
   * child.
   */
  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final LinearLayout llReview;

  @NonNull
  public final LinearLayout llSalary;

  /**
   * Only the reference is held. No adapter is attached here.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Despite its prefix this is an image view, not a text view.
   */
  @NonNull
  public final AppCompatImageView tvCompanyIcon;

  @NonNull
  public final AppCompatTextView tvCompanyName;

  @NonNull
  public final AppCompatTextView tvCompanyVerify;

  /**
   * tvContent, tvRemark and tvSalary are plain TextView, unlike the AppCompat text views around
   * them. The field types must match the layout's tags, or the assignment in bind fails.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvTaskName;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Typed as NineGridView from the com.lwkandroid widget library. This class only stores the
   * reference.
   */
  @NonNull
  public final NineGridView vNine;

  /**
   * Private, so the only way to get an instance is bind, after all eighteen lookups succeed.
   */
  private ActivityTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btCommit, @NonNull AppCompatButton btConfirm,
      @NonNull AppCompatButton btReject, @NonNull LinearLayout llAttachment,
      @NonNull LinearLayout llReview, @NonNull LinearLayout llSalary,
      @NonNull RecyclerView rvContent, @NonNull TitleBarView titleBar,
      @NonNull AppCompatImageView tvCompanyIcon, @NonNull AppCompatTextView tvCompanyName,
      @NonNull AppCompatTextView tvCompanyVerify, @NonNull TextView tvContent,
      @NonNull TextView tvRemark, @NonNull TextView tvSalary, @NonNull AppCompatTextView tvState,
      @NonNull AppCompatTextView tvTaskName, @NonNull AppCompatTextView tvTime,
      @NonNull NineGridView vNine) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.btConfirm = btConfirm;
    this.btReject = btReject;
    this.llAttachment = llAttachment;
    this.llReview = llReview;
    this.llSalary = llSalary;
    this.rvContent = rvContent;
    this.titleBar = titleBar;
    this.tvCompanyIcon = tvCompanyIcon;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyVerify = tvCompanyVerify;
    this.tvContent = tvContent;
    this.tvRemark = tvRemark;
    this.tvSalary = tvSalary;
    this.tvState = tvState;
    this.tvTaskName = tvTaskName;
    this.tvTime = tvTime;
    this.vNine = vNine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. When attachToParent is true, the addView below attaches the root, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after any break the id variable names the view
    // that failed. Lookups stop at the first missing view.
    missingId: {
      id = R.id.bt_commit;
      AppCompatButton btCommit = rootView.findViewById(id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      AppCompatButton btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_reject;
      AppCompatButton btReject = rootView.findViewById(id);
      if (btReject == null) {
        break missingId;
      }

      // The three section containers are checked after the buttons. A missing bt_reject is
      // reported before any missing ll_* view.
      id = R.id.ll_attachment;
      LinearLayout llAttachment = rootView.findViewById(id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.ll_review;
      LinearLayout llReview = rootView.findViewById(id);
      if (llReview == null) {
        break missingId;
      }

      id = R.id.ll_salary;
      LinearLayout llSalary = rootView.findViewById(id);
      if (llSalary == null) {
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

      // An image view is found under this id. findViewById returns it without checking its type,
      // so a mismatched tag would surface as a ClassCastException at this assignment.
      id = R.id.tv_company_icon;
      AppCompatImageView tvCompanyIcon = rootView.findViewById(id);
      if (tvCompanyIcon == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      AppCompatTextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_verify;
      AppCompatTextView tvCompanyVerify = rootView.findViewById(id);
      if (tvCompanyVerify == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = rootView.findViewById(id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      AppCompatTextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Last lookup. If only v_nine is missing, every earlier lookup has already succeeded and the
      // message names v_nine.
      id = R.id.v_nine;
      NineGridView vNine = rootView.findViewById(id);
      if (vNine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      return new ActivityTaskDetailBinding((LinearLayout) rootView, btCommit, btConfirm, btReject,
          llAttachment, llReview, llSalary, rvContent, titleBar, tvCompanyIcon, tvCompanyName,
          tvCompanyVerify, tvContent, tvRemark, tvSalary, tvState, tvTaskName, tvTime, vNine);
    }
    // Converts the failed int id into its full resource name, of the form package:id/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
