/*
 * Gson request body that asks the server to mail a report, holding the report type, form id and
 * user id as plain strings.
 */
package com.quatavel.icamback.report.retrofit.request;

import com.google.gson.annotations.SerializedName;

public class MailToMobileRequest {
    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFormid() {
        return mFormid;
    }

    public void setFormid(String formid) {
        this.mFormid = formid;
    }

    public String getUserid() {
        return mUserid;
    }

    public void setUserid(String userid) {
        this.mUserid = userid;
    }

    @SerializedName("formid")
    private String mFormid;

    /**
     * The JSON key is "Userid" with a capital U, unlike "formid" and "type"; Gson writes it
     * exactly as given here.
     */
    @SerializedName("Userid")
    private String mUserid;
}
