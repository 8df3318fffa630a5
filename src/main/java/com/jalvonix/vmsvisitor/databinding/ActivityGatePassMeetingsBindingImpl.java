/*
 * Fills in ActivityGatePassMeetingsBinding by mapping the root, one included error layout and five
 * id-bearing views into a seven-slot array, then casting the slots into the parent's fields. One
 * observed field, the included binding, feeds mDirtyFlags through onFieldChange; invalidateAll
 * sets the other bit. executeBindings takes and clears the flags under the lock and then runs the
 * include, since the layout has no variables of its own.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalvonix.vmsvisitor.BR;
import com.jalvonix.vmsvisitor.R;

public class ActivityGatePassMeetingsBindingImpl extends ActivityGatePassMeetingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: root 0, the error include 1, and views 2 to 6 below. The root holds
    // layout_error_layouts at slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
      new String[] {"layout_error_layouts"},
      new int[] {1},
      new int[] {R.layout.layout_error_layouts});
    // These slot numbers must match the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.data_layout, 2);
    sViewsWithIds.put(R.id.meeting_layout, 3);
    sViewsWithIds.put(R.id.meeting_list_header_text, 4);
    sViewsWithIds.put(R.id.recycler, 5);
    sViewsWithIds.put(R.id.no_meetings_text, 6);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public ActivityGatePassMeetingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 7 passed to mapBindings must equal the slot count in sIncludes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityGatePassMeetingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, matching case 0 in onFieldChange and flag 0x1.
    super(bindingComponent, root, 1
      , (android.widget.RelativeLayout) bindings[2]
      , (com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding) bindings[1]
      , (android.widget.RelativeLayout) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[6]
      , (android.support.v7.widget.RecyclerView) bindings[5]
      );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x2; the include's own bit is not needed because the include is invalidated
        // directly below.
        mDirtyFlags = 0x2L;
    }
    errorLayouts.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include counts too, since executeBindings runs it.
    if (errorLayouts.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    errorLayouts.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeErrorLayouts((com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorLayouts(com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding ErrorLayouts, int fieldId) {
    // Only a whole-object change (BR._all) sets 0x1 and returns true; any other property id leaves
    // the flags unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock lets changes that arrive mid-pass set new bits for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the included error layout's pending bindings as part of this pass.
    executeBindingsOn(errorLayouts);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): errorLayouts
      flag 1 (0x2L): null
    flag mapping end*/
}
