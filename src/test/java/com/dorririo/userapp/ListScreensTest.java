/*
 * Opens each list screen through Robolectric against the StubBackend for customer 101 and checks
 * the rows, their text and colours, and the screen a game row opens; the last test stops the
 * server first to check the failure path.
 */
package com.dorririo.userapp;

import static com.dorririo.userapp.Backend.messageDialog;
import static com.dorririo.userapp.Backend.row;
import static com.dorririo.userapp.Backend.text;
import static com.dorririo.userapp.Backend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririo.userapp.activity.ActivityAddMoneyList;
import com.dorririo.userapp.activity.ActivityGameList;
import com.dorririo.userapp.activity.ActivityGamePlayHistory;
import com.dorririo.userapp.activity.ActivityResultHistory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The list screens, against the stand-in (customer 101). */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Idles the main looper until the list's adapter holds count rows, since rows arrive from an
     * asynchronous call.
     */
    private static RecyclerView rows(Activity activity, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void gameListOpensAGamesResultHistory() throws Exception {
        ActivityGameList games = Robolectric.buildActivity(ActivityGameList.class).setup().get();
        assertEquals("Game List", text(games, R.id.toolbar_title));
        // Three games; the first shows its name and its time range.
        RecyclerView list = rows(games, 3);
        assertEquals("Morning Star", text(row(list, 0), R.id.tx_lot_name));
        assertEquals("10:00-09:45", text(row(list, 0), R.id.tx_time));
        // Play on a game row here opens that game's result history, not the betting screen; the
        // started intent is only recorded, not run.
        row(list, 0).findViewById(R.id.bt_play).performClick();
        Intent started = shadowOf(games).getNextStartedActivity();
        assertEquals(ActivityResultHistory.class.getName(), started.getComponent().getClassName());

        // The recorded intent is passed in, so the history screen gets the same extras the row
        // set.
        ActivityResultHistory history = Robolectric.buildActivity(ActivityResultHistory.class, started).setup().get();
        RecyclerView results = rows(history, 2);
        assertEquals("2026-12-14", text(row(results, 0), R.id.tx_date));
        assertEquals("27", text(row(results, 0), R.id.tx_no));
        assertEquals("81", text(row(results, 1), R.id.tx_no));
    }

    @Test
    public void playHistoryShowsTheCustomersBetsAsDebits() throws Exception {
        ActivityGamePlayHistory history = Robolectric.buildActivity(ActivityGamePlayHistory.class).setup().get();
        // Customer 101 has one bet; its amount is shown with a minus sign as a debit.
        View bet = row(rows(history, 1), 0);
        assertEquals("MORNING", text(bet, R.id.tx_lot_name));
        assertEquals("2026-12-15", text(bet, R.id.tx_time));
        assertEquals("27", text(bet, R.id.txlotno));
        assertEquals("-40", text(bet, R.id.txlotamount));
    }

    @Test
    public void addMoneyListColoursEachEntryByItsType() throws Exception {
        ActivityAddMoneyList list = Robolectric.buildActivity(ActivityAddMoneyList.class).setup().get();
        RecyclerView entries = rows(list, 3);
        // Expectations per row: amount colour green, yellow, red, and the status label shown only
        // on the second, which reads Pending.
        int[] colours = {R.color.green, R.color.yellow, R.color.red};
        int[] status = {View.GONE, View.VISIBLE, View.GONE};
        for (int i = 0; i < 3; i++) {
            TextView amount = row(entries, i).findViewById(R.id.tx_lot_no);
            // getColor resolves the colour resource to the ARGB value the text colour is compared
            // with.
            assertEquals(list.getResources().getColor(colours[i]), amount.getCurrentTextColor());
            assertEquals(status[i], row(entries, i).findViewById(R.id.tx_lot_status).getVisibility());
        }
        assertEquals("+300", text(row(entries, 0), R.id.tx_lot_no));
        assertEquals("Pending", text(row(entries, 1), R.id.tx_lot_status));
    }

    @Test
    public void aFailedConnectionSaysSoAndLeavesTheListEmpty() throws Exception {
        // Stopped before the screen is built, so its first call fails to connect; the error dialog
        // appears and the adapter stays empty.
        backend.stub.stop();
        ActivityAddMoneyList list = Robolectric.buildActivity(ActivityAddMoneyList.class).setup().get();
        waitUntil(() -> messageDialog() != null && messageDialog().isShowing());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }
}
