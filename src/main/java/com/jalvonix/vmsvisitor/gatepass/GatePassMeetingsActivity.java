/*
 * Loads the visitor's gate-pass meetings and shows one of four results: a list, a no-meetings
 * text, an error panel, or a progress layout. The request uses the mobile number with country code
 * and the country name code that LoginActivity stored in DataManager. onCreate starts the request,
 * and the two public callbacks below take its result. While a request runs, dataLayout and the
 * progress layout swap places. Every retry button leads back into the same request through
 * onClick. A tapped row reaches onMeetingClick and opens the pass for that meeting's id.
 */
package com.jalvonix.vmsvisitor.gatepass;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.databinding.ActivityGatePassMeetingsBinding;
import com.jalvonix.vmsvisitor.gatepass.listener.OnMeetingClickListener;
import com.jalvonix.vmsvisitor.gatepass.presenter.GetGatePassMeetingsPresenter;
import com.jalvonix.vmsvisitor.meeting.MeetingListAdapter;
import com.jalvonix.vmsvisitor.meeting.model.MeetingListModel;
import com.jalvonix.vmsvisitor.meeting.model.VerifyMeetingModel;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;

/**
 * Lists the visitor's meetings that can get a gate pass; a tapped meeting opens its pass.
 */
public class GatePassMeetingsActivity extends AppCompatActivity implements OnMeetingClickListener, View.OnClickListener {

    private ActivityGatePassMeetingsBinding binding;
    private Context mContext;
    /**
     * Built during construction, before onCreate, while mContext and binding are still null; the
     * activity is handed over as the receiver of the results.
     */
    private GetGatePassMeetingsPresenter getGatePassMeetingsPresenter = new GetGatePassMeetingsPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.ic_login_background);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gate_pass_meetings);
        mContext = this;
        Utils.setLocale(DataManager.instance(mContext).getLanguage(), this, this);

        setTitle(getString(R.string.activity_title_gate_pass));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
        // Set before the request, because the adapter is attached only later, once meetings have
        // arrived.
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        apiCallGetMeetings();
    }

    private void apiCallGetMeetings() {
        if (Utils.isInternetAvailable(mContext)) {
            // Hides dataLayout while waiting; both callbacks call showProgressDialog(false) to
            // bring it back.
            showProgressDialog(true);
            getGatePassMeetingsPresenter.getGatePassMeetings(DataManager.instance(mContext).getMobileNumberWithCC(), DataManager.instance(mContext).getUserCountryNameCode());
        } else {
            // Offline, no request is made at all; this panel's retry button runs this method
            // again.
            showErrorLayout(binding.errorLayouts.noInternetLayout, binding.errorLayouts.noInternetConnection.retryInternetButton);
        }
    }

    /**
     * listData is null when the server has no meetings for the visitor (404).
     */
    public void onGetGatePassMeetingsSuccess(MeetingListModel.MeetingListData listData) {
        showProgressDialog(false);
        // A null data object, a null list and an empty list all count as no meetings; for example,
        // the 404 case gives null, so hasMeetings is false and only the text shows.
        boolean hasMeetings = listData != null && listData.getMeetingList() != null && !listData.getMeetingList().isEmpty();
        binding.meetingLayout.setVisibility(hasMeetings ? View.VISIBLE : View.GONE);
        binding.noMeetingsText.setVisibility(hasMeetings ? View.GONE : View.VISIBLE);
        if (hasMeetings) {
            // Each successful load sets a new adapter, so the shown list is replaced rather than
            // appended to.
            binding.recycler.setAdapter(new MeetingListAdapter(mContext, listData.getMeetingList(), this));
        }
    }

    /**
     * 100 shows the timeout panel and 500 the server error panel; other codes were already shown
     * as a message by the interactor.
     */
    public void onAPIError(String error, int status) {
        showProgressDialog(false);
        // Any other status only hides the progress, and dataLayout becomes visible again with
        // whatever it showed before.
        if (status == Constants.CODE_100) {
            showErrorLayout(binding.errorLayouts.requestTimeoutLayout, binding.errorLayouts.requestTimeoutRetryLayout.retryTimeoutButton);
        } else if (status == Constants.CODE_500) {
            showErrorLayout(binding.errorLayouts.serverErrorLayout, binding.errorLayouts.serverError.retryServerErrorButton);
        }
    }

    @Override
    public void onMeetingClick(VerifyMeetingModel.MeetingData meetingData) {
        // Only the meeting id is passed on; the pass screen gets no other meeting data from here.
        startActivity(new Intent(mContext, GatePassActivity.class).putExtra(Constants.EXTRA_MEETING_ID, meetingData.getMeetingId()));
    }

    private void showProgressDialog(boolean show) {
        binding.dataLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.errorLayouts.progressLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showErrorLayout(View layout, View retryButton) {
        // The activity listens to whichever retry button belongs to the panel, and onClick does
        // not tell the buttons apart.
        retryButton.setOnClickListener(this);
        binding.dataLayout.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Every retry hides the panels and asks again.
        binding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
        binding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
        binding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
        apiCallGetMeetings();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts exactly like back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
