package com.torvirel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvirel.cordys.timesheet.activities.NewDashboard_;
import com.torvirel.cordys.timesheet.activities.SplashActivity_;
import com.torvirel.cordys.timesheet.activities.SignUpActivity_;
import com.torvirel.pdconnect.R;
import com.torvirel.server.StubServer;
import com.torvirel.utilities.BackendAddress;

import org.robolectric.Robolectric;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * stubs/server, started once in-process on a free port with the tests' own users and the data of
 * each module's tests (src/test/backend/*.json, whose top-level arrays are added to these), and
 * the address setting pointed at it.
 */
public final class TestBackend {

    static final String USER = "ANU";
    static final String PASSWORD = "anu-pass";

    private static final String DATA = "{\"users\":["
            + "{\"id\":\"ANU\",\"password\":\"anu-pass\",\"user_name\":\"Anu Das\","
            + "\"user_email\":\"anu@example.com\",\"user_location\":\"Chennai\",\"user_role\":\"Engineer\","
            + "\"user_sector\":\"AD\",\"dept_id\":\"11\",\"dept_name\":\"Body\",\"dept_hod_name\":\"Hari\","
            + "\"rep_mgnr_token\":\"VEL\",\"rep_manager\":\"Vel\",\"band\":\"L6-M\"},"
            + "{\"id\":\"VEL\",\"password\":\"vel-pass\",\"user_name\":\"Vel Mani\",\"user_sector\":\"FD\","
            + "\"dept_id\":\"12\",\"dept_name\":\"Chassis\",\"band\":\"L5-M\"}]}";

    private static StubServer server;

    private TestBackend() {
    }

    static synchronized StubServer start() throws IOException {
        if (server == null) {
            server = StubServer.start(new StringReader(data().toString()), 0);
        }
        System.setProperty(BackendAddress.PROPERTY, server.getBaseUrl());
        return server;
    }

    private static JsonObject data() throws IOException {
        JsonObject root = JsonParser.parseString(DATA).getAsJsonObject();
        File[] files = new File("src/test/backend").listFiles((dir, name) -> name.endsWith(".json"));
        Arrays.sort(files == null ? new File[0] : files);
        for (File file : files == null ? new File[0] : files) {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                if (!root.has(entry.getKey())) {
                    root.add(entry.getKey(), new JsonArray());
                }
                root.getAsJsonArray(entry.getKey()).addAll(entry.getValue().getAsJsonArray());
            }
        }
        return root;
    }

    /**
     * Starts the launcher and returns the intent of the screen it opens.
     */
    static Intent startFromLauncher() {
        SplashActivity_ splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * From the launcher to the sign-in screen, the fields typed in and the button pressed.
     */
    static SignUpActivity_ signIn(String user, String password) {
        SignUpActivity_ signUp = Robolectric.buildActivity(SignUpActivity_.class, startFromLauncher())
                .setup().get();
        ((EditText) signUp.findViewById(R.id.etxt_username)).setText(user);
        ((EditText) signUp.findViewById(R.id.etxt_password)).setText(password);
        signUp.findViewById(R.id.btn_sign_up).performClick();
        return signUp;
    }

    /**
     * Signs in as the app does and returns the dashboard's intent.
     */
    static Intent startSignedIn() throws Exception {
        SignUpActivity_ signUp = signIn(USER, PASSWORD);
        waitUntil(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        return shadowOf(signUp).getNextStartedActivity();
    }

    /**
     * Runs the main looper until the condition holds: background calls post their results there.
     */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The screen's view, once it is there (a fragment the reply adds brings it later).
     */
    static <T extends View> T view(Activity screen, int id) throws Exception {
        waitUntil(() -> screen.findViewById(id) != null);
        return screen.findViewById(id);
    }

    /**
     * Signs in as this user and returns the dashboard, set up.
     */
    static NewDashboard_ dashboard(String user, String password) throws Exception {
        return open(NewDashboard_.class, started(signIn(user, password)));
    }

    /**
     * Waits for the screen the activity starts and returns its intent.
     */
    static Intent started(Activity from) throws Exception {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * The activity the intent names, set up as the app starts it.
     */
    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The screen the intent names, which must be this one, set up as the app starts it.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The screen the activity started last, set up as the app starts it.
     */
    static Activity next(Activity from) throws Exception {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /**
     * The screen the activity started last, which must be this one, set up as the app starts it.
     */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        return open(screen, shadowOf(from).getNextStartedActivity());
    }

    /**
     * Clicks as a user does: the main looper runs what the click posts (ButterKnife's re-enabling).
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position,
                list.getAdapter().getItemId(position));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Every text the view shows, in order.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
