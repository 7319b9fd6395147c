/*
 * Binds the fragment_ve layout's ConstraintLayout root and five ImageView children, four btn_
 * entries plus the one under the text ID, to final typed fields. Inflation feeds bind, which
 * resolves each ID in order and constructs the object only when all five are present, otherwise
 * throwing with the first missing view's resource name.
 */
package com.chen.module_visual_examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chen.module_visual_examination.R;

public final class FragmentVeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSgcs;

  @NonNull
  public final ImageView btnSlb;

  @NonNull
  public final ImageView btnSljc;

  @NonNull
  public final ImageView btnSmcs;

  /**
   * Typed as ImageView: the view under the text ID is looked up and cast as an image view, not a
   * text view.
   */
  @NonNull
  public final ImageView text;

  private FragmentVeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnSgcs,
      @NonNull ImageView btnSlb, @NonNull ImageView btnSljc, @NonNull ImageView btnSmcs,
      @NonNull ImageView text) {
    this.rootView = rootView;
    this.btnSgcs = btnSgcs;
    this.btnSlb = btnSlb;
    this.btnSljc = btnSljc;
    this.btnSmcs = btnSmcs;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens via addView when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // A break leaves id set to the first unresolved child, for example R.id.btn_slb when btn_sgcs
    // was found but btn_slb was not.
    missingId: {
      id = R.id.btn_sgcs;
      ImageView btnSgcs = ViewBindings.findChildViewById(rootView, id);
      if (btnSgcs == null) {
        break missingId;
      }

      id = R.id.btn_slb;
      ImageView btnSlb = ViewBindings.findChildViewById(rootView, id);
      if (btnSlb == null) {
        break missingId;
      }

      id = R.id.btn_sljc;
      ImageView btnSljc = ViewBindings.findChildViewById(rootView, id);
      if (btnSljc == null) {
        break missingId;
      }

      id = R.id.btn_smcs;
      ImageView btnSmcs = ViewBindings.findChildViewById(rootView, id);
      if (btnSmcs == null) {
        break missingId;
      }

      id = R.id.text;
      ImageView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Requires the root view to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new FragmentVeBinding((ConstraintLayout) rootView, btnSgcs, btnSlb, btnSljc, btnSmcs,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
