/*
 * Robolectric tests drive the device screen against a local StandInServer that each test starts in
 * setUp and stops in tearDown, after signing a visitor in by mobile number and registering a
 * camera component so image-capture intents resolve. The helpers are used in a fixed order: open
 * builds the screen and waits for the catalogue, pick chooses a spinner entry and taps plus,
 * takePhoto plays the camera's part through the output URI, and submitAndWait taps submit and
 * waits for the list to reach a given count. Assertions compare what the screen shows with what
 * the server's userDevices, files and tokens maps hold.
 */
package com.jalvonix.vmsvisitor.devices;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvonix.standin.StandInServer;
import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.TestSupport;
import com.jalvonix.vmsvisitor.activity.GettingStartedActivity;
import com.jalvonix.vmsvisitor.activity.SplashActivity;
import com.jalvonix.vmsvisitor.devices.interactor.DeviceListInteractorImpl;
import com.jalvonix.vmsvisitor.devices.interactor.DeviceListInteractorInterface;
import com.jalvonix.vmsvisitor.devices.model.DeviceListModel;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ElectronicDeviceTest {
    /**
     * Started anew for each test; its userDevices, files and tokens maps are read directly to
     * check what the screen sent.
     */
    private StandInServer server;
    /**
     * The signed-in visitor's record; its visitor_id is copied into a seeded device so the server
     * lists that device as this visitor's.
     */
    private JsonObject visitor;
    /**
     * Kept so takePhoto can recreate the same screen while the camera is open.
     */
    private ActivityController<ElectronicDeviceActivity> controller;
    /**
     * Reassigned after a recreate, so the helpers always act on the live instance.
     */
    private ElectronicDeviceActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        visitor = TestSupport.signIn(server, "9876543210");
        TestSupport.allowCamera();
        // A camera app for ACTION_IMAGE_CAPTURE to resolve to.
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Only a component is registered and none of its code runs, since Robolectric records
        // started intents instead of launching them.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        packageManager.addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // Implicit intents passed to startActivity are matched as if they carried
        // CATEGORY_DEFAULT, so a filter without it would not resolve.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addIntentFilterForActivity(camera, filter);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open() throws InterruptedException {
        // setup() moves the activity through create, start and resume, and makes it visible.
        controller = Robolectric.buildActivity(ElectronicDeviceActivity.class).setup();
        activity = controller.get();
        Spinner spinner = activity.activityDeviceBinding.deviceSpinner;
        // The tests take more than one entry as a sign that the server's catalogue has arrived.
        TestSupport.waitUntil("device catalogue", () -> spinner.getCount() > 1);
    }

    /**
     * Selects every entry equal to the name, so with duplicates the last one wins and with no
     * match the selection stays as it was. It then taps plus quantity times, so 0 leaves the
     * picker untouched.
     */
    private void pick(String device, int quantity) {
        Spinner spinner = activity.activityDeviceBinding.deviceSpinner;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(device)) {
                spinner.setSelection(i);
            }
        }
        // Spinner delivers its item-selected callback through the main looper; draining the looper
        // here lets the screen react to the new device before the quantity is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < quantity; i++) {
            activity.activityDeviceBinding.quantityNumberPicker.getButtonPlusView().performClick();
        }
    }

    private byte[] takePhoto(boolean cancel) throws Exception {
        return takePhoto(cancel, false);
    }

    /**
     * Taps the photo area; the camera writes a small JPEG through the URI it was given (its bytes
     * are returned), or is cancelled. The screen may be recreated while the camera is open, as
     * after the system ended the app's process.
     */
    private byte[] takePhoto(boolean cancel, boolean recreated) throws Exception {
        // Tapping the photo area starts the capture intent for a result; that recorded intent is
        // what receiveResult later matches to its request code.
        activity.activityDeviceBinding.devicePicLayout.performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is another app: it can write to a URI of the app's file provider, not to a
        // file:// path in the app's own folder.
        assertEquals("content", output.getScheme());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        if (!cancel) {
            // A 16 by 16 bitmap compressed to JPEG at quality 90 gives a small real image; these
            // bytes are returned so the server's copy can be compared byte for byte.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // Written through the content resolver, as the camera app would, so the file lands
            // where the screen reads it.
            try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
                jpeg.writeTo(out);
            }
        }
        // Recreating after the file is written but before the result arrives checks that the
        // screen keeps its target URI across recreation.
        if (recreated) {
            activity = controller.recreate().get();
        }
        // The data is null because the image travels through the URI, not the result intent; a
        // cancel writes nothing, so the returned array is empty.
        shadowOf(activity).receiveResult(camera, cancel ? Activity.RESULT_CANCELED : Activity.RESULT_OK, null);
        return jpeg.toByteArray();
    }

    private RecyclerView list() {
        RecyclerView list = activity.activityDeviceBinding.recycler;
        // A RecyclerView has no child rows until it is measured and laid out; an exact 1080 by
        // 4000 frame leaves room for every row these tests add, so a child index equals the
        // adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private String rowText(int row, int id) {
        // The row is a child index of the laid-out list and is valid only while every row fits in
        // the frame.
        return ((TextView) list().getChildAt(row).findViewById(id)).getText().toString();
    }

    private void submitAndWait(int listed) throws InterruptedException {
        activity.activityDeviceBinding.submitBtn.performClick();
        // list() lays the view out again on each check; the wait is for the total row count, not
        // merely for a new row.
        TestSupport.waitUntil("device listed", () -> list().getAdapter() != null && list().getAdapter().getItemCount() == listed);
    }

    @Test
    public void addsCatalogueAndOtherDevicesWithPhotoAndQuantity() throws Exception {
        open();
        pick("Laptop", 2);
        // The bytes of the first shot, which must still be the stored picture after the cancelled
        // one.
        byte[] taken = takePhoto(false);
        // A second, cancelled shot keeps the first photo.
        takePhoto(true);
        // One row, because the server held no devices for this visitor before.
        submitAndWait(1);

        assertEquals("Device added successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("Laptop", rowText(0, R.id.device_name_txt));
        assertEquals("2", rowText(0, R.id.device_quantity_txt));
        assertEquals(View.VISIBLE, list().getChildAt(0).findViewById(R.id.device_pic_layout).getVisibility());
        // Exactly one device is stored at this point, so the first value is the laptop.
        JsonObject stored = server.userDevices.values().iterator().next();
        String picture = stored.get("device_pic").getAsString();
        // device_pic holds a path, and the text after its last slash is the uploaded file's key:
        // a/b/x.jpg gives x.jpg. Those bytes must equal the JPEG the camera wrote.
        assertTrue(Arrays.equals(taken, server.files.get(picture.substring(picture.lastIndexOf('/') + 1))));

        // "Other" shows the name field, and the typed name is what is stored.
        pick("Other", 1);
        assertEquals(View.VISIBLE, activity.activityDeviceBinding.deviceNameLayout.getVisibility());
        activity.activityDeviceBinding.deviceNameEdt.setText("Drone");
        // Every device needs its own photo, as the validation test shows, so another one is taken.
        takePhoto(false);
        // Two rows now: the laptop and the named device.
        submitAndWait(2);
        assertEquals("Drone", rowText(1, R.id.device_name_txt));
        assertEquals("1", rowText(1, R.id.device_quantity_txt));
    }

    @Test
    public void photoTakenWhileTheScreenWasRecreatedIsShownAndSent() throws Exception {
        open();
        // The screen is recreated while the camera is open, and afterwards the photo area must
        // still show the picture.
        byte[] taken = takePhoto(false, true);
        assertEquals(View.VISIBLE, activity.activityDeviceBinding.devicePicImgLayout.getVisibility());

        // The recreated screen loads its catalogue again, so the spinner is awaited before
        // picking.
        TestSupport.waitUntil("device catalogue", () -> activity.activityDeviceBinding.deviceSpinner.getCount() > 1);
        pick("Tablet", 1);
        submitAndWait(1);
        String picture = server.userDevices.values().iterator().next().get("device_pic").getAsString();
        assertTrue(Arrays.equals(taken, server.files.get(picture.substring(picture.lastIndexOf('/') + 1))));
    }

    /**
     * Error statuses whose answer has no body reach the error handling instead of crashing.
     */
    @Test
    public void errorAnswersWithoutABodyReachTheErrorHandling() throws Exception {
        // A length of -1 sends the status with no body at all, which is the case that must not
        // crash the reply handling.
        server.route("visitor/get-user-device", request -> request.exchange.sendResponseHeaders(401, -1));
        // The user devices request goes out as the screen opens, so the 401 route has to be set
        // first.
        activity = Robolectric.buildActivity(ElectronicDeviceActivity.class).setup().get();
        // The progress layout hiding marks the error as handled.
        TestSupport.waitUntil("the user devices' error", () -> activity.activityDeviceBinding.errorLayouts.progressLayout.getVisibility() == View.GONE);

        // The device list is fetched through the interactor directly, so its error callback and
        // status code can be observed.
        server.route("visitor/get-device-list", request -> request.exchange.sendResponseHeaders(404, -1));
        // A one-element array, because the anonymous listener can only write through an
        // effectively final reference.
        int[] errorCode = {0};
        new DeviceListInteractorImpl().getDeviceList(activity, new DeviceListInteractorInterface.OnFinishedListener() {
            @Override
            public void onSuccess(ArrayList<DeviceListModel.DeviceData> dataList) {
            }

            @Override
            public void onError(String error, int statusCode) {
                errorCode[0] = statusCode;
            }
        });
        // The wait ends only when the 404 itself reaches onError.
        TestSupport.waitUntil("the device list's error", () -> errorCode[0] == 404);
    }

    @Test
    public void deletesADeviceAfterConfirming() throws Exception {
        // Seeded before the screen opens, so its first user devices request returns this row.
        JsonObject laptop = new JsonObject();
        laptop.addProperty("user_device_id", "77");
        laptop.add("visitor_id", visitor.get("visitor_id"));
        laptop.addProperty("device_name", "Laptop");
        laptop.addProperty("quantity", "1");
        server.userDevices.put("77", laptop);
        open();
        TestSupport.waitUntil("device listed", () -> list().getAdapter() != null && list().getAdapter().getItemCount() == 1);

        // Delete opens a confirmation dialog instead of removing the row at once.
        list().getChildAt(0).findViewById(R.id.delete_device).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.message_delete_user_device_dialog),
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        // Confirming must remove both the row and the server's record.
        dialog.findViewById(R.id.yes_button).performClick();

        TestSupport.waitUntil("device removed", () -> list().getAdapter().getItemCount() == 0);
        assertTrue(server.userDevices.isEmpty());
        assertEquals("Device removed successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incompleteDevicesAreRefusedWithTheirMessage() throws Exception {
        open();
        // The checks run in a fixed order, and each step fixes the previous failure: no device,
        // then Other without a name, then a zero quantity, then no photo.
        activity.activityDeviceBinding.submitBtn.performClick();
        assertEquals(activity.getString(R.string.error_no_device), ShadowToast.getTextOfLatestToast());
        // Other is chosen with no name typed.
        pick("Other", 0);
        activity.activityDeviceBinding.submitBtn.performClick();
        assertEquals(activity.getString(R.string.error_no_device_name), ShadowToast.getTextOfLatestToast());
        // Tablet needs no name, but its quantity is still 0.
        pick("Tablet", 0);
        activity.activityDeviceBinding.submitBtn.performClick();
        assertEquals(activity.getString(R.string.error_no_quantity_select), ShadowToast.getTextOfLatestToast());
        // One plus tap gives a quantity of 1, leaving only the photo missing.
        pick("Tablet", 1);
        activity.activityDeviceBinding.submitBtn.performClick();
        assertEquals(activity.getString(R.string.error_no_device_image), ShadowToast.getTextOfLatestToast());
        // Drains posted work so that a request sent by mistake would reach the server before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.userDevices.isEmpty());
    }

    @Test
    public void nextLogsOutToTheThankYouSplash() throws Exception {
        // The company name goes into the thank-you text that is checked below.
        DataManager.instance(RuntimeEnvironment.getApplication()).setCompanyName("Acme");
        // Read before logout so the server's removal of that token can be checked.
        String token = DataManager.instance(RuntimeEnvironment.getApplication()).getToken();
        open();
        activity.activityDeviceBinding.nextBtn.performClick();

        // Logout ends with the screen finishing.
        TestSupport.waitUntil("logout", () -> activity.isFinishing());
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra(Constants.showThankYou, false));
        assertEquals("Thank you for registering with Acme.", splash.getStringExtra(Constants.THANK_YOU_MESSAGE));

        // The old token no longer works: the screen, opened again with it, resets the app.
        assertFalse(server.tokens.containsKey(token));
        // The reset shows up as this new instance finishing and starting GettingStartedActivity.
        activity = Robolectric.buildActivity(ElectronicDeviceActivity.class).setup().get();
        TestSupport.waitUntil("reset", () -> activity.isFinishing());
        assertEquals(GettingStartedActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
