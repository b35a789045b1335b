/*
 * Shows a play history as row_game_play_history rows, one per GamePlayHistorySubModel, with title,
 * date, lottery number and stake. Rows are display-only: no listener is attached, and the adapter
 * never changes the list it holds.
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

public class GamesPlayListAdapter extends RecyclerView.Adapter<GamesPlayListAdapter.MyViewHolder> {

    private List<GamePlayHistorySubModel> lotterydata;
    Context mcontext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tx_lot_name, tx_time,txlotno,txlotamount;


        public MyViewHolder(View view) {
            super(view);
            tx_lot_name = view.findViewById(R.id.tx_lot_name);
            tx_time = view.findViewById(R.id.tx_time);
            txlotno= view.findViewById(R.id.txlotno);
            txlotamount= view.findViewById(R.id.txlotamount);


        }
    }




    /**
     * The list is kept by reference and read on every bind. It must not be null, since
     * getItemCount calls size on it.
     */
    public GamesPlayListAdapter(Context mcontext, List<GamePlayHistorySubModel> lotterydata) {
        this.lotterydata = lotterydata;
        this.mcontext=mcontext;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_game_play_history, parent, false);

        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.tx_lot_name.setText(lotterydata.get(position).getTitle());
        holder.tx_time.setText(lotterydata.get(position).getLdate());
        holder.txlotno.setText(lotterydata.get(position).getLotteryno());
        // The bet amount is shown as a debit by prefixing a minus sign, so a stored "100" is shown
        // as "-100".
        holder.txlotamount.setText("-"+lotterydata.get(position).getBetamount());

    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when entries are added or removed.
        return position;
    }
    @Override
    public int getItemCount() {
        return lotterydata.size();
    }
}
