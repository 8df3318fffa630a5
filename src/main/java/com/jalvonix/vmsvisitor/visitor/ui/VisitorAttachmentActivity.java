/*
 * Lets the visitor capture or remove two documents, the photo and the government ID. Each document
 * is shown either as a text placeholder or as an image area. A tap checks permissions, creates a
 * temp file, opens the camera, and then decodes the result into the image area and hands the file
 * to the upload presenter. startRequest records docType and action before each request, and the
 * shared success and error callbacks read them back, so only one request is tracked at a time.
 * Network failures replace the main layout with one of three error panels.
 */
package com.jalvonix.vmsvisitor.visitor.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.activity.GettingStartedActivity;
import com.jalvonix.vmsvisitor.databinding.ActivityVisitorAttachmentBinding;
import com.jalvonix.vmsvisitor.databinding.LayoutVisitorAttachmentBinding;
import com.jalvonix.vmsvisitor.meeting.MeetingActivity;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.utils.Utils;
import com.jalvonix.vmsvisitor.visitor.model.GetVisitorDetailsModel;
import com.jalvonix.vmsvisitor.visitor.model.UploadImageVisitorModel;
import com.jalvonix.vmsvisitor.visitor.presenter.UploadImageVisitorPresenter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The visitor's photo and government ID. Each is taken with the camera app and uploaded at once,
 * and can be removed again; documents the visitor already has are shown from their URLs. Next goes
 * on to the meeting step, Previous back to the details.
 */
public class VisitorAttachmentActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = VisitorAttachmentActivity.class.getSimpleName();
    private ActivityVisitorAttachmentBinding binding;
    private Context mContext;
    private UploadImageVisitorPresenter uploadImageVisitorPresenter = new UploadImageVisitorPresenter(this);
    /**
     * The document the camera was opened for or the pending request is about, and that request's
     * action; upload and removal report to the same callbacks.
     */
    private String docType, action;
    /**
     * Absolute path of the latest temp file from createImageFile, replaced each time the camera
     * opens. onActivityResult ignores camera results while it is still null.
     */
    private String imageFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.ic_login_background);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_visitor_attachment);
        setTitle(getString(R.string.activity_title_visitor_attachments));
        mContext = this;

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        }
        binding.nextBtn.setOnClickListener(this);
        binding.previousBtn.setOnClickListener(this);

        // Details handed over by the details screen; when they or their data are absent, both
        // documents stay on their placeholders.
        GetVisitorDetailsModel visitorDetails = getIntent().getParcelableExtra(Constants.visitorDetails);
        if (visitorDetails != null && visitorDetails.getData() != null) {
            showSavedImage(Constants.VALUE_DOC_TYPE_PHOTO, visitorDetails.getData().getPhoto());
            showSavedImage(Constants.VALUE_DOC_TYPE_GOVN_ID, visitorDetails.getData().getGovnId());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onClickPhotoLayout(View view) {
        checkPermissionsAndOpenCamera(Constants.VALUE_DOC_TYPE_PHOTO);
    }

    public void onClickGovrnIdLayout(View view) {
        checkPermissionsAndOpenCamera(Constants.VALUE_DOC_TYPE_GOVN_ID);
    }

    /**
     * The removal goes to the server first; the image is cleared only when
     * onUploadVisitorImageSuccess sees the remove action.
     */
    public void onClickRemovePhoto(View view) {
        apiCallRemoveImage(Constants.VALUE_DOC_TYPE_PHOTO);
    }

    public void onClickRemoveGovrnId(View view) {
        apiCallRemoveImage(Constants.VALUE_DOC_TYPE_GOVN_ID);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.nextBtn) {
            // Starts the meeting step without finishing, so Back returns here; no extras are
            // passed on.
            startActivity(new Intent(mContext, MeetingActivity.class));
        } else if (v == binding.previousBtn) {
            // Returns to the details screen, whose onResume loads the details again.
            finish();
        } else {
            // Retry only hides the panel.
            showErrorLayout(null);
        }
    }

    /**
     * Called only after the captured picture is already shown; offline, the picture is hidden
     * again because nothing was sent.
     */
    private void apiCallUploadImage(String docType, File imageFile) {
        if (Utils.isInternetAvailable(mContext)) {
            // Must run before the presenter call, because the callbacks rely on the docType and
            // action it records.
            startRequest(docType, Constants.VALUE_ACTION_ADD);
            uploadImageVisitorPresenter.uploadVisitorImage(docType, Constants.VALUE_ACTION_ADD, imageFile);
        } else {
            showImage(docType, false);
            showErrorLayout(binding.errorLayouts.noInternetLayout);
        }
    }

    private void apiCallRemoveImage(String docType) {
        if (Utils.isInternetAvailable(mContext)) {
            startRequest(docType, Constants.VALUE_ACTION_REMOVE);
            uploadImageVisitorPresenter.removeVisitorImage(docType, Constants.VALUE_ACTION_REMOVE);
        } else {
            // Offline, the current image stays as it was, since nothing was sent or cleared.
            showErrorLayout(binding.errorLayouts.noInternetLayout);
        }
    }

    /**
     * Shows only the spinner of the document being sent; onClickPhotoLayout and
     * onClickGovrnIdLayout are not disabled here.
     */
    private void startRequest(String docType, String action) {
        this.docType = docType;
        this.action = action;
        progressView(docType).setVisibility(View.VISIBLE);
        // Blocks navigation and any removal while the request runs, so a second removal cannot
        // overwrite docType and action before the first one reports back.
        Utils.clickableViews(false, binding.nextBtn, binding.previousBtn, binding.attachmentLayout.photoRemove,
                binding.attachmentLayout.govnIdRemove);
    }

    /**
     * Hides both spinners whichever document was pending, and re-enables the same four views that
     * startRequest disabled.
     */
    private void endRequest() {
        binding.attachmentLayout.photoProgress.setVisibility(View.GONE);
        binding.attachmentLayout.govnIdProgress.setVisibility(View.GONE);
        Utils.clickableViews(true, binding.nextBtn, binding.previousBtn, binding.attachmentLayout.photoRemove,
                binding.attachmentLayout.govnIdRemove);
    }

    public void onUploadVisitorImageSuccess(UploadImageVisitorModel model) {
        endRequest();
        Utils.displayMessage(mContext, model.getMessage());
        // For an add, the camera picture already shows, so only the spinner and message change; a
        // remove clears the image and brings back the placeholder.
        if (Constants.VALUE_ACTION_REMOVE.equals(action)) {
            imageView(docType).setImageDrawable(null);
            showImage(docType, false);
        }
    }

    /**
     * A failed upload takes the picture off again, since the server does not hold it. 100 shows
     * the timeout panel and 500 the server-error panel; a 401 whose body has hcode and code 401
     * ends the session and starts over at getting started.
     */
    public void onAPIError(String errorBody, int errorCode) {
        endRequest();
        if (Constants.VALUE_ACTION_ADD.equals(action)) {
            imageView(docType).setImageDrawable(null);
            showImage(docType, false);
        }

        // Other codes, including a 401 whose body does not match, show no panel and leave the main
        // layout visible.
        if (errorCode == Constants.CODE_100) {
            showErrorLayout(binding.errorLayouts.requestTimeoutLayout);
        } else if (errorCode == Constants.CODE_500) {
            showErrorLayout(binding.errorLayouts.serverErrorLayout);
        }

        if (errorCode == Constants.CODE_401) {
            try {
                JSONObject jObjAuto = new JSONObject(errorBody);
                // Both values arrive as strings and are parsed; a body that is not JSON, a missing
                // key or a non-numeric value throws and is caught below, and the screen is left as
                // it is.
                int hCode = Integer.parseInt(jObjAuto.getString("hcode"));
                int code = Integer.parseInt(jObjAuto.getString("code"));
                if (hCode == Constants.CODE_401 && code == Constants.CODE_401) {
                    Intent intent = new Intent(mContext, GettingStartedActivity.class);
                    intent.putExtra(Constants.showThankYou, false);
                    // Clearing the task means Back cannot return to this screen or the ones before
                    // it once the session is reset.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    DataManager.instance(mContext).removeVisitorId();
                    DataManager.instance(mContext).removeToken();
                    DataManager.instance(mContext).clearAppData();
                    finish();
                }
            } catch (Throwable tx) {
                Log.e("My App", "Could not parse malformed JSON: \"" + errorBody + "\"");
            }
        }
    }

    private void checkPermissionsAndOpenCamera(String docType) {
        // Recorded before any permission prompt, so onRequestPermissionsResult opens the camera
        // for the document that was actually tapped.
        this.docType = docType;
        if (Utils.hasPermissions(mContext, Utils.PERMISSIONS)) {
            openCameraIntent();
        } else {
            // The visitor's answer comes back through onRequestPermissionsResult.
            Utils.checkPermissions(mContext, this, Utils.PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks all permissions again instead of reading grantResults; if any is still denied,
        // nothing happens and the visitor has to tap again.
        if (requestCode == Constants.PERMISSION_ALL && Utils.hasPermissions(mContext, Utils.PERMISSIONS)) {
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
            // createImageFile runs first and sets imageFilePath; if it throws, or no camera app
            // handles the intent, the camera is not started and the no-camera message shows.
            Utils.putCameraOutput(cameraIntent, Utils.getFileProviderUri(this, createImageFile()));
            startActivityForResult(cameraIntent, Constants.REQUEST_CAMERA);
        } catch (IOException | ActivityNotFoundException e) {
            Utils.displayMessage(mContext, getString(R.string.error_no_camera));
        }
    }

    private File createImageFile() throws IOException {
        // Locale.US keeps the timestamp digits in ASCII whatever the app language is.
        // createTempFile adds its own unique suffix, so two shots in the same second still get
        // different files.
        String timeStamp = new SimpleDateFormat(Constants.DATE_FORMAT_FILE, Locale.US).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile("IMG_" + timeStamp + "_", ".jpg", storageDir);
        imageFilePath = image.getAbsolutePath();
        return image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reapplies the stored locale, which the camera app may have changed.
        if (!DataManager.instance(mContext).getLanguage().isEmpty() &&
                !DataManager.instance(mContext).getLanguage().equals(Locale.getDefault().getLanguage())) {
            Utils.setLocale(DataManager.instance(mContext).getLanguage(), this, this);
        }
        // A cancelled capture does not return RESULT_OK, so it changes nothing on screen.
        if (requestCode == Constants.REQUEST_CAMERA && resultCode == Activity.RESULT_OK && imageFilePath != null) {
            File imgFile = new File(imageFilePath);
            // The camera can return OK without writing anything; a missing or empty file is
            // skipped, so no blank image is shown or uploaded.
            if (imgFile.exists() && imgFile.length() > 0) {
                // The picture is shown before the upload starts; the offline branch or onAPIError
                // hides it again if the upload does not go through.
                showImage(docType, true);
                setCameraPic(imageView(docType), imageFilePath);
                apiCallUploadImage(docType, imgFile);
            }
        }
    }

    private void showSavedImage(String docType, String url) {
        if (url != null && !url.isEmpty()) {
            showImage(docType, true);
            Utils.loadImgFromUrl(imageView(docType), url);
        }
    }

    /**
     * Swaps a document between its placeholder text and its image area. Any docType other than the
     * photo constant selects the government ID, and the same rule holds in imageView and
     * progressView.
     */
    private void showImage(String docType, boolean show) {
        LayoutVisitorAttachmentBinding layout = binding.attachmentLayout;
        boolean isPhoto = Constants.VALUE_DOC_TYPE_PHOTO.equals(docType);
        (isPhoto ? layout.photoTxtLayout : layout.govnIdTxtLayout).setVisibility(show ? View.GONE : View.VISIBLE);
        (isPhoto ? layout.photoImgLayout : layout.govnIdImgLayout).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private ImageView imageView(String docType) {
        return Constants.VALUE_DOC_TYPE_PHOTO.equals(docType) ? binding.attachmentLayout.photoImg
                : binding.attachmentLayout.govnIdImg;
    }

    private View progressView(String docType) {
        return Constants.VALUE_DOC_TYPE_PHOTO.equals(docType) ? binding.attachmentLayout.photoProgress
                : binding.attachmentLayout.govnIdProgress;
    }

    /**
     * Shows the photo decoded at an eighth of its size, turned upright by its EXIF orientation.
     */
    private void setCameraPic(ImageView imgView, String absolutePath) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel instead of four, halving memory again on top of the
        // sampling.
        bmOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        // Divides each side by 8, so a 4000x3000 photo decodes to 500x375, which is 1/64 of the
        // pixels.
        bmOptions.inSampleSize = 8;
        Bitmap bitmap = BitmapFactory.decodeFile(absolutePath, bmOptions);
        try {
            // If the orientation cannot be read, the unrotated bitmap is still shown.
            bitmap = Utils.modifyOrientation(bitmap, absolutePath);
        } catch (IOException e) {
            Log.e(TAG, "setCameraPic: " + e);
        }
        imgView.setImageBitmap(bitmap);
    }

    /**
     * Shows one of the no-internet, timeout and server-error panels over the screen, or, with
     * null, hides them all. Each panel's Retry comes back to onClick.
     */
    private void showErrorLayout(View errorLayout) {
        // The retry listeners are set again on every call; setting the same listener just replaces
        // it.
        binding.errorLayouts.noInternetConnection.retryInternetButton.setOnClickListener(this);
        binding.errorLayouts.requestTimeoutRetryLayout.retryTimeoutButton.setOnClickListener(this);
        binding.errorLayouts.serverError.retryServerErrorButton.setOnClickListener(this);
        for (View layout : new View[]{binding.errorLayouts.noInternetLayout,
                binding.errorLayouts.requestTimeoutLayout, binding.errorLayouts.serverErrorLayout}) {
            // Compares identity, so only the exact view passed in becomes visible; null matches
            // none of them, and all three panels hide.
            layout.setVisibility(layout == errorLayout ? View.VISIBLE : View.GONE);
        }
        // The whole attachment layout, Next and Previous included, is hidden while a panel is up.
        binding.mainAttachmentLayout.setVisibility(errorLayout == null ? View.VISIBLE : View.GONE);
    }
}
