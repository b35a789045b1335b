/*
 * Shows the logged-in customer's add-money wallet entries in a vertical list. onCreate sets the
 * theme, builds the progress dialog and Retrofit instance and binds the views. It then calls
 * initView before LoadData, because LoadData fills the list the adapter already holds. A reply
 * with HTTP 200 and body status 200 appends the entries and notifies the adapter. A network
 * failure shows its message.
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

import com.dorririo.userapp.Model.WalletModelList.LotteryModel;
import com.dorririo.userapp.Model.WalletModelList.WalletModelList;
import com.dorririo.userapp.R;
import com.dorririo.userapp.Services.CommonService;
import com.dorririo.userapp.Utility.PrefManager;
import com.dorririo.userapp.Webservice.AppAPI;
import com.dorririo.userapp.Webservice.RetroServices;
import com.dorririo.userapp.adapter.WalletAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityAddMoneyList extends BaseActivity {

    private static final String TAG = ActivityAddMoneyList.class.getSimpleName();
    private Toolbar toolbar;
    TextView toolbar_title;
    RecyclerView rv_list;
    WalletAdapter lotteryAdapter;
    PrefManager pref;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checknetwork();
        pref=new PrefManager(this);
        // The theme has to be set before setContentView so the inflated layout uses it; only the
        // light branch hides the support action bar.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
        } else {
            setTheme(R.style.AppTheme);
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_add_money_list);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);

        retrofit = RetroServices.GetServiceInstance(this);
        TextView txt_back=findViewById(R.id.txt_back);
        // This back control calls finish() directly, so it skips the slide transition that
        // onBackPressed adds.
        txt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar = findViewById(R.id.toolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        rv_list = findViewById(R.id.rv_list);

        toolbar_title.setText("Add Money List");
        initView();
        LoadData();
    }

    private void initView() {
        // The adapter keeps a reference to lotterydataarr, so the list must be changed in place,
        // not reassigned, for notifyDataSetChanged to show new rows.
        lotteryAdapter = new WalletAdapter(ActivityAddMoneyList.this, lotterydataarr);
        rv_list.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ActivityAddMoneyList.this, LinearLayoutManager.VERTICAL, false);
        rv_list.setLayoutManager(mLayoutManager);
        rv_list.setItemAnimator(new DefaultItemAnimator());
        rv_list.setAdapter(lotteryAdapter);
    }
    ProgressDialog progressDialog;
    /**
     * Created with the object, before onCreate runs, so initView can hand it to the adapter.
     */
    List<LotteryModel> lotterydataarr = new ArrayList<>();
    public void LoadData() {
        progressDialog.show();
        // Cleared before the request so a repeated LoadData does not duplicate rows.
        lotterydataarr.clear();
        AppAPI appAPI = retrofit.create(AppAPI.class);
        Call<WalletModelList> call = appAPI.getwalletlistaddonly("MYWALLETLIST_ADDONLY",pref.getLoginId());
        call.enqueue(new Callback<WalletModelList>() {
            @Override
            public void onResponse(Call<WalletModelList> call, Response<WalletModelList> response) {
                // On Android, Retrofit delivers this callback on the main thread, so the adapter
                // can be notified here. Both the HTTP code and the body's own status must be 200;
                // any other status adds nothing.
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
            public void onFailure(Call<WalletModelList> call, Throwable t) {
                progressDialog.dismiss();
                new CommonService().MsgError(ActivityAddMoneyList.this, t.getMessage(), null);
            }
        });

    }

    private void initLotteryData() {

        lotteryAdapter.notifyDataSetChanged();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so it replaces the default exit animation.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}
