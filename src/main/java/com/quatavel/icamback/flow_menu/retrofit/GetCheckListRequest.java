package com.quatavel.icamback.flow_menu.retrofit;

import com.google.gson.annotations.SerializedName;

public class GetCheckListRequest {

    @SerializedName("pempid")
    private String pempid;

    @SerializedName("lang")
    private String lang;

    public GetCheckListRequest(String pempid, String lang) {
        this.pempid = pempid;
        this.lang = lang;
    }
}
