/*
 * Concrete binding for the visitor attachment activity. mapBindings fills a 7-slot array with the
 * root RelativeLayout (0), a LinearLayout (1), the included attachment and error bindings (2 and
 * 3), and three views found by id (4 to 6). The layout has no variables. mDirtyFlags, guarded by
 * this object's lock, holds one bit per included binding plus a full-refresh bit. invalidateAll
 * and the child change callbacks set bits, requestRebind schedules executeBindings, and
 * executeBindings clears the bits and runs both children's pending bindings in turn.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalvonix.vmsvisitor.BR;
import com.jalvonix.vmsvisitor.R;

public class ActivityVisitorAttachmentBindingImpl extends ActivityVisitorAttachmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each include is keyed by the slot of its parent view. The error layout sits inside root
        // slot 0 and lands in slot 3; the attachment layout sits inside the LinearLayout at slot 1
        // and lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_error_layouts"},
            new int[] {3},
            new int[] {R.layout.layout_error_layouts});
        sIncludes.setIncludes(1, 
            new String[] {"layout_visitor_attachment"},
            new int[] {2},
            new int[] {R.layout.layout_visitor_attachment});
        // next_btn maps to slot 6 and previous_btn to slot 5, and the constructor must take each
        // button from its matching slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_attachment_layout, 4);
        sViewsWithIds.put(R.id.previous_btn, 5);
        sViewsWithIds.put(R.id.next_btn, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityVisitorAttachmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVisitorAttachmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is attachmentLayout and 1 is
        // errorLayouts, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.jalvonix.vmsvisitor.databinding.LayoutVisitorAttachmentBinding) bindings[2]
            , (com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both container views, which have no id, have the layout tags mapBindings used to find
        // them cleared.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned, because it calls into both included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the full-refresh bit 0x4; the children are then invalidated directly
                // instead of through their bits.
                mDirtyFlags = 0x4L;
        }
        attachmentLayout.invalidateAll();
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
        // The children are asked only when this binding's own flags are clear, and the first child
        // with pending work decides the result.
        if (attachmentLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayouts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is accepted and the value is ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        attachmentLayout.setLifecycleOwner(lifecycleOwner);
        // Both children receive the same lifecycle owner as this binding.
        errorLayouts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes change events by local field id; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAttachmentLayout((com.jalvonix.vmsvisitor.databinding.LayoutVisitorAttachmentBinding) object, fieldId);
            case 1 :
                return onChangeErrorLayouts((com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAttachmentLayout(com.jalvonix.vmsvisitor.databinding.LayoutVisitorAttachmentBinding AttachmentLayout, int fieldId) {
        // Only BR._all sets a bit. For example, invalidateAll leaves 0x4, and a whole-object
        // change in attachmentLayout raises it to 0x5.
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
                    // errorLayouts owns bit 0x2, so an error change after an attachment change,
                    // with no refresh pending, leaves 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during this pass queue
        // up the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The attachment binding always runs before the error binding.
        executeBindingsOn(attachmentLayout);
        executeBindingsOn(errorLayouts);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attachmentLayout
        flag 1 (0x2L): errorLayouts
        flag 2 (0x4L): null
    flag mapping end*/
}
