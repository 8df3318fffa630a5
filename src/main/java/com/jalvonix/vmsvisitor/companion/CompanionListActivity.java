/*
 * Drives the companion list screen. Each resume fetches the recommended companions first and, in
 * that success callback, the visitor's own companions, so the two requests run in that order
 * through their presenters. Recommendations fill a spinner, and picking one adds that companion.
 * The own list fills a two-column grid whose edit and delete buttons open the editor or a
 * confirmation dialog. A successful add or delete reloads both lists, and API failures swap the
 * main layout for a timeout, server-error or no-internet layout with a retry button.
 */
package com.jalvonix.vmsvisitor.companion;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.activity.GettingStartedActivity;
import com.jalvonix.vmsvisitor.companion.interfaces.ItemClickListener;
import com.jalvonix.vmsvisitor.companion.model.CompanionData;
import com.jalvonix.vmsvisitor.companion.model.CompanionDetailsModel;
import com.jalvonix.vmsvisitor.companion.presenter.CompanionListPresenter;
import com.jalvonix.vmsvisitor.companion.presenter.CompanionPresenter;
import com.jalvonix.vmsvisitor.companion.presenter.RecommendedCompanionListPresenter;
import com.jalvonix.vmsvisitor.companion.ui.AddOrEditCompanionActivity;
import com.jalvonix.vmsvisitor.databinding.ActivityCompanionListBinding;
import com.jalvonix.vmsvisitor.devices.ElectronicDeviceActivity;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Acts as the click listener for the three retry buttons, as the ItemClickListener for the grid
 * cells' edit and delete buttons, and as the selection listener for the recommendation spinner.
 */
public class CompanionListActivity extends AppCompatActivity implements View.OnClickListener, ItemClickListener, AdapterView.OnItemSelectedListener {

    private ProgressDialog progress;
    /**
     * Companions shown in the grid; each successful load points this at the returned list, which
     * the new adapter then uses as is.
     */
    private List<CompanionData> companionList;
    private Context mContext;
    private CompanionListPresenter companionListPresenter;
    private CompanionsListAdapter adapter;
    private ActivityCompanionListBinding companionListBinding;
    /**
     * Runs parallel to recommendedCompanionNameList: index 0 holds the placeholder id "0" and
     * index i+1 holds the id of the i-th recommendation, so a spinner position maps straight to an
     * id.
     */
    private ArrayList<String> recommendedCompanionIdList;
    private ArrayList<String> recommendedCompanionNameList;
    private RecommendedCompanionListPresenter recommendedCompanionListPresenter;
    private boolean getRecommended = true;
    private CompanionPresenter companionPresenter;
    /**
     * Views of the most recently built delete dialog, replaced each time a dialog is built.
     */
    private TextView dialogMessage;
    private Button yesButton, noButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.ic_login_background);
        companionListBinding = DataBindingUtil.setContentView(this, R.layout.activity_companion_list);

        setTitle(getString(R.string.activity_title_companion_details));
        mContext = this;

        if (getSupportActionBar() != null) {
            //Display back arrow
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }

        init();

        // hasCompanion reflects the flag that onGetCompanionListSuccess stored on an earlier load,
        // so the tutorial keeps appearing until a load has returned at least one companion.
        if (!DataManager.instance(mContext).hasCompanion()) {
            companionListBinding.tutorialLayout.setVisibility(View.VISIBLE);
            // While the tutorial is up, Next is hidden and the spinner disabled, so only the
            // tutorial's own controls move the user on.
            companionListBinding.nextBtn.setVisibility(View.INVISIBLE);
            companionListBinding.recommendationSpinner.setEnabled(false);
            animateFade(companionListBinding.layoutTutorialAddCompanion.addCompanionArrow, companionListBinding.layoutTutorialAddCompanion.tutorialTextAddCompanion);
            blink(companionListBinding.layoutTutorialAddCompanion.addCompanionButton);
            // Closes the tutorial by itself after 20 seconds, but only if it is still visible, so
            // nothing is redone after an earlier close.
            new Handler().postDelayed(() -> {
                if (companionListBinding.tutorialLayout.getVisibility() == View.VISIBLE) {
                    companionListBinding.layoutTutorialAddCompanion.addCompanionArrow.clearAnimation();
                    companionListBinding.layoutTutorialAddCompanion.tutorialTextAddCompanion.clearAnimation();
                    companionListBinding.recommendationSpinner.setEnabled(true);
                    companionListBinding.tutorialLayout.setVisibility(View.GONE);
                    companionListBinding.nextBtn.setVisibility(View.VISIBLE);
                }
            }, 20000);
        } else {
            companionListBinding.tutorialLayout.setVisibility(View.GONE);
            companionListBinding.nextBtn.setVisibility(View.VISIBLE);
            companionListBinding.recommendationSpinner.setEnabled(true);
        }

        // The decoration's span count must match the layout manager's 2 columns, because it
        // derives each item's column as position modulo spanCount.
        int spanCount = 2; // 2 columns
        int spacing = getResources().getDimensionPixelSize(R.dimen.dimen_15dp);
        int spacingBottom = getResources().getDimensionPixelSize(R.dimen.dimen_35dp);
        boolean includeEdge = false;
        companionListBinding.recycler.setHasFixedSize(true);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        companionListBinding.recycler.setLayoutManager(mLayoutManager);
        // The constructor takes row spacing before column spacing. The 15dp value becomes the gap
        // between rows, and the 35dp value is split across the gap between the two columns.
        // headerNum 0 makes every adapter position a grid item.
        companionListBinding.recycler.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, spacingBottom, includeEdge, 0));

    }

    /**
     * Pulses the view's alpha between 0.2 and 1 every 800 ms, reversing each cycle. With an
     * infinite repeat it runs until clearAnimation is called on that view.
     */
    public void blink(View view) {
        Animation animation = new AlphaAnimation(0.2f, 1.0f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(800);
        view.startAnimation(animation);
    }


    /**
     * Restores the state that onCreate set aside for the tutorial: Next visible and the spinner
     * enabled.
     */
    public void onClickExitTutorial(View view) {
        companionListBinding.tutorialLayout.setVisibility(View.GONE);
        companionListBinding.nextBtn.setVisibility(View.VISIBLE);
        companionListBinding.recommendationSpinner.setEnabled(true);
    }


    /**
     * Must run before any presenter callback or spinner selection, since those handlers use these
     * lists and presenters without null checks.
     */
    private void init() {
        companionList = new ArrayList<>();
        recommendedCompanionIdList = new ArrayList<>();
        recommendedCompanionNameList = new ArrayList<>();
        companionListPresenter = new CompanionListPresenter(this);
        recommendedCompanionListPresenter = new RecommendedCompanionListPresenter(this);
        companionPresenter = new CompanionPresenter(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.skip_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The skip item calls performClick on the Next button, so it goes through the same click
        // handler as a real tap. Other items fall through to the framework via the super call.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        else if (item.getItemId() == R.id.skip_option) {
            companionListBinding.nextBtn.performClick();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Hides any overlay left over from before the pause and re-enables Next, which
        // onCompanionListNext made unclickable before leaving. It then reloads both lists with the
        // overlay shown.
        dismissProgressDialog();
        // When a stored language is set and differs from the default locale's language, that
        // locale is applied and the screen is restarted so it is rebuilt under it.
        if (!(DataManager.instance(mContext).getLanguage().isEmpty()) && !(DataManager.instance(mContext).getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage()))) {
            Utils.setLocale(DataManager.instance(this).getLanguage(), CompanionListActivity.this, this);

            restartActivity();
        }
        Utils.clickableViews(true, companionListBinding.nextBtn);
        callGetRecommendedCompanionListApi(true);
        super.onResume();
    }

    public void onCompanionListNext(View view) {
        // Taps are ignored while the tutorial covers the screen.
        if (companionListBinding.tutorialLayout.getVisibility() != View.VISIBLE) {
            Intent intent = new Intent(mContext, ElectronicDeviceActivity.class);
            // Next is made unclickable before the device screen starts, so a second tap cannot
            // launch it twice; onResume turns it back on.
            Utils.clickableViews(false, companionListBinding.nextBtn);
            startActivity(intent);
        }
    }

    public void onCompanionListPrev(View view) {
        // Like Next, this is ignored while the tutorial is visible; otherwise it closes this
        // screen.
        if (companionListBinding.tutorialLayout.getVisibility() != View.VISIBLE) {
            dismissProgressDialog();
            finish();
        }
    }

    /**
     * Tapping add also closes the tutorial if it is open; Constants.REQUEST_INTENT is the request
     * code shared with editing.
     */
    public void onClickAddCompanion(View view) {

        // Closing the tutorial here also clears the tapped view's animation. When the tapped view
        // is the tutorial's add button, this stops the blink started in onCreate.
        if(companionListBinding.tutorialLayout.getVisibility() == View.VISIBLE)
        {
            companionListBinding.tutorialLayout.setVisibility(View.GONE);
            companionListBinding.nextBtn.setVisibility(View.VISIBLE);
            view.clearAnimation();
            companionListBinding.recommendationSpinner.setEnabled(true);
        }

        Intent intent = new Intent(mContext, AddOrEditCompanionActivity.class);
        // The list refreshes when the editor returns, because onResume reloads both lists.
        startActivityForResult(intent, Constants.REQUEST_INTENT);
    }


    /**
     * showProgress chooses whether the progress overlay is shown; a reload after adding or
     * deleting passes false.
     */
    private void callGetRecommendedCompanionListApi(boolean showProgress) {
        // Without a connection, nothing is requested and the no-internet layout replaces the
        // screen. Its retry button calls back here with the overlay shown.
        if (Utils.isInternetAvailable(mContext)) {
            if (showProgress)
                showProgressDialog();
            apiCallGetRecommendedCompanionList();
        } else {
            showNoInternetLayout(true);
        }
    }

    private void apiCallGetCompanionList() {
        companionListPresenter.getCompanionList();
    }

    private void apiCallGetRecommendedCompanionList() {
        recommendedCompanionListPresenter.getRecommendedCompanionList();
    }

    /**
     * First stage of the load. It rebuilds the spinner from the recommendations, or hides the
     * recommendation block when there are none. In both cases it then starts the own-companion
     * request if the device is still online.
     */
    public void onGetRecommendedCompanionListSuccess(ArrayList<CompanionData> companionDataArrayList) {
        dismissProgressDialog();

        if (companionDataArrayList != null && companionDataArrayList.size() > 0) {
            showRecommendCompanionView(true);
            // Both lists are cleared and rebuilt together so spinner positions keep lining up with
            // ids. For example, recommendations with ids 7 and 9 give ids ["0","7","9"] and names
            // [hint, first name, second name].
            recommendedCompanionIdList.clear();
            recommendedCompanionNameList.clear();
            recommendedCompanionIdList.add(0, String.valueOf(0));
            recommendedCompanionNameList.add(0, getString(R.string.hint_companion_spinner));
            if (companionDataArrayList.size() > 0) {
                for (int i = 0; i < companionDataArrayList.size(); i++) {
                    recommendedCompanionIdList.add(i + 1, companionDataArrayList.get(i).getCompanionId());
                    recommendedCompanionNameList.add(i + 1, companionDataArrayList.get(i).getCompanionName());
                }
            }
            setArrayInSpinner(companionListBinding.recommendationSpinner, recommendedCompanionNameList);
            // The placeholder at position 0 has id "0", which onItemSelected ignores. This way the
            // selection callback the spinner makes for its initial item adds nothing.
            companionListBinding.recommendationSpinner.setOnItemSelectedListener(this);
        } else {
            showRecommendCompanionView(false);
        }
        if (Utils.isInternetAvailable(mContext))
            apiCallGetCompanionList();
        else
            showNoInternetLayout(true);

    }


    /**
     * Second stage of the load. A non-empty result replaces the grid's adapter and stores the
     * has-companions flag that onCreate reads to decide on the tutorial. An empty or null result
     * stores false and shows the no-companions text.
     */
    public void onGetCompanionListSuccess(List<CompanionData> companionDataList) {
        dismissProgressDialog();
        if (companionDataList != null && companionDataList.size() > 0) {
            showNoCompanionView(false);
            companionList.clear();
            companionList = companionDataList;
            // A fresh adapter is built on each load, with this activity registered as its click
            // listener.
            adapter = new CompanionsListAdapter(mContext, companionList, CompanionListActivity.this);
            companionListBinding.recycler.setAdapter(adapter);
            // size is at least 1 here, so the last index is valid.
            companionListBinding.recycler.smoothScrollToPosition(companionList.size() - 1);
            adapter.notifyDataSetChanged();
            adapter.setItemClickListener(this);
            DataManager.instance(mContext).setHasCompanions(true);
        } else {
            DataManager.instance(mContext).setHasCompanions(false);
            showNoCompanionView(true);
        }
    }

    /**
     * add is true for a spinner pick and false for a confirmed delete; companionId names the
     * companion either way.
     */
    private void apiCallDeleteOrAddRecommendCompanion(boolean add, String companionId) {
        companionPresenter.deleteOrAddRecommendedCompanion(add, companionId);
    }

    /**
     * Shared by add and delete. It dismisses the overlay shown before the request, and the reload
     * that follows shows none.
     */
    public void onDeleteOrAddCompanionSuccess(CompanionDetailsModel companionDeleteResponse) {
        dismissProgressDialog();
        Utils.displayMessage(mContext, companionDeleteResponse.getMessage());
        callGetRecommendedCompanionListApi(false);
    }

    /**
     * Code 100 shows the timeout layout and code 500 the server-error layout. Other codes only
     * dismiss the overlay, except for the 401 handling below.
     */
    public void onAPIError(String errorResponse, int errorCode) {
        dismissProgressDialog();
        if (errorCode == Constants.CODE_100) {
            showRequestTimeoutLayout(true);
        } else if (errorCode == Constants.CODE_500) {
            showServerErrorLayout(true);
        }
        if (errorCode == Constants.CODE_401) {
            // A 401 whose JSON body has both "hcode" and "code" equal to 401 ends the session; any
            // other 401 leaves the screen as it is.
            try {
                JSONObject jsonObject = new JSONObject(errorResponse);
                int hcode = Integer.parseInt(jsonObject.getString("hcode"));
                int icode = Integer.parseInt(jsonObject.getString("code"));
                // Session expired: clear stored data and go back to the start screen
                if (hcode == Constants.CODE_401 && icode == Constants.CODE_401) {
                    Intent intent = new Intent(mContext, GettingStartedActivity.class);
                    // NEW_TASK together with CLEAR_TASK drops every activity in the task, so Back
                    // cannot return to screens that relied on the data cleared below.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    DataManager.instance(mContext).removeVisitorId();
                    DataManager.instance(mContext).removeToken();
                    DataManager.instance(mContext).clearAppData();
                    finish();
                }
            } catch (Throwable t) {
                // Bad JSON, a missing key or a non-numeric code all end up here, where only the
                // raw response is logged.
                Log.e("My App", "Could not parse malformed JSON: \"" + errorResponse + "\"");
            }
        }
    }



    /**
     * true hides the heading and grid and shows the no-companions text; false reverses this.
     */
    private void showNoCompanionView(boolean show) {
        if (show) {
            companionListBinding.viewCompanionDetailsText.setVisibility(View.INVISIBLE);
            companionListBinding.recycler.setVisibility(View.GONE);
            companionListBinding.noCompanionsText.setVisibility(View.VISIBLE);
        } else {
            companionListBinding.viewCompanionDetailsText.setVisibility(View.VISIBLE);
            companionListBinding.recycler.setVisibility(View.VISIBLE);
            companionListBinding.noCompanionsText.setVisibility(View.GONE);
        }
    }

    private void showRecommendCompanionView(boolean show) {
        if (show)
            companionListBinding.recommendationLayout.setVisibility(View.VISIBLE);
        else
            companionListBinding.recommendationLayout.setVisibility(View.GONE);
    }


    /**
     * Closed spinner cells use the app's cell layout, while the open list uses the platform's
     * standard drop-down item.
     */
    private void setArrayInSpinner(Spinner spinner, ArrayList<String> items) {
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.cell_spinner, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }


    private void showProgressDialog() {
        // The progress overlay is a view inside the included error layouts, not the ProgressDialog
        // field.
        companionListBinding.errorLayouts.progressLayout.setVisibility(View.VISIBLE);
    }

    private void dismissProgressDialog() {
        companionListBinding.errorLayouts.progressLayout.setVisibility(View.GONE);
    }

    /**
     * Each of the three error helpers re-sets its retry listener on every call. true shows only
     * its own layout in place of the main one; false brings back the main layout with all three
     * hidden.
     */
    private void showNoInternetLayout(boolean yes) {
        companionListBinding.errorLayouts.noInternetConnection.retryInternetButton.setOnClickListener(this);
        if (yes) {
            companionListBinding.mainLayout.setVisibility(View.GONE);
            companionListBinding.errorLayouts.noInternetLayout.setVisibility(View.VISIBLE);
            companionListBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            companionListBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
        } else {
            companionListBinding.mainLayout.setVisibility(View.VISIBLE);
            companionListBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            companionListBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            companionListBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
        }
    }

    private void showRequestTimeoutLayout(boolean yes) {
        companionListBinding.errorLayouts.requestTimeoutRetryLayout.retryTimeoutButton.setOnClickListener(this);
        if (yes) {
            companionListBinding.mainLayout.setVisibility(View.GONE);
            companionListBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.VISIBLE);
            companionListBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            companionListBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
        } else {
            companionListBinding.mainLayout.setVisibility(View.VISIBLE);
            companionListBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
            companionListBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            companionListBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
        }
    }

    private void showServerErrorLayout(boolean yes) {
        companionListBinding.errorLayouts.serverError.retryServerErrorButton.setOnClickListener(this);
        if (yes) {
            companionListBinding.mainLayout.setVisibility(View.GONE);
            companionListBinding.errorLayouts.serverErrorLayout.setVisibility(View.VISIBLE);
            companionListBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            companionListBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
        } else {
            companionListBinding.mainLayout.setVisibility(View.VISIBLE);
            companionListBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            companionListBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            companionListBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Each retry hides its error layout and restarts the whole load from the recommendations,
        // with the overlay shown.
        if (view == companionListBinding.errorLayouts.noInternetConnection.retryInternetButton) {
            showNoInternetLayout(false);
            callGetRecommendedCompanionListApi(true);
        } else if (view == companionListBinding.errorLayouts.requestTimeoutRetryLayout.retryTimeoutButton) {
            showRequestTimeoutLayout(false);

            callGetRecommendedCompanionListApi(true);
        } else if (view == companionListBinding.errorLayouts.serverError.retryServerErrorButton) {
            showServerErrorLayout(false);
            callGetRecommendedCompanionListApi(true);
        }
    }


    /**
     * Builds the confirmation from the custom dialog layout. Yes dismisses it and, if online,
     * sends the delete for this companion with the overlay shown; No only dismisses.
     */
    private void showDeleteCompanionDialog(String message, CompanionData companionData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomDialog);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.custom_dialog, null);
        builder.setView(dialogLayout);

        dialogMessage = dialogLayout.findViewById(R.id.dialog_message);
        yesButton = dialogLayout.findViewById(R.id.yes_button);
        noButton = dialogLayout.findViewById(R.id.no_button);
        dialogMessage.setText(message);

        AlertDialog alertDialog = builder.create();

        yesButton.setOnClickListener(v -> {
            alertDialog.dismiss();
            if (Utils.isInternetAvailable(mContext)) {
                showProgressDialog();
                apiCallDeleteOrAddRecommendCompanion(false, companionData.getCompanionId());
            } else {
                showNoInternetLayout(true);
            }
        });
        noButton.setOnClickListener(v -> alertDialog.dismiss());

        // Showing a dialog from a finishing activity fails because its window is going away, so
        // that case is skipped.
        if (!alertDialog.isShowing() && !isFinishing()) {
            alertDialog.show();
        }
    }


    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The overlay is hidden whenever the screen leaves the foreground; onResume shows it again
        // for its own reload.
        dismissProgressDialog();
        super.onPause();
    }


    @Override
    public void onEditClick(View view, int position, CompanionData companionData) {
        Intent intent = new Intent(mContext, AddOrEditCompanionActivity.class);
        // The selected companion goes to the editor as an extra, whereas onClickAddCompanion opens
        // the same screen with no extra.
        intent.putExtra(Constants.companionData, companionData);
        startActivityForResult(intent, Constants.REQUEST_INTENT);
    }

    @Override
    public void onDeleteClick(View view, int position, CompanionData companionData) {
        // A null item from the cell is ignored rather than opening the dialog.
        if (companionData != null) {
            showDeleteCompanionDialog(getString(R.string.message_delete_companion_dialog), companionData);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The position indexes recommendedCompanionIdList directly, which works because the id and
        // name lists are built in the same order.
        String companionID = recommendedCompanionIdList.get(position);

        // A null id and the placeholder "0" are skipped; any other pick is added at once, with no
        // confirmation step.
        if (companionID != null && !companionID.equalsIgnoreCase(String.valueOf(0))) {
            if (Utils.isInternetAvailable(mContext)) {
                showProgressDialog();
                apiCallDeleteOrAddRecommendCompanion(true, companionID);
            } else {
                showNoInternetLayout(true);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Restarts with the same intent and its extras, so the new instance opens the way this one
     * did.
     */
    private void restartActivity() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }


    /**
     * A single animation instance drives all the views, so they fade from transparent to opaque
     * together over one second.
     */
    private void animateFade(View... views) {
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(1000);

        for (View view : views) {
            view.startAnimation(anim);
        }
    }
}
