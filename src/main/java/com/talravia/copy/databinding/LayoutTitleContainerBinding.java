/*
 * Binds the layout_title_container layout: a LinearLayout root holding a TitleBarView under
 * title_bar and a FrameLayout under container. Callers inflate or bind it and reach both children
 * through the public fields; bind checks container before title_bar and throws on the first one
 * missing.
 */
package com.talravia.copy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talravia.copy.R;
import com.talravia.copy.widget.TitleBarView;

public final class LayoutTitleContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike LayoutContainerBinding, this container is a child looked up by ID, not the root itself.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TitleBarView titleBar;

  private LayoutTitleContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.container = container;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the optional addView afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_title_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // If container is missing, the error names it even when title_bar is missing too, since the
      // block exits at the first miss.
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Reached only if container was found; on a miss here id holds R.id.title_bar.
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; the TitleBarView is stored as found, with no setup here.
      return new LayoutTitleContainerBinding((LinearLayout) rootView, container, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
