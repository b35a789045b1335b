/*
 * Displays Lotterydata items in row_lottery rows as a name, a time prefixed with "at", and the
 * item's value. The position is returned as the view type, so RecyclerView keeps a separate pool
 * for each row position.
 */
package com.dorririo.userapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririo.userapp.Model.HomeModel.Lotterydata;
import com.dorririo.userapp.R;

import java.util.List;

public class LotteryAdapter extends RecyclerView.Adapter<LotteryAdapter.MyViewHolder> {

    private List<Lotterydata> lotterydata;
    Context mcontext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tx_lot_name, tx_time,tx_lot_no;

        public MyViewHolder(View view) {
            super(view);
            tx_lot_name = view.findViewById(R.id.tx_lot_name);
            tx_time = view.findViewById(R.id.tx_time);
            tx_lot_no = view.findViewById(R.id.tx_lot_no);

        }
    }


    /**
     * The list must not be null, since getItemCount calls size on it.
     */
    public LotteryAdapter(Context mcontext, List<Lotterydata> lotterydata) {
        this.lotterydata = lotterydata;
        this.mcontext=mcontext;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_lottery, parent, false);

        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.tx_lot_name.setText(lotterydata.get(position).getOthers());
        // A showtime of "A" is shown as "at A". The close time is not shown here, unlike in the
        // games lists.
        holder.tx_time.setText("at "+lotterydata.get(position).getShowtime());
        // getValue fills the number field of the row.
        holder.tx_lot_no.setText(lotterydata.get(position).getValue());


    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemCount() {
        return lotterydata.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between different
        // positions.
        return position;
    }
}
