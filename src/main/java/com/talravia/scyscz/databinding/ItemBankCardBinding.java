/*
 * Binds a card layout, R.layout.item_bank_card, holding two images and two text views. inflate
 * creates the tree and passes it to bind; callers can also call bind on a tree they inflated
 * themselves. bind finds the four views by id under a CardView root and fails with a
 * NullPointerException naming the first missing one.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talravia.scyscz.R;

public final class ItemBankCardBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns the card itself and not a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvCardNumber;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemBankCardBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvCardNumber,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.tvCardNumber = tvCardNumber;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for LayoutParams. The explicit addView below runs only when
    // attachToParent is true, and parent must be non-null then.
    View root = inflater.inflate(R.layout.item_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The ids are checked in order iv_bg, iv_icon, tv_card_number, tv_name. With iv_icon missing,
    // iv_bg is found first, and the message then names iv_icon.
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      AppCompatTextView tvCardNumber = rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to CardView comes after all four lookups, so a non-CardView root throws
      // ClassCastException, not the missing-view exception.
      return new ItemBankCardBinding((CardView) rootView, ivBg, ivIcon, tvCardNumber, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
