/*
 * Gives typed access to the views of the activity_vision_choice layout, so callers need no
 * per-view lookups. Either inflate overload builds the tree from that layout and hands its root to
 * bind, which finds fifteen child views by ID and passes them, with the root, to the private
 * constructor. The object keeps only final references captured at binding time and never looks
 * views up again. If any required view is absent, bind throws instead of returning a partial
 * binding, so every public field is non-null once an instance exists.
 */
package com.chen.module_visual_examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chen.module_visual_examination.R;

public final class ActivityVisionChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView center;

  @NonNull
  public final ImageView imageDown;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgQues;

  @NonNull
  public final ImageView imgUp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final RelativeLayout rela;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvcw;

  @NonNull
  public final TextView tveyss;

  @NonNull
  public final TextView tvzq;

  @NonNull
  public final View view;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument was
   * found before it is stored.
   */
  private ActivityVisionChoiceBinding(@NonNull RelativeLayout rootView, @NonNull TextView center,
      @NonNull ImageView imageDown, @NonNull ImageView imageRight, @NonNull ImageView imgLeft,
      @NonNull ImageView imgQues, @NonNull ImageView imgUp, @NonNull ImageView ivBack,
      @NonNull LinearLayout linear1, @NonNull RelativeLayout rela, @NonNull TextView title,
      @NonNull TextView tvTips, @NonNull TextView tvcw, @NonNull TextView tveyss,
      @NonNull TextView tvzq, @NonNull View view) {
    this.rootView = rootView;
    this.center = center;
    this.imageDown = imageDown;
    this.imageRight = imageRight;
    this.imgLeft = imgLeft;
    this.imgQues = imgQues;
    this.imgUp = imgUp;
    this.ivBack = ivBack;
    this.linear1 = linear1;
    this.rela = rela;
    this.title = title;
    this.tvTips = tvTips;
    this.tvcw = tvcw;
    this.tveyss = tveyss;
    this.tvzq = tvzq;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisionChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container, which
    // suits handing the result to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisionChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so the call returns the layout root, not the parent, and attaching is done by
    // the explicit addView below. When attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_vision_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisionChoiceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // The block can end normally only through the return at its end, so any break lands on the
    // error path with id still holding the ID that failed. Example: center is found, image_down is
    // not, so id equals R.id.image_down when control leaves the block.
    missingId: {
      id = R.id.center;
      TextView center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.image_down;
      ImageView imageDown = ViewBindings.findChildViewById(rootView, id);
      if (imageDown == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgQues;
      ImageView imgQues = ViewBindings.findChildViewById(rootView, id);
      if (imgQues == null) {
        break missingId;
      }

      id = R.id.img_up;
      ImageView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.rela;
      RelativeLayout rela = ViewBindings.findChildViewById(rootView, id);
      if (rela == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvcw;
      TextView tvcw = ViewBindings.findChildViewById(rootView, id);
      if (tvcw == null) {
        break missingId;
      }

      id = R.id.tveyss;
      TextView tveyss = ViewBindings.findChildViewById(rootView, id);
      if (tveyss == null) {
        break missingId;
      }

      id = R.id.tvzq;
      TextView tvzq = ViewBindings.findChildViewById(rootView, id);
      if (tvzq == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type makes bind
      // throw ClassCastException here.
      return new ActivityVisionChoiceBinding((RelativeLayout) rootView, center, imageDown,
          imageRight, imgLeft, imgQues, imgUp, ivBack, linear1, rela, title, tvTips, tvcw, tveyss,
          tvzq, view);
    }
    // Converts the numeric ID into its "package:type/entry" resource name so the exception message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
