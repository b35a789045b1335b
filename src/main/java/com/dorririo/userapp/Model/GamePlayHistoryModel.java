package com.dorririo.userapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Play history and result history response: status and the list of entries.
 */
public class GamePlayHistoryModel {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("result")
    @Expose
    private List<GamePlayHistorySubModel> result = null;

    public Integer getStatus() {
        return status;
    }

    public List<GamePlayHistorySubModel> getResult() {
        return result;
    }
}
