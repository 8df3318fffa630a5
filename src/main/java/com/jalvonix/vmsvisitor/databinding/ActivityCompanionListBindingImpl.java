/*
 * Binds the companion-list screen layout to typed view references and keeps two included layouts,
 * an error panel and an add-companion tutorial, in step with this binding. The public constructor
 * hands the root view to mapBindings, which fills a 16-slot array using the include table and id
 * table built in the static block. The private constructor casts those slots into the fields of
 * ActivityCompanionListBinding. A dirty-flag word guarded by this object's lock records pending
 * work: invalidateAll and the includes' change callbacks set bits, and executeBindings clears them
 * before rebinding both includes.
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

public class ActivityCompanionListBindingImpl extends ActivityCompanionListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 16 is the total slot count: slot 0 is the root, slot 1 the tutorial container, slots 2
        // and 3 the includes, and slots 4 to 15 the views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The error-layout include sits inside slot 0, the root, and its binding is stored in slot
        // 2.
        sIncludes.setIncludes(0, new String[]{"layout_error_layouts"},
                new int[]{2}, new int[]{R.layout.layout_error_layouts});
        // The tutorial include sits inside slot 1, so the tutorialLayout container needs a slot of
        // its own; the tutorial binding is stored in slot 3.
        sIncludes.setIncludes(1, new String[]{"tutorial_add_companion"},
                new int[]{3}, new int[]{R.layout.tutorial_add_companion});
        // Each id maps to the slot mapBindings fills, and these numbers must match the casts in
        // the private constructor; for example, next_btn lands in slot 15 and is passed as a
        // Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 4);
        sViewsWithIds.put(R.id.top_layout, 5);
        sViewsWithIds.put(R.id.view_companion_details_text, 6);
        sViewsWithIds.put(R.id.add_companion_button, 7);
        sViewsWithIds.put(R.id.recommendation_layout, 8);
        sViewsWithIds.put(R.id.recommendations_text, 9);
        sViewsWithIds.put(R.id.recommendation_spinner, 10);
        sViewsWithIds.put(R.id.recycler, 11);
        sViewsWithIds.put(R.id.no_companions_text, 12);
        sViewsWithIds.put(R.id.navigation_layout, 13);
        sViewsWithIds.put(R.id.previous_btn, 14);
        sViewsWithIds.put(R.id.next_btn, 15);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCompanionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityCompanionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the tutorial binding (field 0) and the
        // error-layout binding (field 1) in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ImageButton) bindings[7]
                , (com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding) bindings[2]
                , (com.jalvonix.vmsvisitor.databinding.TutorialAddCompanionBinding) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.Button) bindings[15]
                , (android.widget.TextView) bindings[12]
                , (android.widget.Button) bindings[14]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.Spinner) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.support.v7.widget.RecyclerView) bindings[11]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the tutorial container.
        this.mboundView0.setTag(null);
        this.tutorialLayout.setTag(null);
        // Ties this binding to the root view, so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x4 marks a full invalidation. Both includes are invalidated too, and then a rebind is
        // scheduled.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        errorLayouts.invalidateAll();
        layoutTutorialAddCompanion.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock and the includes are asked afterwards; any of the
        // three having work makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayouts.hasPendingBindings()) {
            return true;
        }
        if (layoutTutorialAddCompanion.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that both includes observe with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        errorLayouts.setLifecycleOwner(lifecycleOwner);
        layoutTutorialAddCompanion.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 or 1 is not tracked and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTutorialAddCompanion((com.jalvonix.vmsvisitor.databinding.TutorialAddCompanionBinding) object, fieldId);
            case 1 :
                return onChangeErrorLayouts((com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTutorialAddCompanion(com.jalvonix.vmsvisitor.databinding.TutorialAddCompanionBinding LayoutTutorialAddCompanion, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; finer field ids mark nothing and
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayouts(com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding ErrorLayouts, int fieldId) {
        // Bit 0x2 tracks the error-layout include in the same way.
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
        // Flags are taken and cleared under the lock, so changes arriving during the rebind set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorLayouts);
        executeBindingsOn(layoutTutorialAddCompanion);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
