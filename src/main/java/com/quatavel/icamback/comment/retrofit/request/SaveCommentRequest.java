/*
 * Request body for saving a comment; it carries the same identifying keys as GetCommentRequest
 * plus the BDA, comment text and ORGANIZATIONFACTORS values, all strings, and toString renders it
 * with a default Gson.
 */
package com.quatavel.icamback.comment.retrofit.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SaveCommentRequest {

    @SerializedName("formid")
    private String formid;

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

    @SerializedName("BDA")
    private String bDA;

    /**
     * The field is named cOMMENT, but its JSON key is a lowercase "comment", unlike the upper-case
     * keys around it; getCOMMENT and setCOMMENT address it.
     */
    @SerializedName("comment")
    private String cOMMENT;

    @SerializedName("ORGANIZATIONFACTORS")
    private String oRGANIZATIONFACTORS;

    public void setFormid(String formid) {
        this.formid = formid;
    }

    public String getFormid() {
        return formid;
    }

    public void setORGANIZATIONFACTORS(String oRGANIZATIONFACTORS) {
        this.oRGANIZATIONFACTORS = oRGANIZATIONFACTORS;
    }

    public String getORGANIZATIONFACTORS() {
        return oRGANIZATIONFACTORS;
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


    public void setBDA(String bDA) {
        this.bDA = bDA;
    }

    public String getBDA() {
        return bDA;
    }


    public void setCOMMENT(String cOMMENT) {
        this.cOMMENT = cOMMENT;
    }

    public String getCOMMENT() {
        return cOMMENT;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
