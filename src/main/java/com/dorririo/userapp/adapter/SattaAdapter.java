/*
 * Turns a list of SattaModel entries into row_jantari rows, each showing a number beside an amount
 * field, and writes what the user types back into the matching model. Each change is reported
 * through the OnCallBack given to the constructor, always with a null argument. The list is the
 * caller's own object, shared by reference, so the owner sees every amount as it is typed.
 */
package com.dorririo.userapp.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririo.userapp.Model.SattaModel;
import com.dorririo.userapp.R;
import com.dorririo.userapp.Webservice.OnCallBack;

import java.util.List;

public class SattaAdapter extends RecyclerView.Adapter<SattaAdapter.ViewHolder> {
    private List<SattaModel> mData;
    private LayoutInflater mInflater;
    private OnCallBack<Void> mChangeListener;

    /**
     * Empties the caller's list in place. No notify call is made here, so the owner decides when
     * the view is refreshed.
     */
    public void clear() {
        mData.clear();
    }

    // data is passed into the constructor
    public SattaAdapter(Context context, List<SattaModel> mdata, OnCallBack<Void> mChangeListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mChangeListener = mChangeListener;
        this.mData=mdata;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the inflater built from the constructor's context rather than the
        // parent's.
        View view = mInflater.inflate(R.layout.row_jantari, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SattaModel model=mData.get(position);
        holder.et_txno.setText(model.getNumber());
        holder.et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the field's whole current text, not just the changed part, as the amount.
                // Typing "2" and then "5" leaves the model holding "25".
                mData.get(position).setAmount(holder.et_money.getText().toString());
                // Fires on every keystroke. The argument is always null; the callback only signals
                // that some amount changed.
                mChangeListener.onSuccess(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between different
        // positions.
        return position;
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView et_txno;
        TextView et_money;
        ViewHolder(View itemView) {
            super(itemView);
            et_money = itemView.findViewById(R.id.et_money);
            et_txno = itemView.findViewById(R.id.et_txno);
        }
    }



}
