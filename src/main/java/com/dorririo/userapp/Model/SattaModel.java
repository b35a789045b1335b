package com.dorririo.userapp.Model;

import java.io.Serializable;

/**
 * One bet entry. Gson writes it into the ADDLOTTERY body, so the field names are the JSON keys.
 */
public class SattaModel implements Serializable {
    private String numbertype;
    private String number;
    private String amount;

    public SattaModel(String numbertype, String number, String amount) {
        this.numbertype = numbertype;
        this.number = number;
        this.amount = amount;
    }

    public String getNumbertype() {
        return numbertype;
    }

    public String getNumber() {
        return number;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
