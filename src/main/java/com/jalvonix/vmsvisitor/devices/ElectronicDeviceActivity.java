/*
 * Lets a visitor record the electronic devices they bring: a device type chosen from a server list
 * (or a typed name for the "other" entry), a quantity, and a camera photo, which are sent to the
 * server and shown in a list with delete buttons. The presenters run each request and call back
 * into the public on…Success and on…Error methods, which update the screen. The fields deviceId,
 * deviceName, quantity and imageUri are set by the widgets and the camera flow and read by
 * validation and submit. A photo must go through getPhotoUri and createImageFile before the camera
 * opens, and onActivityResult then accepts it. The next button logs the visitor out and leaves for
 * the thank-you screen, and a double 401 sends the app back to its start.
 */
package com.jalvonix.vmsvisitor.devices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.activity.GettingStartedActivity;
import com.jalvonix.vmsvisitor.activity.SplashActivity;
import com.jalvonix.vmsvisitor.databinding.ActivityElectronicDeviceBinding;
import com.jalvonix.vmsvisitor.devices.interfaces.ItemClickListener;
import com.jalvonix.vmsvisitor.devices.model.DeviceDetail;
import com.jalvonix.vmsvisitor.devices.model.DeviceListModel;
import com.jalvonix.vmsvisitor.devices.model.DeviceModel;
import com.jalvonix.vmsvisitor.devices.presenter.AddDevicePresenter;
import com.jalvonix.vmsvisitor.devices.presenter.DeleteUserDevicePresenter;
import com.jalvonix.vmsvisitor.devices.presenter.DeviceListPresenter;
import com.jalvonix.vmsvisitor.devices.presenter.UserDeviceListPresenter;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.jalvonix.vmsvisitor.visitor.model.GetVisitorDetailsModel;
import com.jalvonix.vmsvisitor.visitor.presenter.GetVisitorPresenter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Acts as the view for four device presenters and the visitor presenter. It handles retry-button
 * clicks and delete clicks coming from the device list adapter.
 */
public class ElectronicDeviceActivity extends AppCompatActivity implements View.OnClickListener, ItemClickListener {
    private static final String TAG = ElectronicDeviceActivity.class.getSimpleName();
    ActivityElectronicDeviceBinding activityDeviceBinding;
    /**
     * Parallel lists of equal length: a spinner position indexes both. Index 0 always holds the
     * hint text and the id "0".
     */
    private ArrayList<String> deviceList, deviceIdList;
    /**
     * The one list handed to UserDeviceListAdapter. It is cleared and refilled in place, so
     * notifyDataSetChanged is enough to update the adapter.
     */
    private ArrayList<DeviceDetail> deviceDetailList;
    private GetVisitorPresenter getVisitorPresenter = new GetVisitorPresenter(this);
    /**
     * deviceId starts as "" so validation does not treat "no selection yet" as the "0" hint entry;
     * cameraFilePath is the file the camera was last given; imageFilePath is set only once the
     * camera has returned a photo in it, so a cancelled shot keeps the earlier photo.
     */
    private String deviceId = "", imageFilePath, cameraFilePath, deviceName;
    private Uri imageUri;
    /**
     * Set when the visitor taps the photo area, so a later permission grant opens the camera.
     * Permissions requested at startup leave it false and never open the camera.
     */
    private boolean isCameraClicked = false;
    private DeviceListPresenter deviceListPresenter = new DeviceListPresenter(this);
    private AddDevicePresenter addDevicePresenter = new AddDevicePresenter(this);
    private DeleteUserDevicePresenter deleteUserDevicePresenter = new DeleteUserDevicePresenter(this);
    private UserDeviceListPresenter userDeviceListPresenter = new UserDeviceListPresenter(this);
    private UserDeviceListAdapter adapter;
    private RecyclerView recyclerView;
    private ProgressDialog progress;
    /**
     * Selected quantity, from 0 to 10 as the picker allows; 0 means nothing chosen.
     */
    private int quantity;

    private Context mContext;
    /**
     * Replaced each time the delete dialog is built; they only point at the views of the last
     * dialog.
     */
    private TextView dialogMessage;
    private Button yesButton, noButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setBackgroundDrawableResource(R.drawable.ic_login_background);
        activityDeviceBinding = DataBindingUtil.setContentView(this, R.layout.activity_electronic_device);
        setTitle(getString(R.string.activity_title_electronic_devices));
        mContext = this;

        // Empty VM policy: no StrictMode VM checks run in this process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        //For back button in action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
        init();
        // The camera's file and the photo on show are kept when the system recreates this screen,
        // which it may do after ending the process while the camera is open.
        if (savedInstanceState != null) {
            cameraFilePath = savedInstanceState.getString("cameraFilePath");
            imageFilePath = savedInstanceState.getString("imageFilePath");
            imageUri = savedInstanceState.getParcelable("imageUri");
            // A photo is restored only when one was on show at save time; otherwise the
            // placeholder stays.
            if (imageFilePath != null) {
                showImage(true);
                setCameraPic(activityDeviceBinding.devicePicImg, imageFilePath);
            }
        }

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ElectronicDeviceActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        // With false, this only asks for any missing permissions up front; the camera is never
        // opened from here.
        checkPermissionsAndOpenCamera(false);
    }

    private void init() {
        deviceList = new ArrayList<>();
        deviceIdList = new ArrayList<>();
        deviceDetailList = new ArrayList<>();
        recyclerView = activityDeviceBinding.recycler;

        activityDeviceBinding.dataLayout.setVisibility(View.VISIBLE);
        activityDeviceBinding.errorLayouts.thankYouLayout.setVisibility(View.GONE);

        //For Number Picker of Quantity
        activityDeviceBinding.quantityNumberPicker.setMinValue(0);
        activityDeviceBinding.quantityNumberPicker.setMaxValue(10);
        activityDeviceBinding.quantityNumberPicker.getTextValueView().setTextSize(16);
        activityDeviceBinding.quantityNumberPicker.getTextValueView()
                .setTextColor(getResources().getColor(R.color.black));
        activityDeviceBinding.quantityNumberPicker.getButtonMinusView().setTextSize(22);
        activityDeviceBinding.quantityNumberPicker.getButtonMinusView()
                .setTextColor(getResources().getColor(R.color.colorAccent));
        activityDeviceBinding.quantityNumberPicker.getButtonPlusView().setTextSize(20);
        activityDeviceBinding.quantityNumberPicker.getButtonPlusView()
                .setTextColor(getResources().getColor(R.color.colorAccent));
        // Keeps quantity in step with the picker; validation also reads the picker value directly.
        activityDeviceBinding.quantityNumberPicker.setListener((numberPicker, newVal) -> {
            quantity = newVal;
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.skip_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Utils.hideSoftKeyboard(this);
            dismissProgressDialog();
            finish();
        } else if (item.getItemId() == R.id.skip_option) {
            // Skip triggers the next button's own click, so it follows exactly the same path as
            // tapping next.
            activityDeviceBinding.nextBtn.performClick();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        dismissProgressDialog();
        // A stored language that differs from the current default is applied and the screen is
        // restarted. A stored empty string means no choice has been made, and nothing changes.
        if (!DataManager.instance(mContext).getLanguage().isEmpty() &&
                !DataManager.instance(mContext).getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage())) {
            Utils.setLocale(DataManager.instance(this).getLanguage(), this, this);
            restartActivity();
        }
        Utils.clickableViews(true, activityDeviceBinding.nextBtn);
        // Runs on every resume, including the return from the camera, so the registered list is
        // always reloaded.
        if (Utils.isInternetAvailable(mContext)) {
            showProgressDialog();
            apiCallGetUserDeviceList();
        } else {
            showNoInternetLayout(true);
        }
        super.onResume();
    }

    /**
     * Only the photo area calls this; passing true opens the camera at once if all permissions are
     * held.
     */
    public void onClickGovrnIdLayout(View view) {
        isCameraClicked = true;
        checkPermissionsAndOpenCamera(true);
    }

    public void onClickDevicePrev(View view) {
        Utils.clickableViews(false, activityDeviceBinding.nextBtn, activityDeviceBinding.previousBtn);
        dismissProgressDialog();
        finish();
    }

    public void onClickDeviceNext(View view) {
        Utils.hideSoftKeyboard(this);
        if (Utils.isInternetAvailable(mContext)) {
            showProgressDialog();
            // The buttons stay disabled while logout runs. onLogoutSuccess leaves the screen, and
            // onAPIError turns them back on.
            Utils.clickableViews(false, activityDeviceBinding.nextBtn, activityDeviceBinding.previousBtn);
            activityDeviceBinding.previousBtn.setEnabled(false);
            activityDeviceBinding.nextBtn.setEnabled(false);
            apiCallLogout();
        } else {
            showNoInternetLayout(true);
        }
    }

    public void onClickDeviceSubmit(View view) {
        Utils.hideSoftKeyboard(this);
        // Validation shows its own message, so a failed check simply does nothing more.
        if (isDeviceDetailsValidated()) {
            if (Utils.isInternetAvailable(mContext)) {
                showProgressDialog();
                Utils.clickableViews(false, activityDeviceBinding.submitBtn);
                // Always sends with an image, because validation has already required a photo.
                apiCallAddDeviceDetails(true);
            } else {
                showNoInternetLayout(true);
            }
        }
    }

    private void apiCallDeviceList() {
        deviceListPresenter.getDeviceList();
    }

    public void onGetDeviceListSuccess(ArrayList<DeviceListModel.DeviceData> deviceList) {
        dismissProgressDialog();
        // Both lists are rebuilt from scratch so they line up with the new spinner adapter.
        // Example: a server list of Laptop (id 7) and Other (id 9) gives deviceList [hint, Laptop,
        // Other] and deviceIdList ["0", "7", "9"].
        this.deviceList = new ArrayList<>();
        this.deviceList.clear();
        this.deviceIdList = new ArrayList<>();
        this.deviceIdList.clear();

        // With a null server list the spinner keeps its old adapter and the lists stay empty. The
        // next user-list load then asks for the device list again.
        if (deviceList != null) {
            this.deviceList.add(0, getString(R.string.hint_device_spinner));
            this.deviceIdList.add("0");

            for (int i = 0; i < deviceList.size(); i++) {
                this.deviceList.add(i + 1, deviceList.get(i).getDeviceName());
                this.deviceIdList.add(i + 1, deviceList.get(i).getDeviceId());
            }

            //set Array in spinner
            setArrayInSpinner(activityDeviceBinding.deviceSpinner, this.deviceList);
            //For Device Spinner
            activityDeviceBinding.deviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The id comes from the parallel list at the same position. Picking the hint
                    // sets deviceId to "0" and deviceName to the hint text.
                    deviceId = ElectronicDeviceActivity.this.deviceIdList.get(position);
                    deviceName = parent.getItemAtPosition(position).toString();

                    // Only the entry matching Constants.other (case ignored) shows the free-text
                    // name field; isDeviceDetailsValidated then takes the name from that field.
                    if (deviceName.equalsIgnoreCase(Constants.other)) {
                        activityDeviceBinding.deviceNameLayout.setVisibility(View.VISIBLE);
                        activityDeviceBinding.deviceNameEdt.requestFocus();
                    } else {
                        activityDeviceBinding.deviceNameLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    private void apiCallGetUserDeviceList() {
        userDeviceListPresenter.getUserDeviceList();
    }

    public void onGetUserDeviceListSuccess(ArrayList<DeviceDetail> userDeviceList) {
        dismissProgressDialog();

        // The device list is fetched only while the local list is empty. That happens on the first
        // load and after a null server reply, so the list is not fetched again on every resume.
        if (deviceList != null) {
            if (deviceList.size() <= 0) {
                this.deviceList.clear();
                this.deviceList.add(0, getString(R.string.hint_device_spinner));
                this.deviceIdList.clear();
                this.deviceIdList.add("0");

                if (Utils.isInternetAvailable(mContext)) {
                    apiCallDeviceList();
                } else {
                    showNoInternetLayout(true);
                }
            }
        }

        if (userDeviceList != null) {
            if (userDeviceList.size() > 0) {
                deviceDetailList.clear();
                deviceDetailList.addAll(userDeviceList);

                adapter = new UserDeviceListAdapter(mContext, deviceDetailList, ElectronicDeviceActivity.this);
                recyclerView.setAdapter(adapter);
                // Scrolls to the last row so the newest device is visible; this is reached only
                // when the list has at least one row, so the index is never -1.
                recyclerView.smoothScrollToPosition(deviceDetailList.size() - 1);
                adapter.notifyDataSetChanged();
                adapter.setItemClickListener(this);
            } else {
                // An empty or null reply clears rows already shown. This happens only if an
                // adapter exists, that is, after an earlier non-empty load.
                if (deviceDetailList != null && !deviceDetailList.isEmpty()) {
                    if (adapter != null) {
                        deviceDetailList.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            if (deviceDetailList != null && !deviceDetailList.isEmpty()) {
                if (adapter != null) {
                    deviceDetailList.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void onGetUserDeviceListError(String error, int responseCode) {
        // Timeout and server errors replace the form with their own layouts. Other codes below 401
        // leave the screen as it is.
        if (responseCode == Constants.CODE_100) {
            dismissProgressDialog();
            showRequestTimeoutLayout(true);
        } else if (responseCode == Constants.CODE_500) {
            dismissProgressDialog();
            showServerErrorLayout(true);
        }
        // Resets the session only when both "hcode" and "code" in the error body are 401. Any
        // missing key, non-numeric value or bad JSON is caught and only logged.
        if (responseCode == Constants.CODE_401) {
            dismissProgressDialog();
            try {
                JSONObject errorJson = new JSONObject(error);
                int hCode = Integer.parseInt(errorJson.getString("hcode"));
                int respCode = Integer.parseInt(errorJson.getString("code"));
                if (hCode == Constants.CODE_401 && respCode == Constants.CODE_401) {
                    Intent resetIntent = new Intent(mContext, GettingStartedActivity.class);
                    // Clearing the task removes this screen and everything under it, so back
                    // cannot return to a session that has been logged out.
                    resetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(resetIntent);
                    DataManager.instance(mContext).removeVisitorId();
                    DataManager.instance(mContext).removeToken();
                    DataManager.instance(mContext).clearAppData();
                    finish();
                }
            } catch (Throwable tx) {
                Log.e("My App", "Could not parse malformed JSON: \"" + error + "\"");
            }
        }
    }

    private void apiCallAddDeviceDetails(boolean isImageSelected) {
        // The device type id, the name and the quantity as text (3 becomes "3") are sent. With
        // true the photo file goes with them.
        if (isImageSelected) {
            // Requires imageFilePath to be set, which happens only after the camera returned a
            // photo.
            File deviceImageFile = new File(imageFilePath);
            addDevicePresenter.addDeviceWithImage(deviceId, deviceName, String.valueOf(quantity), deviceImageFile);
        } else {
            addDevicePresenter.addDevice(deviceId, deviceName, String.valueOf(quantity));
        }
    }

    public void onAddDeviceDetailsSuccess(DeviceModel body) {
        dismissProgressDialog();
        // The submit button was disabled in onClickDeviceSubmit and is turned back on here.
        Utils.clickableViews(true, activityDeviceBinding.submitBtn);
        Utils.displayMessage(mContext, body.getMessage());
        // Clears the form and imageUri, so the next device needs its own photo before it can be
        // submitted.
        resetViews();
        if (Utils.isInternetAvailable(mContext)) {
            apiCallGetUserDeviceList();
        } else {
            showNoInternetLayout(true);
        }
    }

    private void apiCallDeleteUserDevice(String userDeviceId) {
        deleteUserDevicePresenter.deleteUserDevice(userDeviceId);
    }

    public void onDeleteUserDeviceSuccess(DeviceModel body) {
        dismissProgressDialog();
        Utils.displayMessage(mContext, body.getMessage());
        // A delete also clears any device the visitor was entering but had not yet submitted.
        resetViews();
        if (Utils.isInternetAvailable(mContext)) {
            apiCallGetUserDeviceList();
        } else {
            showNoInternetLayout(true);
        }

    }

    private void apiCallLogout() {
        getVisitorPresenter.logout(true);
    }

    public void onLogoutSuccess(GetVisitorDetailsModel getVisitorDetailsModel) {
        dismissProgressDialog();
        Intent thankYouIntent = new Intent(mContext, SplashActivity.class);
        // SplashActivity gets the thank-you flag and a message with the company name filled into
        // the string's format slot.
        thankYouIntent.putExtra(Constants.showThankYou, true);
        thankYouIntent.putExtra(Constants.THANK_YOU_MESSAGE, String.format(getString
                (R.string.message_thanks_for_registration), DataManager.instance(mContext).getCompanyName()));
        // The new task replaces the whole back stack; finish also ends this instance right away.
        thankYouIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Utils.clickableViews(false, activityDeviceBinding.nextBtn, activityDeviceBinding.previousBtn);
        startActivity(thankYouIntent);
        finish();
    }

    public void onAPIError(String error, int responseCode) {
        dismissProgressDialog();
        // Turns the submit, next and previous buttons back on, since the failed call could have
        // come from a submit or a logout.
        Utils.clickableViews(true, activityDeviceBinding.submitBtn);
        Utils.clickableViews(true, activityDeviceBinding.submitBtn, activityDeviceBinding.nextBtn, activityDeviceBinding.previousBtn);
        activityDeviceBinding.previousBtn.setEnabled(true);
        activityDeviceBinding.nextBtn.setEnabled(true);

        if (responseCode == Constants.CODE_100) {
            showRequestTimeoutLayout(true);
        } else if (responseCode == Constants.CODE_500) {
            showServerErrorLayout(true);
        }
        if (responseCode == Constants.CODE_401) {
            try {
                JSONObject errorJson = new JSONObject(error);
                int hCode = Integer.parseInt(errorJson.getString("hcode"));
                int respCode = Integer.parseInt(errorJson.getString("code"));
                if (hCode == Constants.CODE_401 && respCode == Constants.CODE_401) {
                    Intent resetIntent = new Intent(mContext, GettingStartedActivity.class);
                    // Unlike the same reset in onGetUserDeviceListError, this one explicitly sets
                    // the thank-you flag to false.
                    resetIntent.putExtra(Constants.showThankYou, false);
                    resetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(resetIntent);
                    DataManager.instance(mContext).removeVisitorId();
                    DataManager.instance(mContext).removeToken();
                    DataManager.instance(mContext).clearAppData();
                    finish();
                }
            } catch (Throwable tx) {
                Log.e("My App", "Could not parse malformed JSON: \"" + error + "\"");
            }
        }
    }

    private boolean isDeviceDetailsValidated() {
        // Reads the picker directly instead of trusting the listener's last value.
        quantity = activityDeviceBinding.quantityNumberPicker.getValue();

        // When the free-text field is visible, the typed name (trimmed) replaces the spinner
        // label. "  " becomes "" and fails the name check below.
        if (activityDeviceBinding.deviceNameLayout.getVisibility() == View.VISIBLE) {
            deviceName = activityDeviceBinding.deviceNameEdt.getText().toString().trim();
        }

        // Catches the hint entry: deviceId "0" with the non-empty hint text as deviceName. The
        // checks run in a fixed order: device chosen, name, quantity, photo. Each failure shows
        // one message.
        if (deviceId != null && !deviceId.isEmpty() && deviceId.equalsIgnoreCase("0") && deviceName != null && !deviceName.isEmpty()) {
            Utils.displayMessage(mContext, getString(R.string.error_no_device));
            return false;
        }
        // Also covers the case where no spinner event has set a name yet: deviceName is still
        // null, so the name message is shown.
        if (deviceName == null || deviceName.isEmpty()) {
            activityDeviceBinding.deviceNameEdt.requestFocus();
            Utils.displayMessage(mContext, getString(R.string.error_no_device_name));
            return false;
        } else if (quantity == 0) {
            Utils.displayMessage(mContext, getString(R.string.error_no_quantity_select));
            return false;
        } else if (imageUri == null) {
            Utils.displayMessage(mContext, getString(R.string.error_no_device_image));
            return false;
        }
        return true;
    }

    private void resetViews() {
        // Goes back to the hint entry and the placeholder. imageFilePath keeps the old path, but
        // onSaveInstanceState ignores it while the placeholder shows.
        activityDeviceBinding.deviceSpinner.setSelection(0);
        activityDeviceBinding.deviceNameEdt.setText("");
        activityDeviceBinding.quantityNumberPicker.setValue(0);
        showImage(false);
        imageUri = null;
    }

    /**
     * Passes a content URI of the app's file provider as EXTRA_OUTPUT so the camera writes the full
     * image to cameraFilePath. Request code 50 is matched in onActivityResult.
     */
    public void openCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app handles image capture. The catch
        // below covers an app that disappears between this check and the launch.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri = getPhotoUri();
            // A null URI means no file was prepared, and the intent goes out without an output
            // location.
            if (photoUri != null) {
                Utils.putCameraOutput(cameraIntent, photoUri);
            }
            try {
                startActivityForResult(cameraIntent, Constants.REQUEST_CAMERA);
            } catch (ActivityNotFoundException a) {
                Utils.displayMessage(ElectronicDeviceActivity.this, getString(R.string.error_no_camera));
            }
        } else {
            Toast.makeText(mContext, getString(R.string.error_no_camera), Toast.LENGTH_SHORT).show();
        }
    }

    private void checkPermissionsAndOpenCamera(boolean isCameraClick) {
        // hasPermissions checks the whole set; the chain below then asks for what is missing. If
        // camera and write are both missing, the whole set is requested; otherwise only the first
        // single missing permission (camera, then write, then read) is requested.
        if (!Utils.hasPermissions(mContext, Utils.PERMISSIONS)) {
            if (!Utils.hasCameraPermissionGranted(mContext) && !Utils.hasWRITEPermissionGranted(mContext)) {
                Utils.checkPermissions(mContext, ElectronicDeviceActivity.this, Utils.PERMISSIONS);
            } else if (!Utils.hasCameraPermissionGranted(mContext)) {
                Utils.requestCameraPermission(ElectronicDeviceActivity.this);
            } else if (!Utils.hasWRITEPermissionGranted(mContext)) {
                Utils.requestWritePermission(ElectronicDeviceActivity.this);
            } else if (!Utils.hasREADPermissionGranted(mContext)) {
                Utils.requestReadPermission(ElectronicDeviceActivity.this);
            } else if (isCameraClick) {
                openCameraIntent();
            }
        } else {
            if (isCameraClick) {
                openCameraIntent();
            }
        }
    }

    /**
     * Besides returning the URI, this stores it in imageUri, which validation and onActivityResult
     * read as "a photo file was prepared".
     */
    public Uri getPhotoUri() {
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // If createImageFile throws, photoFile remains null when passed to getUriForFile.
        imageUri = Utils.getFileProviderUri(this, photoFile);
        return imageUri;
    }

    private File createImageFile() throws IOException {
        // Locale.US keeps the digits ASCII whatever the device language. createTempFile adds
        // random characters after the prefix, so two shots in the same second still get different
        // files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        // A per-app folder on external storage, used for the camera's output file.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // Recorded before the camera starts; onActivityResult reads this field to find the photo.
        cameraFilePath = image.getAbsolutePath();
        Log.e(TAG, "createImageFile: " + cameraFilePath);
        return image;
    }

    private void showImage(boolean show) {
        // The two layouts are shown one at a time. Their visibility is read by onActivityResult
        // and onSaveInstanceState to tell whether a photo is on show.
        if (show) {
            activityDeviceBinding.devicePicTxtLayout.setVisibility(View.GONE);
            activityDeviceBinding.devicePicImgLayout.setVisibility(View.VISIBLE);
        } else {
            activityDeviceBinding.devicePicTxtLayout.setVisibility(View.VISIBLE);
            activityDeviceBinding.devicePicImgLayout.setVisibility(View.GONE);
        }
    }

    private void setCameraPic(ImageView imgView, String absolutePath) {
        // Get the dimensions of the View
        int targetW = imgView.getWidth();
        int targetH = imgView.getHeight();

        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels.
        bmOptions.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(absolutePath, bmOptions);
        Utils.calculateInSampleSize(bmOptions, targetW, targetH);

        bmOptions.inJustDecodeBounds = false;
        bmOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        bmOptions.inDither = true;
        // A fixed sample size of 8 cuts each side to one eighth. A 4000×3000 photo decodes to
        // 500×375, and at RGB_565's 2 bytes per pixel that is about 375 KB.
        bmOptions.inSampleSize = 8;
        Bitmap bitmap = BitmapFactory.decodeFile(absolutePath, bmOptions);
        try {
            // If the orientation step throws, the unrotated bitmap is still shown.
            bitmap = Utils.modifyOrientation(bitmap, absolutePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        imgView.setImageBitmap(bitmap);
    }

    private void setArrayInSpinner(Spinner spinner, ArrayList<String> arrayList) {
        //create a new ArrayAdapter
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.cell_spinner, arrayList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attach the data adapter on the spinner
        spinner.setAdapter(arrayAdapter);
    }

    //ProgressBar
    private void showProgressDialog() {
        // Only a view overlay is toggled, so calling either method repeatedly or in any order is
        // harmless.
        activityDeviceBinding.errorLayouts.progressLayout.setVisibility(View.VISIBLE);
    }

    private void dismissProgressDialog() {
        activityDeviceBinding.errorLayouts.progressLayout.setVisibility(View.GONE);
    }

    private void showNoInternetLayout(boolean enable) {
        // The retry listener is attached on every call; setting the same listener again replaces
        // the old one.
        activityDeviceBinding.errorLayouts.noInternetConnection.retryInternetButton.setOnClickListener(this);
        // True hides the form and shows only this error; false hides all three error layouts and
        // brings the form back.
        if (enable) {
            activityDeviceBinding.dataLayout.setVisibility(View.GONE);
            activityDeviceBinding.errorLayouts.noInternetLayout.setVisibility(View.VISIBLE);
            activityDeviceBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            activityDeviceBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
        } else {
            activityDeviceBinding.dataLayout.setVisibility(View.VISIBLE);
            activityDeviceBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            activityDeviceBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            activityDeviceBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
        }
    }

    private void showRequestTimeoutLayout(boolean enable) {
        activityDeviceBinding.errorLayouts.requestTimeoutRetryLayout.retryTimeoutButton.setOnClickListener(this);
        if (enable) {
            activityDeviceBinding.dataLayout.setVisibility(View.GONE);
            activityDeviceBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.VISIBLE);
            activityDeviceBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            activityDeviceBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
        } else {
            activityDeviceBinding.dataLayout.setVisibility(View.VISIBLE);
            activityDeviceBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
            activityDeviceBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            activityDeviceBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
        }
    }

    private void showServerErrorLayout(boolean enable) {
        activityDeviceBinding.errorLayouts.serverError.retryServerErrorButton.setOnClickListener(this);
        if (enable) {
            activityDeviceBinding.dataLayout.setVisibility(View.GONE);
            activityDeviceBinding.errorLayouts.serverErrorLayout.setVisibility(View.VISIBLE);
            activityDeviceBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            activityDeviceBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
        } else {
            activityDeviceBinding.dataLayout.setVisibility(View.VISIBLE);
            activityDeviceBinding.errorLayouts.serverErrorLayout.setVisibility(View.GONE);
            activityDeviceBinding.errorLayouts.noInternetLayout.setVisibility(View.GONE);
            activityDeviceBinding.errorLayouts.requestTimeoutLayout.setVisibility(View.GONE);
        }
    }

    private void showDeleteUserDeviceDialog(String message, DeviceDetail deviceDetail) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext, R.style.CustomDialog);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_dialog, null);
        alertDialogBuilder.setView(dialogView);

        dialogMessage = dialogView.findViewById(R.id.dialog_message);
        yesButton = dialogView.findViewById(R.id.yes_button);
        noButton = dialogView.findViewById(R.id.no_button);
        dialogMessage.setText(message);
        final AlertDialog alertDialog = alertDialogBuilder.create();

        // The dialog is dismissed first; the delete reply then refreshes the list through
        // onDeleteUserDeviceSuccess.
        yesButton.setOnClickListener(v -> {
            alertDialog.dismiss();
            if (Utils.isInternetAvailable(mContext)) {
                apiCallDeleteUserDevice(deviceDetail.getUserDeviceId());
            } else {
                showNoInternetLayout(true);
            }
        });

        noButton.setOnClickListener(v -> alertDialog.dismiss());
        // Not shown while the activity is finishing, because a dialog cannot attach to a window
        // that is being torn down.
        if (!alertDialog.isShowing() && !isFinishing()) {
            alertDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Each retry only brings the form back. Fresh data comes from the next onResume or the
        // next action.
        if (v == activityDeviceBinding.errorLayouts.noInternetConnection.retryInternetButton) {
            showNoInternetLayout(false);
        } else if (v == activityDeviceBinding.errorLayouts.requestTimeoutRetryLayout.retryTimeoutButton) {
            showRequestTimeoutLayout(false);
        } else if (v == activityDeviceBinding.errorLayouts.serverError.retryServerErrorButton) {
            showServerErrorLayout(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onActivityResult can still find the camera's file if the screen is
        // recreated while the camera is open.
        outState.putString("cameraFilePath", cameraFilePath);
        // Kept only while the photo is on show, as after a submit imageFilePath is the sent one.
        outState.putString("imageFilePath", activityDeviceBinding.devicePicImgLayout.getVisibility() == View.VISIBLE ? imageFilePath : null);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        dismissProgressDialog();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the whole-set request code is handled here. A single grant opens the camera only
        // once hasPermissions confirms the full set is held.
        if (requestCode == Constants.PERMISSION_ALL) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults.length > 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED
                        && isCameraClicked) {
                    if (Utils.hasPermissions(mContext, Utils.PERMISSIONS)) {
                        // The flag is cleared before opening the camera, so the camera opens at
                        // most once per grant even when several entries in the loop are granted.
                        isCameraClicked = false;
                        checkPermissionsAndOpenCamera(true);
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reapplies the stored language without restarting the screen, matched case-sensitively
        // here.
        if (!DataManager.instance(mContext).getLanguage().isEmpty() &&
                !DataManager.instance(mContext).getLanguage().equals(Locale.getDefault().getLanguage())) {
            Utils.setLocale(DataManager.instance(mContext).getLanguage(), ElectronicDeviceActivity.this,
                    ElectronicDeviceActivity.this);
        }
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case Constants.REQUEST_CAMERA: {
                        // cameraFilePath is null if the camera was launched without a created file,
                        // and new File(null) throws.
                        File imgFile = new File(cameraFilePath);
                        // The photo is accepted only if a URI was prepared and the camera actually
                        // wrote the file; then imageFilePath moves to the new path.
                        if (imageUri != null && imgFile.exists()) {
                            imageFilePath = cameraFilePath;
                            showImage(true);
                            setCameraPic(activityDeviceBinding.devicePicImg, imageFilePath);
                        }
                    }
                    break;
                }
                break;
            case Activity.RESULT_CANCELED: {
                // A cancel with no photo on show clears imageUri, so validation asks for a photo.
                if (activityDeviceBinding.devicePicTxtLayout.getVisibility() == View.VISIBLE) {
                    imageUri = null;
                }
            }
        }
        dismissProgressDialog();
    }

    @Override
    public void onDeleteClick(View view, int position, DeviceDetail deviceDetail) {
        // position is not used; the row's own user-device id picks what to delete.
        showDeleteUserDeviceDialog(getString(R.string.message_delete_user_device_dialog), deviceDetail);
    }

    private void restartActivity() {
        // The same intent is reused, so the extras carry over to the new instance. finish runs
        // first so only the new instance stays on the stack.
        Intent restartIntent = getIntent();
        finish();
        startActivity(restartIntent);
    }
}
