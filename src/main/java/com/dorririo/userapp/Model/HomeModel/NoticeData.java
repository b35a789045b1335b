package com.dorririo.userapp.Model.HomeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The notice text; the SITELINK call sends the site link in the same key.
 */
public class NoticeData {
    @SerializedName("notice")
    @Expose
    private String notice;

    public String getNotice() {
        return notice;
    }
}
