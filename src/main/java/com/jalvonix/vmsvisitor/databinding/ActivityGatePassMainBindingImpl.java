/*
 * Fills in ActivityGatePassMainBinding by mapping the root and one id-bearing view into a two-slot
 * array. It has no includes, variables or observed fields, so the one dirty flag only tracks
 * whether an initial or forced pass is pending, and executeBindings only clears it.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.jalvonix.vmsvisitor.R;

public class ActivityGatePassMainBindingImpl extends ActivityGatePassMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because the layout includes no sub-layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // fl_container goes to slot 1; slot 0 is the root, which becomes layoutMain.
    sViewsWithIds.put(R.id.fl_container, 1);
  }

  public ActivityGatePassMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 2 passed to mapBindings must match the slots read in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityGatePassMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing is observed, matching the empty switch in onFieldChange.
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[1]
      , (android.widget.LinearLayout) bindings[0]
      );
    this.layoutMain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag, so hasPendingBindings is true after this until executeBindings
        // runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields every case falls through, so this always returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags is the whole pass; there are no views to update.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
