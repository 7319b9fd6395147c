/*
 * Binds the activity_blindness layout. It holds an ad frame, an image, a back icon, a progress
 * bar, four option containers with four option texts, and a size text. inflate creates the tree
 * unattached, attaches it only on request, and passes the root to bind. bind resolves all thirteen
 * children in field order and calls the private constructor only when none is missing, so a
 * constructed binding never holds a null view.
 */
package com.chen.module_visual_examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chen.module_visual_examination.R;

/**
 * Holds every required child of the activity_blindness layout.
 */
public final class ActivityBlindnessBinding implements ViewBinding {
  /**
   * The root view as cast in bind; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout relaA;

  @NonNull
  public final RelativeLayout relaB;

  @NonNull
  public final RelativeLayout relaC;

  @NonNull
  public final RelativeLayout relaD;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView textD;

  @NonNull
  public final TextView textSize;

  private ActivityBlindnessBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull ImageView image, @NonNull ImageView ivBack,
      @NonNull ProgressBar progress, @NonNull RelativeLayout relaA, @NonNull RelativeLayout relaB,
      @NonNull RelativeLayout relaC, @NonNull RelativeLayout relaD, @NonNull TextView textA,
      @NonNull TextView textB, @NonNull TextView textC, @NonNull TextView textD,
      @NonNull TextView textSize) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.image = image;
    this.ivBack = ivBack;
    this.progress = progress;
    this.relaA = relaA;
    this.relaB = relaB;
    this.relaC = relaC;
    this.relaD = relaD;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
    this.textSize = textSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlindnessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlindnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, which bind
    // requires. The parent, if given, only supplies layout parameters, and attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_blindness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlindnessBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.adFrameLayout;
      FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first in this order
      // is named.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.relaA;
      RelativeLayout relaA = ViewBindings.findChildViewById(rootView, id);
      if (relaA == null) {
        break missingId;
      }

      id = R.id.relaB;
      RelativeLayout relaB = ViewBindings.findChildViewById(rootView, id);
      if (relaB == null) {
        break missingId;
      }

      id = R.id.relaC;
      RelativeLayout relaC = ViewBindings.findChildViewById(rootView, id);
      if (relaC == null) {
        break missingId;
      }

      // The four containers are all checked before any of the four texts, so a layout with relaD
      // but no textD gets past every container and fails at textD.
      id = R.id.relaD;
      RelativeLayout relaD = ViewBindings.findChildViewById(rootView, id);
      if (relaD == null) {
        break missingId;
      }

      id = R.id.textA;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.textB;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.textC;
      TextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = R.id.textD;
      TextView textD = ViewBindings.findChildViewById(rootView, id);
      if (textD == null) {
        break missingId;
      }

      // The layout ID text_size appears as the camel-case field textSize.
      id = R.id.text_size;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a RelativeLayout; another root type throws
      // ClassCastException here.
      return new ActivityBlindnessBinding((RelativeLayout) rootView, adFrameLayout, image, ivBack,
          progress, relaA, relaB, relaC, relaD, textA, textB, textC, textD, textSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the resource, e.g. a name ending in id/progress when the progress bar is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
