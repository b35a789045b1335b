package com.dorririo.userapp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dorririo.userapp.Utility.PrefManager;
import com.dorririo.userapp.config.ConstValue;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.StubBackend;

/** Test helper: the stubs/ stand-in on a free loopback port, the app pointed at it. */
public class Backend {

    /** Starts the stand-in, points ConstValue.Api_Url at it and stores customer 101 as logged in. */
    public static StubBackend start() throws Exception {
        StubBackend stub = StubBackend.start(0);
        ConstValue.Api_Url = "http://127.0.0.1:" + stub.port() + "/api/apicontroller.php/api/";
        new PrefManager(RuntimeEnvironment.getApplication()).setLoginId("101");
        return stub;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    /** Idles the main looper, where Retrofit answers land, until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the screen");
            }
            Thread.sleep(20);
        }
    }
}
