/*
 * Wraps one response: an integer status, a message, a list of Lotterydata entries, one NoticeData
 * object and one more Lotterydata under the TopData key. Each field maps to the JSON key named in
 * its annotation and has a plain getter and setter.
 */
package com.dorririo.userapp.Model.HomeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeModel {
    /**
     * Boxed Integer, so a missing status key leaves it null instead of 0.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * These JSON keys start with capitals unlike the Java fields, so the annotation values must
     * match that casing exactly.
     */
    @SerializedName("Lotterydata")
    @Expose
    private List<Lotterydata> lotterydata = null;
    @SerializedName("NoticeData")
    @Expose
    private NoticeData noticeData = null;
    @SerializedName("TopData")
    @Expose
    private Lotterydata topData = null;


    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Lotterydata> getLotterydata() {
        return lotterydata;
    }

    public void setLotterydata(List<Lotterydata> lotterydata) {
        this.lotterydata = lotterydata;
    }

    public NoticeData getNoticeData() {
        return noticeData;
    }

    public void setNoticeData(NoticeData noticeData) {
        this.noticeData = noticeData;
    }

    public Lotterydata getTopData() {
        return topData;
    }

    public void setTopData(Lotterydata topData) {
        this.topData = topData;
    }
}
