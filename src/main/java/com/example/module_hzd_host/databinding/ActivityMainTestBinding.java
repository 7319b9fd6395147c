/*
 * Holds typed references to the two required children of the activity_main_test layout, a
 * FrameLayout and a ComposeView, under a LinearLayout root. Both inflate overloads end in bind.
 * bind looks up each child by id and builds the binding only when both are found; otherwise it
 * throws.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_hzd_host.R;

public final class ActivityMainTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ComposeView testMainActivityComposeView;

  private ActivityMainTestBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ComposeView testMainActivityComposeView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.testMainActivityComposeView = testMainActivityComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. The root is then added by hand when attachToParent is true, and bind receives the
    // right view either way.
    View root = inflater.inflate(R.layout.activity_main_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    // The ids are checked in the order listed, so if both views are absent the message names
    // bannerContainer.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.testMainActivity_compose_view;
      ComposeView testMainActivityComposeView = ViewBindings.findChildViewById(rootView, id);
      if (testMainActivityComposeView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new ActivityMainTestBinding((LinearLayout) rootView, bannerContainer,
          testMainActivityComposeView);
    }
    // getResourceName turns the numeric id into its package-qualified name, such as one ending in
    // id/bannerContainer, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
