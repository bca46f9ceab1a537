/*
 * Runs the app by hand rather than as a check. It starts a stub server on the sample data and
 * points the app at it through a system property, then opens the launcher's screen. When -Duser is
 * given, it signs in with that user and -Dpassword. The screen that results has its visible texts
 * printed and its window drawn into a PNG; NATIVE graphics mode lets the canvas produce real
 * pixels.
 */
package com.torvirel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torvirel.cordys.timesheet.activities.SplashActivity_;
import com.torvirel.pdconnect.R;
import com.torvirel.server.StubServer;
import com.torvirel.utilities.BackendAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The README's start command (not part of the test run): stubs/server on the sample data, the
 * launcher under Robolectric, then the screen it opens: its texts are printed and a picture is
 * written to target/screen.png. With -Duser=... -Dpassword=... it signs in there and shows the
 * screen sign-in opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTheApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(new File("stubs/server/sample-data.json"), 0);
        // Setting the property before any screen opens directs the app's calls to this server's
        // base URL.
        System.setProperty(BackendAddress.PROPERTY, server.getBaseUrl());
        try {
            Activity screen = open(TestBackend.startFromLauncher());
            String user = System.getProperty("user");
            // Without a user property, the launcher's screen itself is shown.
            if (user != null) {
                ((EditText) screen.findViewById(R.id.etxt_username)).setText(user);
                ((EditText) screen.findViewById(R.id.etxt_password)).setText(System.getProperty("password", ""));
                screen.findViewById(R.id.btn_sign_up).performClick();
                // The wait ends either when sign-in starts a new screen or when it re-enables its
                // button after a refusal.
                TestBackend.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null
                        || screen.findViewById(R.id.btn_sign_up).isEnabled());
                Intent next = shadowOf(screen).getNextStartedActivity();
                // A null intent means sign-in was refused, so the sign-in screen is shown with
                // whatever it displays.
                show(next == null ? screen : open(next));
            } else {
                show(screen);
            }
        } finally {
            // Stopping in finally frees the server even when opening or drawing a screen throws.
            server.stop();
        }
    }

    /**
     * Resolves the activity class from the intent's component name and builds it through setup
     * with that intent.
     */
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Advances the main looper by one second of simulated time, so that work posted within
        // that second runs before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static void show(Activity activity) throws Exception {
        System.out.println("Screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    /**
     * Walks the view tree depth-first; a view that is not VISIBLE is skipped together with all its
     * children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty TextView falls back to its hint; one with neither text nor hint prints
            // nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
