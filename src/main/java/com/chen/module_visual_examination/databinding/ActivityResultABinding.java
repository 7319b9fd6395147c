/*
 * Binds the activity_result_a layout: a choice image and text, a back icon, two detail texts and a
 * result text. inflate creates the view tree unattached, adds it to the parent only when asked,
 * and delegates to bind. bind looks up the six children by ID and throws before constructing
 * anything if one is absent.
 */
package com.chen.module_visual_examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chen.module_visual_examination.R;

/**
 * Holds every required child of the activity_result_a layout.
 */
public final class ActivityResultABinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgchoice;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView textchoice;

  /**
   * tvDetail and tvDetails are separate IDs, each required and each bound to its own field.
   */
  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvresult;

  private ActivityResultABinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgchoice,
      @NonNull ImageView ivBack, @NonNull TextView textchoice, @NonNull TextView tvDetail,
      @NonNull TextView tvDetails, @NonNull TextView tvresult) {
    this.rootView = rootView;
    this.imgchoice = imgchoice;
    this.ivBack = ivBack;
    this.textchoice = textchoice;
    this.tvDetail = tvDetail;
    this.tvDetails = tvDetails;
    this.tvresult = tvresult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root rather than the parent;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_result_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultABinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.imgchoice;
      // findChildViewById looks below rootView, among its children and their descendants, and
      // gives null when the ID is absent or rootView is not a ViewGroup.
      ImageView imgchoice = ViewBindings.findChildViewById(rootView, id);
      if (imgchoice == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.textchoice;
      TextView textchoice = ViewBindings.findChildViewById(rootView, id);
      if (textchoice == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // If tvDetail is present but tvDetails is not, id is R.id.tvDetails when the block is left,
      // so that name is reported.
      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvresult;
      TextView tvresult = ViewBindings.findChildViewById(rootView, id);
      if (tvresult == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; otherwise ClassCastException is thrown.
      return new ActivityResultABinding((RelativeLayout) rootView, imgchoice, ivBack, textchoice,
          tvDetail, tvDetails, tvresult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
