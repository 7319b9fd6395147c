/*
 * Declares the abstract data-binding class for activity_tongju_result, exposing its back and
 * picture images and three text views as public fields. Every factory ends in the library's
 * inflate or bind path for R.layout.activity_tongju_result, and that path consults
 * DataBinderMapperImpl. The mapper returns ActivityTongjuResultBindingImpl only when the root's
 * tag is "layout/activity_tongju_result_0". The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.R;

public abstract class ActivityTongjuResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view references come from the concrete subclass, and _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected ActivityTongjuResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivPic, TextView tvResult, TextView tvResultNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.tvResult = tvResult;
    this.tvResultNum = tvResultNum;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityTongjuResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTongjuResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate overloads end here or in the two-argument variant below, which passes a null
    // parent and false.
    return ViewDataBinding.<ActivityTongjuResultBinding>inflateInternal(inflater, R.layout.activity_tongju_result, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityTongjuResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTongjuResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTongjuResultBinding>inflateInternal(inflater, R.layout.activity_tongju_result, null, false, component);
  }

  public static ActivityTongjuResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTongjuResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds ActivityTongjuResultBindingImpl for this layout id.
    // A view with a mismatched tag makes the mapper throw IllegalArgumentException instead, and an
    // untagged view makes it throw RuntimeException.
    return (ActivityTongjuResultBinding)bind(component, view, R.layout.activity_tongju_result);
  }
}
