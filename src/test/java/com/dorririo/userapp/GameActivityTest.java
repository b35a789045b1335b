package com.dorririo.userapp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorririo.userapp.activity.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void showsFourBettingTabsAndTheGrids() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("lotid", "1").putExtra("lotname", "Morning");
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("JANTARI", pager.getAdapter().getPageTitle(0));
        assertEquals("OPEN SHEET", pager.getAdapter().getPageTitle(3));
        assertEquals("Morning", activity.getTitle());
        RecyclerView jantari = activity.findViewById(R.id.rv_newarrival);
        assertEquals(100, jantari.getAdapter().getItemCount());
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.rv_ander)).getAdapter().getItemCount());
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.rv_bahar)).getAdapter().getItemCount());
    }
}
