/*
 * Binds the activity_astigmatism layout. inflate builds the view tree without the inflater
 * attaching it, adds it to a parent only when asked, and hands the root to bind. bind resolves the
 * ad frame, next button and back icon by ID and returns a binding only when all three exist, so
 * every public field is non-null.
 */
package com.chen.module_visual_examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chen.module_visual_examination.R;

/**
 * Holds every required child of the activity_astigmatism layout.
 */
public final class ActivityAstigmatismBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final Button btnnext;

  @NonNull
  public final ImageView ivBack;

  private ActivityAstigmatismBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull Button btnnext, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.btnnext = btnnext;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAstigmatismBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAstigmatismBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root rather than the parent,
    // which bind needs. Attaching is done by hand below, and attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_astigmatism, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAstigmatismBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.adFrameLayout;
      FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      id = R.id.btnnext;
      Button btnnext = ViewBindings.findChildViewById(rootView, id);
      if (btnnext == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new ActivityAstigmatismBinding((RelativeLayout) rootView, adFrameLayout, btnnext,
          ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name in package:type/entry form, e.g. one ending in
    // id/btnnext.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
