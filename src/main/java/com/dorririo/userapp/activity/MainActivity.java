/*
 * Starts the app with home, games and settings tabs, and fills the options menu from two parallel
 * arrays so that each item opens one list screen.
 */
package com.dorririo.userapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorririo.userapp.R;
import com.dorririo.userapp.adapter.TabsAdapter;
import com.dorririo.userapp.fragments.GameListFragment;
import com.dorririo.userapp.fragments.HomeFragment;
import com.dorririo.userapp.fragments.Morefragment;

/**
 * The start: home, games and settings tabs, and a menu that opens the list screens.
 */
public class MainActivity extends BaseActivity {
    /**
     * Index i of SCREENS pairs with index i of SCREEN_TITLES, and the menu item id is that index,
     * so both arrays must keep the same length and order.
     */
    private static final Class<?>[] SCREENS = {ActivityGameList.class, ActivityGamePlayHistory.class, ActivityAddMoneyList.class};
    private static final String[] SCREEN_TITLES = {"Game List", "My Play Game History", "Add Money List"};

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only warns with a dialog when offline; the tabs are still built.
        checknetwork();
        setContentView(R.layout.activity_tabs);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new TabsAdapter(getSupportFragmentManager(),
                new Fragment[]{new HomeFragment(), new GameListFragment(), Morefragment.newInstance()},
                new String[]{HomeFragment.TITLE, "Games", Morefragment.TITLE}));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id and order are both i, so the menu lists the screens in array order.
        for (int i = 0; i < SCREENS.length; i++) {
            menu.add(Menu.NONE, i, i, SCREEN_TITLES[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The id indexes SCREENS directly: item 1 opens ActivityGamePlayHistory.
        startActivity(new Intent(this, SCREENS[item.getItemId()]));
        return true;
    }
}
