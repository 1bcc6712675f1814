/*
 * Request body that stores one comment for a form, user, comment number and task factor, together
 * with the root-cause answer. Every value is a string, and toString gives the JSON that Gson
 * builds from the SerializedName keys.
 */
package com.quatavel.icamback.absent_failed_defence.retrofit.request;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SaveAbsentFailedRequest {

    @SerializedName("formid")
    private String formid;

    /**
     * Sent alongside is_rootcause; the activity sets both to the same yes or no.
     */
    @SerializedName("rootcause")
    private String rootcause;

    @SerializedName("Userid")
    private String userid;

    @SerializedName("comment")
    private String comment;

    /**
     * Comment number as text, such as 1 for the first comment of a factor.
     */
    @SerializedName("commentnumber")
    private String commentnumber;

    @SerializedName("is_rootcause")
    private String isRootcause;

    /**
     * Sent as title, matching the key GetAbsentFailedRequest uses for the same factor.
     */
    @SerializedName("title")
    private String taskfactor;

    public void setFormid(String formid) {
        this.formid = formid;
    }

    public String getFormid() {
        return formid;
    }

    public void setRootcause(String rootcause) {
        this.rootcause = rootcause;
    }

    public String getRootcause() {
        return rootcause;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setCommentnumber(String commentnumber) {
        this.commentnumber = commentnumber;
    }

    public String getCommentnumber() {
        return commentnumber;
    }

    public void setIsRootcause(String isRootcause) {
        this.isRootcause = isRootcause;
    }

    public String getIsRootcause() {
        return isRootcause;
    }

    public void setTaskfactor(String taskfactor) {
        this.taskfactor = taskfactor;
    }

    public String getTaskfactor() {
        return taskfactor;
    }

    @NonNull
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
