/*
 * Holds one response with a status code and three UPI strings, each bound to the JSON key in its
 * annotation; CommonService.GetAjx passes the whole object to its callback when status is 200.
 */
package com.dorririo.userapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UPIModel {
    @SerializedName("status")
    @Expose
    private Integer status = null;

    @SerializedName("upi_name")
    @Expose
    private String upi_name = null;
    /**
     * The JSON key UpiID is capitalised and the field keeps that casing; its accessors are
     * getUpiID and setUpiID.
     */
    @SerializedName("UpiID")
    @Expose
    private String UpiID = null;
    @SerializedName("upi_title")
    @Expose
    private String upi_title;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getUpi_name() {
        return upi_name;
    }

    public void setUpi_name(String upi_name) {
        this.upi_name = upi_name;
    }

    public String getUpiID() {
        return UpiID;
    }

    public void setUpiID(String upiID) {
        UpiID = upiID;
    }

    public String getUpi_title() {
        return upi_title;
    }

    public void setUpi_title(String upi_title) {
        this.upi_title = upi_title;
    }
}
