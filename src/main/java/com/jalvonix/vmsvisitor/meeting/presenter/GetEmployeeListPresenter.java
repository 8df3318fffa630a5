/*
 * Fetches the employee list through GetEmpListInteractorImpl and delivers it to a MeetingActivity.
 * getEmpList passes this presenter as the listener, so the interactor answers through onSuccess or
 * onError, and both cast the stored activity to MeetingActivity.
 */
package com.jalvonix.vmsvisitor.meeting.presenter;

import android.app.Activity;

import com.jalvonix.vmsvisitor.meeting.MeetingActivity;
import com.jalvonix.vmsvisitor.meeting.interactor.GetEmpListInteractorImpl;
import com.jalvonix.vmsvisitor.meeting.interactor.GetEmpListInteractorInterface;
import com.jalvonix.vmsvisitor.meeting.model.EmployeeListModel;

import java.util.ArrayList;

public class GetEmployeeListPresenter implements GetEmpListInteractorInterface.OnFinishedListener{
    private final String TAG = getClass().getSimpleName();
    private Activity activity;
    private GetEmpListInteractorImpl interactorImpl;

    public GetEmployeeListPresenter(Activity activity) {
        this.activity = activity;
        this.interactorImpl = new GetEmpListInteractorImpl();
    }

    public void getEmpList(){
        interactorImpl.getEmpList(activity, this);
    }

    /**
     * Passes the interactor's list straight to the activity, with no filtering or copying here.
     */
    @Override
    public void onSuccess(ArrayList<EmployeeListModel.EmployeeData> employeeList) {
        ((MeetingActivity)activity).onGetEmployeeListSuccess(employeeList);
    }

    /**
     * Uses the same onAPIError handler as the other meeting presenters.
     */
    @Override
    public void onError(String errorMessage, int responseCode) {
        ((MeetingActivity)activity).onAPIError(errorMessage, responseCode);
    }
}
