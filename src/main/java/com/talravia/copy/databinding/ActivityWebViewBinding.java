/*
 * Holds typed references to the views in the activity_web_view layout: a LinearLayout root with a
 * progress bar, a SmartRefreshLayout, a TitleBarView and a MyWebView. Instances come from inflate,
 * which inflates the layout and passes its root to bind, or from bind on an already inflated view.
 * bind looks up each child by id and throws if any is absent, so every public field is non-null
 * once an instance exists.
 */
package com.talravia.copy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravia.copy.R;
import com.talravia.copy.widget.MyWebView;
import com.talravia.copy.widget.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbBrowserProgress;

  @NonNull
  public final SmartRefreshLayout slBrowserRefresh;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final MyWebView wvBrowserView;

  /**
   * Only bind calls this, and only after every view was found.
   */
  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbBrowserProgress, @NonNull SmartRefreshLayout slBrowserRefresh,
      @NonNull TitleBarView titleBar, @NonNull MyWebView wvBrowserView) {
    this.rootView = rootView;
    this.pbBrowserProgress = pbBrowserProgress;
    this.slBrowserRefresh = slBrowserRefresh;
    this.titleBar = titleBar;
    this.wvBrowserView = wvBrowserView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while bind still
    // gets the layout root rather than the parent; if attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id;
    // reaching the return means all four were found.
    missingId: {
      id = R.id.pb_browser_progress;
      ProgressBar pbBrowserProgress = rootView.findViewById(id);
      if (pbBrowserProgress == null) {
        break missingId;
      }

      id = R.id.sl_browser_refresh;
      SmartRefreshLayout slBrowserRefresh = rootView.findViewById(id);
      if (slBrowserRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wv_browser_view;
      MyWebView wvBrowserView = rootView.findViewById(id);
      if (wvBrowserView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise a ClassCastException
      // is thrown.
      return new ActivityWebViewBinding((LinearLayout) rootView, pbBrowserProgress,
          slBrowserRefresh, titleBar, wvBrowserView);
    }
    // Converts the last id tried into its resource name for the exception message, for example a
    // missing progress bar reports pb_browser_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
