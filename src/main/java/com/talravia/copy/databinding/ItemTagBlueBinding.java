/*
 * Wraps the item_tag_blue layout, whose root is itself the only text view, so the private root and
 * the public tvContent field hold the same TextView object.
 */
package com.talravia.copy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravia.copy.R;

public final class ItemTagBlueBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private ItemTagBlueBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters, then attaches with
    // addView; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tag_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBlueBinding bind(@NonNull View rootView) {
    // Needed because nothing below dereferences the root: a null root would otherwise be cast and
    // stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup here; the root is cast straight to TextView, so a root of another type throws
    // ClassCastException.
    TextView tvContent = (TextView) rootView;

    return new ItemTagBlueBinding((TextView) rootView, tvContent);
  }
}
