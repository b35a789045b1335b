/*
 * Serializable bundle of custid, lotid, totalamt and a SattaModel list that starts empty, not
 * null.
 */
package com.dorririo.userapp.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class SattaModelData implements Serializable {
    public String custid;
    public String lotid;
    public String totalamt;
    public ArrayList<SattaModel> satta_model_data = new ArrayList<>();
}
