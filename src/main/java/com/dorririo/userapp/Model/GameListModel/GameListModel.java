/*
 * Gson fills this game list response from JSON: a status code and the games, each parsed as
 * Lotterydata.
 */
package com.dorririo.userapp.Model.GameListModel;

import com.dorririo.userapp.Model.HomeModel.Lotterydata;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Game list response: status and the games, in the Lotterydata shape.
 */
public class GameListModel {
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * The JSON key is capitalised; the list stays null if the response lacks it.
     */
    @SerializedName("Lotterydata")
    @Expose
    private List<Lotterydata> lotterydata = null;

    public Integer getStatus() {
        return status;
    }

    public List<Lotterydata> getLotterydata() {
        return lotterydata;
    }
}
