package com.dorririo.userapp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririo.userapp.Utility.PrefManager;
import com.dorririo.userapp.config.ConstValue;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import backend.StubBackend;

/**
 * Test helper. As a rule: the stubs/ stand-in on a free loopback port for each test, with
 * ConstValue.Api_Url pointed at it and customer 101 stored as logged in.
 */
public class Backend extends ExternalResource {
    public StubBackend stub;

    @Override
    protected void before() throws Exception {
        stub = StubBackend.start(0);
        ConstValue.Api_Url = "http://127.0.0.1:" + stub.port() + "/api/apicontroller.php/api/";
        new PrefManager(RuntimeEnvironment.getApplication()).setLoginId("101");
    }

    @Override
    protected void after() {
        stub.stop();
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

    /** Lays the list out in full and gives the row at position. */
    public static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The newest shown CommonService message dialog (it holds tx_msg), or null. */
    public static Dialog messageDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(R.id.tx_msg) != null) {
                return shown.get(i);
            }
        }
        return null;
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
