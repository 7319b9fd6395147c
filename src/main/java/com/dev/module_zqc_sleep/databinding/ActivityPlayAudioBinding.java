/*
 * Holds the eleven views with ids in activity_play_audio as final fields and offers the ways to
 * get a binding for that layout. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads. Those overloads do the
 * work through ViewDataBinding.inflateInternal or bind, always with R.layout.activity_play_audio.
 * A subclass hands the views to the protected constructor, so each field is set once and never
 * changes.
 */
package com.dev.module_zqc_sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.module_zqc_sleep.R;

/**
 * Abstract data binding for activity_play_audio; it has no variables, only the views with ids.
 */
public abstract class ActivityPlayAudioBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final TextView hpYpjjTiQuName;

  @NonNull
  public final ImageView hpYpjjTiQuPlay;

  @NonNull
  public final ImageView hpYpjjTiQuPlayImg;

  @NonNull
  public final TextView hpYpjjTiQuSave;

  @NonNull
  public final SeekBar hpYpjjTiQuSeekBar;

  @NonNull
  public final TextView hpYpjjTiQuSize;

  @NonNull
  public final TextView hpYpjjTiQuTime1;

  @NonNull
  public final TextView hpYpjjTiQuTime2;

  @NonNull
  public final Toolbar returnTb;

  protected ActivityPlayAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, TextView customsTbTitle, TextView hpYpjjTiQuName,
      ImageView hpYpjjTiQuPlay, ImageView hpYpjjTiQuPlayImg, TextView hpYpjjTiQuSave,
      SeekBar hpYpjjTiQuSeekBar, TextView hpYpjjTiQuSize, TextView hpYpjjTiQuTime1,
      TextView hpYpjjTiQuTime2, Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.customsTbTitle = customsTbTitle;
    this.hpYpjjTiQuName = hpYpjjTiQuName;
    this.hpYpjjTiQuPlay = hpYpjjTiQuPlay;
    this.hpYpjjTiQuPlayImg = hpYpjjTiQuPlayImg;
    this.hpYpjjTiQuSave = hpYpjjTiQuSave;
    this.hpYpjjTiQuSeekBar = hpYpjjTiQuSeekBar;
    this.hpYpjjTiQuSize = hpYpjjTiQuSize;
    this.hpYpjjTiQuTime1 = hpYpjjTiQuTime1;
    this.hpYpjjTiQuTime2 = hpYpjjTiQuTime2;
    this.returnTb = returnTb;
  }

  /**
   * With attachToParent true the inflated root is added to parent; with false, parent only
   * supplies the layout params of the root.
   */
  @NonNull
  public static ActivityPlayAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id fixed here decides which layout is inflated and bound, so the cast to this type
   * holds.
   */
  @NonNull
  @Deprecated
  public static ActivityPlayAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayAudioBinding>inflateInternal(inflater, R.layout.activity_play_audio, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityPlayAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without layout params from a parent;
    // the caller must add it to a window or view itself.
    return ViewDataBinding.<ActivityPlayAudioBinding>inflateInternal(inflater, R.layout.activity_play_audio, null, false, component);
  }

  /**
   * The view must be the root of an activity_play_audio layout; the binding looked up for that
   * layout id is cast to this type.
   */
  public static ActivityPlayAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayAudioBinding)bind(component, view, R.layout.activity_play_audio);
  }
}
