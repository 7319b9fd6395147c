/*
 * Declares the views of the fragment_pupillary_kepu layout that callers reach: a background image,
 * a RecyclerView list and a title text, all non-null. The static inflate and bind methods are how
 * an instance is obtained. They pass the layout id to ViewDataBinding, which builds the concrete
 * binding and returns it cast to this type. The overloads without a component use
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_hzd_host.R;

/**
 * Abstract data binding for fragment_pupillary_kepu; instances come from
 * FragmentPupillaryKepuBindingImpl.
 */
public abstract class FragmentPupillaryKepuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentPupillaryKepuBindingImpl passes 0.
   */
  protected FragmentPupillaryKepuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, RecyclerView rvList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentPupillaryKepuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent and is attached to it only when attachToParent is
    // true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPupillaryKepuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentPupillaryKepuBinding>inflateInternal(inflater, R.layout.fragment_pupillary_kepu, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentPupillaryKepuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPupillaryKepuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPupillaryKepuBinding>inflateInternal(inflater, R.layout.fragment_pupillary_kepu, null, false, component);
  }

  public static FragmentPupillaryKepuBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_pupillary_kepu layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPupillaryKepuBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPupillaryKepuBinding)bind(component, view, R.layout.fragment_pupillary_kepu);
  }
}
