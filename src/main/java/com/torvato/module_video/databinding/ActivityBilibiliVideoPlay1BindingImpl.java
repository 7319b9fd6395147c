/*
 * Concrete binding for the player layout. It finds the player, title and list views once by id and
 * passes them to the abstract binding. The layout has no variables, so the dirty-flag cycle only
 * clears itself. invalidateAll sets one pending bit and requests a rebind, executeBindings resets
 * the flag, and hasPendingBindings reports it.
 */
package com.torvato.module_video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.torvato.module_video.R;

import xyz.doikki.videoplayer.player.VideoView;

public class ActivityBilibiliVideoPlay1BindingImpl extends ActivityBilibiliVideoPlay1Binding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * The views with ids, found by mapBindings at these indexes; index 0 is the tagged root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.player, 1);
    sViewsWithIds.put(R.id.videoTitle, 2);
    sViewsWithIds.put(R.id.videoList, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set, so the binding counts as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public ActivityBilibiliVideoPlay1BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityBilibiliVideoPlay1BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The abstract constructor takes player, list, title in that order, so the indexes come as 1,
    // 3, 2 rather than in id order.
    super(bindingComponent, root, 0, (VideoView) bindings[1], (RecyclerView) bindings[3],
        (TextView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's layout tag has done its work once the views are mapped.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag and requests the first rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no layout variables, so every id is declined.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are watched and no change triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to write into the views, so clearing the flag is the whole bind.
      mDirtyFlags = 0;
    }
  }
}
