/*
 * Lists entered bets as row_add_lot rows showing number type, number and amount, each with a
 * remove button. Pressing remove deletes that entry from the caller's list, which is held by
 * reference, and then calls onCallBack with null so the owner can react.
 */
package com.dorririo.userapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririo.userapp.Model.SattaModel;
import com.dorririo.userapp.R;
import com.dorririo.userapp.Webservice.OnCallBack;

import java.util.List;

public class SattaDataAdapter extends RecyclerView.Adapter<SattaDataAdapter.MyViewHolder> {

    private List<SattaModel> lotterydata;
    Context mcontext;
    private OnCallBack<SattaModel> onCallBack;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txllotname,txllotno,txllotamont;
        public ImageView bt_remove;


        public MyViewHolder(View view) {
            super(view);
            txllotname = view.findViewById(R.id.txllotname);
            txllotno = view.findViewById(R.id.txllotno);
            txllotamont= view.findViewById(R.id.txllotamont);
            bt_remove= view.findViewById(R.id.bt_remove);


        }
    }




    /**
     * The callback must not be null, because the remove button calls it without a check.
     */
    public SattaDataAdapter(Context mcontext, List<SattaModel> lotterydata, OnCallBack<SattaModel> onCallBack) {
        this.lotterydata = lotterydata;
        this.mcontext=mcontext;
        this.onCallBack=onCallBack;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_add_lot, parent, false);

        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.txllotname.setText(lotterydata.get(position).getNumbertype());
        holder.txllotno.setText(lotterydata.get(position).getNumber());
        // The amount string is shown exactly as stored in the model.
        holder.txllotamont.setText(lotterydata.get(position).getAmount());

        holder.bt_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the entry at the bound position from the shared list. This adapter calls
                // no notify method itself, so the change reaches the screen only through the
                // owner's handling of the callback.
                lotterydata.remove(position);
                onCallBack.onSuccess(null);
            }
        });

    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift after a removal.
        return position;
    }


    @Override
    public int getItemCount() {
        // The list must not be null, since size is called on it.
        return lotterydata.size();
    }
}
