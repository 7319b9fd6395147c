/*
 * Declares the abstract data-binding class for activity_tongju_test. It gives typed access to a
 * CameraX PreviewView, a result TextView, a title, and two ImageViews: one for back and one, named
 * retryButton, for retry. Inflating or binding goes through the library to DataBinderMapperImpl,
 * which builds ActivityTongjuTestBindingImpl only when the root is tagged
 * "layout/activity_tongju_test_0". The overloads without a component fall back to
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
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.R;

public abstract class ActivityTongjuTestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView resultTextView;

  @NonNull
  public final ImageView retryButton;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are filled once here from views the concrete subclass resolves, so they never change
   * for the life of the binding.
   */
  protected ActivityTongjuTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, PreviewView previewView, TextView resultTextView, ImageView retryButton,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.previewView = previewView;
    this.resultTextView = resultTextView;
    this.retryButton = retryButton;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityTongjuTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTongjuTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent may be null only when attachToParent is false, as the two-argument overload below
    // arranges.
    return ViewDataBinding.<ActivityTongjuTestBinding>inflateInternal(inflater, R.layout.activity_tongju_test, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityTongjuTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTongjuTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTongjuTestBinding>inflateInternal(inflater, R.layout.activity_tongju_test, null, false, component);
  }

  public static ActivityTongjuTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTongjuTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast relies on the mapper's case for R.layout.activity_tongju_test. A tag other than
    // "layout/activity_tongju_test_0" makes the mapper throw before the cast is reached.
    return (ActivityTongjuTestBinding)bind(component, view, R.layout.activity_tongju_test);
  }
}
