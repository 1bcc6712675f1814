/*
 * Target class that Gson fills from one comment record and that can be passed to
 * ApiResponse.getData; every field is a string, and toString prints a readable key list rather
 * than JSON. Setters exist for every field, so instances can also be built by hand.
 */
package com.quatavel.icamback.comment.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class GetCommentResponse {


    @SerializedName("pempid")
    private String pempid;
    /**
     * The key is spelled "subtiltle2"; Gson matches names exactly, so a reply key "subtitle2"
     * would leave this field null.
     */
    @SerializedName("subtiltle2")
    private String subtiltle2;
    @SerializedName("flowmenu_id")
    private String flowmenuId;
    /**
     * Held as a String: Gson's string adapter also accepts a JSON boolean or number here and
     * stores its text, so true becomes "true".
     */
    @SerializedName("is_root_cause")
    private String is_root_cause;
    @SerializedName("added_date")
    private String addedDate;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("comment")
    private String comment;
    @SerializedName("flowmenu_formid")
    private String flowmenuFormid;
    /**
     * "OFT" is the only upper-case key in this class, so the reply must use that exact case to
     * fill oFT.
     */
    @SerializedName("OFT")
    private String oFT;
    @SerializedName("commentnumber")
    private String commentnumber;
    @SerializedName("bda")
    private String bda;
    @SerializedName("flowmenu_userid")
    private String flowmenuUserid;

    public String getIs_root_cause() {
        return is_root_cause;
    }

    public void setIs_root_cause(String is_root_cause) {
        this.is_root_cause = is_root_cause;
    }

    public void setPempid(String pempid) {
        this.pempid = pempid;
    }

    public String getPempid() {
        return pempid;
    }

    public void setSubtiltle2(String subtiltle2) {
        this.subtiltle2 = subtiltle2;
    }

    public String getSubtiltle2() {
        return subtiltle2;
    }

    public void setFlowmenuId(String flowmenuId) {
        this.flowmenuId = flowmenuId;
    }

    public String getFlowmenuId() {
        return flowmenuId;
    }

    public void setAddedDate(String addedDate) {
        this.addedDate = addedDate;
    }

    public String getAddedDate() {
        return addedDate;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setFlowmenuFormid(String flowmenuFormid) {
        this.flowmenuFormid = flowmenuFormid;
    }

    public String getFlowmenuFormid() {
        return flowmenuFormid;
    }

    public void setOFT(String oFT) {
        this.oFT = oFT;
    }

    public String getOFT() {
        return oFT;
    }

    public void setCommentnumber(String commentnumber) {
        this.commentnumber = commentnumber;
    }

    public String getCommentnumber() {
        return commentnumber;
    }

    public void setBda(String bda) {
        this.bda = bda;
    }

    public String getBda() {
        return bda;
    }

    public void setFlowmenuUserid(String flowmenuUserid) {
        this.flowmenuUserid = flowmenuUserid;
    }

    public String getFlowmenuUserid() {
        return flowmenuUserid;
    }

    @Override
    public String toString() {
        // Builds the text by hand, so null fields print as null and is_root_cause is left out;
        // with pempid "5" and the rest unset it starts GetCommentResponse{pempid = '5',subtiltle2
        // = 'null'. The labels follow the JSON key names, except oFT.
        return
                "GetCommentResponse{" +
                        "pempid = '" + pempid + '\'' +
                        ",subtiltle2 = '" + subtiltle2 + '\'' +
                        ",flowmenu_id = '" + flowmenuId + '\'' +
                        ",added_date = '" + addedDate + '\'' +
                        ",subtitle = '" + subtitle + '\'' +
                        ",comment = '" + comment + '\'' +
                        ",flowmenu_formid = '" + flowmenuFormid + '\'' +
                        ",oFT = '" + oFT + '\'' +
                        ",commentnumber = '" + commentnumber + '\'' +
                        ",bda = '" + bda + '\'' +
                        ",flowmenu_userid = '" + flowmenuUserid + '\'' +
                        "}";
    }
}
