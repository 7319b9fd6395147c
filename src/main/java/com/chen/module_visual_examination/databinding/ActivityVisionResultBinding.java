/*
 * Binds the twelve child views of the activity_vision_result layout, among them the btnnext
 * button, the ivBack image, three text views for title and details, and the tvleft, tvright and
 * yugu text views, to final typed fields. Inflation goes through either inflate overload into
 * bind, and bind is the single gateway to the private constructor. bind checks each ID in
 * declaration order and stops at the first one it cannot find, throwing an exception that carries
 * that view's resource name. Holding a binding therefore means all twelve children and the
 * RelativeLayout root were present when it was built.
 */
package com.chen.module_visual_examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chen.module_visual_examination.R;

public final class ActivityVisionResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnnext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout jinshi;

  @NonNull
  public final RelativeLayout rela;

  /**
   * Distinct from rela; both are RelativeLayout children found under separate IDs, relas_bg and
   * rela.
   */
  @NonNull
  public final RelativeLayout relasBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvleft;

  @NonNull
  public final TextView tvright;

  @NonNull
  public final View view;

  /**
   * A second plain View child, looked up by the views ID, separate from the one under the view ID.
   */
  @NonNull
  public final View views;

  @NonNull
  public final TextView yugu;

  /**
   * Private so no caller can build a binding that skipped the lookups in bind.
   */
  private ActivityVisionResultBinding(@NonNull RelativeLayout rootView, @NonNull Button btnnext,
      @NonNull ImageView ivBack, @NonNull LinearLayout jinshi, @NonNull RelativeLayout rela,
      @NonNull RelativeLayout relasBg, @NonNull TextView title, @NonNull TextView tvDetails,
      @NonNull TextView tvleft, @NonNull TextView tvright, @NonNull View view, @NonNull View views,
      @NonNull TextView yugu) {
    this.rootView = rootView;
    this.btnnext = btnnext;
    this.ivBack = ivBack;
    this.jinshi = jinshi;
    this.rela = rela;
    this.relasBg = relasBg;
    this.title = title;
    this.tvDetails = tvDetails;
    this.tvleft = tvleft;
    this.tvright = tvright;
    this.view = view;
    this.views = views;
    this.yugu = yugu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached from parent even when attaching, so the returned root is the layout's own
    // view; addView then attaches it, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_vision_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisionResultBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // Each lookup sets id before searching, so at any break id identifies the failing child; for
    // example, if jinshi is absent after btnnext and ivBack were found, the message names jinshi.
    missingId: {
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

      id = R.id.jinshi;
      LinearLayout jinshi = ViewBindings.findChildViewById(rootView, id);
      if (jinshi == null) {
        break missingId;
      }

      id = R.id.rela;
      RelativeLayout rela = ViewBindings.findChildViewById(rootView, id);
      if (rela == null) {
        break missingId;
      }

      id = R.id.relas_bg;
      RelativeLayout relasBg = ViewBindings.findChildViewById(rootView, id);
      if (relasBg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvleft;
      TextView tvleft = ViewBindings.findChildViewById(rootView, id);
      if (tvleft == null) {
        break missingId;
      }

      id = R.id.tvright;
      TextView tvright = ViewBindings.findChildViewById(rootView, id);
      if (tvright == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.views;
      View views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      id = R.id.yugu;
      TextView yugu = ViewBindings.findChildViewById(rootView, id);
      if (yugu == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, since the cast fails for any other type.
      return new ActivityVisionResultBinding((RelativeLayout) rootView, btnnext, ivBack, jinshi,
          rela, relasBg, title, tvDetails, tvleft, tvright, view, views, yugu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Built from the name lookup so the message shows a readable resource name rather than a raw
    // integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
