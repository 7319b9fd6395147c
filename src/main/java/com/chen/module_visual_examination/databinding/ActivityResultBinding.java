/*
 * Binds the activity_result layout's next button, back icon, detail text and result text. Callers
 * reach bind through either inflate overload or call it on an existing root. bind returns a
 * binding only when all four children are found and otherwise throws, so the public fields are
 * never null.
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

/**
 * Holds every required child of the activity_result layout.
 */
public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnnext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvresult;

  private ActivityResultBinding(@NonNull RelativeLayout rootView, @NonNull Button btnnext,
      @NonNull ImageView ivBack, @NonNull TextView tvDetails, @NonNull TextView tvresult) {
    this.rootView = rootView;
    this.btnnext = btnnext;
    this.ivBack = ivBack;
    this.tvDetails = tvDetails;
    this.tvresult = tvresult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind casts.
    // Attachment follows via addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // The checks run in field order, so with both btnnext and tvresult missing, btnnext is the
      // one reported.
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

      // This cast requires the layout root to be a RelativeLayout.
      return new ActivityResultBinding((RelativeLayout) rootView, btnnext, ivBack, tvDetails,
          tvresult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives a package:type/entry name, e.g. one ending in id/tvresult.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
