/*
 * Carries the user id, form id and comment number that pick out one stored matrix entry. The
 * activity fills all three before calling matrixGet, and Gson writes each field under the key in
 * its annotation.
 */
package com.quatavel.icamback.individual_team_action.retrofit.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class GetMatrixRequest {
    @SerializedName("Userid")
    private String Userid;
    @SerializedName("formid")
    private String formid;
    @SerializedName("commentnumber")
    private String commentnumber;

    public void setFormid(String formid) {
        this.formid = formid;
    }

    public String getFormid() {
        return formid;
    }

    public void setUserid(String Userid) {
        this.Userid = Userid;
    }

    public String getUserid() {
        return Userid;
    }

    public void setCommentnumber(String commentnumber) {
        this.commentnumber = commentnumber;
    }

    public String getCommentnumber() {
        return commentnumber;
    }

    @Override
    public String toString() {
        // Renders the fields as JSON under their annotated keys, such as "Userid" with a capital
        // U; the activity logs this text before sending.
        return new Gson().toJson(this);
    }
}
