/*
 * Binds the views of the activity_mine_task_detail layout to typed fields, so callers can reach
 * them without repeated lookups. A caller either uses one of the inflate overloads, which inflate
 * the layout and then call bind, or passes an already inflated root straight to bind. bind
 * resolves twelve required child views by id. An instance exists only when every one of them was
 * found; otherwise bind throws, naming the first absent id. The instance holds view references and
 * keeps no other state.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talravia.copy.widget.TitleBarView;
import com.talravia.scyscz.R;

public final class ActivityMineTaskDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so a layout with any
   * other root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btCommit;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatEditText etDesc;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * tvAddress, tvSalary, tvSalaryType and tvUserNum are edit texts despite their prefix, while
   * tvSettlementType, tvTime and tvType are plain text views. Code that reads or writes these
   * fields must match the declared types.
   */
  @NonNull
  public final AppCompatEditText tvAddress;

  @NonNull
  public final AppCompatEditText tvSalary;

  @NonNull
  public final AppCompatEditText tvSalaryType;

  @NonNull
  public final AppCompatTextView tvSettlementType;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatEditText tvUserNum;

  /**
   * Private, so instances come only from bind, which passes in non-null views it found under
   * rootView.
   */
  private ActivityMineTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btCommit, @NonNull AppCompatEditText etContent,
      @NonNull AppCompatEditText etDesc, @NonNull AppCompatEditText etTitle,
      @NonNull TitleBarView titleBar, @NonNull AppCompatEditText tvAddress,
      @NonNull AppCompatEditText tvSalary, @NonNull AppCompatEditText tvSalaryType,
      @NonNull AppCompatTextView tvSettlementType, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvType, @NonNull AppCompatEditText tvUserNum) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.etContent = etContent;
    this.etDesc = etDesc;
    this.etTitle = etTitle;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvSalary = tvSalary;
    this.tvSalaryType = tvSalaryType;
    this.tvSettlementType = tvSettlementType;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvUserNum = tvUserNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout_* attributes therefore have no container to be
    // resolved against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent. Attaching stays with this method, and it happens only through the addView
    // below.
    View root = inflater.inflate(R.layout.activity_mine_task_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent. The root is
      // attached before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineTaskDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Each lookup first stores its id, so after a break the id variable still names
    // the view that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.bt_commit;
      // findViewById searches rootView and its descendants. Lookups run in this fixed order and
      // stop at the first null, so views after a missing one are never checked.
      AppCompatButton btCommit = rootView.findViewById(id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_desc;
      AppCompatEditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_title;
      AppCompatEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatEditText tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      AppCompatEditText tvSalary = rootView.findViewById(id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_salary_type;
      AppCompatEditText tvSalaryType = rootView.findViewById(id);
      if (tvSalaryType == null) {
        break missingId;
      }

      id = R.id.tv_settlement_type;
      AppCompatTextView tvSettlementType = rootView.findViewById(id);
      if (tvSettlementType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_user_num;
      AppCompatEditText tvUserNum = rootView.findViewById(id);
      if (tvUserNum == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ActivityMineTaskDetailBinding((LinearLayout) rootView, btCommit, etContent, etDesc,
          etTitle, titleBar, tvAddress, tvSalary, tvSalaryType, tvSettlementType, tvTime, tvType,
          tvUserNum);
    }
    // getResourceName turns the int id into its full name. For example, if et_content is missing,
    // id still equals R.id.et_content, the name has the form package:id/et_content, and the
    // message reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, when binding, instead of later as a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
