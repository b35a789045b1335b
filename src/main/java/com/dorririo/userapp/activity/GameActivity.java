/*
 * Sets up one game's betting screen: after the network check it lays out a pager of four tabs,
 * Jantari, Haruf, Crossing and Open Sheet, each built by its fragment's newInstance and titled by
 * that fragment's TITLE.
 */
package com.dorririo.userapp.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorririo.userapp.R;
import com.dorririo.userapp.adapter.TabsAdapter;
import com.dorririo.userapp.fragments.Crossing_fragment;
import com.dorririo.userapp.fragments.Haruf_fragment;
import com.dorririo.userapp.fragments.Jantari_fragment;
import com.dorririo.userapp.fragments.OpenSheetfragment;

/**
 * One game's betting screen, titled with "lotname". The tabs read "lotid" from this intent.
 */
public class GameActivity extends BaseActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout; with no network it only shows a dialog, and setup still
        // continues.
        checknetwork();
        setContentView(R.layout.activity_tabs);
        setTitle(getIntent().getStringExtra("lotname"));
        ViewPager pager = findViewById(R.id.pager);
        // The fragment and title arrays are matched by index, so both must keep the same order.
        pager.setAdapter(new TabsAdapter(getSupportFragmentManager(),
                new Fragment[]{Jantari_fragment.newInstance(), Haruf_fragment.newInstance(),
                        Crossing_fragment.newInstance(), OpenSheetfragment.newInstance()},
                new String[]{Jantari_fragment.TITLE, Haruf_fragment.TITLE,
                        Crossing_fragment.TITLE, OpenSheetfragment.TITLE}));
    }
}
