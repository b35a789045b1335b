/*
 * Builds a list of two-digit "Jodi" bets by pairing each character of one number with each
 * character of another, shows their total and the wallet balance, and posts the list to the
 * server. Typing in et_no1 copies the text into et_no2. Tapping bt_add or toggling chk refills
 * lotterydataarr through MakeCrossing, which ends in Calculate. lotterydataarr is one list shared
 * by the adapter, Calculate and SaveLottery, so it is changed in place and each change is followed
 * by notifyDataSetChanged. initView must run before any Calculate, because Calculate uses
 * dataAdapter.
 */
package com.dorririo.userapp.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.dorririo.userapp.adapter.SattaDataAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Crossing_fragment extends Fragment {
    public static final String TITLE = "CROSSING";

    TextView bt_add,tb_submit,tx_total,tx_bal;
    RecyclerView rv_list;
    PrefManager pref;
    CommonService sc;
    String _lotid,userid;

    EditText et_no1,et_no2,et_amt;
    CheckBox chk;
    SattaDataAdapter dataAdapter;
    public static Crossing_fragment newInstance() {
        return new Crossing_fragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
    ProgressDialog progressDialog;

    /**
     * The same list object is handed to SattaDataAdapter in initView, so it must be cleared and
     * refilled in place; assigning a new list would leave the adapter showing the old one.
     */
    ArrayList<SattaModel> lotterydataarr = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.crossing_frg,container,false);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");// Setting Message
        progressDialog.setCanceledOnTouchOutside(false);

        sc = new CommonService();
        tx_bal = view.findViewById(R.id.tx_bal);
        pref = new PrefManager(getActivity());
        // The lottery id comes from the host activity's "lotid" intent extra and the user id from
        // PrefManager; both go into every bet sent by SaveLottery.
        _lotid = getActivity().getIntent().getStringExtra("lotid");
        userid = pref.getLoginId();

        chk = view.findViewById(R.id.chk);
        et_no1 = view.findViewById(R.id.et_no1);
        et_no2= view.findViewById(R.id.et_no2);
        et_amt = view.findViewById(R.id.et_amt);
        bt_add = view.findViewById(R.id.bt_add);
        tx_total = view.findViewById(R.id.tx_total);
        tb_submit = view.findViewById(R.id.tb_submit);
        rv_list = view.findViewById(R.id.rv_list);


        et_no1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each edit of the first number is copied into the second, so typing 12 also fills
                // et_no2 with 12. et_no2 has no watcher of its own, so this cannot loop, and a
                // later edit of et_no1 overwrites whatever was typed into et_no2.
                et_no2.setText(et_no1.getText());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        bt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the set as the checkbox shows it: ticked drops the doubles.
                MakeCrossing(lotterydataarr,chk.isChecked());
            }
        });

        tb_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SaveLottery is asynchronous. tx_total is blanked right away, but the list is
                // cleared only when the server reports status 200, and Calculate shows the total
                // of what is left when the request ends.
                SaveLottery();
                tx_total.setText("");
                dataAdapter.notifyDataSetChanged();
            }
        });

        chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Rebuilds the list at once with the new checkbox state, so the shown bets always
                // follow chk.
                MakeCrossing(lotterydataarr,b);
            }
        });

        initView();
        LoadWallet();
        return view;
        }

    /**
     * Asks CommonService for the wallet and writes its WALLETAMT into tx_bal; a null result or an
     * error leaves the balance already shown.
     */
    private void LoadWallet() {
        sc.GetWallet(getActivity(), new OnCallBack() {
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

    private void SaveLottery() {
        SattaModelData model = new SattaModelData();
        model.custid = userid;
        model.lotid = _lotid;
        // total is the field last set by Calculate, so it matches the list as last built or last
        // changed through the adapter callback.
        model.totalamt = String.valueOf(total);
        model.satta_model_data.addAll(lotterydataarr);

        // The model is built before this check, but when the list is empty it is dropped and no
        // request is made.
        if(lotterydataarr.size()<=0) {
            sc.MsgError(getActivity(), "No Lottery selected!");
            return;
        }

        progressDialog.show();
        // The "ADDBET" action is sent together with the bet payload. Retrofit on Android runs
        // these callbacks on the main thread, so they can update views directly.
        RetroServices.GetServiceInstance(getActivity()).create(AppAPI.class).AddBet("ADDBET",model).enqueue(new Callback<SuccessModel>() {
            @Override
            public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
                progressDialog.dismiss();
                // The HTTP code and the body's own status are separate checks. A non-200 HTTP
                // reply only dismisses the dialog and shows the total again.
                if(response.code()==200) {
                    Log.e("CheckBookMark", ""+response);
                    // Only a body status of 200 clears the bets; any other status shows the server
                    // message and keeps the list for another try.
                    if(response.body().getStatus() == 200) {
                        lotterydataarr.clear();
                        dataAdapter.notifyDataSetChanged();
                        sc.MsgSuccess(getActivity(),"Your Crossing Submitted");
                    } else {
                        sc.MsgError(getActivity(), response.body().getMessage());
                    }
                    // The balance is reloaded after each HTTP-200 reply, whether or not the bet
                    // was accepted.
                    LoadWallet();
                }
                // After a successful clear this shows 0; otherwise it shows the total of the bets
                // that were kept.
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
     * Replaces the list with one bet for every pairing of a character of num1 with a character of
     * num2, and every bet carries the same amount text. Example: num1 "12" and num2 "12" unticked
     * give 11, 12, 21 and 22; ticked, pairs of equal characters are skipped, which gives 12 and
     * 21. Characters are paired exactly as typed, so a repeated digit gives repeated pairs.
     */
    public void MakeCrossing(List<SattaModel> cardItemArray, boolean isChecked)
    {
        // The list is emptied before validation, so an early return below leaves it empty.
        cardItemArray.clear();
        //Permutations

        String num1 = et_no1.getText().toString();
        String num2 = et_no2.getText().toString();
        String amt = et_amt.getText().toString();

        if(TextUtils.isEmpty(num1)) {
            sc.MsgError(getActivity(), "Please Enter Number and Amount");
            return;
        }

        if(TextUtils.isEmpty(num2)) {
            sc.MsgError(getActivity(), "Please Enter Number and Amount");
            return;
        }

        if(TextUtils.isEmpty(amt)) {
            sc.MsgError(getActivity(), "Please Enter Number and Amount");
            return;
        }

        if(isChecked==false) {
            for (int i = 0; i < num1.length(); i++) {
                for (int j = 0; j < num2.length(); j++) {
                    String ss = String.valueOf(num1.charAt(i))+ String.valueOf(num2.charAt(j));
                    // The amount is stored as the raw text from et_amt and is parsed only later,
                    // in Calculate.
                    cardItemArray.add(new SattaModel("Jodi",ss,amt));
                }
            }
        } else {
            for (int i = 0; i < num1.length(); i++) {
                for (int j = 0; j < num2.length(); j++) {
                    if(num1.charAt(i)!=num2.charAt(j)) {
                        String ss = String.valueOf(num1.charAt(i))+ String.valueOf(num2.charAt(j));
                        cardItemArray.add(new SattaModel("Jodi",ss,amt));
                    }
                }
            }
        }
        Calculate();
    }

    /**
     * Sum of all amounts as last computed by Calculate; SaveLottery sends it as totalamt.
     */
    Double total = 0.0;
    private void initView() {
        // REcycle View
        rv_list.setHasFixedSize(true);
        rv_list.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setAutoMeasureEnabled(true);
        ViewCompat.setNestedScrollingEnabled(rv_list, false);
        rv_list.setLayoutManager(mLayoutManager);
        rv_list.setItemAnimator(new DefaultItemAnimator());
        // The adapter works directly on lotterydataarr and calls onSuccess when a total needs
        // recomputing; onError is ignored.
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
     * Parses every amount with Double.parseDouble and adds them up. DecimalFormat("#") prints no
     * decimals and rounds half-even, so four bets of 10 show "40" and a total of 12.5 shows "12".
     */
    private void Calculate()
    {
        total = 0.0;
        for(SattaModel p: lotterydataarr)
        {
            total += Double.parseDouble(p.getAmount());
        }
        DecimalFormat formatter = new DecimalFormat("#");
        String output = formatter.format(total);
        tx_total.setText(output);
        // This also redraws the list, which is how MakeCrossing's rebuilt list reaches the screen.
        dataAdapter.notifyDataSetChanged();
    }
}
