/*
 * Shows a fixed grid of 100 numbers where the user types amounts, keeps a running total, and
 * submits the positive ones as one "ADDBET" request. The request carries the customer id from
 * PrefManager and the "lotid" extra of the host activity's intent. AddLotteryData builds the grid
 * and its adapter, whose callback runs Calculate after each change; SaveLottery filters the cells
 * and sends them. The submit button is disabled on tap and enabled again on refusal or failure, or
 * through cs._callback, which rebuilds an empty grid and reloads the wallet.
 */
package com.dorririo.userapp.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorririo.userapp.Model.SattaModel;
import com.dorririo.userapp.Model.SattaModelData;
import com.dorririo.userapp.Model.SuccessModel.SuccessModel;
import com.dorririo.userapp.Model.WalletModel.Result;
import com.dorririo.userapp.R;
import com.dorririo.userapp.Services.CommonService;
import com.dorririo.userapp.Utility.PrefManager;
import com.dorririo.userapp.Webservice.AppAPI;
import com.dorririo.userapp.Webservice.OnCallBack;
import com.dorririo.userapp.Webservice.RetroServices;
import com.dorririo.userapp.adapter.SattaAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Jantari_fragment extends Fragment {


    public static final String TITLE = "JANTARI";

    RecyclerView recyclerView;

    TextView tx_bal, tx_total, bt_submit;
    /**
     * Sum of every non-blank amount as of the last Calculate; SaveLottery sends it as the sheet
     * total.
     */
    Double total = 0.0;
    /**
     * Refilled in place by AddLotteryData, and each new adapter is given this same list object.
     */
    List<SattaModel> data = new ArrayList<>();
    SattaAdapter jantariAdapter;
    PrefManager pref;
    CommonService cs;
    /**
     * With 100 cells this gives 20 rows of 5.
     */
    int numberOfColumns = 5;
    ProgressDialog progressDialog;
    String _lotid, userid;

    public static Jantari_fragment newInstance() {
        return new Jantari_fragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jantari_frg, container, false);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);

        cs = new CommonService();
        // Set before any submit can happen; when CommonService calls it, the grid is reset to
        // blank cells, the balance reloaded and submit enabled again.
        cs._callback = new OnCallBack() {
            @Override
            public void onSuccess(Object value) {
                AddLotteryData();
                LoadWallet();
                bt_submit.setEnabled(true);
            }

            @Override
            public void onError(Object value) {

            }
        };
        pref = new PrefManager(getActivity());
        // Read from the activity's intent, so the host activity must pass "lotid" for the bet to
        // carry its draw id.
        _lotid = getActivity().getIntent().getStringExtra("lotid");
        userid = pref.getLoginId();
        tx_bal = view.findViewById(R.id.tx_bal);
        tx_total = view.findViewById(R.id.tx_total);
        bt_submit = view.findViewById(R.id.bt_submit);
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so a second tap cannot send the same sheet twice. It is enabled
                // again when the sheet is refused or not sent, or through cs._callback.
                bt_submit.setEnabled(false);
                SaveLottery();
            }
        });
        recyclerView = view.findViewById(R.id.rv_newarrival);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), numberOfColumns));
        AddLotteryData();
        LoadWallet();
        return view;
    }


    private void AddLotteryData() {

        // Clearing first lets this run again after a submit without doubling the cells.
        data.clear();
        tx_total.setText("0");
        // Builds cells "01" to "99", then i == 100 becomes "00", so "00" is the last of 100 cells,
        // all with a blank amount.
        for (int i = 1; i <= 100; i++) {
            if(i==100){
                data.add(new SattaModel("Jantari", "00", ""));
            }else{
                data.add(new SattaModel("Jantari", String.format("%02d", i), ""));
            }
        }
        // A new adapter is made on each rebuild, and its callback recomputes the total whenever a
        // cell reports a change.
        jantariAdapter = new SattaAdapter(getActivity(), data, new OnCallBack<Void>() {
            @Override
            public void onSuccess(Void value) {
                Calculate();
            }

            @Override
            public void onError(Void value) {

            }
        });
        recyclerView.setAdapter(jantariAdapter);
        // With every amount blank this shows 0.
        Calculate();

    }



    private void Calculate() {
        total = 0.0;
        for (SattaModel model : data) {
            // Blank cells add nothing; any other text is parsed as a number and summed, zero
            // included.
            if (model.getAmount().length() > 0) {

                Double amt = Double.parseDouble(model.getAmount());
                total += amt;
            }
        }
        // Pattern "#" prints no decimals, so 150.0 shows as "150" and 2.5 rounds half-even to "2",
        // while SaveLottery sends the decimal form, e.g. "150.0".
        DecimalFormat decim = new DecimalFormat("#");
        String shortestNumber = decim.format(total);
        tx_total.setText(shortestNumber);

    }

    private void SaveLottery() {
        ArrayList<SattaModel> lotterydataarr = new ArrayList<>();
        for (SattaModel model : data) {
            if (model.getAmount().length() > 0) {

                Double amt = Double.parseDouble(model.getAmount());
                // Only cells with a positive amount go into the request; blank and zero cells are
                // dropped.
                if (amt > 0) {

                    lotterydataarr.add(model);
                }
            }
        }
        // With nothing to send the button is re-enabled here, since no request callback will run
        // to do it.
        if (lotterydataarr.size() <= 0) {
            cs.MsgError(getActivity(), "No Lottery selected!");
            bt_submit.setEnabled(true);
            return;
        }
        progressDialog.show();

        SattaModelData sattaModelData = new SattaModelData();
        sattaModelData.custid = userid;
        sattaModelData.lotid = _lotid;
        sattaModelData.totalamt = String.valueOf(total);
        sattaModelData.satta_model_data.addAll(lotterydataarr);
        RetroServices.GetServiceInstance(getActivity()).create(AppAPI.class).AddBet("ADDBET", sattaModelData).enqueue(new Callback<SuccessModel>() {
            @Override
            public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    Log.e("CheckBookMark", "" + response);
                    // On success the button stays disabled here; enabling it again is left to
                    // cs._callback.
                    if (response.body().getStatus() == 200) {
                        cs.MsgSuccess(getActivity(), "Your Jantari Submitted");
                    } else {
                        cs.MsgError(getActivity(), response.body().getMessage(), null);
                        bt_submit.setEnabled(true);
                    }
                    // The balance is reloaded after any HTTP 200 answer, whether the bet was
                    // accepted or refused.
                    LoadWallet();
                } else {
                    cs.MsgError(getActivity(), response.message(), null);
                    bt_submit.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<SuccessModel> call, Throwable t) {
                progressDialog.dismiss();
                cs.MsgError(getActivity(), t.getMessage(), null);
                LoadWallet();
                bt_submit.setEnabled(true);
            }
        });
    }

    private void LoadWallet() {

        cs.GetWallet(getActivity(), new OnCallBack() {
            @Override
            public void onSuccess(Object value) {
                if (value != null) {
                    Result result = (Result) value;
                    // A null answer leaves the previous balance text.
                    tx_bal.setText("Available Wallet Balance: " + result.getWALLETAMT());
                }
            }

            @Override
            public void onError(Object value) {
            }
        });
    }





}
