/*
 * Response counterpart of CommonDataRequest, filled by Gson from the same four JSON keys: Userid,
 * comment, formid and Key.
 */
package com.quatavel.icamback.absent_failed_defence.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class CommonDataResponse {

    /**
     * Key names are case-sensitive for Gson, so a response with userid or key in lowercase would
     * leave these fields null.
     */
    @SerializedName("Userid")
    private String mUserid;
    @SerializedName("comment")
    private String mComment;
    @SerializedName("formid")
    private String mFormid;
    @SerializedName("Key")
    private String mKey;

    public String getComment() {
        return mComment;
    }

    public void setComment(String mComment) {
        this.mComment = mComment;
    }

    public String getFormid() {
        return mFormid;
    }

    public void setFormid(String mFormid) {
        this.mFormid = mFormid;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String mKey) {
        this.mKey = mKey;
    }

    public String getUserid() {
        return mUserid;
    }

    public void setUserid(String mUserid) {
        this.mUserid = mUserid;
    }

}
