/*
 * Declares the binding type for a meeting list cell: it exposes four LinearLayout rows, their four
 * text views and the root cell layout. It also holds two bindable values, an
 * OnMeetingClickListener and a VerifyMeetingModel.MeetingData. The getters return whatever the
 * subclass's abstract setters last stored. The static inflate and bind overloads all target
 * R.layout.cell_meeting_list and forward to DataBindingUtil's default component when none is
 * given.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.gatepass.listener.OnMeetingClickListener;
import com.jalvonix.vmsvisitor.meeting.model.VerifyMeetingModel;

public abstract class CellMeetingListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout agendaLayout;
    @NonNull
    public final LinearLayout dateTimeLayout;
    @NonNull
    public final TextView dateTimeTxt;
    @NonNull
    public final LinearLayout departmentLayout;
    @NonNull
    public final TextView departmentTxt;
    @NonNull
    public final LinearLayout mainCellLayout;
    @NonNull
    public final TextView meetingAgendaTxt;
    @NonNull
    public final LinearLayout meetingWithLayout;
    @NonNull
    public final TextView meetingWithTxt;
    /**
     * Listener for the cell, set through setCallBack; the getter returns null until a value is
     * stored.
     */
    @Bindable
    protected OnMeetingClickListener mCallBack;
    /**
     * Meeting shown in this cell, set through setMeeting; null until a value is stored.
     */
    @Bindable
    protected VerifyMeetingModel.MeetingData mMeeting;

    /**
     * Views arrive already located by the subclass; the argument order here must match the order
     * in which the subclass passes them, or two views of the same type would be swapped.
     */
    protected CellMeetingListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout agendaLayout, LinearLayout dateTimeLayout, TextView dateTimeTxt, LinearLayout departmentLayout, TextView departmentTxt, LinearLayout mainCellLayout, TextView meetingAgendaTxt, LinearLayout meetingWithLayout, TextView meetingWithTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agendaLayout = agendaLayout;
        this.dateTimeLayout = dateTimeLayout;
        this.dateTimeTxt = dateTimeTxt;
        this.departmentLayout = departmentLayout;
        this.departmentTxt = departmentTxt;
        this.mainCellLayout = mainCellLayout;
        this.meetingAgendaTxt = meetingAgendaTxt;
        this.meetingWithLayout = meetingWithLayout;
        this.meetingWithTxt = meetingWithTxt;
    }

    @NonNull
    public static CellMeetingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellMeetingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into an optional parent; attachToRoot decides whether the view is added to it.
        return DataBindingUtil.<CellMeetingListBinding>inflate(inflater, R.layout.cell_meeting_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CellMeetingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellMeetingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the cell is inflated detached and gets layout parameters only once it
        // is added to a container.
        return DataBindingUtil.<CellMeetingListBinding>inflate(inflater, R.layout.cell_meeting_list, null, false, bindingComponent);
    }

    public static CellMeetingListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CellMeetingListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from cell_meeting_list; the cast assumes that layout.
        return (CellMeetingListBinding) bind(bindingComponent, view, R.layout.cell_meeting_list);
    }

    @Nullable
    public OnMeetingClickListener getCallBack() {
        return mCallBack;
    }

    /**
     * Abstract: the subclass decides how a new listener is stored and bound, while getCallBack
     * only reads mCallBack.
     */
    public abstract void setCallBack(@Nullable OnMeetingClickListener CallBack);

    @Nullable
    public VerifyMeetingModel.MeetingData getMeeting() {
        return mMeeting;
    }

    /**
     * Abstract like setCallBack; getMeeting only reads mMeeting, so a value appears there only if
     * the subclass stores it.
     */
    public abstract void setMeeting(@Nullable VerifyMeetingModel.MeetingData Meeting);
}
