/*
 * Wraps the activity_rich_text layout and exposes its title bar and a WebView. inflate loads the
 * layout, adds it to a parent when asked, and passes the root to bind. bind finds both children by
 * id, title_bar before v_web, and throws NullPointerException with the resource name of the first
 * one not found.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravia.copy.widget.TitleBarView;
import com.talravia.scyscz.R;

public final class ActivityRichTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * A standard android.webkit.WebView. This class only holds the reference and applies no settings
   * to it.
   */
  @NonNull
  public final WebView vWeb;

  private ActivityRichTextBinding(@NonNull LinearLayout rootView, @NonNull TitleBarView titleBar,
      @NonNull WebView vWeb) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.vWeb = vWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root is attached only through the addView call below,
    // when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.activity_rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRichTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.v_web;
      WebView vWeb = rootView.findViewById(id);
      if (vWeb == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws.
      return new ActivityRichTextBinding((LinearLayout) rootView, titleBar, vWeb);
    }
    // If both views are absent, only title_bar is reported, because the block exits at the first
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
