/*
 * Shows two five-column grids of ten fixed numbers each, one labelled "H.Andar" and one "H.Bahar",
 * where an amount can be entered for each number. It keeps a running total and posts the entries
 * above zero as bets. AddLotteryData refills both lists and creates new adapters whose callbacks
 * run Calculate, which adds up every non-empty amount into total and tx_total. SaveLottery
 * collects the entries to send and posts them with that total. After the server accepts the bets,
 * the grids are rebuilt blank and the wallet balance is reloaded.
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

public class Haruf_fragment extends Fragment {
    public static final String TITLE = "HARUF";
    RecyclerView rv_ander,rv_bahar;
    /**
     * Both grids use this column count, so each grid's ten numbers fill two rows of five.
     */
    int numberOfColumns = 5;
    SattaAdapter anderAdapter,baharAdapter;
    TextView bt_submit,tx_total,tx_bal;
    PrefManager pref;
    CommonService cs;
    String _lotid,userid;
    public static Haruf_fragment newInstance() {
        return new Haruf_fragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
    ProgressDialog progressDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.haruf_frg,container,false);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");// Setting Message
        progressDialog.setCanceledOnTouchOutside(false);
        cs = new CommonService();
        // When cs reports success, this rebuilds the grids, reloads the balance and re-enables
        // bt_submit.
        cs._callback = new OnCallBack() {
            @Override
            public void onSuccess(Object model) {
                AddLotteryData();
                LoadWallet();
                bt_submit.setEnabled(true);
            }

            @Override
            public void onError(Object model) {

            }
        };
        pref = new PrefManager(getActivity());
        // The lottery id comes from the host activity's "lotid" intent extra and the user id from
        // PrefManager; both go into every bet.
        _lotid = getActivity().getIntent().getStringExtra("lotid");
        userid = pref.getLoginId();
        tx_bal  = view.findViewById(R.id.tx_bal);
        tx_total = view.findViewById(R.id.tx_total);
        bt_submit = view.findViewById(R.id.bt_submit);
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button stays disabled until the bets are refused, not sent, or cs._callback
                // succeeds, so repeated taps cannot post the same bets again.
                bt_submit.setEnabled(false);
                SaveLottery();
            }
        });

        rv_ander = view.findViewById(R.id.rv_ander);
        rv_bahar = view.findViewById(R.id.rv_bahar);
        ViewCompat.setNestedScrollingEnabled(rv_ander, false);
        ViewCompat.setNestedScrollingEnabled(rv_bahar, false);
        rv_ander.setLayoutManager(new GridLayoutManager(getActivity(), numberOfColumns));
        rv_bahar.setLayoutManager(new GridLayoutManager(getActivity(), numberOfColumns));
        AddLotteryData();
        LoadWallet();
        return view;
    }

    /**
     * These lists back the two grids; Calculate and SaveLottery read the amounts from these same
     * SattaModel items.
     */
    List<SattaModel> andardata = new ArrayList<>();
    List<SattaModel> bahardata = new ArrayList<>();
    private void AddLotteryData() {
        andardata.clear();
        bahardata.clear();
        // Each number is its digit written three times, so 1 gives "111" and 9 gives "999". For 10
        // this would give "101010", so the last entry is set to "000".
        for(int i=1;i<=10;i++) {
            String num = String.valueOf(i) + String.valueOf(i) +String.valueOf(i);
            if(i==10) num = "000";

            // Amounts start empty, and both Calculate and SaveLottery skip empty amounts.
            andardata.add(new SattaModel("H.Andar",num,""));
            bahardata.add(new SattaModel("H.Bahar",num,""));
        }
        // New adapters are created on each rebuild, so any amounts entered before are dropped
        // along with the old items. Both callbacks just recompute the total.
        anderAdapter = new SattaAdapter(getActivity(), andardata, new OnCallBack<Void>() {
            @Override
            public void onSuccess(Void value) {
                Calculate();
            }

            @Override
            public void onError(Void value) {
                Calculate();
            }
        });

        rv_ander.setAdapter(anderAdapter);

        baharAdapter = new SattaAdapter(getActivity(), bahardata, new OnCallBack<Void>() {
            @Override
            public void onSuccess(Void value) {
                Calculate();
            }

            @Override
            public void onError(Void value) {
                Calculate();
            }
        });
        rv_bahar.setAdapter(baharAdapter);
        // Right after a rebuild every amount is empty, so this shows "0".
        Calculate();

    }

    Double total = 0.0;
    /**
     * Empty amounts are skipped because parseDouble would throw on "". Example: 20 on Andar 111
     * plus 30 on Bahar 000 gives 50.0, which DecimalFormat("#") shows as "50".
     */
    private void Calculate() {
        total =  0.0;
        for(SattaModel p: andardata) {

            if(p.getAmount().length()>0) {
                Double amtt = Double.parseDouble(p.getAmount());
                total += amtt;
            }
        }

        for(SattaModel p: bahardata) {
            if(p.getAmount().length()>0) {
                Double amtt = Double.parseDouble(p.getAmount());
                total += amtt;
            }

        }

        DecimalFormat formatter = new DecimalFormat("#");
        String output = formatter.format(total);
        tx_total.setText(output);

    }


    /**
     * Entries with an empty amount or an amount of zero or less are left out of the bets that are
     * sent.
     */
    private void SaveLottery() {
        List<SattaModel> lotterysavearr = new ArrayList<>();

        for(SattaModel p: andardata) {
            if(p.getAmount().length()>0) {
                Double amtt = Double.parseDouble(p.getAmount());
                if (amtt > 0.0) lotterysavearr.add(p);
            }

        }

        for(SattaModel p: bahardata) {
            if(p.getAmount().length()>0) {
                Double amtt = Double.parseDouble(p.getAmount());
                if (amtt > 0.0) lotterysavearr.add(p);
            }

        }

        if(lotterysavearr.size()<=0) {
            cs.MsgError(getActivity(), "No Lottery selected!");
            bt_submit.setEnabled(true);
            return;
        }

        progressDialog.show();

        SattaModelData model = new SattaModelData();
        model.custid = userid;
        model.lotid = _lotid;
        // This is the total from the last Calculate, taken over every non-empty amount in both
        // grids.
        model.totalamt = String.valueOf(total);
        model.satta_model_data.addAll(lotterysavearr);


        RetroServices.GetServiceInstance(getActivity()).create(AppAPI.class).AddBet("ADDBET",model).enqueue(new Callback<SuccessModel>() {
            @Override
            public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
                progressDialog.dismiss();
                if(response.code()==200) {
                    Log.e("CheckBookMark", ""+response);
                    if(response.body().getStatus() == 200) {
                        // Rebuilding the grids blanks every amount and resets the shown total to
                        // 0.
                        AddLotteryData();
                        cs.MsgSuccess(getActivity(),"Your Haruf Submitted");
                    } else {
                        cs.MsgError(getActivity(), response.body().getMessage(),null);
                        bt_submit.setEnabled(true);
                    }
                    LoadWallet();
                } else {
                    // A non-200 HTTP reply shows the HTTP status message and lets the user submit
                    // again.
                    cs.MsgError(getActivity(), response.message(), null);
                    bt_submit.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<SuccessModel> call, Throwable t) {
                progressDialog.dismiss();
                cs.MsgError(getActivity(), t.getMessage(),null);
                // The balance is reloaded on failure as well, so the display follows the server's
                // wallet after each attempt.
                LoadWallet();
                bt_submit.setEnabled(true);
            }
        });


    }

    /**
     * Asks CommonService for the wallet and writes its WALLETAMT into tx_bal; a null result or an
     * error leaves the balance already shown.
     */
    private void LoadWallet() {
        cs.GetWallet(getActivity(), new OnCallBack() {
            @Override
            public void onSuccess(Object value) {
                if(value!=null) {
                    Result res = (Result) value;
                    tx_bal.setText("Available Wallet Balance: " + res.getWALLETAMT());
                }

            }

            @Override
            public void onError(Object value) {

            }
        });
    }
}
