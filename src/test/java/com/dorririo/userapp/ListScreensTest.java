package com.dorririo.userapp;

import static com.dorririo.userapp.Backend.text;
import static com.dorririo.userapp.Backend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririo.userapp.activity.ActivityGameList;
import com.dorririo.userapp.activity.ActivityResultHistory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    StubBackend stub;

    @Before
    public void startBackend() throws Exception {
        stub = Backend.start();
    }

    @After
    public void stopBackend() {
        stub.stop();
    }

    /** Waits for the list's rows and lays them out, so each row's views can be read. */
    static RecyclerView rows(Activity activity, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void gameListOpensAGamesResultHistory() throws Exception {
        ActivityGameList games = Robolectric.buildActivity(ActivityGameList.class).setup().get();
        assertEquals("Game List", text(games, R.id.toolbar_title));
        RecyclerView list = rows(games, 3);
        assertEquals("Morning Star", text(row(list, 0), R.id.tx_lot_name));
        assertEquals("10:00-09:45", text(row(list, 0), R.id.tx_time));
        row(list, 0).findViewById(R.id.bt_play).performClick();
        Intent started = shadowOf(games).getNextStartedActivity();
        assertEquals(ActivityResultHistory.class.getName(), started.getComponent().getClassName());

        ActivityResultHistory history = Robolectric.buildActivity(ActivityResultHistory.class, started).setup().get();
        RecyclerView results = rows(history, 2);
        assertEquals("2026-12-14", text(row(results, 0), R.id.tx_date));
        assertEquals("27", text(row(results, 0), R.id.tx_no));
        assertEquals("81", text(row(results, 1), R.id.tx_no));
    }
}
