/*
 * Request body for the check-status call, with the form id and user id filled in by
 * DashboardActivity from SharedPrefManager; Gson writes each field under its annotated key.
 */
package com.quatavel.icamback.dashboard.retrofit.request;

import com.google.gson.annotations.SerializedName;

public class CheckStatusRequest {
    @SerializedName("formid")
    private String formid;
    /**
     * The JSON key is capitalised "Userid", unlike the field name.
     */
    @SerializedName("Userid")
    private String userid;


    public void setFormid(String formid) {
        this.formid = formid;
    }

    public String getFormid() {
        return formid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }

    @Override
    public String toString() {
        return
                "CheckStatusRequest{" +
                        "formid = '" + formid + '\'' +
                        ",userid = '" + userid + '\'' +
                        "}";
    }
}
