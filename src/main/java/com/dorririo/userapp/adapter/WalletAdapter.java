/*
 * Shows wallet transactions from LotteryModel as row_wallet rows with title, date and amount, and
 * colors the amount by the transaction's utype code. Type "P" also reveals a status label; the
 * label is hidden again on every bind, so a reused row never keeps it. Each position is returned
 * as its own view type.
 */
package com.dorririo.userapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririo.userapp.Model.WalletModelList.LotteryModel;
import com.dorririo.userapp.R;

import java.util.List;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.MyViewHolder> {

    private List<LotteryModel> lotterydata;
    Context mcontext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tx_lot_name, tx_time,tx_lot_no,tx_lot_status;

        public MyViewHolder(View view) {
            super(view);
            tx_lot_name = view.findViewById(R.id.tx_lot_name);
            tx_time = view.findViewById(R.id.tx_time);
            tx_lot_no = view.findViewById(R.id.tx_lot_no);
            tx_lot_status = view.findViewById(R.id.tx_lot_status);


        }
    }




    /**
     * The context is kept for color lookups. The list must not be null.
     */
    public WalletAdapter(Context mcontext, List<LotteryModel> lotterydata) {
        this.lotterydata = lotterydata;
        this.mcontext=mcontext;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_wallet, parent, false);

        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // getUtype must not be null, since equals is called on it.
        String utype =lotterydata.get(position).getUtype();

        holder.tx_lot_name.setText(lotterydata.get(position).getTitle());
        holder.tx_time.setText(lotterydata.get(position).getTrasnsdate());
        // The amount always gets a plus sign whatever the type, so "50" shows as "+50".
        holder.tx_lot_no.setText("+"+lotterydata.get(position).getWallamount());

        // Resets the status label first, so only a "P" row ends up showing it.
        holder.tx_lot_status.setVisibility(View.GONE);
        // Codes map as follows: "P" is yellow with the status label shown, "L" is red, "A" is
        // green, and any other code is also red. For example, utype "A" with amount "50" gives a
        // green "+50". Matching is exact and case-sensitive.
        if (utype.equals("P")){
            holder.tx_lot_no.setTextColor(mcontext.getResources().getColor(R.color.yellow));
            holder.tx_lot_status.setVisibility(View.VISIBLE);
        }else {
            if (utype.equals("L")){
                holder.tx_lot_no.setTextColor(mcontext.getResources().getColor(R.color.red));
            }else {
                if (utype.equals("A")){
                    holder.tx_lot_no.setTextColor(mcontext.getResources().getColor(R.color.green));
                }else {
                    holder.tx_lot_no.setTextColor(mcontext.getResources().getColor(R.color.red));
                }

            }

        }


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

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared across positions.
        return position;
    }
}
