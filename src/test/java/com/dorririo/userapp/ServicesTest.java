/*
 * Checks CommonService's message dialogs and backend calls, and PrefManager's stored values, each
 * test on a fresh activity that Robolectric builds and themes. Every callback goes to a Recorder,
 * which keeps each value in arrival order, so a test can count how often onSuccess or onError ran.
 * The backend calls answer asynchronously, so those tests poll with waitUntil before reading what
 * was recorded. The wallet call depends on setting a login id through PrefManager before it runs.
 */
package com.dorririo.userapp;

import static com.dorririo.userapp.Backend.messageDialog;
import static com.dorririo.userapp.Backend.text;
import static com.dorririo.userapp.Backend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.dorririo.userapp.Model.UPIModel;
import com.dorririo.userapp.Model.WalletModel.Result;
import com.dorririo.userapp.Services.CommonService;
import com.dorririo.userapp.Utility.PrefManager;
import com.dorririo.userapp.Webservice.OnCallBack;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** CommonService's dialogs and calls, and PrefManager's stored values. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @Rule
    public Backend backend = new Backend();

    /** Records what a call hands to onSuccess and onError. */
    static class Recorder implements OnCallBack<Object> {
        final List<Object> successes = new ArrayList<>();
        final List<Object> errors = new ArrayList<>();

        public void onSuccess(Object value) {
            successes.add(value);
        }

        public void onError(Object value) {
            errors.add(value);
        }
    }

    private static Activity activity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        return activity;
    }

    @Test
    public void messageDialogsShowTheirMessageAndOkRunsTheCallback() {
        Activity activity = activity();
        CommonService cs = new CommonService();
        Recorder passed = new Recorder();
        // Here the callback is passed in as an argument, and one click on OK must give it exactly
        // one success.
        cs.MsgError(activity, "Wrong number", passed);
        assertEquals("Wrong number", text(messageDialog().getWindow().getDecorView(), R.id.tx_msg));
        messageDialog().findViewById(R.id.bt_ok).performClick();
        assertEquals(1, passed.successes.size());

        Recorder field = new Recorder();
        cs.MsgSuccess(activity, "Saved");
        // The callback is assigned only after the dialog is already showing, so this passes only
        // if OK reads _callback when it is clicked, not when the dialog is built.
        cs._callback = field;
        assertEquals("Saved", text(messageDialog().getWindow().getDecorView(), R.id.tx_msg));
        messageDialog().findViewById(R.id.bt_ok).performClick();
        // Besides running the callback, OK must also dismiss the dialog.
        assertFalse(messageDialog().isShowing());
        assertEquals(1, field.successes.size());
    }

    @Test
    public void callsHandOnTheBackendsAnswers() throws Exception {
        Activity activity = activity();
        Recorder upi = new Recorder();
        new CommonService().GetAjx(activity, "UPISET", upi);
        // The answer arrives on another thread, so the test polls until a success appears instead
        // of reading it at once.
        waitUntil(() -> !upi.successes.isEmpty());
        assertEquals("lotterydesk@upi", ((UPIModel) upi.successes.get(0)).getUpiID());

        // GetWallet takes the customer from the stored login id, so this must be set before the
        // call.
        new PrefManager(activity).setLoginId("999");
        Recorder wallet = new Recorder();
        new CommonService().GetWallet(activity, wallet);
        waitUntil(() -> !wallet.successes.isEmpty());
        assertEquals("0.0", ((Result) wallet.successes.get(0)).getWALLETAMT());
    }

    @Test
    public void prefManagerKeepsValuesUntilLogout() {
        PrefManager pref = new PrefManager(activity());
        pref.setLoginId("101");
        pref.setValue("mobile", "9876543210");
        assertEquals("101", pref.getLoginId());
        assertEquals("9876543210", pref.getValue("mobile"));
        // After Logout, both the login id and an unrelated key read back "0", so Logout clears
        // every stored value, not just the login.
        pref.Logout();
        assertEquals("0", pref.getLoginId());
        assertEquals("0", pref.getValue("mobile"));
    }
}
