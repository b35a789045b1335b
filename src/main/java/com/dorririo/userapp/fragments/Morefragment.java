/*
 * Shows the settings_frg layout as it is, with no views bound and no data loaded; newInstance only
 * calls the default constructor.
 */
package com.dorririo.userapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorririo.userapp.R;

public class Morefragment extends Fragment {

    public static final String TITLE = "Settings";

    public static Morefragment newInstance() {
        return new Morefragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.settings_frg, container, false);
        return view;
    }

}
