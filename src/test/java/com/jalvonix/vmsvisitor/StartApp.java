package com.jalvonix.vmsvisitor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvonix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test; surefire's default includes leave it out): starts the stand-in
 * server, then does the host's part for the app's launcher activity. It launches it, runs the main
 * looper, launches each activity the app starts and destroys each one that finishes, until nothing
 * new has been started for a while. Then it writes the screen reached to target/start-screen.png
 * and prints its activity and visible texts.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = TestSupport.startServer();
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The run starts from the activity the manifest names as launcher.
            ActivityController<? extends Activity> controller = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            long quietSince = System.currentTimeMillis();
            // Stops once 3000 ms pass with no new start. Each launch restarts the count.
            while (System.currentTimeMillis() - quietSince < 3000) {
                // Advances looper time so delayed posts run. The real sleep below gives network
                // threads time to reply.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // Only the current activity's starts are seen.
                Intent next = shadowOf(controller.get()).getNextStartedActivity();
                if (next != null) {
                    ActivityController<? extends Activity> previous = controller;
                    controller = launch(next);
                    // An activity that did not finish stays created, as it would in the back
                    // stack.
                    if (previous.get().isFinishing()) {
                        previous.pause().stop().destroy();
                    }
                    quietSince = System.currentTimeMillis();
                }
                Thread.sleep(20);
            }
            report(controller.get());
        } finally {
            server.stop();
        }
    }

    private static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        // The intent must name its component. An intent without one throws here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void report(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Size comes from the layout done by setup. A zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Relative to the working directory, the module folder under Maven.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen reached: " + activity.getClass().getName());
        printTexts(decor);
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Hidden views and everything under them are skipped, so only shown texts are printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
