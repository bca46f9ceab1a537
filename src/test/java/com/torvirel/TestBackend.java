package com.torvirel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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
}
