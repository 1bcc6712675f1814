/*
 * Request body that Gson serializes to identify a comment: form id, user id and the PEMPID,
 * SUBTITLE, SUBTITLE2 and COMMENTNUMBER keys, all plain strings filled through setters before
 * sending.
 */
package com.quatavel.icamback.comment.retrofit.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class GetCommentRequest {


    @SerializedName("formid")
    private String formid;

    /**
     * The key is a capitalised "Userid" while "formid" is lowercase; Gson writes SerializedName
     * values exactly as given, so changing their case changes the key sent.
     */
    @SerializedName("Userid")
    private String userid;

    @SerializedName("PEMPID")
    private String pEMPID;

    @SerializedName("SUBTITLE2")
    private String sUBTITLE2;

    @SerializedName("COMMENTNUMBER")
    private String cOMMENTNUMBER;

    @SerializedName("SUBTITLE")
    private String sUBTITLE;

    public String getFormid() {
        return formid;
    }

    public void setFormid(String formid) {
        this.formid = formid;
    }


    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }


    public void setPEMPID(String pEMPID) {
        this.pEMPID = pEMPID;
    }

    public String getPEMPID() {
        return pEMPID;
    }


    public void setSUBTITLE2(String sUBTITLE2) {
        this.sUBTITLE2 = sUBTITLE2;
    }

    public String getSUBTITLE2() {
        return sUBTITLE2;
    }


    public void setCOMMENTNUMBER(String cOMMENTNUMBER) {
        this.cOMMENTNUMBER = cOMMENTNUMBER;
    }

    public String getCOMMENTNUMBER() {
        return cOMMENTNUMBER;
    }


    public void setSUBTITLE(String sUBTITLE) {
        this.sUBTITLE = sUBTITLE;
    }

    public String getSUBTITLE() {
        return sUBTITLE;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
