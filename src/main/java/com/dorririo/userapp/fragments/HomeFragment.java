/*
 * Builds the home screen: onCreateView binds the views, fills fixed labels, then starts network
 * loads whose callbacks write into those views. initWebData fetches the "HOMEDATA" page and copies
 * its notice, its top entry and its list into fields. initLotteryData then pushes those fields to
 * the labels and the list adapter, and the refresh button reruns that fetch. LoadWallet separately
 * asks CommonService for the wallet amount and for the "SITELINK" value, which the bt_old button
 * later opens. Every callback writes straight to views found by initView, so initView has to run
 * first.
 */
package com.dorririo.userapp.fragments;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorririo.userapp.Model.HomeModel.HomeModel;
import com.dorririo.userapp.Model.HomeModel.Lotterydata;
import com.dorririo.userapp.Model.HomeModel.NoticeData;
import com.dorririo.userapp.Model.WalletModel.Result;
import com.dorririo.userapp.R;
import com.dorririo.userapp.Services.CommonService;
import com.dorririo.userapp.Utility.LocaleUtils;
import com.dorririo.userapp.Utility.PrefManager;
import com.dorririo.userapp.Webservice.AppAPI;
import com.dorririo.userapp.Webservice.OnCallBack;
import com.dorririo.userapp.Webservice.RetroServices;
import com.dorririo.userapp.adapter.LotteryAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HomeFragment extends Fragment {
    public static final String TITLE = "Khelo India";
    /**
     * Created once in initView over lotterydataarr; a refresh repaints it through
     * notifyDataSetChanged rather than building a new adapter.
     */
    LotteryAdapter lotteryAdapter;
    TextView tx_name, tx_mob, tx_wall, tx_notice, txlotname, txlotno, txlottime, txdatefrm, tx_tdate;
    private TextView _tvTime;
    ImageView bt_refresh;
    String str_name, str_mobile, str_notice;
    RecyclerView rv_lottery;
    /**
     * One list object for the fragment's life; initWebData clears and refills it in place so the
     * adapter built over it keeps showing the current rows.
     */
    List<Lotterydata> lotterydataarr = new ArrayList<>();
    NoticeData noticeData;
    Lotterydata lotterydata;
    Retrofit retrofit;
    ProgressDialog progressDialog;
    PrefManager pref;
    CommonService cs;
    /**
     * Link for the bt_old button, set only when the "SITELINK" lookup succeeds; before that it
     * holds null.
     */
    String str_url;
    LinearLayout bt_old;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.home_frg, container, false);
        pref = new PrefManager(getActivity());
        cs = new CommonService();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        retrofit = RetroServices.GetServiceInstance(getActivity());
        // initView must run before initData and the loads, because they set text on the views it
        // finds and initData registers its listener on bt_refresh.
        initView(view);
        initData();
        initWebData();

        LoadWallet();
        return view;
    }

    /**
     * Also bound to the refresh button, so it may run many times. The list is cleared when a
     * successful answer arrives, so a refresh replaces the rows rather than appending to them.
     */
    private void initWebData() {
        progressDialog.show();

        retrofit.create(AppAPI.class).HomePageData("HOMEDATA").enqueue(new Callback<HomeModel>() {
            @Override
            public void onResponse(Call<HomeModel> call, Response<HomeModel> response) {
                // Rows change only when both the HTTP code and the status inside the body are 200;
                // any other answer leaves the previous notice and list on screen.
                if (response.code() == 200) {
                    if (response.body().getStatus() == 200) {
                        noticeData = response.body().getNoticeData();
                        lotterydata = response.body().getTopData();
                        lotterydataarr.clear();
                        lotterydataarr.addAll(response.body().getLotterydata());
                        initLotteryData();
                    } else {
                        response.body().getStatus();
                    }
                }
                // The dialog is dismissed after any HTTP answer and also on failure, so it never
                // stays up after a refused request.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<HomeModel> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    private void initLotteryData() {
        // Called only after a successful answer, when noticeData and lotterydata have just been
        // set from that body.
        tx_notice.setText(noticeData.getNotice());
        txlotname.setText(lotterydata.getTitle());
        txlottime.setText(lotterydata.getShowtime());
        txlotno.setText(lotterydata.getValue());
        lotteryAdapter.notifyDataSetChanged();
    }

    BroadcastReceiver _broadcastReceiver;

    private void initData() {
        // tx_name shows this fixed caption and tx_mob the number stored under the "mobile"
        // preference key.
        str_name = "Mobile Number";
        str_mobile = pref.getValue("mobile");
        tx_name.setText(str_name);
        tx_mob.setText("" + str_mobile);
        // Placeholder until LoadWallet's answer replaces it with the real amount.
        tx_wall.setText("0.00");
        bt_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initWebData();
            }
        });
    }

    private void initView(View view) {
        txdatefrm = view.findViewById(R.id.txdatefrm);
        tx_name = view.findViewById(R.id.tx_name);
        tx_mob = view.findViewById(R.id.tx_mob);
        tx_wall = view.findViewById(R.id.tx_wall);
        tx_notice = view.findViewById(R.id.tx_notice);
        txlotname = view.findViewById(R.id.txlotname);
        txlotno = view.findViewById(R.id.txlotno);
        txlottime = view.findViewById(R.id.txlottime);
        rv_lottery = view.findViewById(R.id.rv_lottery);
        bt_refresh = view.findViewById(R.id.bt_refresh);
        tx_tdate = view.findViewById(R.id.tx_tdate);

        bt_old = view.findViewById(R.id.bt_old);
        bt_old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses whatever str_url holds at tap time, so a tap before the "SITELINK" answer
                // arrives passes null.
                LocaleUtils.OpenLink(str_url,getActivity());
            }
        });
        lotteryAdapter = new LotteryAdapter(getActivity(), lotterydataarr);
        rv_lottery.setHasFixedSize(true);
        rv_lottery.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);

        rv_lottery.setLayoutManager(layoutManager);
        rv_lottery.setItemAnimator(new DefaultItemAnimator());
        rv_lottery.setAdapter(lotteryAdapter);

        addtimer();

    }

    /**
     * Puts today's date, as a short month name, two-digit day and four-digit year, into both the
     * chart heading and the "Updated:" label; if formatting throws, both labels keep their layout
     * text.
     */
    private void addtimer() {
        try {
            Date myDate = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
            String dateStringFormat = sdf.format(myDate);
            tx_tdate.setText("Satta King Result Chart of " + dateStringFormat);
            txdatefrm.setText("Updated: " + dateStringFormat + " ");
        } catch (Exception ex) {
        }
    }

    private void LoadWallet() {

        // The wallet and link requests start together and may answer in either order; each writes
        // only its own target, so the order has no effect.
        cs.GetWallet(getActivity(), new OnCallBack() {
            @Override
            public void onSuccess(Object value) {
                if (value != null) {
                    Result result = (Result) value;
                    // Shown with a rupee sign; a null answer leaves the "0.00" placeholder from
                    // initData.
                    tx_wall.setText("\u20b9" + result.getWALLETAMT());
                }
            }

            @Override
            public void onError(Object value) {
            }
        });
        cs.GetGlobal(getActivity(), "SITELINK",new OnCallBack() {
            @Override
            public void onSuccess(Object value) {
                if (value != null) {
                    NoticeData noticedata  = (NoticeData) value;
                    // The link arrives in the notice field of a NoticeData object.
                    str_url = noticedata.getNotice();
                }
            }

            @Override
            public void onError(Object value) {
            }
        });
    }

    private final SimpleDateFormat _sdfWatchTime = new SimpleDateFormat("HH:mm");

}
