/*
 * Maps the visitor-attachment layout's views into the fields of the base binding. The ID group and
 * the photo group each have a container, a text layout, an image layout, an image, a progress bar,
 * a camera button and a remove button. The public constructor has mapBindings fill fifteen slots.
 * The private constructor then casts each slot to its view type. The binding has no variables and
 * observes no fields, so its dirty state is a single bit: invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jalvonix.vmsvisitor.R;

/**
 * Binding with no includes and fourteen views with ids in slots 1 to 14, the root LinearLayout in
 * slot 0.
 */
public class LayoutVisitorAttachmentBindingImpl extends LayoutVisitorAttachmentBinding {

    /**
     * Stays null because the layout includes no other layout, which is why the slot count covers
     * only the root and the fourteen views with ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keyed by view id resource, valued by the slot that mapBindings fills for that view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // ID views take slots 1 to 7 and photo views 8 to 14; the constructor casts depend on these
        // numbers.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.govn_id_layout, 1);
        sViewsWithIds.put(R.id.govn_id_txt_layout, 2);
        sViewsWithIds.put(R.id.govn_id_img_layout, 3);
        sViewsWithIds.put(R.id.govn_id_img, 4);
        sViewsWithIds.put(R.id.govn_id_progress, 5);
        sViewsWithIds.put(R.id.govn_id_camera, 6);
        sViewsWithIds.put(R.id.govn_id_remove, 7);
        sViewsWithIds.put(R.id.photo_layout, 8);
        sViewsWithIds.put(R.id.photo_txt_layout, 9);
        sViewsWithIds.put(R.id.photo_img_layout, 10);
        sViewsWithIds.put(R.id.photo_img, 11);
        sViewsWithIds.put(R.id.photo_progress, 12);
        sViewsWithIds.put(R.id.photo_camera, 13);
        sViewsWithIds.put(R.id.photo_remove, 14);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutVisitorAttachmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots are the root plus fourteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LayoutVisitorAttachmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. The casts follow the base constructor's
        // parameter order, not slot order, so slot 6, the ID camera button, comes first. A slot
        // index that does not match its view type throws ClassCastException here.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[6]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[3]
                , (LinearLayout) bindings[1]
                , (ProgressBar) bindings[5]
                , (ImageButton) bindings[7]
                , (RelativeLayout) bindings[2]
                , (ImageButton) bindings[13]
                , (ImageView) bindings[11]
                , (RelativeLayout) bindings[10]
                , (LinearLayout) bindings[8]
                , (ProgressBar) bindings[12]
                , (ImageButton) bindings[14]
                , (RelativeLayout) bindings[9]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which is what a later bind on the same view finds.
        setRootTag(root);
        // Runs last, after every field is set, so the requested rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which also narrows the all-ones starting value down to bit
            // 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so an invalidateAll from another thread
        // is either seen here or left pending. After this, hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
