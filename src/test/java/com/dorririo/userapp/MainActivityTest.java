package com.dorririo.userapp;

import static com.dorririo.userapp.Backend.text;
import static com.dorririo.userapp.Backend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorririo.userapp.activity.ActivityAddMoneyList;
import com.dorririo.userapp.activity.ActivityGameList;
import com.dorririo.userapp.activity.ActivityGamePlayHistory;
import com.dorririo.userapp.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StubBackend;

/** The start, as README runs it: MainActivity against the stand-in, printing the home tab. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    StubBackend stub;

    @Before
    public void startBackend() throws Exception {
        stub = Backend.start();
    }

    @After
    public void stopBackend() {
        stub.stop();
    }

    @Test
    public void startShowsTheHomeTabTheTabsAndTheMenu() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView results = activity.findViewById(R.id.rv_lottery);
        waitUntil(() -> results.getAdapter().getItemCount() == 3 && text(activity, R.id.tx_wall).startsWith("\u20b9"));
        System.out.println("Notice: " + text(activity, R.id.tx_notice));
        System.out.println("Top result: " + text(activity, R.id.txlotname) + " " + text(activity, R.id.txlottime)
                + " -> " + text(activity, R.id.txlotno));
        results.measure(0, 0);
        results.layout(0, 0, 1000, 2000);
        for (int i = 0; i < 3; i++) {
            View row = results.findViewHolderForAdapterPosition(i).itemView;
            System.out.println("Result: " + ((TextView) row.findViewById(R.id.tx_lot_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tx_time)).getText() + " -> "
                    + ((TextView) row.findViewById(R.id.tx_lot_no)).getText());
        }
        System.out.println("Wallet: " + text(activity, R.id.tx_wall));
        assertEquals("EVENING", text(activity, R.id.txlotname));
        assertEquals("63", text(activity, R.id.txlotno));
        assertEquals("\u20b9500", text(activity, R.id.tx_wall));

        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Khelo India", pager.getAdapter().getPageTitle(0));
        assertEquals("Games", pager.getAdapter().getPageTitle(1));
        assertEquals("Settings", pager.getAdapter().getPageTitle(2));

        Class<?>[] screens = {ActivityGameList.class, ActivityGamePlayHistory.class, ActivityAddMoneyList.class};
        for (int i = 0; i < screens.length; i++) {
            shadowOf(activity).clickMenuItem(i);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
