package com.dorririo.userapp;

import static com.dorririo.userapp.Backend.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorririo.userapp.activity.ActivityGameList;
import com.dorririo.userapp.activity.GameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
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
    public void gameActivityShowsFourBettingTabsAndTheGrids() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("lotid", "1").putExtra("lotname", "Morning Star");
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("JANTARI", pager.getAdapter().getPageTitle(0));
        assertEquals("OPEN SHEET", pager.getAdapter().getPageTitle(3));
        assertEquals("Morning Star", activity.getTitle());
        assertEquals(100, ((RecyclerView) activity.findViewById(R.id.rv_newarrival)).getAdapter().getItemCount());
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.rv_ander)).getAdapter().getItemCount());
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.rv_bahar)).getAdapter().getItemCount());
    }

    @Test
    public void gameListShowsOneRowPerGame() throws Exception {
        ActivityGameList activity = Robolectric.buildActivity(ActivityGameList.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Game List", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void jantariBetLowersTheWallet() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("lotid", "1");
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        TextView balance = activity.findViewById(R.id.tx_bal);
        waitUntil(() -> balance.getText().toString().equals("Available Wallet Balance: 500"));
        RecyclerView grid = activity.findViewById(R.id.rv_newarrival);
        ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_money)).setText("10");
        ((TextView) grid.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.et_money)).setText("25");
        assertEquals("35", ((TextView) activity.findViewById(R.id.tx_total)).getText().toString());
        activity.findViewById(R.id.bt_submit).performClick();
        waitUntil(() -> balance.getText().toString().equals("Available Wallet Balance: 465"));
    }
}
