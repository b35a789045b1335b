/*
 * Fetches the game list from the server with the "GAMELISTDATA" action and shows it in a vertical
 * list. onCreateView creates the adapter in initView before initWebData starts the request, so the
 * response can fill the same lotterydataarr the adapter holds and then only needs to notify it. A
 * progress dialog covers the request and is dismissed in both callbacks.
 */
package com.dorririo.userapp.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorririo.userapp.Model.GameListModel.GameListModel;
import com.dorririo.userapp.Model.HomeModel.Lotterydata;
import com.dorririo.userapp.R;
import com.dorririo.userapp.Webservice.AppAPI;
import com.dorririo.userapp.Webservice.RetroServices;
import com.dorririo.userapp.adapter.GamesListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class GameListFragment extends Fragment {
    RecyclerView rv_list;
    ProgressDialog progressDialog;
    Retrofit retrofit;
    GamesListAdapter gameListAdapter;
    List<Lotterydata> lotterydataarr = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.gamelist_frg,container,false);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");// Setting Message
        progressDialog.setCanceledOnTouchOutside(false);
        retrofit = RetroServices.GetServiceInstance(getActivity());
        initView(view);
        initWebData();
        return view;
    }

    private void initWebData() {

        progressDialog.show();
        // The list is cleared first so that a repeated load replaces the entries instead of adding
        // to them.
        lotterydataarr.clear();
        retrofit.create(AppAPI.class).gamelistdata("GAMELISTDATA").enqueue(new Callback<GameListModel>() {
            @Override
            public void onResponse(Call<GameListModel> call, Response<GameListModel> response) {
                if(response.code()==200) {
                    int statuscode = response.body().getStatus();
                    // Entries are added only when both the HTTP code and the body's status are
                    // 200; any other reply leaves the list empty and shows no message.
                    if(statuscode == 200) {
                        lotterydataarr.addAll(response.body().getLotterydata());
                        initLotteryData();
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

    /**
     * The adapter already holds lotterydataarr, so redrawing it is all that is needed.
     */
    private  void initLotteryData() {
        gameListAdapter.notifyDataSetChanged();
    }

    private void initView(View view) {
        rv_list = view.findViewById(R.id.rv_list);
        gameListAdapter = new GamesListAdapter(getActivity(),lotterydataarr);
        rv_list.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setItemAnimator(new DefaultItemAnimator());
        rv_list.setAdapter(gameListAdapter);
    }
}
