/*
 * Holds one record of four string fields, each bound by its SerializedName annotation to the JSON
 * key of the same name, with a getter and setter per field.
 */
package com.dorririo.userapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GamePlayHistorySubModel {
    /**
     * Every value stays a string, betamount included, so any numeric parsing falls to callers; a
     * key absent from the JSON leaves its field null.
     */
    @SerializedName("lotteryno")
    @Expose
    private String lotteryno;
    @SerializedName("betamount")
    @Expose
    private String betamount;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("ldate")
    @Expose
    private String ldate;

    public String getLotteryno() {
        return lotteryno;
    }

    public void setLotteryno(String lotteryno) {
        this.lotteryno = lotteryno;
    }

    public String getBetamount() {
        return betamount;
    }

    public void setBetamount(String betamount) {
        this.betamount = betamount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLdate() {
        return ldate;
    }

    public void setLdate(String ldate) {
        this.ldate = ldate;
    }
}
