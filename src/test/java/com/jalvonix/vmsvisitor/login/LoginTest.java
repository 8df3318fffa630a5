/*
 * Robolectric tests cover sign-in against a local StandInServer: the options screen's tutorial,
 * submitting a mobile number, verifying and resending the OTP, refusing bad input, the exit flow
 * and the language choice. setUp clears DataManager and starts the server, and tearDown stops the
 * server and clears DataManager again. The helpers build a screen, type into it and submit, then
 * read the next started intent once the reply has led the screen to start one.
 */
package com.jalvonix.vmsvisitor.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalvonix.standin.StandInServer;
import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.TestSupport;
import com.jalvonix.vmsvisitor.activity.LanguageActivity;
import com.jalvonix.vmsvisitor.activity.OptionsActivity;
import com.jalvonix.vmsvisitor.activity.SplashActivity;
import com.jalvonix.vmsvisitor.login.model.RequestOtpModel;
import com.jalvonix.vmsvisitor.login.model.VerifyOtpModel;
import com.jalvonix.vmsvisitor.utils.Constants;
import com.jalvonix.vmsvisitor.utils.DataManager;
import com.jalvonix.vmsvisitor.visitor.ui.VisitorDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StandInServer server;
    /**
     * The app's data store, read to check what each screen saved.
     */
    private DataManager dataManager;

    @Before
    public void setUp() throws Exception {
        dataManager = DataManager.instance(RuntimeEnvironment.getApplication());
        dataManager.clearAppData();
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // DataManager keeps its preferences in a static field, so the stored language would
        // otherwise reach the next test class.
        dataManager.clearAppData();
    }

    private static Intent waitForStart(Activity activity) throws InterruptedException {
        // Peek leaves the intent queued; getNextStartedActivity then takes it.
        TestSupport.waitUntil("next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static LoginActivity submit(String mobileNumber) {
        // The screen acts on whatever option is stored, which each test either sets or leaves
        // cleared.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mobile_num_edt)).setText(mobileNumber);
        login.findViewById(R.id.submit_btn).performClick();
        return login;
    }

    private static void typeOtp(Activity activity, String otp) {
        // Four boxes with one digit each, so the code must have at least four characters or
        // substring throws.
        int[] ids = {R.id.edt_otp_first, R.id.edt_otp_second, R.id.edt_otp_third, R.id.edt_otp_fourth};
        for (int i = 0; i < 4; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(otp.substring(i, i + 1));
        }
        activity.findViewById(R.id.verify_btn).performClick();
    }

    @Test
    public void meetingLoginSendsOtpAndRightOtpOpensVisitorDetails() throws Exception {
        OptionsActivity options = Robolectric.buildActivity(OptionsActivity.class).setup().get();
        View tutorial = options.findViewById(R.id.layout_tutorial_options);
        // The tutorial overlay shows while its flag is set; a tap hides it and clears the flag.
        assertEquals(View.VISIBLE, tutorial.getVisibility());
        tutorial.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, tutorial.getVisibility());
        assertFalse(dataManager.isShowOptionTutorial());
        options.findViewById(R.id.schedule_meeting_txt).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());

        // The server had no visitor with this number, so submitting it registers one and sends an
        // OTP.
        Intent next = waitForStart(submit("9876543210"));
        assertEquals(VerifyOtpActivity.class.getName(), next.getComponent().getClassName());
        JsonObject visitor = server.findVisitorByMobile("9876543210");
        String visitorId = visitor.get("visitor_id").getAsString();
        assertEquals(visitorId, dataManager.getVisitorId());
        // Stored with the country calling code and a hyphen in front, along with the country code
        // IN.
        assertEquals("91-9876543210", dataManager.getMobileNumberWithCC());
        assertEquals("IN", dataManager.getUserCountryNameCode());
        assertEquals("Riverside Offices", dataManager.getCompanyName());

        VerifyOtpActivity verify = Robolectric.buildActivity(VerifyOtpActivity.class, next).setup().get();
        String otp = server.otps.get(visitorId);
        // Always wrong: 2222 if the real code is 1111, and 1111 otherwise.
        typeOtp(verify, otp.equals("1111") ? "2222" : "1111");
        TestSupport.waitUntil("wrong OTP reply", () -> "The OTP is incorrect.".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the visitor on this screen.
        assertNull(shadowOf(verify).getNextStartedActivity());

        verify.findViewById(R.id.resend_otp_text).performClick();
        TestSupport.waitUntil("resent OTP", () -> verify.getString(R.string.message_otp_sent).equals(ShadowToast.getTextOfLatestToast()));
        // The resend message is shown, but neither the old code nor the new one appears in a
        // toast.
        assertFalse(ShadowToast.showedToast(otp));
        assertFalse(ShadowToast.showedToast(server.otps.get(visitorId)));
        // Reads the code the server holds after the resend.
        typeOtp(verify, server.otps.get(visitorId));
        next = waitForStart(verify);
        assertEquals(VisitorDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9876543210", next.getStringExtra("mobile_number"));
        // The stored token is one that the server maps to this visitor.
        assertEquals(visitorId, server.tokens.get(dataManager.getToken()));
    }

    @Test
    public void otpRepliesWithDataSurviveAParcel() {
        // Both models must keep their nested data across a parcel round trip.
        RequestOtpModel requested = TestSupport.parcelled(new Gson().fromJson("{\"data\":{\"visitor_id\":\"7\"}}", RequestOtpModel.class));
        assertEquals("7", requested.getData().getVisitorId());
        VerifyOtpModel verified = TestSupport.parcelled(new Gson().fromJson("{\"data\":{\"auth_token\":\"t7\"}}", VerifyOtpModel.class));
        assertEquals("t7", verified.getData().getAuthToken());
    }

    @Test
    public void invalidMobileNumberIsRefusedBeforeAnyCall() {
        // The meeting option, with a number too short to be valid.
        dataManager.setOption(Constants.EXTRA_MEETING);
        LoginActivity login = submit("12345");

        assertEquals(login.getString(R.string.error_invalid_mobile), ShadowToast.getTextOfLatestToast());
        // No call was started: the progress layout stays hidden, nothing is saved and the server
        // registers no one.
        assertEquals(View.GONE, login.findViewById(R.id.progress_layout).getVisibility());
        assertEquals("", dataManager.getMobileNumber());
        assertTrue(server.visitors.isEmpty());
    }

    @Test
    public void exitOfUnknownNumberIsRefusedAndKnownVisitorGetsThankYouSplash() throws Exception {
        // With the exit option, the server refuses an unregistered number.
        dataManager.setOption(Constants.EXTRA_EXIT);
        LoginActivity unknown = submit("9876543210");
        TestSupport.waitUntil("unknown number reply", () -> "This mobile number is not registered.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(unknown).getNextStartedActivity());

        JsonObject visitor = server.addVisitor("9876543210", "IN");
        // Marked as inside so the exit has a visit to close.
        visitor.addProperty("screen", "IN");
        Intent next = waitForStart(submit("9876543210"));
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(Constants.showThankYou, false));
        assertEquals("Thank you for visiting Riverside Offices.", next.getStringExtra(Constants.THANK_YOU_MESSAGE));
        // The server now marks the visitor as out.
        assertEquals("OUT", visitor.get("screen").getAsString());
    }

    @Test
    public void choosingHindiAppliesTheLocale() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Hindi is chosen and then confirmed with next.
        language.findViewById(R.id.hindi_radio).performClick();
        language.findViewById(R.id.next_btn).performClick();

        assertEquals(Constants.LANGUAGE_CODE_HINDI, dataManager.getLanguage());
        assertEquals("hi", Locale.getDefault().getLanguage());
        // Resources now resolve from the Hindi strings.
        assertEquals("बाहर जाएँ", language.getString(R.string.option_exit));
        assertEquals(OptionsActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
    }
}
