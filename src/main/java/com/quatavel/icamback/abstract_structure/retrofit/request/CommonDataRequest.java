/*
 * Gson-mapped holder for the "formid" and "Userid" keys of a request body; each getter and setter
 * only reads or writes its own field.
 */
package com.quatavel.icamback.abstract_structure.retrofit.request;

import com.google.gson.annotations.SerializedName;

public class CommonDataRequest {


    @SerializedName("formid")
    private String mFormid;

    @SerializedName("Userid")
    private String mUserid;

    public String getFormid() {
        return mFormid;
    }

    public void setFormid(String mFormid) {
        this.mFormid = mFormid;
    }

    public String getUserid() {
        return mUserid;
    }

    public void setUserid(String mUserid) {
        this.mUserid = mUserid;
    }


}
