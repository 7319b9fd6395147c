/*
 * Declares the abstract data-binding class for fragment_pupillary_homepage. It exposes a
 * constraint-layout Flow, six image views and fourteen text views, plus one bindable variable of
 * type BaseViewModel. The factories inflate or bind R.layout.fragment_pupillary_homepage through
 * the library. The library asks DataBinderMapperImpl, which returns
 * FragmentPupillaryHomepageBindingImpl for a root tagged "layout/fragment_pupillary_homepage_0".
 * Callers supply the variable through setData, whose body lives in that concrete class, and read
 * it back with getData.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.R;
import com.torvato.lib_base.viewModel.BaseViewModel;

/**
 * Instances exist only as the concrete subclass built by the mapper, so callers obtain one through
 * inflate or bind, never by construction.
 */
public abstract class FragmentPupillaryHomepageBinding extends ViewDataBinding {
  @NonNull
  public final Flow flowTag;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final ImageView ivImg3;

  @NonNull
  public final ImageView ivStartCe;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  @NonNull
  public final TextView tvTab5;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTxt1;

  @NonNull
  public final TextView tvTxt2;

  @NonNull
  public final TextView tvTxt3;

  @NonNull
  public final TextView tvValues;

  /**
   * Backing field of the bindable "data" variable. Its name matches entry 1 of the mapper's
   * variable-name table.
   */
  @Bindable
  protected BaseViewModel mData;

  /**
   * The twenty views arrive in the declared parameter order. Swapping two parameters of the same
   * type, such as tvTab1 and tvTab2, would still compile but bind the wrong views.
   */
  protected FragmentPupillaryHomepageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Flow flowTag, ImageView ivBg, ImageView ivImg1, ImageView ivImg2,
      ImageView ivImg3, ImageView ivStartCe, TextView tvTab1, TextView tvTab2, TextView tvTab3,
      TextView tvTab4, TextView tvTab5, TextView tvTitle, TextView tvTitle2, TextView tvTitle3,
      TextView tvTitle4, TextView tvTitle5, TextView tvTxt1, TextView tvTxt2, TextView tvTxt3,
      TextView tvValues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowTag = flowTag;
    this.ivBg = ivBg;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivStartCe = ivStartCe;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.tvTab5 = tvTab5;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTxt1 = tvTxt1;
    this.tvTxt2 = tvTxt2;
    this.tvTxt3 = tvTxt3;
    this.tvValues = tvValues;
  }

  /**
   * The base class leaves storing the value and refreshing the views to the concrete subclass.
   */
  public abstract void setData(@Nullable BaseViewModel data);

  @Nullable
  public BaseViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentPupillaryHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPupillaryHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The overloads that take no component reach here with DataBindingUtil.getDefaultComponent();
    // the two-argument variant below passes a null parent and false.
    return ViewDataBinding.<FragmentPupillaryHomepageBinding>inflateInternal(inflater, R.layout.fragment_pupillary_homepage, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentPupillaryHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPupillaryHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPupillaryHomepageBinding>inflateInternal(inflater, R.layout.fragment_pupillary_homepage, null, false, component);
  }

  public static FragmentPupillaryHomepageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPupillaryHomepageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds for views the mapper accepts. A root without a tag throws RuntimeException in
    // the mapper, and a mismatched tag throws IllegalArgumentException.
    return (FragmentPupillaryHomepageBinding)bind(component, view, R.layout.fragment_pupillary_homepage);
  }
}
