/*
 * Shows the results of one game, identified by the "lotid" string extra of the launching intent,
 * fetched from GAMELISTDATA_HST. onCreate reads that extra before initWebData uses it. initView
 * creates the progress dialog, binds rv_list and attaches the adapter to lotterydataarr before the
 * request starts. On HTTP 200 with body status 200, the results are appended and initLotteryData
 * notifies the adapter. The class declares its own retrofit field, which onCreate assigns.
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
import com.dorririo.userapp.Webservice.AppAPI;
import com.dorririo.userapp.Webservice.RetroServices;
import com.dorririo.userapp.adapter.GamesResultAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ActivityResultHistory extends BaseActivity {

    private static final String TAG = ActivityResultHistory.class.getSimpleName();
    private Toolbar toolbar;
    TextView toolbar_title;
    RecyclerView rv_list;
    GamesResultAdapter gameListAdapter;
    String lotid;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checknetwork();
        // The theme has to be applied before setContentView; the support action bar is hidden only
        // in the light theme.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
        } else {
            setTheme(R.style.AppTheme);
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_result_history);
        // The request uses only this id, not the stored login id, so no PrefManager is created
        // here. getStringExtra returns null when the extra is absent.
        lotid = getIntent().getStringExtra("lotid");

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

        toolbar_title.setText("Games Results");
        initView();
        // Must run after initView, which creates the progress dialog that initWebData shows.
        initWebData();
    }



    private void initView() {

        // The dialog and rv_list are set up here rather than in onCreate, and initWebData depends
        // on both being ready.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        rv_list = findViewById(R.id.rv_list);

        // The adapter gets the same list that initWebData fills, so notifying it is enough to show
        // new rows.
        gameListAdapter = new GamesResultAdapter(ActivityResultHistory.this, lotterydataarr);
        rv_list.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ActivityResultHistory.this, LinearLayoutManager.VERTICAL, false);
        rv_list.setLayoutManager(mLayoutManager);
        rv_list.setItemAnimator(new DefaultItemAnimator());
        rv_list.setAdapter(gameListAdapter);

    }
    private void initWebData() {
        progressDialog.show();

        // Clearing keeps a repeated request from duplicating rows.
        lotterydataarr.clear();

        AppAPI appAPI = retrofit.create(AppAPI.class);
        Call<GamePlayHistoryModel> call = appAPI.get_game_result_hist("GAMELISTDATA_HST",lotid);
        call.enqueue(new Callback<GamePlayHistoryModel>() {
            @Override
            public void onResponse(Call<GamePlayHistoryModel> call, Response<GamePlayHistoryModel> response) {
                // Runs on the main thread under Retrofit on Android. Only HTTP 200 plus body
                // status 200 adds rows; any other status leaves the list empty.
                int statusCode = response.code();
                if (statusCode == 200) {
                    if (response.body().getStatus() == 200) {
                        lotterydataarr.addAll(response.body().getResult());
                        initLotteryData();
                    } else if (response.body().getStatus() == 500) {

                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<GamePlayHistoryModel> call, Throwable t) {
                // The error is not shown; the dialog closes and the list stays empty.
                progressDialog.dismiss();
            }
        });
    }

    private void initLotteryData() {
        gameListAdapter.notifyDataSetChanged();
    }

    ProgressDialog progressDialog;
    /**
     * Assigned from RetroServices in onCreate, before initWebData calls retrofit.create.
     */
    Retrofit retrofit;
    List<GamePlayHistorySubModel> lotterydataarr = new ArrayList<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation for the system back action; txt_back finishes
        // without it.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}
