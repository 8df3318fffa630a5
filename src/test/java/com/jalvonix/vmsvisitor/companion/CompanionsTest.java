/*
 * Drives CompanionListActivity and AddOrEditCompanionActivity against the server from TestSupport.
 * It checks the server's companions and files maps as the record of what was saved. Each test
 * signs in a visitor and readies camera use first. Pictures are taken by writing a short text to
 * the URI the form hands to the camera, so an uploaded file can be matched to its field.
 * Companions made by companion() are put straight into the server, tied to a visit by the token in
 * their visits array.
 */
package com.jalvonix.vmsvisitor.companion;

import android.app.Activity;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvonix.standin.StandInServer;
import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.TestSupport;
import com.jalvonix.vmsvisitor.companion.ui.AddOrEditCompanionActivity;
import com.jalvonix.vmsvisitor.devices.ElectronicDeviceActivity;
import com.jalvonix.vmsvisitor.utils.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The companion jobs through the list screen and the add/edit screen against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanionsTest {
    private StandInServer server;
    /**
     * The JSON the server returned for the signed-in visitor; companion() copies its visitor_id.
     */
    private JsonObject visitor;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        visitor = TestSupport.signIn(server, "9876543210");
        // Grants the camera permission and clears FileProvider's cached folder mappings, so the
        // output URIs point into this test's own files folder.
        TestSupport.allowCamera();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void addedCompanionWithBothPicturesIsListed() throws Exception {
        ActivityController<CompanionListActivity> list = Robolectric.buildActivity(CompanionListActivity.class).setup();
        // The list is empty here, since nothing was put into the server.
        TestSupport.waitUntil("no companions", () -> list.get().findViewById(R.id.no_companions_text).getVisibility() == View.VISIBLE);
        // First visit: the tutorial's add button opens the form.
        list.get().findViewById(R.id.tutorial_layout).findViewById(R.id.add_companion_button).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(list.get()).getNextStartedActivityForResult();
        // The list opens the form for a result with request code 70, which is how the form's
        // RESULT_OK reaches the list.
        assertEquals(70, opened.requestCode);
        AddOrEditCompanionActivity form = Robolectric.buildActivity(AddOrEditCompanionActivity.class, opened.intent).setup().get();
        fill(form, "Asha Rao", "9876500001");
        // The government id is taken first and the photo second; stored() later shows each landed
        // in its own field.
        takePicture(form, R.id.govn_id_txt_layout, "govn-id");
        takePicture(form, R.id.photo_txt_layout, "photo");
        form.findViewById(R.id.submit_btn).performClick();
        // The form finishes only after the server's reply to the save.
        TestSupport.waitUntil("saved", form::isFinishing);
        assertEquals("Companion added successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The only companion in the map, since none was put there beforehand.
        JsonObject saved = server.companions.values().iterator().next();
        assertEquals("govn-id", stored(saved, "comp_govn_id"));
        assertEquals("photo", stored(saved, "comp_photo"));

        // The new card can only appear if the list loads its companions again on resume.
        list.pause().resume();
        View cell = firstCell(list.get(), 1);
        assertEquals("Asha Rao", ((TextView) cell.findViewById(R.id.companion_name)).getText().toString());
        // The stored number is shown with a plus sign and a space after the country code: "91-"
        // alone shows as "+91 ", as the delete test checks.
        assertEquals("+91 9876500001", ((TextView) cell.findViewById(R.id.companion_number)).getText().toString());
        list.get().findViewById(R.id.next_btn).performClick();
        assertEquals(ElectronicDeviceActivity.class.getName(), shadowOf(list.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editWithANewPhotoOnlyKeepsTheGovernmentId() throws Exception {
        // The visits array holds the current token, so this companion belongs to the visit the
        // list shows.
        JsonObject companion = companion("Ravi Kumar", DataManager.instance(RuntimeEnvironment.getApplication()).getToken());
        CompanionListActivity list = Robolectric.buildActivity(CompanionListActivity.class).setup().get();
        firstCell(list, 1).findViewById(R.id.edit_btn).performClick();
        AddOrEditCompanionActivity form = Robolectric.buildActivity(AddOrEditCompanionActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("Ravi Kumar", ((EditText) form.findViewById(R.id.full_name_edt)).getText().toString());
        // The form shows only the part after "91-" of the stored number.
        assertEquals("9876500002", ((EditText) form.findViewById(R.id.mobile_num_edt)).getText().toString());
        takePicture(form, R.id.photo_txt_layout, "new photo");
        form.findViewById(R.id.submit_btn).performClick();
        TestSupport.waitUntil("saved", form::isFinishing);
        assertEquals("Companion updated successfully.", ShadowToast.getTextOfLatestToast());
        // The object seeded above is read again after the save, so this relies on the server
        // updating the stored companion in place. The government id URL must stay the old one,
        // because only the photo was retaken.
        assertEquals("http://old/govn-id.jpg", companion.get("comp_govn_id").getAsString());
        assertEquals("new photo", stored(companion, "comp_photo"));
    }

    @Test
    public void deletingACompanionAsksFirst() throws Exception {
        // An empty number after the country code checks how the card formats a number with nothing
        // after the dash.
        companion("Ravi Kumar", DataManager.instance(RuntimeEnvironment.getApplication()).getToken()).addProperty("comp_mobile_number", "91-");
        CompanionListActivity list = Robolectric.buildActivity(CompanionListActivity.class).setup().get();
        View cell = firstCell(list, 1);
        assertEquals("+91 ", ((TextView) cell.findViewById(R.id.companion_number)).getText().toString());
        cell.findViewById(R.id.delete_btn).performClick();
        // The companion is removed only after the dialog's yes button is tapped.
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        TestSupport.waitUntil("deleted", () -> list.findViewById(R.id.no_companions_text).getVisibility() == View.VISIBLE);
        assertEquals("Companion removed successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(server.companions.isEmpty());
    }

    @Test
    public void aCompanionOfAnEarlierVisitIsAddedFromTheRecommendations() throws Exception {
        // A token other than the current one puts this companion on an earlier visit. The list
        // then offers it as a recommendation instead of a card.
        JsonObject earlier = companion("Meena Iyer", "earlier-visit");
        CompanionListActivity list = Robolectric.buildActivity(CompanionListActivity.class).setup().get();
        Spinner spinner = list.findViewById(R.id.recommendation_spinner);
        // The spinner holds two items, with the earlier companion at position 1.
        TestSupport.waitUntil("recommendations", () -> spinner.getCount() == 2);
        assertEquals("Meena Iyer", spinner.getItemAtPosition(1));
        list.findViewById(R.id.tutorial_layout).performClick();
        // Choosing the spinner item adds the earlier companion to this visit, with no form shown.
        spinner.setSelection(1);
        View cell = firstCell(list, 1);
        assertEquals("Meena Iyer", ((TextView) cell.findViewById(R.id.companion_name)).getText().toString());
        assertEquals("Companion added successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, list.findViewById(R.id.recommendation_layout).getVisibility());
        // Two visits mean the current visit was added to the same companion record rather than a
        // new companion being created.
        assertEquals(2, earlier.getAsJsonArray("visits").size());
    }

    @Test
    public void aMissingNameOrPictureIsRefusedWithItsMessage() throws Exception {
        // Built without an intent, so the form starts empty.
        AddOrEditCompanionActivity form = Robolectric.buildActivity(AddOrEditCompanionActivity.class).setup().get();
        View submit = form.findViewById(R.id.submit_btn);
        // The checks run in a fixed order (name, then government id, then photo), and each tap
        // shows the message for the first missing item only.
        fill(form, "", "9876500001");
        submit.performClick();
        assertEquals(form.getString(R.string.error_no_companion_name), ShadowToast.getTextOfLatestToast());
        fill(form, "Asha Rao", "9876500001");
        submit.performClick();
        assertEquals(form.getString(R.string.error_no_companion_govn_id), ShadowToast.getTextOfLatestToast());
        takePicture(form, R.id.govn_id_txt_layout, "govn-id");
        submit.performClick();
        assertEquals(form.getString(R.string.error_no_companion_photo), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // None of the refused submits reached the server.
        assertTrue(server.companions.isEmpty());
    }

    /**
     * Overwrites both fields, so a second call replaces the first values.
     */
    private static void fill(Activity form, String name, String mobile) {
        ((EditText) form.findViewById(R.id.full_name_edt)).setText(name);
        ((EditText) form.findViewById(R.id.mobile_num_edt)).setText(mobile);
    }

    /**
     * Taps the picture area and plays the camera: writes the text as the picture where it was asked to.
     */
    private static void takePicture(Activity form, int area, String picture) throws Exception {
        // Tapping a picture area starts the camera for a result instead of picking a file.
        form.findViewById(area).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The output must be a content URI from the app's file provider, not a file path.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // Text stands in for the image bytes; stored() compares the uploaded file with exactly
        // this text.
        try (OutputStream out = form.getContentResolver().openOutputStream(output)) {
            out.write(picture.getBytes(StandardCharsets.UTF_8));
        }
        // The result carries no data, so the form must read the picture from the output URI it
        // chose.
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /**
     * A companion of this visitor on the visit with the given token, as the server keeps it.
     */
    private JsonObject companion(String name, String visit) {
        JsonObject companion = new JsonObject();
        companion.addProperty("companion_id", server.nextId());
        companion.add("visitor_id", visitor.get("visitor_id"));
        companion.add("visits", new JsonArray());
        // The token of the visit this companion belongs to; the current sign-in token marks it as
        // on this visit.
        companion.getAsJsonArray("visits").add(visit);
        companion.addProperty("companion_name", name);
        // Numbers are kept as country code, a dash, then the digits.
        companion.addProperty("comp_mobile_number", "91-9876500002");
        companion.addProperty("comp_c_name_code", "IN");
        companion.addProperty("comp_govn_id", "http://old/govn-id.jpg");
        companion.addProperty("comp_photo", "http://old/photo.jpg");
        // Keyed by the id's string form, as the server's map is.
        server.companions.put(companion.get("companion_id").getAsString(), companion);
        return companion;
    }

    /**
     * The content of the uploaded file a companion's picture URL points at.
     */
    private String stored(JsonObject companion, String key) {
        String url = companion.get(key).getAsString();
        // A picture URL must point into the server's files path.
        assertNotEquals(-1, url.indexOf("/files/"));
        // Adding 7, the length of "/files/", leaves the key of the uploaded file: "x/files/abc"
        // gives "abc".
        return new String(server.files.get(url.substring(url.indexOf("/files/") + 7)), StandardCharsets.UTF_8);
    }

    /**
     * Waits until the list shows the given number of cards, lays it out, and returns the first.
     */
    private static View firstCell(Activity list, int count) throws InterruptedException {
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // The adapter stays null until the first list reply has been handled, so both parts are
        // checked.
        TestSupport.waitUntil(count + " companions", () -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == count);
        // The recycler has no children until measured and laid out; a fixed 1000 by 1000 area
        // makes it create its first card for getChildAt(0).
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 1000);
        return recycler.getChildAt(0);
    }
}
