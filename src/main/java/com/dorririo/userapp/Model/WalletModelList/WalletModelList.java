/*
 * Gson fills this wallet list response: a status code and the wallet entries, each parsed as
 * LotteryModel.
 */
package com.dorririo.userapp.Model.WalletModelList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wallet list response: status and the wallet entries.
 */
public class WalletModelList {
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Same result key as WalletModel, but an array here; null if missing.
     */
    @SerializedName("result")
    @Expose
    private List<LotteryModel> result = null;

    public Integer getStatus() {
        return status;
    }

    public List<LotteryModel> getResult() {
        return result;
    }
}
