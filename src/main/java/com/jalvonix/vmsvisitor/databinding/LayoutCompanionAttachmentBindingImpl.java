/*
 * Concrete binding for the companion attachment layout, which has no includes and no variables.
 * The constructor maps the root LinearLayout plus twelve views with ids into a thirteen-slot array
 * and hands them to the parent. Its dirty mask uses a single flag, so its only state is whether a
 * bind pass is pending, and a pass simply clears it.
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

public class LayoutCompanionAttachmentBindingImpl extends LayoutCompanionAttachmentBinding {

    /**
     * No included layouts, so mapBindings gets null for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 6 hold the govnId views and 7 to 12 the photo views, each set in the order
     * layout, text layout, image layout, image, progress, camera.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.govn_id_layout, 1);
        sViewsWithIds.put(R.id.govn_id_txt_layout, 2);
        sViewsWithIds.put(R.id.govn_id_img_layout, 3);
        sViewsWithIds.put(R.id.govn_id_img, 4);
        sViewsWithIds.put(R.id.govn_id_progress, 5);
        sViewsWithIds.put(R.id.govn_id_camera, 6);
        sViewsWithIds.put(R.id.photo_layout, 7);
        sViewsWithIds.put(R.id.photo_txt_layout, 8);
        sViewsWithIds.put(R.id.photo_img_layout, 9);
        sViewsWithIds.put(R.id.photo_img, 10);
        sViewsWithIds.put(R.id.photo_progress, 11);
        sViewsWithIds.put(R.id.photo_camera, 12);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * 13 is the root in slot 0 plus the twelve views with ids.
     */
    public LayoutCompanionAttachmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * A local field count of 0 means nothing is observed. Casts follow the parent's parameter
     * order: the first argument, govnIdCamera, is bindings[6] because R.id.govn_id_camera was put
     * in slot 6.
     */
    private LayoutCompanionAttachmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[6]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[3]
                , (LinearLayout) bindings[1]
                , (ProgressBar) bindings[5]
                , (RelativeLayout) bindings[2]
                , (ImageButton) bindings[12]
                , (ImageView) bindings[10]
                , (RelativeLayout) bindings[9]
                , (LinearLayout) bindings[7]
                , (ProgressBar) bindings[11]
                , (RelativeLayout) bindings[8]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only flag. There is no nested binding to invalidate, so only a pass is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending only while the single flag is set.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * With no observed fields, no change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the mask under the lock; there are no expressions to evaluate and no nested bindings
     * to run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
