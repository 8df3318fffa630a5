/*
 * Binds meeting records into data-bound RecyclerView rows, turning each record's employee,
 * department, agenda and schedule fields into display text. Date and time strings arrive in fixed
 * API patterns and are reformatted through Utils.changeDateFormat, using four formats built once
 * in the constructor. Each bind also replays a fade-in on the row and hands the click listener and
 * the meeting object to the layout's binding variables.
 */
package com.jalvonix.vmsvisitor.meeting;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.databinding.CellMeetingListBinding;
import com.jalvonix.vmsvisitor.gatepass.listener.OnMeetingClickListener;
import com.jalvonix.vmsvisitor.meeting.model.VerifyMeetingModel;
import com.jalvonix.vmsvisitor.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MeetingListAdapter extends RecyclerView.Adapter<MeetingListAdapter.MeetingViewHolder> {

    private Context context;
    private OnMeetingClickListener meetingClickListener;
    private List<VerifyMeetingModel.MeetingData> meetingDataList;

    /**
     * The parsing formats use Locale.US so the digits and separators of API strings are read the
     * same way on any device. The display formats use the device locale, so month names and the
     * AM/PM marker follow its language.
     */
    private SimpleDateFormat apiDateFormat, displayDateFormat;
    private SimpleDateFormat apiTimeFormat, displayTimeFormat;

    public MeetingListAdapter(Context context, List<VerifyMeetingModel.MeetingData> meetingDataList, OnMeetingClickListener listener) {
        this.context = context;
        this.meetingDataList = meetingDataList;
        this.meetingClickListener = listener;

        apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        displayDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());

        apiTimeFormat = new SimpleDateFormat("HH:mm", Locale.US);
        // With an English locale, an API time of 14:30 is shown as 02:30 PM.
        displayTimeFormat = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
    }

    @NonNull
    @Override
    public MeetingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        CellMeetingListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.cell_meeting_list, viewGroup, false);
        return new MeetingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MeetingViewHolder viewHolder, int position) {
        VerifyMeetingModel.MeetingData meetingData = meetingDataList.get(position);
        viewHolder.bind(meetingData);
    }

    @Override
    public int getItemCount() {
        return meetingDataList != null ? meetingDataList.size() : 0;
    }

    private void animateFade(View viewToAnimate) {
        // The row starts at 30% opacity and returns to full over one second; this runs on every
        // bind, so rows scrolling back into view fade in again.
        Animation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(1000);
        viewToAnimate.startAnimation(animation);
    }

    public class MeetingViewHolder extends RecyclerView.ViewHolder {

        private CellMeetingListBinding mBinding;

        MeetingViewHolder(CellMeetingListBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        public void bind(VerifyMeetingModel.MeetingData meeting) {
            // Meeting With Details
            String meetingWith = "";
            // For a null meeting the text views are left as they are, while the fade and binding
            // steps below still run.
            if (meeting != null) {
                if (meeting.getEmployee() != null) {
                    // Name parts are appended in the order first name, last name, designation.
                    // With no first name the text starts with a space, which the trim in setText
                    // removes.
                    if (meeting.getEmployee().getEmpFirstName() != null && !meeting.getEmployee().getEmpFirstName().trim().isEmpty()) {
                        meetingWith = Utils.makeFirstCharCap(meeting.getEmployee().getEmpFirstName());
                    }
                    if (meeting.getEmployee().getEmpLastName() != null && !meeting.getEmployee().getEmpLastName().isEmpty()) {
                        meetingWith = meetingWith + " " + Utils.makeFirstCharCap(meeting.getEmployee().getEmpLastName());
                    }
                    if (meeting.getEmployee().getEmpDesignation() != null && !meeting.getEmployee().getEmpDesignation().isEmpty()) {
                        meetingWith = meetingWith + ", " + Utils.makeFirstCharCap(meeting.getEmployee().getEmpDesignation());
                    }
                }
                mBinding.meetingWithTxt.setText(meetingWith.trim());

                // Meeting Department
                if (meeting.getMeetingDepartment() != null) {
                    mBinding.departmentTxt.setVisibility(View.VISIBLE);
                    mBinding.departmentTxt.setText(meeting.getMeetingDepartment().trim());
                } else {
                    mBinding.departmentTxt.setVisibility(View.GONE);
                }

                // Meeting Agenda
                if (meeting.getMeetingAgenda() != null && !meeting.getMeetingAgenda().trim().isEmpty()) {
                    String agenda = Utils.makeFirstCharCap(meeting.getMeetingAgenda());
                    mBinding.meetingAgendaTxt.setVisibility(View.VISIBLE);
                    mBinding.meetingAgendaTxt.setText(agenda.trim());
                } else {
                    mBinding.meetingAgendaTxt.setVisibility(View.GONE);
                }

                String dateTime;

                String fromDate = "";
                if (meeting.getFromDate() != null && !meeting.getFromDate().isEmpty()) {
                    fromDate = Utils.changeDateFormat(meeting.getFromDate(), apiDateFormat, displayDateFormat);
                }

                String fromTime = "";
                if (meeting.getFromTime() != null && !meeting.getFromTime().isEmpty()) {
                    fromTime = Utils.changeDateFormat(meeting.getFromTime(), apiTimeFormat, displayTimeFormat);
                }

                // A missing date or time stays empty rather than being skipped, so its separator
                // remains in the text.
                dateTime = fromDate + ", " + fromTime;

                // With an end date the line reads from date - to date, followed by the start time;
                // no end time is shown.
                if (meeting.getToDate() != null && !meeting.getToDate().isEmpty()) {
                    String toDate = Utils.changeDateFormat(meeting.getToDate(), apiDateFormat, displayDateFormat);
                    dateTime = fromDate + " - " + toDate + ", " + fromTime;
                }

                mBinding.dateTimeTxt.setText(dateTime.trim());
            }

            animateFade(mBinding.mainCellLayout);
            mBinding.setCallBack(meetingClickListener);
            mBinding.setMeeting(meeting);
            // Applies the binding now instead of on the next frame, so the row holds the new
            // meeting before RecyclerView measures and draws it.
            mBinding.executePendingBindings();
        }

    }

}
