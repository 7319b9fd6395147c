/*
 * Fills the view fields of ActivityPlayAudioBinding from one scan of the inflated tree and runs
 * the binding cycle for a layout with no variables. mapBindings walks the root once and puts each
 * view whose id is in sViewsWithIds into its slot. The constructor casts those slots to their view
 * types, and mDirtyFlags tracks whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.dev.module_zqc_sleep.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.dev.module_zqc_sleep.R;

/**
 * Binds activity_play_audio: the root (tag layout/activity_play_audio_0) is bindings[0], the
 * views with ids follow in the order of sViewsWithIds. No expressions, so executeBindings is empty.
 */
public class ActivityPlayAudioBindingImpl extends ActivityPlayAudioBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps a view id to its slot in the array that mapBindings fills, with slot 0 taken by the
    // root. For example R.id.hp_ypjj_ti_qu_play maps to 10, and the constructor below turns
    // bindings[10] into hpYpjjTiQuPlay.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.return_tb, 1);
    sViewsWithIds.put(R.id.customs_tb_title, 2);
    sViewsWithIds.put(R.id.banner_container, 3);
    sViewsWithIds.put(R.id.hp_ypjj_ti_qu_play_img, 4);
    sViewsWithIds.put(R.id.hp_ypjj_ti_qu_name, 5);
    sViewsWithIds.put(R.id.hp_ypjj_ti_qu_size, 6);
    sViewsWithIds.put(R.id.hp_ypjj_ti_qu_time1, 7);
    sViewsWithIds.put(R.id.hp_ypjj_ti_qu_seek_bar, 8);
    sViewsWithIds.put(R.id.hp_ypjj_ti_qu_time2, 9);
    sViewsWithIds.put(R.id.hp_ypjj_ti_qu_play, 10);
    sViewsWithIds.put(R.id.hp_ypjj_ti_qu_save, 11);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ActivityPlayAudioBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the array size: the root plus the eleven ids listed above, so no slot number here may
    // exceed 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityPlayAudioBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the count of observed local fields, which is why onFieldChange never has anything
    // to react to. Slots are passed in the parent constructor's parameter order, not in slot
    // order.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (ImageView) bindings[10]
        , (ImageView) bindings[4]
        , (TextView) bindings[11]
        , (SeekBar) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        , (Toolbar) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout tag the root carried; setRootTag then stores this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only dirty bit in use; requestRebind then schedules executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There is nothing to push into views, so clearing the flags is all that happens. After that,
   * hasPendingBindings reports false until the next invalidateAll.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set, then invalidateAll in the constructor resets it to 0x1. Java runs
   * this initializer after super returns and before that call.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
