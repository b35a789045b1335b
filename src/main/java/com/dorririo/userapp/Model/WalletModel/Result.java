/*
 * Holds the WALLETAMT string of a wallet response.
 */
package com.dorririo.userapp.Model.WalletModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    @SerializedName("WALLETAMT")
    @Expose
    private String WALLETAMT;

    /**
     * Null becomes "0.0", so an empty Result, as CommonService sends on failure, reads as zero.
     */
    public String getWALLETAMT() {
            return WALLETAMT==null?"0.0":WALLETAMT;
    }

    public void setWALLETAMT(String WALLETAMT) {
        this.WALLETAMT = WALLETAMT;
    }
}
