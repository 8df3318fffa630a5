/*
 * Binds the meeting OTP screen to its views and to four nested layout bindings, and has no bound
 * variables of its own. The two static tables tell mapBindings which slot each tagged view, view
 * id or included layout goes into, and the constructor hands those slots to the superclass in its
 * parameter order. A long of dirty flags, read and written only while synchronized on this,
 * records which nested binding changed. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass their call on to all four nested bindings, so the nested bindings stay
 * in step with this one.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.view.View;

import com.jalvonix.vmsvisitor.BR;

public class ActivityMeetingOtpBindingImpl extends ActivityMeetingOtpBinding  {

    /**
     * Each setIncludes call says that the container at one slot holds an included layout whose
     * binding lands in another slot. The size of 22 matches the slot count given to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(22);
        // The container in slot 4 holds the tutorial companion dialog include, and its binding is
        // placed in slot 8, which the constructor reads back as bindings[8].
        sIncludes.setIncludes(4, 
            new String[] {"tutorial_companion_dialog"},
            new int[] {8},
            new int[] {com.jalvonix.vmsvisitor.R.layout.tutorial_companion_dialog});
        sIncludes.setIncludes(3, 
            new String[] {"layout_no_location"},
            new int[] {7},
            new int[] {com.jalvonix.vmsvisitor.R.layout.layout_no_location});
        sIncludes.setIncludes(2, 
            new String[] {"meeting_otp"},
            new int[] {5},
            new int[] {com.jalvonix.vmsvisitor.R.layout.meeting_otp});
        sIncludes.setIncludes(1, 
            new String[] {"layout_error_layouts"},
            new int[] {6},
            new int[] {com.jalvonix.vmsvisitor.R.layout.layout_error_layouts});
        // View ids take slots 9 to 21, after slots 0 to 8 used by tagged containers and includes,
        // so no two views share a slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalvonix.vmsvisitor.R.id.data_layout, 9);
        sViewsWithIds.put(com.jalvonix.vmsvisitor.R.id.top_layout, 10);
        sViewsWithIds.put(com.jalvonix.vmsvisitor.R.id.view_companion_details_text, 11);
        sViewsWithIds.put(com.jalvonix.vmsvisitor.R.id.meeting_otp_toggle, 12);
        sViewsWithIds.put(com.jalvonix.vmsvisitor.R.id.meeting_details_main_layout, 13);
        sViewsWithIds.put(com.jalvonix.vmsvisitor.R.id.scroll_view, 14);
        sViewsWithIds.put(com.jalvonix.vmsvisitor.R.id.auto_text, 15);
        sViewsWithIds.put(com.jalvonix.vmsvisitor.R.id.department_name, 16);
        sViewsWithIds.put(com.jalvonix.vmsvisitor.R.id.preferred_time_Edt, 17);
        sViewsWithIds.put(com.jalvonix.vmsvisitor.R.id.meeting_agenda_Edt, 18);
        sViewsWithIds.put(com.jalvonix.vmsvisitor.R.id.navigation_layout, 19);
        sViewsWithIds.put(com.jalvonix.vmsvisitor.R.id.previous_btn, 20);
        sViewsWithIds.put(com.jalvonix.vmsvisitor.R.id.next_btn, 21);
    }
    /**
     * This is the slot 1 container that holds the error layouts include; the superclass exposes no
     * field for it, so it is kept here to clear its tag.
     */
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityMeetingOtpBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings walks the view tree under root once and returns a 22-slot array filled from
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingOtpBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of watched local fields, one per nested binding, matching ids 0 to 3
        // in onFieldChange. The casts must follow the superclass parameter order, because a wrong
        // slot fails only at run time with a ClassCastException.
        super(bindingComponent, root, 4
            , (android.support.v7.widget.AppCompatAutoCompleteTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding) bindings[6]
            , (com.jalvonix.vmsvisitor.databinding.LayoutNoLocationBinding) bindings[7]
            , (com.jalvonix.vmsvisitor.databinding.MeetingOtpBinding) bindings[5]
            , (com.jalvonix.vmsvisitor.databinding.TutorialCompanionDialogBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ToggleButton) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.Button) bindings[21]
            , (android.widget.EditText) bindings[17]
            , (android.widget.Button) bindings[20]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the layout tags by which mapBindings found these containers, now that they are
        // held in fields.
        this.locationLayout.setTag(null);
        this.mainLayout.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.meetingOtpMainLayout.setTag(null);
        this.tutorialLayout.setTag(null);
        // Stores this binding on root so that a later bind call on the same view finds it.
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10L is flag 4 in the mapping below, which means a full rebind. Plain
                // assignment replaces any partial bits.
                mDirtyFlags = 0x10L;
        }
        // The nested bindings are invalidated as well, because executeBindings only forwards to
        // them and sets no views itself.
        layoutMeetingOtp.invalidateAll();
        errorLayouts.invalidateAll();
        layoutLocation.invalidateAll();
        layoutTutorialCompanionDialog.invalidateAll();
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first, then each nested binding in turn; the
            // first one with work makes this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutMeetingOtp.hasPendingBindings()) {
            return true;
        }
        if (errorLayouts.hasPendingBindings()) {
            return true;
        }
        if (layoutLocation.hasPendingBindings()) {
            return true;
        }
        if (layoutTutorialCompanionDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // The layout declares no variables, so this returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each nested binding gets the same owner so that they all observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutMeetingOtp.setLifecycleOwner(lifecycleOwner);
        errorLayouts.setLifecycleOwner(lifecycleOwner);
        layoutLocation.setLifecycleOwner(lifecycleOwner);
        layoutTutorialCompanionDialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match flag bits: 0 is the meeting OTP layout, 1 location, 2 tutorial
        // dialog and 3 error layouts. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutMeetingOtp((com.jalvonix.vmsvisitor.databinding.MeetingOtpBinding) object, fieldId);
            case 1 :
                return onChangeLayoutLocation((com.jalvonix.vmsvisitor.databinding.LayoutNoLocationBinding) object, fieldId);
            case 2 :
                return onChangeLayoutTutorialCompanionDialog((com.jalvonix.vmsvisitor.databinding.TutorialCompanionDialogBinding) object, fieldId);
            case 3 :
                return onChangeErrorLayouts((com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutMeetingOtp(com.jalvonix.vmsvisitor.databinding.MeetingOtpBinding LayoutMeetingOtp, int fieldId) {
        // Only a whole-binding change (BR._all) sets the bit and returns true; a change to a
        // single property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutLocation(com.jalvonix.vmsvisitor.databinding.LayoutNoLocationBinding LayoutLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTutorialCompanionDialog(com.jalvonix.vmsvisitor.databinding.TutorialCompanionDialogBinding LayoutTutorialCompanionDialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayouts(com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding ErrorLayouts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed together under the lock, so a change that arrives during
        // binding sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All four nested bindings are executed on every pass, whichever bits were set.
        executeBindingsOn(layoutMeetingOtp);
        executeBindingsOn(errorLayouts);
        executeBindingsOn(layoutLocation);
        executeBindingsOn(layoutTutorialCompanionDialog);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutMeetingOtp
        flag 1 (0x2L): layoutLocation
        flag 2 (0x4L): layoutTutorialCompanionDialog
        flag 3 (0x8L): errorLayouts
        flag 4 (0x10L): null
    flag mapping end*/
}
