package com.dorririo.userapp;

import static com.dorririo.userapp.Backend.text;
import static com.dorririo.userapp.Backend.type;
import static com.dorririo.userapp.Backend.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorririo.userapp.activity.GameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class BettingTest {
    StubBackend stub;

    @Before
    public void startBackend() throws Exception {
        stub = Backend.start();
    }

    @After
    public void stopBackend() {
        stub.stop();
    }

    private static GameActivity open(String lotid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("lotid", lotid);
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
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
    public void jantariBetLowersTheWallet() throws Exception {
        GameActivity activity = open("1");
        TextView balance = activity.findViewById(R.id.tx_bal);
        waitUntil(() -> balance.getText().toString().equals("Available Wallet Balance: 500"));
        RecyclerView grid = activity.findViewById(R.id.rv_newarrival);
        ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_money)).setText("10");
        ((TextView) grid.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.et_money)).setText("25");
        assertEquals("35", ((TextView) activity.findViewById(R.id.tx_total)).getText().toString());
        activity.findViewById(R.id.bt_submit).performClick();
        waitUntil(() -> balance.getText().toString().equals("Available Wallet Balance: 465"));
    }

    private static View page(GameActivity activity, int index) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(index);
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + index).getView();
    }

    private static List<String> numbers(View page) {
        RecyclerView list = page.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            numbers.add(text(list.findViewHolderForAdapterPosition(i).itemView, R.id.txllotno));
        }
        return numbers;
    }

    @Test
    public void crossingAddDropsDoublesWhenTheBoxIsTicked() {
        View crossing = page(open("1"), 2);
        type(crossing, R.id.et_no1, "12");
        type(crossing, R.id.et_no2, "12");
        type(crossing, R.id.et_amt, "10");
        ((CheckBox) crossing.findViewById(R.id.chk)).setChecked(true);
        crossing.findViewById(R.id.bt_add).performClick();
        assertEquals(Arrays.asList("12", "21"), numbers(crossing));
        assertEquals("20", text(crossing, R.id.tx_total));
    }
}
