/*
 * Lists the available games fetched from GAMELISTDATA in a vertical RecyclerView. onCreate sets
 * the theme, creates the progress dialog and Retrofit instance and binds the views. It then calls
 * initView so the adapter holds lotterydataarr before LoadData fills it. The request needs no
 * customer id. On a 200 reply whose body status is also 200, the games are appended and the
 * adapter is notified. A failed call only dismisses the dialog.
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

import com.dorririo.userapp.Model.GameListModel.GameListModel;
import com.dorririo.userapp.Model.HomeModel.Lotterydata;
import com.dorririo.userapp.R;
import com.dorririo.userapp.Utility.PrefManager;
import com.dorririo.userapp.Webservice.AppAPI;
import com.dorririo.userapp.Webservice.RetroServices;
import com.dorririo.userapp.adapter.GamesAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityGameList extends BaseActivity {

    private static final String TAG = ActivityGameList.class.getSimpleName();
    private Toolbar toolbar;
    TextView toolbar_title;
    RecyclerView rv_list;
    GamesAdapter gameListAdapter;
    PrefManager pref;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checknetwork();
        pref=new PrefManager(this);
        // setTheme comes before setContentView so the layout inflates with the chosen theme; the
        // action bar is hidden only in the light branch.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
        } else {
            setTheme(R.style.AppTheme);
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_games_play);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);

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

        toolbar_title.setText("Game List");
        initView();
        LoadData();
    }



    private void initView() {
        // The adapter and the activity share this one list instance, so later updates must go
        // through add or clear on it rather than through a new list.
        gameListAdapter = new GamesAdapter(ActivityGameList.this, lotterydataarr);
        rv_list.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ActivityGameList.this, LinearLayoutManager.VERTICAL, false);
        rv_list.setLayoutManager(mLayoutManager);
        rv_list.setItemAnimator(new DefaultItemAnimator());
        rv_list.setAdapter(gameListAdapter);


    }
    ProgressDialog progressDialog;
    /**
     * Initialized with the object, before onCreate, so initView never receives null.
     */
    List<Lotterydata> lotterydataarr = new ArrayList<>();
    public void LoadData() {
        progressDialog.show();
        // Clearing first keeps a second LoadData from stacking duplicate entries.
        lotterydataarr.clear();
        AppAPI appAPI = retrofit.create(AppAPI.class);
        Call<GameListModel> call = appAPI.gamelistdata("GAMELISTDATA");
        call.enqueue(new Callback<GameListModel>() {
            @Override
            public void onResponse(Call<GameListModel> call, Response<GameListModel> response) {
                // Retrofit on Android calls this on the main thread. A status other than 200, in
                // either the HTTP code or the body, leaves the list as cleared.
                int statusCode = response.code();
                if (statusCode == 200) {
                    if (response.body().getStatus() == 200) {
                        lotterydataarr.addAll(response.body().getLotterydata());
                        gameListAdapter.notifyDataSetChanged();
                    } else if (response.body().getStatus() == 500) {

                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<GameListModel> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation for the system back action; the txt_back handler
        // finishes without it.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}
