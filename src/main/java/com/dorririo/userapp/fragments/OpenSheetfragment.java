/*
 * Lets the user build a sheet of two-digit numbers with amounts one entry at a time, shows the
 * running total and wallet balance, and submits the sheet as one "ADDBET" request. The add button
 * checks both fields, then MakeOpenSheet turns the typed number into one or more two-digit entries
 * sharing the typed amount. Calculate refreshes the total and shows submit only while that total
 * is positive. lotterydataarr is shared by the adapter and these methods and is emptied only after
 * the server accepts a sheet. initView must run before any Calculate, which notifies dataAdapter.
 */
package com.dorririo.userapp.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorririo.userapp.Model.SattaModel;
import com.dorririo.userapp.Model.SattaModelData;
import com.dorririo.userapp.Model.SuccessModel.SuccessModel;
import com.dorririo.userapp.Model.WalletModel.Result;
import com.dorririo.userapp.R;
import com.dorririo.userapp.Services.CommonService;
import com.dorririo.userapp.Utility.LocaleUtils;
import com.dorririo.userapp.Utility.PrefManager;
import com.dorririo.userapp.Webservice.AppAPI;
import com.dorririo.userapp.Webservice.OnCallBack;
import com.dorririo.userapp.Webservice.RetroServices;
import com.dorririo.userapp.adapter.SattaDataAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpenSheetfragment extends Fragment {

    public static final String TITLE = "OPEN SHEET";

    public static OpenSheetfragment newInstance() {
        return new OpenSheetfragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    public OpenSheetfragment() {
    }

    EditText tx_number, tx_amt;
    RecyclerView rv_list;
    TextView bt_add, tx_total, tb_submit, tx_bal;
    /**
     * The one list shown by dataAdapter; each change to it is followed by Calculate or
     * notifyDataSetChanged so the screen matches.
     */
    ArrayList<SattaModel> lotterydataarr = new ArrayList<>();
    SattaDataAdapter dataAdapter;
    /**
     * Recomputed by Calculate from lotterydataarr; SaveLottery sends the value from the last
     * Calculate.
     */
    Double total = 0.0;
    PrefManager pref;
    String userid, _lotid;
    ProgressDialog progressDialog;
    CommonService sc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.opensheet_frg, container, false);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        sc = new CommonService();
        tx_bal = view.findViewById(R.id.tx_bal);
        pref = new PrefManager(getActivity());
        // The draw id from the host activity's "lotid" extra and the customer id below go into
        // every submission.
        _lotid = getActivity().getIntent().getStringExtra("lotid");
        userid = pref.getLoginId();
        tx_number = view.findViewById(R.id.tx_number);
        tx_amt = view.findViewById(R.id.tx_amt);
        bt_add = view.findViewById(R.id.bt_add);
        tx_total = view.findViewById(R.id.tx_total);
        tb_submit = view.findViewById(R.id.tb_submit);
        rv_list = view.findViewById(R.id.rv_list);
        bt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isvalid()) {
                    // The fields are cleared only after a valid add; an empty field shows an error
                    // and both fields keep their text.
                    MakeOpenSheet(lotterydataarr, tx_number.getText().toString(), tx_amt.getText().toString());
                    tx_number.setText("");
                    tx_amt.setText("");
                }
            }
        });
        tb_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The total label is blanked at once, before the request returns. The entries
                // themselves are cleared only when the server reports status 200, and Calculate
                // shows the total of what is left when the request ends.
                SaveLottery();
                tx_total.setText("");
                dataAdapter.notifyDataSetChanged();
            }
        });
        initView();
        LoadWallet();
        return view;
    }


    private void LoadWallet() {

        sc.GetWallet(getActivity(), new OnCallBack() {
            @Override
            public void onSuccess(Object value) {
                if (value != null) {
                    Result result = (Result) value;
                    tx_bal.setText("Available Wallet Balance: " + result.getWALLETAMT());
                }
            }

            @Override
            public void onError(Object value) {
            }
        });
    }

    /**
     * Checks only that both fields are non-empty; splitting and padding the number is left to
     * MakeOpenSheet.
     */
    private boolean isvalid() {
        if (TextUtils.isEmpty(tx_number.getText().toString())) {
            sc.MsgError(getActivity(), "Enter Number.");
            return false;
        }
        if (TextUtils.isEmpty(tx_amt.getText().toString())) {
            sc.MsgError(getActivity(), "Enter Amount.");
            return false;
        }
        return true;
    }

    private void SaveLottery() {


        SattaModelData sattaModelData = new SattaModelData();
        sattaModelData.custid = userid;
        sattaModelData.lotid = _lotid;
        sattaModelData.totalamt = String.valueOf(total);
        // The payload is filled before the empty check; with no entries nothing is sent and no
        // dialog is shown.
        sattaModelData.satta_model_data.addAll(lotterydataarr);
        if (lotterydataarr.size() <= 0) {
            sc.MsgError(getActivity(), "No Lottery selected!");
            return;
        }
        progressDialog.show();
        RetroServices.GetServiceInstance(getActivity()).create(AppAPI.class).AddBet("ADDBET", sattaModelData).enqueue(new Callback<SuccessModel>() {
            @Override
            public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
                progressDialog.dismiss();
                if (response.code() == 200) {
                    Log.e("CheckBookMark", "" + response);
                    // Entries are removed only on status 200 inside an HTTP 200 answer; a refusal
                    // keeps them so the user can submit again.
                    if (response.body().getStatus() == 200) {
                        lotterydataarr.clear();
                        dataAdapter.notifyDataSetChanged();
                        sc.MsgSuccess(getActivity(), "Your Open Sheet Submitted");
                    } else {
                        sc.MsgError(getActivity(), response.body().getMessage());
                    }
                    LoadWallet();
                }
                // Runs after every HTTP answer, so the total and the submit button match whatever
                // the list now holds.
                Calculate();
            }

            @Override
            public void onFailure(Call<SuccessModel> call, Throwable t) {
                progressDialog.dismiss();
                sc.MsgError(getActivity(), t.getMessage());
                LoadWallet();
                Calculate();
            }
        });
    }

    /**
     * Up to two digits becomes one entry padded to two digits, e.g. "5" gives "05" and "45" stays
     * "45"; any three-digit number becomes the single entry "00". A longer odd length is refused
     * with a message, and an even length is split into pairs, e.g. "123456" gives "12", "34" and
     * "56", each with the same amount.
     */
    public void MakeOpenSheet(List<SattaModel> arrlist, String number, String amt) {
        if (number.length() <= 2) {
            int num = Integer.parseInt(number);
            String twoDigitNum = "";
            // parseInt drops a leading zero, so "05" and "5" both end as "05".
            if (num <= 9) {
                twoDigitNum = "0" + num;
            } else {
                twoDigitNum = number;
            }
            arrlist.add(new SattaModel("Jodi", twoDigitNum, amt));
        } else if (number.length() == 3) {
            arrlist.add(new SattaModel("Jodi", "00", amt));
        } else if (LocaleUtils.isOdd(number.length()) == true) {

            sc.MsgError(getActivity(), "Please enter even value");
        } else {
            // split the digits into consecutive two-digit pairs
            for (int i = 0; i < number.length(); i++) {
                // charAt(++i) moves the index on inside the body and the loop adds one more, so
                // each pass steps two digits.
                String num = String.valueOf(number.charAt(i))
                        + String.valueOf(number.charAt(++i));
                arrlist.add(new SattaModel("Jodi", num, amt));
            }

        }
        // Runs on every path, including the refused odd length, where the list is unchanged.
        Calculate();

    }

    private void initView() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_list.setLayoutManager(mLayoutManager);
        mLayoutManager.setAutoMeasureEnabled(true);
        rv_list.setHasFixedSize(true);
        rv_list.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(rv_list, false);
        dataAdapter = new SattaDataAdapter(getActivity(), lotterydataarr, new OnCallBack<SattaModel>() {
            @Override
            public void onSuccess(SattaModel value) {
                Calculate();
            }

            @Override
            public void onError(SattaModel value) {

            }
        });
        rv_list.setAdapter(dataAdapter);


    }

    /**
     * Each amount is parsed with no blank check; entries added by MakeOpenSheet carry an amount
     * that isvalid found non-empty.
     */
    private void Calculate() {
        total = 0.0;
        for (SattaModel model : lotterydataarr) {
            Double amt = Double.parseDouble(model.getAmount());
            total += amt;
        }
        // "#" prints whole numbers, e.g. entries of 10 and 25 show "35".
        DecimalFormat decim = new DecimalFormat("#");
        String shortestNumber = decim.format(total);
        tx_total.setText(shortestNumber);
        dataAdapter.notifyDataSetChanged();

        // Submit is hidden whenever the total is not positive, so once a successful submission
        // empties the list the button disappears.
        if (total > 0) {
            tb_submit.setVisibility(View.VISIBLE);
        } else {
            tb_submit.setVisibility(View.GONE);
        }
    }
}
