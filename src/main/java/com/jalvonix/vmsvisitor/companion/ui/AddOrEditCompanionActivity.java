package com.jalvonix.vmsvisitor.companion.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.activity.GettingStartedActivity;
import com.jalvonix.vmsvisitor.companion.model.CompanionData;
import com.jalvonix.vmsvisitor.companion.model.CompanionDetailsModel;
import com.jalvonix.vmsvisitor.companion.presenter.CompanionPresenter;
import com.jalvonix.vmsvisitor.databinding.ActivityAddCompanionBinding;
import com.jalvonix.vmsvisitor.databinding.LayoutCompanionAttachmentBinding;
import com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Form for one companion: name, mobile number with country, government ID and photo by camera.
 * Without an extra it adds a companion; with Constants.companionData it edits that one, sending
 * only the pictures taken anew here. The list screen reloads itself when this one finishes.
 */
public class AddOrEditCompanionActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Used only as the log tag for failed orientation reads.
     */
    private static final String TAG = AddOrEditCompanionActivity.class.getSimpleName();
    private ActivityAddCompanionBinding addCompanionBinding;
    private CompanionPresenter companionPresenter;
    /**
     * The companion being edited; null when adding.
     */
    private CompanionData companionData;
    /**
     * Pictures taken on this screen; null until the camera has returned one.
     */
    private File govnIdFile, photoFile;
    /**
     * Which picture the camera is taking, Constants.Edit_Gvrn_Id or Constants.Edit_Photo.
     */
    private int cameraFor;
    /**
     * Path of the last file handed to the camera, used for whichever picture cameraFor names.
     */
    private String imageFilePath;
    /**
     * Set by a tap on a picture area. onRequestPermissionsResult uses it to decide whether to open
     * the camera after the user grants permissions.
     */
    private boolean isCameraClicked = false;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.ic_login_background);
        addCompanionBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_companion);
        setTitle(getString(R.string.activity_title_companion_details));
        mContext = this;

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
        companionPresenter = new CompanionPresenter(this);
        addCompanionBinding.submitBtn.setOnClickListener(this);

        // Null when the screen was started without the extra, meaning add mode.
        companionData = getIntent().getParcelableExtra(Constants.companionData);
        if (companionData != null) {
            LayoutCompanionAttachmentBinding attachment = addCompanionBinding.attachmentLayout;
            addCompanionBinding.fullNameEdt.setText(companionData.getCompanionName());
            // "91-9876543210" shows as the number alone; the country comes from the name code.
            addCompanionBinding.setMobileNumberCC(companionData.getCompMobileNumber());
            // Applies the mobile number binding now rather than on the next frame.
            addCompanionBinding.executePendingBindings();
            // An unknown or null name code leaves the picker on its default country.
            addCompanionBinding.ccp.setCountryForNameCode(companionData.getCNameCode());
            // A null or empty stored URL leaves that area showing its text layout, with nothing to
            // load.
            if (companionData.getCompGovnId() != null && !companionData.getCompGovnId().isEmpty()) {
                showImage(attachment.govnIdTxtLayout, attachment.govnIdImgLayout);
                loadImage(attachment.govnIdImg, attachment.govnIdProgress, companionData.getCompGovnId());
            }
            if (companionData.getCompPhoto() != null && !companionData.getCompPhoto().isEmpty()) {
                showImage(attachment.photoTxtLayout, attachment.photoImgLayout);
                loadImage(attachment.photoImg, attachment.photoProgress, companionData.getCompPhoto());
            }
        }
        // Asks for missing permissions up front; the camera opens only from a tap.
        checkPermissionsAndOpenCamera(false);
    }

    @Override
    protected void onResume() {
        // A saved language that differs from the current locale is applied and the screen restarted.
        if (!DataManager.instance(mContext).getLanguage().isEmpty() &&
                !DataManager.instance(mContext).getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage())) {
            // Done before super.onResume; the finished instance is replaced by a fresh one with
            // the same intent.
            Utils.setLocale(DataManager.instance(this).getLanguage(), this, this);
            Intent restartIntent = getIntent();
            finish();
            startActivity(restartIntent);
        }
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The keyboard is hidden before finishing so it does not stay over the previous
            // screen.
            Utils.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onClickGovrnIdLayout(View view) {
        // Set before the permission check, so a camera opened after a permission prompt still
        // knows which picture it is taking.
        cameraFor = Constants.Edit_Gvrn_Id;
        isCameraClicked = true;
        checkPermissionsAndOpenCamera(true);
    }

    public void onClickPhotoLayout(View view) {
        cameraFor = Constants.Edit_Photo;
        isCameraClicked = true;
        checkPermissionsAndOpenCamera(true);
    }

    private void onClickSubmit() {
        Utils.hideSoftKeyboard(this);
        if (!isCompanionDetailsValidated()) {
            return;
        }
        if (!Utils.isInternetAvailable(mContext)) {
            // The retry button on this panel submits again through onClick.
            showErrorLayout(addCompanionBinding.errorLayouts.noInternetLayout);
            return;
        }
        String name = addCompanionBinding.fullNameEdt.getText().toString().trim();
        // Stored as phone code, a dash and the number, e.g. "91-9876543210".
        String mobileNumberCC = addCompanionBinding.ccp.getSelectedCountryCode() + "-"
                + addCompanionBinding.mobileNumEdt.getText().toString().trim();
        String nameCode = addCompanionBinding.ccp.getSelectedCountryNameCode();
        addCompanionBinding.errorLayouts.progressLayout.setVisibility(View.VISIBLE);
        // Submit stays disabled until onAPIError enables it again; success finishes the screen
        // instead.
        Utils.clickableViews(false, addCompanionBinding.submitBtn);
        // The interactor sends the first file as img-govn-id and the second as img-photo.
        if (companionData == null) {
            // When adding, validation has ensured both files are set.
            companionPresenter.addCompanion(name, mobileNumberCC, nameCode, govnIdFile, photoFile);
        } else if (govnIdFile != null && photoFile != null) {
            companionPresenter.editCompanionBoth(companionData.getCompanionId(), name, mobileNumberCC, nameCode, govnIdFile, photoFile);
        } else if (govnIdFile != null) {
            companionPresenter.editCompanionOne(companionData.getCompanionId(), name, mobileNumberCC, nameCode, govnIdFile, Constants.Edit_Gvrn_Id);
        } else if (photoFile != null) {
            companionPresenter.editCompanionOne(companionData.getCompanionId(), name, mobileNumberCC, nameCode, photoFile, Constants.Edit_Photo);
        } else {
            companionPresenter.editCompanionNone(companionData.getCompanionId(), name, mobileNumberCC, nameCode);
        }
    }

    /**
     * The first failure shows its message: no name, no or an invalid mobile number, and when
     * adding, a missing government ID or photo. An edit keeps the pictures it is not sent.
     */
    private boolean isCompanionDetailsValidated() {
        String mobileNumber = addCompanionBinding.mobileNumEdt.getText().toString().trim();
        // Zero means no error; string resource ids are never zero.
        int error = 0;
        if (addCompanionBinding.fullNameEdt.getText().toString().trim().isEmpty()) {
            error = R.string.error_no_companion_name;
        } else if (mobileNumber.isEmpty()) {
            error = R.string.error_no_companion_mobile;
        } else if (!Utils.isValidMobile(mobileNumber)) {
            error = R.string.error_invalid_mobile;
        } else if (companionData == null && govnIdFile == null) {
            error = R.string.error_no_companion_govn_id;
        } else if (companionData == null && photoFile == null) {
            error = R.string.error_no_companion_photo;
        }
        if (error != 0) {
            Utils.displayMessage(mContext, getString(error));
        }
        return error == 0;
    }

    public void onAddOrEditCompanionSuccess(CompanionDetailsModel companionDetailsModel) {
        addCompanionBinding.errorLayouts.progressLayout.setVisibility(View.GONE);
        Utils.displayMessage(mContext, companionDetailsModel.getMessage());
        // RESULT_OK lets the list screen know a companion was saved.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 100 shows the timeout screen and 500 the server error screen. A 401 logs out only when the
     * body's "hcode" and "code" both read 401; other codes leave the form as it was.
     */
    public void onAPIError(String errorResponse, int errorCode) {
        addCompanionBinding.errorLayouts.progressLayout.setVisibility(View.GONE);
        // The button is enabled again for every error code, including those that show no layout.
        Utils.clickableViews(true, addCompanionBinding.submitBtn);
        if (errorCode == Constants.CODE_100) {
            showErrorLayout(addCompanionBinding.errorLayouts.requestTimeoutLayout);
        } else if (errorCode == Constants.CODE_500) {
            showErrorLayout(addCompanionBinding.errorLayouts.serverErrorLayout);
        } else if (errorCode == Constants.CODE_401) {
            try {
                JSONObject jsonObject = new JSONObject(errorResponse);
                // Both fields are read as strings and parsed. A missing key or a non-number throws
                // and is caught below, which leaves the form as it was.
                if (Integer.parseInt(jsonObject.getString("hcode")) == Constants.CODE_401 && Integer.parseInt(jsonObject.getString("code")) == Constants.CODE_401) {
                    Intent intent = new Intent(mContext, GettingStartedActivity.class);
                    // These flags clear the task, so no screen of the ended session stays on the
                    // back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    // The stored visitor id, token and app data are removed so the new task starts
                    // signed out.
                    DataManager.instance(mContext).removeVisitorId();
                    DataManager.instance(mContext).removeToken();
                    DataManager.instance(mContext).clearAppData();
                    finish();
                }
            } catch (Throwable t) {
                Log.e("My App", "Could not parse malformed JSON: \"" + errorResponse + "\"");
            }
        }
    }

    /**
     * Shows one error layout in place of the form, or the form again when layout is null.
     */
    private void showErrorLayout(View layout) {
        LayoutErrorLayoutsBinding errorLayouts = addCompanionBinding.errorLayouts;
        // The retry listeners are set again on every call, which is harmless.
        errorLayouts.noInternetConnection.retryInternetButton.setOnClickListener(this);
        errorLayouts.requestTimeoutRetryLayout.retryTimeoutButton.setOnClickListener(this);
        errorLayouts.serverError.retryServerErrorButton.setOnClickListener(this);
        // The form is hidden while any error layout shows.
        addCompanionBinding.mainLayout.setVisibility(layout == null ? View.VISIBLE : View.GONE);
        for (View errorLayout : new View[]{errorLayouts.noInternetLayout, errorLayouts.requestTimeoutLayout, errorLayouts.serverErrorLayout}) {
            errorLayout.setVisibility(errorLayout == layout ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Submit, and every retry button, which brings the form back and submits it again.
     */
    @Override
    public void onClick(View view) {
        if (view != addCompanionBinding.submitBtn) {
            showErrorLayout(null);
        }
        onClickSubmit();
    }

    private void checkPermissionsAndOpenCamera(boolean isCameraClick) {
        // A permission prompt makes the method return without the camera;
        // onRequestPermissionsResult opens the camera afterwards if a tap started it.
        if (!Utils.hasPermissions(mContext, Utils.PERMISSIONS)) {
            Utils.checkPermissions(mContext, this, Utils.PERMISSIONS);
        } else if (isCameraClick) {
            openCameraIntent();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera opens only if the user had tapped a picture area before being asked.
        if (requestCode == Constants.PERMISSION_ALL && isCameraClicked && Utils.hasPermissions(mContext, Utils.PERMISSIONS)) {
            // Cleared so a later permission result does not open the camera again.
            isCameraClicked = false;
            openCameraIntent();
        }
    }

    /**
     * Passes a content URI of the app's file provider as EXTRA_OUTPUT so the camera writes the full
     * image to imageFilePath.
     */
    private void openCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // Locale.US keeps the file name the same whatever language the user chose.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            // createTempFile adds a unique part to the name, so two shots in the same second get
            // separate files. Each shot also keeps the earlier one.
            File image = File.createTempFile("IMG_" + timeStamp + "_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            // The path is kept because the camera writes to the given URI. The result intent need
            // not carry the image.
            imageFilePath = image.getAbsolutePath();
            Utils.putCameraOutput(cameraIntent, Utils.getFileProviderUri(this, image));
            startActivityForResult(cameraIntent, Constants.REQUEST_CAMERA);
        } catch (IOException | ActivityNotFoundException e) {
            Utils.displayMessage(mContext, getString(R.string.error_no_camera));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reapplies the stored locale, which the camera may have changed, without a restart.
        if (!DataManager.instance(mContext).getLanguage().isEmpty() &&
                !DataManager.instance(mContext).getLanguage().equals(Locale.getDefault().getLanguage())) {
            Utils.setLocale(DataManager.instance(mContext).getLanguage(), this, this);
        }
        // A cancelled or empty capture leaves the picture taken before, if any, as the one sent.
        if (requestCode == Constants.REQUEST_CAMERA && resultCode == Activity.RESULT_OK
                && imageFilePath != null && new File(imageFilePath).length() > 0) {
            LayoutCompanionAttachmentBinding attachment = addCompanionBinding.attachmentLayout;
            // Any value other than Edit_Gvrn_Id is taken as the photo.
            if (cameraFor == Constants.Edit_Gvrn_Id) {
                govnIdFile = new File(imageFilePath);
                showImage(attachment.govnIdTxtLayout, attachment.govnIdImgLayout);
                setCameraPic(attachment.govnIdImg, attachment.govnIdProgress, imageFilePath);
            } else {
                photoFile = new File(imageFilePath);
                showImage(attachment.photoTxtLayout, attachment.photoImgLayout);
                setCameraPic(attachment.photoImg, attachment.photoProgress, imageFilePath);
            }
        }
    }

    private void showImage(View txtLayout, View imgLayout) {
        txtLayout.setVisibility(View.GONE);
        imgLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Loads a stored picture, with the progress bar shown until it has loaded or failed.
     */
    private void loadImage(ImageView imageView, ProgressBar progressBar, String url) {
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // Returning false lets Glide still update the view itself.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(imageView);
    }

    /**
     * Shows the new picture at an eighth of its size, turned upright; a stored picture still
     * loading into the same view is cancelled first.
     */
    private void setCameraPic(ImageView imgView, ProgressBar progressBar, String absolutePath) {
        Glide.with(this).clear(imgView);
        progressBar.setVisibility(View.GONE);
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // RGB_565 takes two bytes per pixel instead of four.
        bmOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        // Each side is divided by eight. For example, 4000×3000 decodes to 500×375, a sixty-fourth
        // of the pixels.
        bmOptions.inSampleSize = 8;
        Bitmap bitmap = BitmapFactory.decodeFile(absolutePath, bmOptions);
        try {
            bitmap = Utils.modifyOrientation(bitmap, absolutePath);
        } catch (IOException e) {
            Log.e(TAG, "setCameraPic: " + e);
        }
        imgView.setImageBitmap(bitmap);
    }
}
