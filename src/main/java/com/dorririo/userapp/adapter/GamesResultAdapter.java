/*
 * Lists past results as row_game_result_history rows. Each row shows only the date and the lottery
 * number of a GamePlayHistorySubModel, leaving out the title and amount that the play-history rows
 * show. No listeners are attached.
 */
package com.dorririo.userapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririo.userapp.Model.GamePlayHistorySubModel;
import com.dorririo.userapp.R;

import java.util.List;

public class GamesResultAdapter extends RecyclerView.Adapter<GamesResultAdapter.MyViewHolder> {

    private List<GamePlayHistorySubModel> lotterydata;
    Context mcontext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tx_date, tx_no;


        public MyViewHolder(View view) {
            super(view);
            tx_date = view.findViewById(R.id.tx_date);
            tx_no = view.findViewById(R.id.tx_no);


        }
    }




    /**
     * The list is read on every bind and count and must not be null.
     */
    public GamesResultAdapter(Context mcontext, List<GamePlayHistorySubModel> lotterydata) {
        this.lotterydata = lotterydata;
        this.mcontext=mcontext;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_game_result_history, parent, false);

        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.tx_date.setText(lotterydata.get(position).getLdate());
        // The number text is set unchanged, with no prefix or formatting added, unlike the amount
        // in the play-history rows.
        holder.tx_no.setText(lotterydata.get(position).getLotteryno());

    }

    @Override
    public long getItemId(int position) {
        // The id equals the position.
        return position;
    }
    @Override
    public int getItemCount() {
        return lotterydata.size();
    }
}
