/*
 * Binds the seven child views of the activity_vision_eyes layout to typed final fields under a
 * RelativeLayout root. The inflate overloads inflate that layout and delegate to bind, which looks
 * up each child by ID in a fixed order and only then calls the private constructor. A missing
 * child stops binding at the first absent ID and raises an exception naming it, so a constructed
 * instance never holds a null field.
 */
package com.chen.module_visual_examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chen.module_visual_examination.R;

public final class ActivityVisionEyesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnnext;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rela;

  @NonNull
  public final TextView tt;

  @NonNull
  public final View view;

  /**
   * Reachable only from bind, after every lookup has succeeded.
   */
  private ActivityVisionEyesBinding(@NonNull RelativeLayout rootView, @NonNull Button btnnext,
      @NonNull ImageView imageLeft, @NonNull ImageView imageRight, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rela, @NonNull TextView tt, @NonNull View view) {
    this.rootView = rootView;
    this.btnnext = btnnext;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.ivBack = ivBack;
    this.rela = rela;
    this.tt = tt;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisionEyesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisionEyesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root; the root is added to
    // parent separately, and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_vision_eyes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisionEyesBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // Falling out of this block by break is the only way to reach the throw below; by then id
    // names the first child that was not found, for example R.id.btnnext if the button is missing.
    missingId: {
      id = R.id.btnnext;
      Button btnnext = ViewBindings.findChildViewById(rootView, id);
      if (btnnext == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rela;
      RelativeLayout rela = ViewBindings.findChildViewById(rootView, id);
      if (rela == null) {
        break missingId;
      }

      id = R.id.tt;
      TextView tt = ViewBindings.findChildViewById(rootView, id);
      if (tt == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new ActivityVisionEyesBinding((RelativeLayout) rootView, btnnext, imageLeft,
          imageRight, ivBack, rela, tt, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is looked up only on failure, so successful binding never touches
    // Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
