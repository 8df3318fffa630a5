package com.jalvonix.vmsvisitor.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jalvonix.vmsvisitor.BuildConfig;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Static helpers shared by every screen: request headers, messages, permissions, locale, keyboard,
 * dates and images. Every permission request uses Constants.PERMISSION_ALL (10), the request code
 * the screens check in onRequestPermissionsResult.
 */
public class Utils {

    public static final String[] LOCATION_PERMISSION_ARRAY = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] CAMERA_PERMISSION_ARRAY = {Manifest.permission.CAMERA};
    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Set once the companion tutorial has been shown, so it shows at most once per process.
     */
    public static boolean tutorialShown = false;

    /**
     * Returns a new mutable map with the common headers; callers add their own entries to it.
     */
    public static Map<String, Object> getHeaderValue(Context context) {
        // An empty stored language sends English in the language header.
        String language = DataManager.instance(context).getLanguage();
        Map<String, Object> headers = new HashMap<>();
        // getVersionInfo ignores its context and returns the build's version name.
        headers.put(Constants.HEADER_APP_VERSION, getVersionInfo(context));
        headers.put(Constants.HEADER_PLATFORM, Constants.ANDROID);
        headers.put(Constants.HEADER_OS_VERSION, Build.VERSION.RELEASE);
        headers.put(Constants.HEADER_DEVICE, Build.MODEL);
        headers.put(Constants.HEADER_LANGUAGE, language.isEmpty() ? Constants.LANGUAGE_CODE_ENGLISH : language);
        return headers;
    }

    public static String getVersionInfo(Context context) {
        return BuildConfig.VERSION_NAME;
    }

    public static void displayMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void clickableViews(boolean clickable, View... views) {
        for (View view : views) {
            view.setClickable(clickable);
        }
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as offline. A connected network does not
        // prove the server can be reached.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Called from onPause and onDestroy, so a missing activity or focused view is ignored.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Sets the default locale and the resources configuration of both the application and the
     * activity; an empty code, which means no language was chosen yet, changes nothing.
     */
    public static void setLocale(String language, Context context, Activity activity) {
        if (language == null || language.isEmpty()) {
            return;
        }
        // setDefault makes Locale.getDefault() match the chosen language. LoginActivity.onResume
        // compares against it to decide whether to restart.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // Both resources are updated: the activity's for its own texts, and the application's for
        // texts read through the application context.
        for (Resources resources : new Resources[]{context.getApplicationContext().getResources(), activity.getResources()}) {
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            // Stops at the first permission not granted. With no permissions given, it returns
            // true.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void checkPermissions(Context context, Activity activity, String[] permissions) {
        // When any permission is missing, all listed ones are requested together, with code 10 as
        // for every request.
        if (!hasPermissions(context, permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, Constants.PERMISSION_ALL);
        }
    }

    public static void checkPermissions(Context context, Fragment fragment, String[] permissions) {
        if (!hasPermissions(context, permissions)) {
            // Requested through the fragment, so the result arrives at the fragment's own
            // onRequestPermissionsResult.
            fragment.requestPermissions(permissions, Constants.PERMISSION_ALL);
        }
    }

    public static boolean hasLocationPermissionGranted(Context context) {
        return hasPermissions(context, LOCATION_PERMISSION_ARRAY);
    }

    public static boolean hasCameraPermissionGranted(Context context) {
        return hasPermissions(context, Manifest.permission.CAMERA);
    }

    public static boolean hasWRITEPermissionGranted(Context context) {
        return hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasREADPermissionGranted(Context context) {
        return hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void requestCameraPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, CAMERA_PERMISSION_ARRAY, Constants.PERMISSION_ALL);
    }

    public static void requestCameraPermission(Fragment fragment) {
        fragment.requestPermissions(CAMERA_PERMISSION_ARRAY, Constants.PERMISSION_ALL);
    }

    public static void requestWritePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                Constants.PERMISSION_ALL);
    }

    public static void requestReadPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                Constants.PERMISSION_ALL);
    }

    /**
     * Reformats a date or time text, for example "14:30" to "02:30 PM"; text that does not parse is
     * returned unchanged.
     */
    public static String changeDateFormat(String value, SimpleDateFormat from, SimpleDateFormat to) {
        try {
            // Only ParseException is caught. parse reads from the start of the text, so "14:30
            // extra" is accepted as 14:30.
            return to.format(from.parse(value));
        } catch (ParseException e) {
            return value;
        }
    }

    public static String makeFirstCharCap(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // Upper-cases the first character in the default locale and leaves the rest as it is:
        // "visitor pass" gives "Visitor pass".
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    /**
     * Returns true when the text is valid, that is when it matches Constants.TEXT_PATTERN.
     */
    public static boolean isValidText(String text) {
        // matches tests the whole text against the pattern, not a part of it. The text must not be
        // null.
        return text.matches(Constants.TEXT_PATTERN);
    }

    /**
     * Returns true when the number matches Constants.MOBILE_PATTERN.
     */
    public static boolean isValidMobile(String mobile) {
        return mobile.matches(Constants.MOBILE_PATTERN);
    }

    /**
     * Returns true when the name matches Constants.NAME_PATTERN.
     */
    public static boolean isValidName(String name) {
        return name.matches(Constants.NAME_PATTERN);
    }

    /**
     * Returns true when the company name matches Constants.COMPANY_NAME_PATTERN.
     */
    public static boolean isValidCompanyName(String companyName) {
        return companyName.matches(Constants.COMPANY_NAME_PATTERN);
    }

    public static void loadImgFromUrl(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * The content URI of the app's file provider for a file in its pictures folder.
     */
    public static Uri getFileProviderUri(Context context, File file) {
        // The authority is the package name plus ".fileprovider". It must equal the provider's
        // authority in the manifest, or the call fails.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Hands the camera the URI as EXTRA_OUTPUT with the right to write to it; from Android 5 the
     * platform also grants it itself.
     */
    public static void putCameraOutput(Intent cameraIntent, Uri output) {
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The ClipData carries the URI so that the write grant flag applies to it. EXTRA_OUTPUT
        // alone is not covered by the flag, and the empty label is never shown.
        cameraIntent.setClipData(ClipData.newRawUri("", output));
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /**
     * Returns the largest power of two that keeps both sides at least the requested size; 1 when a
     * requested side is 0, as it is before layout.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // Doubles while both halved sides still reach the request. A 4000x3000 photo asked at
        // 1000x750 gives 4, which is 1000x750. 8 would make 500x375.
        while (reqWidth > 0 && reqHeight > 0 && options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * Turns the bitmap upright by the rotation that the photo file's EXIF orientation records.
     */
    public static Bitmap modifyOrientation(Bitmap bitmap, String path) throws IOException {
        // A file without the tag counts as normal. Flipped orientations and any other value also
        // give 0 degrees, so the bitmap comes back unchanged.
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The true flag filters the rotated pixels. For 90 and 270 degrees the width and height
        // swap in the new bitmap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
