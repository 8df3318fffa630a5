/*
 * Tests the start path: SplashActivity, the version check that GettingStartedActivity makes
 * against the server from TestSupport, and ForceUpdateActivity. Robolectric only records the
 * intents an activity starts, so each test reads them from the shadow and builds the next activity
 * from them. A test that needs the server starts it and keeps it in the field, which tearDown
 * stops. The timeout test starts it later, and the thank-you test never does.
 */
package com.jalvonix.vmsvisitor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalvonix.standin.StandInServer;
import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.TestSupport;
import com.jalvonix.vmsvisitor.update.ForceUpdateActivity;
import com.jalvonix.vmsvisitor.utils.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Null until a test starts the server, and it stays null in tests that never do.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Runs the splash through its pause and launches the getting started screen it opens.
     */
    private static GettingStartedActivity throughSplash(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Advances the paused main looper by three seconds so that the splash's delayed step runs.
        // This relies on that step being posted for at most this long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GettingStartedActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself as it forwards, so it is not left behind the next screen.
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(GettingStartedActivity.class, next).setup().get();
    }

    /**
     * Treats progress_layout going GONE as the end of the check, whatever its outcome. Any later
     * assertion reads the state the reply left.
     */
    private static void waitForCheck(Activity activity) throws InterruptedException {
        View progress = activity.findViewById(R.id.progress_layout);
        TestSupport.waitUntil("version check", () -> progress.getVisibility() == View.GONE);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsVersionAfterCheckThenGetStartedOpensLanguage() throws Exception {
        server = TestSupport.startServer();
        GettingStartedActivity activity = throughSplash(null);
        // The check must finish before the version text and the started activities are read.
        waitForCheck(activity);

        assertEquals("Version 1.1.2", text(activity, R.id.version_txt));
        // No screen started on its own means the installed version passed the server's check.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.get_started_btn).performClick();
        assertEquals(LanguageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashShowsThankYouMessage() {
        // Two extras drive the thank-you state: the flag under Constants.showThankYou and the text
        // under the literal key "THANK_YOU_MESSAGE".
        Intent intent = new Intent().putExtra(Constants.showThankYou, true).putExtra("THANK_YOU_MESSAGE", "Thank you for visiting Acme.");
        // No server and no looper run: the panel and text must already be in place once setup
        // returns.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();

        assertEquals(View.VISIBLE, splash.findViewById(R.id.thank_you_layout).getVisibility());
        assertEquals("Thank you for visiting Acme.", text(splash, R.id.thank_you_text));
    }

    @Test
    public void terminatedVersionOpensForceUpdateWhoseButtonOpensStore() throws Exception {
        server = TestSupport.startServer();
        // Raises the server's minimum version above the app's own, so the check reply makes
        // GettingStartedActivity forward to the update screen.
        server.minAppVersion = "1.2.0";
        GettingStartedActivity activity = throughSplash(null);
        waitForCheck(activity);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForceUpdateActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        ForceUpdateActivity update = Robolectric.buildActivity(ForceUpdateActivity.class, next).setup().get();
        // The update screen runs its own check; its message, which names the required version, is
        // read only after that.
        waitForCheck(update);
        assertTrue(text(update, R.id.update_message_text_view).contains("1.2.0"));
        update.findViewById(R.id.update_button).performClick();
        assertEquals("market://details?id=" + update.getPackageName(), shadowOf(update).getNextStartedActivity().getDataString());
    }

    @Test
    public void noServerShowsTimeoutPanelAndRetryChecksAgain() throws Exception {
        // With no server listening, the request gets no reply, which takes the
        // WSResponse.onFailure path.
        GettingStartedActivity activity = Robolectric.buildActivity(GettingStartedActivity.class).setup().get();
        View timeout = activity.findViewById(R.id.request_timeout_layout);
        TestSupport.waitUntil("timeout panel", () -> timeout.getVisibility() == View.VISIBLE);
        // The timeout panel replaces the normal content instead of overlaying it.
        assertEquals(View.GONE, activity.findViewById(R.id.data_layout).getVisibility());

        // The server comes up on the same port, so the retry reaches it with no change to the
        // activity.
        server = TestSupport.startServer();
        activity.findViewById(R.id.retry_timeout_button).performClick();
        waitForCheck(activity);
        assertEquals(View.GONE, timeout.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.data_layout).getVisibility());
    }

    @Test
    public void versionReplyWithoutDataOrUnreadableLeavesGetStartedUsable() throws Exception {
        server = TestSupport.startServer();
        // route swaps the handler for this path; here it sends a 200 reply without data.
        server.route("visitor/check-version", request -> request.reply(200, "No version data.", null));
        GettingStartedActivity withoutData = Robolectric.buildActivity(GettingStartedActivity.class).setup().get();
        waitForCheck(withoutData);
        // Missing data must not send the user to the update screen.
        assertNull(shadowOf(withoutData).getNextStartedActivity());

        server.route("visitor/check-version", request -> {
            // Writes the reply raw: the declared length 2 matches the two bytes of "[]", a JSON
            // array in place of the object the app reads.
            request.exchange.sendResponseHeaders(200, 2);
            request.exchange.getResponseBody().write("[]".getBytes());
        });
        GettingStartedActivity unreadable = Robolectric.buildActivity(GettingStartedActivity.class).setup().get();
        waitForCheck(unreadable);
        // A body that can't be read still leaves the normal content shown, not an error panel.
        assertEquals(View.VISIBLE, unreadable.findViewById(R.id.data_layout).getVisibility());
        assertNull(shadowOf(unreadable).getNextStartedActivity());
    }

    @Test
    public void serverFaultShowsServerErrorPanel() throws Exception {
        server = TestSupport.startServer();
        // The handler throws instead of replying. The test expects the activity to end in the
        // server-error state, not the timeout state that a missing server gives.
        server.route("visitor/check-version", request -> {
            throw new IllegalStateException("fault");
        });
        GettingStartedActivity activity = Robolectric.buildActivity(GettingStartedActivity.class).setup().get();
        TestSupport.waitUntil("server error panel",
                () -> activity.findViewById(R.id.server_error_layout).getVisibility() == View.VISIBLE);
    }
}
