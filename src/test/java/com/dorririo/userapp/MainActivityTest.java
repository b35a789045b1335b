/*
 * Starts MainActivity through Robolectric against the StubBackend and checks the home tab, the
 * three tabs, the menu, the home buttons and the games tab. The @Before method waits until the
 * home results and wallet have loaded, so each test begins with the fields activity and results
 * set and the data shown. The first test also prints the home tab's text to standard output.
 */
package com.dorririo.userapp;

import static com.dorririo.userapp.Backend.row;
import static com.dorririo.userapp.Backend.text;
import static com.dorririo.userapp.Backend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorririo.userapp.activity.ActivityAddMoneyList;
import com.dorririo.userapp.activity.ActivityGameList;
import com.dorririo.userapp.activity.ActivityGamePlayHistory;
import com.dorririo.userapp.activity.GameActivity;
import com.dorririo.userapp.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The start, as README runs it: MainActivity against the stand-in, printing the home tab. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public Backend backend = new Backend();
    MainActivity activity;
    RecyclerView results;

    @Before
    public void start() throws Exception {
        // setup() runs create, start and resume; the home and games tabs exist at once because the
        // pager keeps the page beside the current one.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        results = activity.findViewById(R.id.rv_lottery);
        // Waits for both the three result rows and a wallet text beginning with the rupee sign, as
        // in ₹500 below.
        waitUntil(() -> results.getAdapter().getItemCount() == 3 && text(activity, R.id.tx_wall).startsWith("\u20b9"));
    }

    @Test
    public void startShowsTheHomeTabTheTabsAndTheMenu() {
        System.out.println("Notice: " + text(activity, R.id.tx_notice));
        System.out.println("Top result: " + text(activity, R.id.txlotname) + " " + text(activity, R.id.txlottime)
                + " -> " + text(activity, R.id.txlotno));
        for (int i = 0; i < 3; i++) {
            View row = row(results, i);
            System.out.println("Result: " + text(row, R.id.tx_lot_name) + " " + text(row, R.id.tx_time)
                    + " -> " + text(row, R.id.tx_lot_no));
        }
        System.out.println("Wallet: " + text(activity, R.id.tx_wall));
        assertEquals("Results are declared at each game's show time. Bets close 15 minutes before.", text(activity, R.id.tx_notice));
        // The top result card shows EVENING with 63, while the list's first row is the 10:00 game
        // with 81.
        assertEquals("EVENING", text(activity, R.id.txlotname));
        assertEquals("63", text(activity, R.id.txlotno));
        assertEquals("at 10:00", text(row(results, 0), R.id.tx_time));
        assertEquals("81", text(row(results, 0), R.id.tx_lot_no));
        assertEquals("\u20b9500", text(activity, R.id.tx_wall));

        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Khelo India", pager.getAdapter().getPageTitle(0));
        assertEquals("Games", pager.getAdapter().getPageTitle(1));
        assertEquals("Settings", pager.getAdapter().getPageTitle(2));
        // The settings tab is only created when the pager moves to it, as only pages 0 and 1 exist
        // at start.
        pager.setCurrentItem(2);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":2").getView());

        Class<?>[] screens = {ActivityGameList.class, ActivityGamePlayHistory.class, ActivityAddMoneyList.class};
        for (int i = 0; i < screens.length; i++) {
            // clickMenuItem(i) selects the item with id i, which MainActivity uses as the index
            // into its screen list, so each must start the matching screen.
            shadowOf(activity).clickMenuItem(i);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void homeTabShowsTheDateRefreshesAndOpensTheSiteLink() throws Exception {
        // Today's date in MMM dd, yyyy form, computed at run time so the check holds on any day.
        String today = new SimpleDateFormat("MMM dd, yyyy").format(new Date());
        assertEquals("Satta King Result Chart of " + today, text(activity, R.id.tx_tdate));
        assertEquals("Updated: " + today + " ", text(activity, R.id.txdatefrm));

        activity.findViewById(R.id.bt_refresh).performClick();
        Dialog refreshing = ShadowDialog.getLatestDialog();
        // Refresh shows a dialog while it reloads; waiting for it to close means the reload
        // finished, and the list still has three rows.
        waitUntil(() -> !refreshing.isShowing());
        assertEquals(3, results.getAdapter().getItemCount());

        // Clicked inside the wait because OpenLink does nothing while the site link is still null;
        // once the link has loaded, a click starts a view intent.
        waitUntil(() -> {
            activity.findViewById(R.id.bt_old).performClick();
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://results.example/chart", link.getDataString());

        // With the server stopped the refresh fails; its dialog still closes, and the list keeps
        // the rows loaded before, first row 81.
        backend.stub.stop();
        activity.findViewById(R.id.bt_refresh).performClick();
        Dialog failing = ShadowDialog.getLatestDialog();
        waitUntil(() -> !failing.isShowing());
        assertEquals(3, results.getAdapter().getItemCount());
        assertEquals("81", text(row(results, 0), R.id.tx_lot_no));
    }

    @Test
    public void gamesTabStartsOnlyOpenGames() throws Exception {
        // The games tab's list, present because tab 1 is created at start.
        RecyclerView games = activity.findViewById(R.id.rv_list);
        waitUntil(() -> games.getAdapter().getItemCount() == 3);
        // Row 1 is an open game: Play starts GameActivity with its lot id and name as extras.
        row(games, 1).findViewById(R.id.bt_play).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("lotid"));
        assertEquals("Evening Bazar", started.getStringExtra("lotname"));

        View open = row(games, 1);
        View closed = row(games, 2);
        // Row 2 is closed: its button reads TimeOut and a click starts nothing.
        assertEquals("TimeOut", text(closed, R.id.bt_play));
        closed.findViewById(R.id.bt_play).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Scrolling rebinds a row to another game: here each row swaps to the other's game.
        RecyclerView.Adapter adapter = games.getAdapter();
        // The button's label and click must follow the game now bound, not the one the view first
        // showed.
        adapter.bindViewHolder(games.getChildViewHolder(open), 2);
        adapter.bindViewHolder(games.getChildViewHolder(closed), 1);
        assertEquals("TimeOut", text(open, R.id.bt_play));
        open.findViewById(R.id.bt_play).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Play", text(closed, R.id.bt_play));
        closed.findViewById(R.id.bt_play).performClick();
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("lotid"));
    }
}
