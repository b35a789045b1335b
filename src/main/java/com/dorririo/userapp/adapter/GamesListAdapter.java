/*
 * Binds Lotterydata items to row_gamelist rows. Each row's button becomes either a live "Play"
 * button or a "TimeOut" label, depending on the item's isshow flag. Only items whose flag is "Y"
 * get a click listener, which starts GameActivity with the item's id and name. The list is held by
 * reference from the constructor and read on each bind and count.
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
import com.dorririo.userapp.activity.GameActivity;

import java.util.List;

public class GamesListAdapter extends RecyclerView.Adapter<GamesListAdapter.MyViewHolder> {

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
     * The context is kept for resource lookups and for starting GameActivity. The list must not be
     * null, since getItemCount calls size on it.
     */
    public GamesListAdapter(Context mcontext, List<Lotterydata> lotterydata) {
        this.lotterydata = lotterydata;
        this.mcontext=mcontext;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_gamelist, parent, false);

        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.tx_lot_name.setText(lotterydata.get(position).getOthers());
        // Shows the show and close times joined by a hyphen, so "A" and "B" become "A-B".
        holder.tx_time.setText(lotterydata.get(position).getShowtime()+"-"+lotterydata.get(position).getClosetime());

        // This is an exact, case-sensitive match on "Y". Any other value, including "y", takes the
        // timed-out branch. getIsshow must not be null, since equals is called on it.
        if (lotterydata.get(position).getIsshow().equals("Y")){
            // A yellow background and the "Play" label mark the row as open.
            holder.bt_play.setBackground(mcontext.getResources().getDrawable(R.color.yellow));
            holder.bt_play.setText("Play");
            holder.bt_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent=new Intent(mcontext, GameActivity.class);
                    // The extras use the same keys as GamesAdapter: "lotid" carries getUserId as a
                    // string and "lotname" carries getOthers. The target here is GameActivity
                    // instead of the result history.
                    intent.putExtra("lotid",String.valueOf(lotterydata.get(position).getUserId()));
                    intent.putExtra("lotname",lotterydata.get(position).getOthers());
                    mcontext.startActivity(intent);

                }
            });

        }else {
            // A closed game gets a dark background, the label "TimeOut" and no click listener.
            // Rows are recycled, so both branches set all three.
            holder.bt_play.setOnClickListener(null);
            holder.bt_play.setBackground(mcontext.getResources().getDrawable(R.color.dot_dark_screen1));
            holder.bt_play.setText("TimeOut");
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever the list changes.
        return position;
    }
    @Override
    public int getItemCount() {
        return lotterydata.size();
    }
}
