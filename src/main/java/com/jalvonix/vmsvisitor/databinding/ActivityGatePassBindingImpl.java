/*
 * Fills in ActivityGatePassBinding by locating every view of the layout once and tracking two
 * included sub-bindings for change. Static tables tell mapBindings which tagged or id-bearing
 * views and includes to place in a 10-slot array, and the private constructor casts those slots
 * into the parent's fields. Change tracking lives in mDirtyFlags under the object lock:
 * onFieldChange sets a bit when an included binding reports a full change, invalidateAll sets the
 * remaining bit, and executeBindings takes and clears the bits, then runs the included bindings.
 * The layout has no variables of its own, so executeBindings only forwards to the includes.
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

public class ActivityGatePassBindingImpl extends ActivityGatePassBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ten slots cover every bound object: root 0, locationLayout 1, the two includes 2 and 3, and
    // six id-only views 4 to 9. Slot 1 holds layout_no_location at slot 3, and the root holds
    // layout_error_layouts at slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, 
      new String[] {"layout_no_location"},
      new int[] {3},
      new int[] {R.layout.layout_no_location});
    sIncludes.setIncludes(0, 
      new String[] {"layout_error_layouts"},
      new int[] {2},
      new int[] {R.layout.layout_error_layouts});
    // Views found only by their resource id get fixed slots here; these indices must match the
    // casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.data_layout, 4);
    sViewsWithIds.put(R.id.progressBar, 5);
    sViewsWithIds.put(R.id.gate_pass_web_view, 6);
    sViewsWithIds.put(R.id.print_button, 7);
    sViewsWithIds.put(R.id.no_gate_pass_text_layout, 8);
    sViewsWithIds.put(R.id.no_gate_pass_text, 9);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public ActivityGatePassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns the filled array, which the private
    // constructor consumes; 10 must equal the slot count in sIncludes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityGatePassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of 2 is the number of observed local fields, matching the two cases in
    // onFieldChange and flags 0x1 and 0x2.
    super(bindingComponent, root, 2
      , (android.widget.LinearLayout) bindings[4]
      , (com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding) bindings[2]
      , (android.webkit.WebView) bindings[6]
      , (com.jalvonix.vmsvisitor.databinding.LayoutNoLocationBinding) bindings[3]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.TextView) bindings[9]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.Button) bindings[7]
      , (android.widget.ProgressBar) bindings[5]
      );
    // Clearing the tags removes the binding markers the library placed on these views, leaving
    // them free for application use.
    this.locationLayout.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings runs the included bindings too.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 2 (0x4); the include bits 0x1 and 0x2 are left for onFieldChange, because
        // the includes are invalidated directly below.
        mDirtyFlags = 0x4L;
    }
    errorLayouts.invalidateAll();
    layoutLocation.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that writes them, so a flag set on another thread is
    // seen.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either include also counts, since this binding runs those includes in
    // executeBindings.
    if (errorLayouts.hasPendingBindings()) {
        return true;
    }
    if (layoutLocation.hasPendingBindings()) {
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
    layoutLocation.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is layoutLocation and 1 is errorLayouts; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutLocation((com.jalvonix.vmsvisitor.databinding.LayoutNoLocationBinding) object, fieldId);
      case 1 :
        return onChangeErrorLayouts((com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutLocation(com.jalvonix.vmsvisitor.databinding.LayoutNoLocationBinding LayoutLocation, int fieldId) {
    // Only a whole-object change (BR._all) marks this binding dirty, setting 0x1; a
    // single-property change returns false and leaves the flags alone.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeErrorLayouts(com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding ErrorLayouts, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a change arriving during binding sets fresh bits
      // and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // errorLayouts runs before layoutLocation.
    executeBindingsOn(errorLayouts);
    executeBindingsOn(layoutLocation);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layout_location
      flag 1 (0x2L): errorLayouts
      flag 2 (0x4L): null
    flag mapping end*/
}
