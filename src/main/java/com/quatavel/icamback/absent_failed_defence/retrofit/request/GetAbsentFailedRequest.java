/*
 * Request body that asks for one saved comment, identified by form, user, comment number and task
 * factor; toString gives its JSON.
 */
package com.quatavel.icamback.absent_failed_defence.retrofit.request;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class GetAbsentFailedRequest {

    @SerializedName("formid")
    private String formid;

    @SerializedName("Userid")
    private String userid;

    @SerializedName("commentnumber")
    private String commentnumber;

    /**
     * Held as taskfactor but sent under the JSON name title; the activity fills it with the
     * factor's display text.
     */
    @SerializedName("title")
    private String taskfactor;

    public String getTaskfactor() {
        return taskfactor;
    }

    public void setTaskfactor(String taskfactor) {
        this.taskfactor = taskfactor;
    }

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

    public void setCommentnumber(String commentnumber) {
        this.commentnumber = commentnumber;
    }

    public String getCommentnumber() {
        return commentnumber;
    }

    @NonNull
    @Override
    public String toString() {
        // Unset fields are left out of the JSON because Gson skips nulls by default.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
