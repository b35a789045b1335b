package com.dorririo.userapp.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.dorririo.userapp.Services.CommonService;
import com.dorririo.userapp.Utility.PrefManager;

import retrofit2.Retrofit;

/**
 * Base of the app's screens: the Retrofit client they assign, and the network check they run
 * first.
 */
public class BaseActivity extends AppCompatActivity {
    public Retrofit retrofit;

    public void checknetwork() {
        if (!PrefManager.isNetworkAvailable(this)) {
            CommonService.ShowDialog(this, "No internet connection. Please check your network.");
        }
    }
}
