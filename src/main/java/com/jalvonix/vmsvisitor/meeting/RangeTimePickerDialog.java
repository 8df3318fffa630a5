package com.jalvonix.vmsvisitor.meeting;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

/**
 * Time picker that does not go below a minimum time of day: a time turned earlier than the
 * minimum is moved back to the minimum, so OK reports the minimum at the earliest.
 */
public class RangeTimePickerDialog extends TimePickerDialog {
    /**
     * -1 means no minimum. Every hour and minute is at least 0, so nothing is moved until setMin
     * is called.
     */
    private int minHour = -1, minMinute = -1;

    public RangeTimePickerDialog(Context context, OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourView) {
        super(context, callBack, hourOfDay, minute, is24HourView);
    }

    public void setMin(int hour, int minute) {
        minHour = hour;
        minMinute = minute;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // With a minimum of 9:30, turning to 9:15 or 8:45 snaps back to 9:30. 9:30 and later are
        // left alone.
        if (hourOfDay < minHour || (hourOfDay == minHour && minute < minMinute)) {
            updateTime(minHour, minMinute);
        }
    }
}
