package com.jalvonix.vmsvisitor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.BR;
import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.gatepass.listener.OnMeetingClickListener;
import com.jalvonix.vmsvisitor.meeting.model.VerifyMeetingModel;

/**
 * Binds one meeting row: a tap on the row calls callBack.onMeetingClick(meeting), and the
 * department text comes from the meeting. The other texts are formatted by MeetingListAdapter.
 */
public class CellMeetingListBindingImpl extends CellMeetingListBinding implements com.jalvonix.vmsvisitor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 and 1 are tagged views: the row (which carries the click) and the department.
        // The other views are found by id in slots 2 to 8.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.meeting_with_layout, 2);
        sViewsWithIds.put(R.id.meeting_with_txt, 3);
        sViewsWithIds.put(R.id.department_layout, 4);
        sViewsWithIds.put(R.id.agenda_layout, 5);
        sViewsWithIds.put(R.id.meeting_agenda_txt, 6);
        sViewsWithIds.put(R.id.date_time_layout, 7);
        sViewsWithIds.put(R.id.date_time_txt, 8);
    }

    // listeners
    /**
     * Source id 1 is the row's click; _internalCallbackOnClick reads the variables when it fires.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CellMeetingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers slots 0 to 8, two tagged and seven by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CellMeetingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's alphabetical order, not slot order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
        );
        // Both views were found by their binding tags; the tags are cleared once they are mapped.
        this.departmentTxt.setTag(null);
        this.mainCellLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jalvonix.vmsvisitor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. It sets both the department text and the row's click
            // listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
        // Ids 4 and 7 are BR.callBack and BR.meeting, as in notifyPropertyChanged below.
        if (BR.callBack == variableId) {
            // A value of another type throws ClassCastException here.
            setCallBack((OnMeetingClickListener) variable);
        } else if (BR.meeting == variableId) {
            setMeeting((VerifyMeetingModel.MeetingData) variable);
        } else {
            // An unknown id returns false so the caller knows nothing was set.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener and marks flag 0x1. No view is rebound by it, but the next click uses
     * it.
     */
    public void setCallBack(@Nullable OnMeetingClickListener CallBack) {
        this.mCallBack = CallBack;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told which property changed.
        notifyPropertyChanged(BR.callBack);
        super.requestRebind();
    }

    /**
     * Stores the meeting and marks flag 0x2, so the next pass resets the department text.
     */
    public void setMeeting(@Nullable VerifyMeetingModel.MeetingData Meeting) {
        this.mMeeting = Meeting;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.meeting);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The meeting is read once, so the whole pass uses one value.
        VerifyMeetingModel.MeetingData meeting = mMeeting;
        java.lang.String meetingMeetingDepartment = null;
        java.lang.String meetingMeetingDepartmentTrim = null;

        // 0x6 covers a meeting change and a full rebind. A callBack change alone (0x1) binds
        // nothing, because the click reads callBack when it fires.
        if ((dirtyFlags & 0x6L) != 0) {


            // A null meeting leaves the department null, and the text view is set with null.
            if (meeting != null) {
                // read meeting.meetingDepartment
                meetingMeetingDepartment = meeting.getMeetingDepartment();
            }


            // A null department is passed on as null rather than trimmed; "  Sales " would become
            // "Sales".
            if (meetingMeetingDepartment != null) {
                // read meeting.meetingDepartment.trim()
                meetingMeetingDepartmentTrim = meetingMeetingDepartment.trim();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // This runs on every meeting change, even when the new meeting is null.
            TextViewBindingAdapter.setText(this.departmentTxt, meetingMeetingDepartmentTrim);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is set once; it is the same object on every rebind.
            this.mainCellLayout.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callBack != null
        boolean callBackJavaLangObjectNull = false;
        // meeting
        VerifyMeetingModel.MeetingData meeting = mMeeting;
        // callBack
        OnMeetingClickListener callBack = mCallBack;



        // The locals hold one snapshot, so a setter running during the click cannot split callBack
        // and meeting.
        callBackJavaLangObjectNull = (callBack) != (null);
        // A row tapped before setCallBack does nothing.
        if (callBackJavaLangObjectNull) {



            // The meeting may be null here; it is passed on as it is.
            callBack.onMeetingClick(meeting);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callBack
        flag 1 (0x2L): meeting
        flag 2 (0x4L): null
        flag mapping end*/
}
