/*
 * Contract for loading employees: the listener gets the list of EmployeeData on success, or the
 * raw body and response code on error.
 */
package com.jalvonix.vmsvisitor.meeting.interactor;

import android.app.Activity;

import com.jalvonix.vmsvisitor.meeting.model.EmployeeListModel;

import java.util.ArrayList;

public interface GetEmpListInteractorInterface {

    interface OnFinishedListener {
        void onSuccess(ArrayList<EmployeeListModel.EmployeeData> empList);

        void onError(String responseErr, int responseCode);
    }

    void getEmpList(Activity context, OnFinishedListener listener);
}
