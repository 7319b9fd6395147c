/*
 * Binds the activity_astigmatism_choice layout, whose required children are a back icon and three
 * option containers. Both inflate overloads end in bind, which finds each child under the root and
 * builds the binding through its private constructor, so a binding exists only with all four views
 * present.
 */
package com.chen.module_visual_examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chen.module_visual_examination.R;

/**
 * Holds every required child of the activity_astigmatism_choice layout.
 */
public final class ActivityAstigmatismChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout relaA;

  @NonNull
  public final RelativeLayout relaB;

  @NonNull
  public final RelativeLayout relaC;

  private ActivityAstigmatismChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout relaA, @NonNull RelativeLayout relaB,
      @NonNull RelativeLayout relaC) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.relaA = relaA;
    this.relaB = relaB;
    this.relaC = relaC;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAstigmatismChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to produce layout parameters
    // from, so they are dropped, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAstigmatismChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by the inflater, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.activity_astigmatism_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAstigmatismChoiceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.relaA;
      // Each lookup searches the children of rootView and their descendants, not rootView itself,
      // so a root carrying one of these IDs does not count.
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

      return new ActivityAstigmatismChoiceBinding((RelativeLayout) rootView, ivBack, relaA, relaB,
          relaC);
    }
    // If relaB is absent, id still holds R.id.relaB here, so that name is reported even though
    // ivBack and relaA were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
