/*
 * Describes one item of HomeModel's Lotterydata list and also its single TopData value: seven
 * string fields and one int, each mapped from the JSON key in its annotation, with a getter and
 * setter apiece.
 */
package com.dorririo.userapp.Model.HomeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Lotterydata {
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * showtime and closetime are kept as raw strings; no time parsing happens here.
     */
    @SerializedName("showtime")
    @Expose
    private String showtime;
    @SerializedName("closetime")
    @Expose
    private String closetime;
    @SerializedName("others")
    @Expose
    private String others;
    @SerializedName("shortname")
    @Expose
    private String shortname;
    /**
     * userId is a primitive int, so a missing key leaves 0 rather than null, unlike the string
     * fields.
     */
    @SerializedName("userId")
    @Expose
    private int userId;
    @SerializedName("value")
    @Expose
    private String value;
    /**
     * isshow is a string, not a boolean, so callers compare its text; a missing key leaves it
     * null.
     */
    @SerializedName("isshow")
    @Expose
    private String isshow;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getShowtime() {
        return showtime;
    }

    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public String getClosetime() {
        return closetime;
    }

    public void setClosetime(String closetime) {
        this.closetime = closetime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getIsshow() {
        return isshow;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }
}
