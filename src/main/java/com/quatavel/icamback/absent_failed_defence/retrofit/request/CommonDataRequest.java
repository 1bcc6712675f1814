/*
 * Request body with user id, comment, form id and key; SerializedName fixes the JSON names,
 * including the capitalised Userid and Key.
 */
package com.quatavel.icamback.absent_failed_defence.retrofit.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class CommonDataRequest {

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

    public void setComment(String comment) {
        mComment = comment;
    }

    public String getFormid() {
        return mFormid;
    }

    public void setFormid(String formid) {
        mFormid = formid;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public String getUserid() {
        return mUserid;
    }

    public void setUserid(String userid) {
        mUserid = userid;
    }

    @Override
    public String toString() {
        // A new Gson writes the object under those JSON names, and fields left null are omitted,
        // so an unset comment does not appear.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
