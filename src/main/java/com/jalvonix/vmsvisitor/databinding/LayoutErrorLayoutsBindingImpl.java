/*
 * Binds the shared state panels: a FrameLayout root that holds a progress area and four
 * LinearLayout panels, each wrapping an included layout that has its own binding. The constructor
 * maps eleven slots, passes the panels, progress views and four child bindings to the base in its
 * field order, and marks everything dirty. onFieldChange maps local field ids 0 to 3 to the four
 * children, so an all-fields change in a child sets that child's bit here. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to the four children, and
 * no values are bound into this layout's own views.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalvonix.vmsvisitor.BR;
import com.jalvonix.vmsvisitor.R;

/**
 * Binding for the shared state panels: progress, no internet, timeout, server error and thank-you.
 * Each state panel is a tagged LinearLayout that holds one included layout.
 */
public class LayoutErrorLayoutsBindingImpl extends LayoutErrorLayoutsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each include sits in its tagged panel (slots 1 to 4) and lands in slots 5 to 8; the
        // progress views are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 1 is the panel that wraps the no-internet include, and that include's binding is
        // stored in slot 5.
        sIncludes.setIncludes(1,
                new String[]{"layout_no_internet_connection"},
                new int[]{5},
                new int[]{R.layout.layout_no_internet_connection});
        // The timeout panel is slot 2 and its include's binding goes to slot 6.
        sIncludes.setIncludes(2,
                new String[]{"layout_request_time_out_retry"},
                new int[]{6},
                new int[]{R.layout.layout_request_time_out_retry});
        // The server-error panel is slot 3 and its include's binding goes to slot 7.
        sIncludes.setIncludes(3,
                new String[]{"layout_server_error"},
                new int[]{7},
                new int[]{R.layout.layout_server_error});
        // The thank-you panel is slot 4 and its include's binding goes to slot 8.
        sIncludes.setIncludes(4,
                new String[]{"layout_thank_you"},
                new int[]{8},
                new int[]{R.layout.layout_thank_you});
        // The progress container (slot 9) and the ContentLoadingProgressBar (slot 10) are located
        // by their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_layout, 9);
        sViewsWithIds.put(R.id.progress_circular, 10);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    public LayoutErrorLayoutsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, four tagged panels, four includes and the two progress views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutErrorLayoutsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's field order, not slot order: the no-internet binding from
        // slot 5 comes first, then its panel from slot 1, then the progress bar from slot 10. The
        // 4 is one observed local field for each child binding.
        super(bindingComponent, root, 4
                , (LayoutNoInternetConnectionBinding) bindings[5]
                , (LinearLayout) bindings[1]
                , (ContentLoadingProgressBar) bindings[10]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[2]
                , (LayoutRequestTimeOutRetryBinding) bindings[6]
                , (LayoutServerErrorBinding) bindings[7]
                , (LinearLayout) bindings[3]
                , (LayoutThankYouBinding) bindings[8]
                , (LinearLayout) bindings[4]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The four panels and the root were located by their mapping tags, which are cleared here;
        // the progress views found by id are left as they are.
        this.noInternetLayout.setTag(null);
        this.requestTimeoutLayout.setTag(null);
        this.serverErrorLayout.setTag(null);
        this.thankYouLayout.setTag(null);
        // Stores this binding on the root so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is bit 4, the full-rebind flag; assigning it also clears the child bits 0x1 to
            // 0x8.
            mDirtyFlags = 0x10L;
        }
        // Each child keeps its own dirty flags, so the children are invalidated one by one.
        noInternetConnection.invalidateAll();
        requestTimeoutRetryLayout.invalidateAll();
        serverError.invalidateAll();
        thankYou.invalidateAll();
        // Schedules the pass that runs executeBindings here and, from there, on each child.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The result is true if this binding or any child has work pending, checked in the order
        // no-internet, timeout, server error, thank-you and stopping at the first hit.
        if (noInternetConnection.hasPendingBindings()) {
            return true;
        }
        if (requestTimeoutRetryLayout.hasPendingBindings()) {
            return true;
        }
        if (serverError.hasPendingBindings()) {
            return true;
        }
        if (thankYou.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variables exist, so every id counts as set and nothing is stored.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner as this binding.
        noInternetConnection.setLifecycleOwner(lifecycleOwner);
        requestTimeoutRetryLayout.setLifecycleOwner(lifecycleOwner);
        serverError.setLifecycleOwner(lifecycleOwner);
        thankYou.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the child's index: 0 is no-internet, 1 is timeout, 2 is server error and
        // 3 is thank-you; any other id falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeNoInternetConnection((LayoutNoInternetConnectionBinding) object, fieldId);
            case 1:
                return onChangeRequestTimeoutRetryLayout((LayoutRequestTimeOutRetryBinding) object, fieldId);
            case 2:
                return onChangeServerError((LayoutServerErrorBinding) object, fieldId);
            case 3:
                return onChangeThankYou((LayoutThankYouBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only an all-fields change marks bit 0x1; a change to a single named field of the child
     * returns false and leaves the flags alone.
     */
    private boolean onChangeNoInternetConnection(LayoutNoInternetConnectionBinding NoInternetConnection, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == BR._all) {
            synchronized (this) {
                // For example, if a pass has just reset the flags to 0, this makes mDirtyFlags
                // 0x1, and returning true lets the base class request a rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The same rule applies, with bit 0x2 for the timeout child.
     */
    private boolean onChangeRequestTimeoutRetryLayout(LayoutRequestTimeOutRetryBinding RequestTimeoutRetryLayout, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The same rule applies, with bit 0x4 for the server-error child.
     */
    private boolean onChangeServerError(LayoutServerErrorBinding ServerError, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The same rule applies, with bit 0x8 for the thank-you child.
     */
    private boolean onChangeThankYou(LayoutThankYouBinding ThankYou, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are reset under the lock, but no bit selects what runs: every pass runs all
        // four children whatever bits were set.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each child's bindings within this pass, in panel order.
        executeBindingsOn(noInternetConnection);
        executeBindingsOn(requestTimeoutRetryLayout);
        executeBindingsOn(serverError);
        executeBindingsOn(thankYou);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noInternetConnection
        flag 1 (0x2L): requestTimeoutRetryLayout
        flag 2 (0x4L): serverError
        flag 3 (0x8L): thankYou
        flag 4 (0x10L): null
        flag mapping end*/
}
