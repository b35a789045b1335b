/*
 * Shows the logged-in customer's game play history, fetched from GAME_PLAY_HISTORY with the stored
 * login id. onCreate sets the theme and binds the views, then builds the adapter over
 * playHistoryModel in initView before calling LoadData. Unlike the other list screens, LoadData
 * creates its own progress dialog, so each call makes a fresh one. A reply with HTTP 200 and body
 * status 200 appends the results, and initData notifies the adapter.
 */
package com.dorririo.userapp.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorririo.userapp.Model.GamePlayHistoryModel;
import com.dorririo.userapp.Model.GamePlayHistorySubModel;
import com.dorririo.userapp.R;
import com.dorririo.userapp.Utility.PrefManager;
import com.dorririo.userapp.Webservice.AppAPI;
import com.dorririo.userapp.Webservice.RetroServices;
import com.dorririo.userapp.adapter.GamesPlayListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityGamePlayHistory extends BaseActivity {

    private static final String TAG = ActivityGamePlayHistory.class.getSimpleName();
    private Toolbar toolbar;
    TextView toolbar_title;
    RecyclerView rv_list;

    GamesPlayListAdapter playListAdapter;
    PrefManager pref;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checknetwork();
        // Must exist before LoadData, which reads getLoginId; with no stored login that value is
        // "0".
        pref=new PrefManager(this);
        // The theme is chosen before setContentView so the layout picks it up; only the light
        // branch hides the support action bar.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
        } else {
            setTheme(R.style.AppTheme);
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_games_play_history);
        retrofit = RetroServices.GetServiceInstance(this);
        TextView txt_back=findViewById(R.id.txt_back);
        txt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar = findViewById(R.id.toolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        rv_list = findViewById(R.id.rv_list);

        toolbar_title.setText("My Play Game History");
        initView();
        LoadData();
    }



    private void initView() {
        // The adapter reads playHistoryModel directly, so rows appear only when that same list is
        // changed and initData notifies it.
        playListAdapter = new GamesPlayListAdapter(ActivityGamePlayHistory.this, playHistoryModel);
        rv_list.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ActivityGamePlayHistory.this, LinearLayoutManager.VERTICAL, false);
        rv_list.setLayoutManager(mLayoutManager);
        rv_list.setItemAnimator(new DefaultItemAnimator());
        rv_list.setAdapter(playListAdapter);

    }
    private void initData() {
        playListAdapter.notifyDataSetChanged();
    }
    ProgressDialog progressDialog;
    List<GamePlayHistorySubModel> playHistoryModel = new ArrayList<>();
    public void LoadData() {
        // Built on each call, so progressDialog stays null until LoadData first runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Cleared before the request so a repeated load replaces rows instead of duplicating them.
        playHistoryModel.clear();
        AppAPI appAPI = retrofit.create(AppAPI.class);

        Call<GamePlayHistoryModel> call = appAPI.get_game_play_hist("GAME_PLAY_HISTORY",pref.getLoginId());
        call.enqueue(new Callback<GamePlayHistoryModel>() {
            @Override
            public void onResponse(Call<GamePlayHistoryModel> call, Response<GamePlayHistoryModel> response) {
                // Retrofit runs this on the main thread on Android. Only HTTP 200 together with
                // body status 200 adds rows; any other status leaves the list as cleared.
                int statusCode = response.code();
                if (statusCode == 200) {
                    if (response.body().getStatus() == 200) {
                        playHistoryModel.addAll(response.body().getResult());
                        initData();
                    } else if (response.body().getStatus() == 500) {

                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<GamePlayHistoryModel> call, Throwable t) {
                // The failure is not shown to the user; the list stays as it was after clearing.
                progressDialog.dismiss();
            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets the exit transition for the system back action; txt_back finishes without it.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}
