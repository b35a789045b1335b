/*
 * Gson fills this wallet response: a status code and one nested Result object rather than a list.
 */
package com.dorririo.userapp.Model.WalletModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wallet response: status and the Result holding the balance.
 */
public class WalletModel {
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * A missing result key leaves this null.
     */
    @SerializedName("result")
    @Expose
    private Result result;

    public Integer getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }
}
