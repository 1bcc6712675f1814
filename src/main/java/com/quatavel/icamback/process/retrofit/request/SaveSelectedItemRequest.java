/*
 * Request body made of five string fields. Gson uses the @SerializedName keys, so the userid field
 * is written as "userId". For example, with only formid set to "5", toString gives {"formid":"5"},
 * because Gson leaves out null fields by default.
 */
package com.quatavel.icamback.process.retrofit.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SaveSelectedItemRequest {

    @SerializedName("formid")
    private String formid;

    @SerializedName("pempid")
    private String pempid;

    @SerializedName("subtype")
    private String subtype;

    @SerializedName("userId")
    private String userid;

    @SerializedName("subdata")
    private String subdata;


    public void setFormid(String formid) {
        this.formid = formid;
    }

    public String getFormid() {
        return formid;
    }

    public void setPempid(String pempid) {
        this.pempid = pempid;
    }

    public String getPempid() {
        return pempid;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }

    public void setSubdata(String subdata) {
        this.subdata = subdata;
    }

    public String getSubdata() {
        return subdata;
    }

    @Override
    public String toString() {
        // Builds a fresh Gson on every call, so the output follows the field annotations and
        // Gson's defaults.
        return new Gson().toJson(this);
    }
}
