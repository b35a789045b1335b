/*
 * Binds a list of Lotterydata items to row_game rows. Each row shows a name and a time span, and
 * has a play button that opens ActivityResultHistory for that item. The constructor stores the
 * list by reference, and the adapter reads it on every bind and count, so later changes to it
 * appear only when the owner notifies the adapter.
 */
package com.dorririo.userapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririo.userapp.Model.HomeModel.Lotterydata;
import com.dorririo.userapp.R;
import com.dorririo.userapp.activity.ActivityResultHistory;

import java.util.List;

public class GamesAdapter extends RecyclerView.Adapter<GamesAdapter.MyViewHolder> {

    private List<Lotterydata> lotterydata;
    Context mcontext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tx_lot_name, tx_time;
        Button  bt_play;


        public MyViewHolder(View view) {
            super(view);
            tx_lot_name = view.findViewById(R.id.tx_lot_name);
            tx_time = view.findViewById(R.id.tx_time);
            bt_play= view.findViewById(R.id.bt_play);

        }
    }




    /**
     * The context is kept to start the activity from the play button. The list must not be null,
     * since getItemCount calls size on it.
     */
    public GamesAdapter(Context mcontext, List<Lotterydata> lotterydata) {
        this.lotterydata = lotterydata;
        this.mcontext=mcontext;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_game, parent, false);

        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.tx_lot_name.setText(lotterydata.get(position).getOthers());
        // Joins the two times with a hyphen, so showtime "A" and closetime "B" show as "A-B".
        holder.tx_time.setText(lotterydata.get(position).getShowtime()+"-"+lotterydata.get(position).getClosetime());

        holder.bt_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(mcontext, ActivityResultHistory.class);
                // The item's getUserId value is sent as a string under the key "lotid", and the
                // name from getOthers under "lotname".
                intent.putExtra("lotid",String.valueOf(lotterydata.get(position).getUserId()));
                intent.putExtra("lotname",lotterydata.get(position).getOthers());
                mcontext.startActivity(intent);

            }
        });
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids move when items are inserted or removed.
        return position;
    }
    @Override
    public int getItemCount() {
        return lotterydata.size();
    }
}
