/*
 * Binds the pupillary homepage layout: a ScrollView root, eleven views found by id, and nine click
 * targets whose taps go to the BaseViewModel set as the data variable. Each target gets an
 * OnClickListener carrying its number, 1 to 9. A tap comes back into _internalCallbackOnClick,
 * which writes that number into data.currentType, so observers of currentType learn which tile was
 * picked. executeBindings attaches the listeners when flag 0x2 is set, and invalidateAll sets that
 * flag. Setting data sets only flag 0x1, because the view model is read at tap time, not bound
 * into the views.
 */
package com.example.module_hzd_host.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.example.module_hzd_host.BR;
import com.example.module_hzd_host.R;
import com.example.module_hzd_host.generated.callback.OnClickListener;
import com.torvato.lib_base.viewModel.BaseViewModel;

public class FragmentPupillaryHomepageBindingImpl extends FragmentPupillaryHomepageBinding
    implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only slots 10–20 are listed; slots 1–9 are the click targets and have no entry here.
    sViewsWithIds.put(R.id.flowTag, 10);
    sViewsWithIds.put(R.id.ivBg, 11);
    sViewsWithIds.put(R.id.tvTitle, 12);
    sViewsWithIds.put(R.id.tvTitle2, 13);
    sViewsWithIds.put(R.id.tvTitle3, 14);
    sViewsWithIds.put(R.id.tvTitle4, 15);
    sViewsWithIds.put(R.id.tvTitle5, 16);
    sViewsWithIds.put(R.id.tvTxt1, 17);
    sViewsWithIds.put(R.id.tvTxt2, 18);
    sViewsWithIds.put(R.id.tvTxt3, 19);
    sViewsWithIds.put(R.id.tvValues, 20);
  }

  // views
  @NonNull
  private final ScrollView mboundView0;

  // listeners: the layout's tiles, tagged binding_1 to binding_9
  private final View.OnClickListener[] mCallbacks = new View.OnClickListener[10];

  public FragmentPupillaryHomepageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 21 slots: the root at 0, the click targets at 1–9 and the views with ids at 10–20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private FragmentPupillaryHomepageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Flow) bindings[10]
        , (ImageView) bindings[11]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[20]
        );
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Source ids 1–9 match the array indexes, so mCallbacks[0] stays null.
    for (int i = 1; i <= 9; i++) {
      ((View) bindings[i]).setTag(null);
      mCallbacks[i] = new OnClickListener(this, i);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the listener flag, so the next pass attaches all nine listeners.
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Only BR.data is accepted, and its value must be a BaseViewModel or the cast throws; any
    // other id returns false.
    if (BR.data == variableId) {
      setData((BaseViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable BaseViewModel Data) {
    this.mData = Data;
    synchronized(this) {
      // Flag 0x1 records the change. executeBindings does nothing for that flag alone, since a
      // click reads mData when it happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and the clear happen under one lock, so a setData or invalidateAll that
      // arrives during this pass sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached again only after invalidateAll, never after setData alone.
    if ((dirtyFlags & 0x2L) != 0) {
      this.ivStartCe.setOnClickListener(mCallbacks[1]);
      this.tvTab1.setOnClickListener(mCallbacks[2]);
      this.tvTab2.setOnClickListener(mCallbacks[3]);
      this.tvTab3.setOnClickListener(mCallbacks[4]);
      this.tvTab4.setOnClickListener(mCallbacks[5]);
      this.tvTab5.setOnClickListener(mCallbacks[6]);
      this.ivImg1.setOnClickListener(mCallbacks[7]);
      this.ivImg2.setOnClickListener(mCallbacks[8]);
      this.ivImg3.setOnClickListener(mCallbacks[9]);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Tile N runs android:onClick="@{() -> data.currentType.setValue(N)}", so the source id is
    // the value set.
    BaseViewModel data = mData;
    // With no data set, or with a null currentType, a tap does nothing.
    if (data != null) {
      MutableLiveData<Integer> dataCurrentType = data.getCurrentType();
      if (dataCurrentType != null) {
        // Example: tvTab3 holds mCallbacks[4], so tapping it sets currentType to 4.
        // LiveData.setValue must run on the main thread, where click callbacks arrive.
        dataCurrentType.setValue(sourceId);
      }
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
  flag mapping end*/
}
