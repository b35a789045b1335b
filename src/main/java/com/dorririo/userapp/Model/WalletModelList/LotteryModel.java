/*
 * Holds one row of four strings, each mapped from the JSON key in its annotation, with a getter
 * and setter per field.
 */
package com.dorririo.userapp.Model.WalletModelList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LotteryModel {
    /**
     * The annotation value must keep the spelling trasnsdate to bind the JSON key; the field and
     * accessors use the same spelling.
     */
    @SerializedName("trasnsdate")
    @Expose
    private String trasnsdate;
    @SerializedName("wallamount")
    @Expose
    private String wallamount;
    @SerializedName("utype")
    @Expose
    private String utype;
    @SerializedName("title")
    @Expose
    private String title;

    public String getTrasnsdate() {
        return trasnsdate;
    }

    public void setTrasnsdate(String trasnsdate) {
        this.trasnsdate = trasnsdate;
    }

    public String getWallamount() {
        return wallamount;
    }

    public void setWallamount(String wallamount) {
        this.wallamount = wallamount;
    }

    public String getUtype() {
        return utype;
    }

    public void setUtype(String utype) {
        this.utype = utype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
