/*
 * Gson fills this answer from the status and message keys; either stays null when its key is
 * missing.
 */
package com.dorririo.userapp.Model.SuccessModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain status and message answer, as ADDLOTTERY gives.
 */
public class SuccessModel {
    /**
     * Boxed Integer, so a missing status reads as null, not 0.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
