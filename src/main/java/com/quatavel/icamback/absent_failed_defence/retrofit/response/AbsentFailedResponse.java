/*
 * Holds one saved comment entry read from a JSON response, with Gson filling each field from its
 * SerializedName key. The keys differ from the request keys: the comment number arrives as
 * Commentno and the factor as taskfactor, while both requests send commentnumber and title. Every
 * field is a String, dates included, so nothing is parsed here, and toString lists each field for
 * logging.
 */
package com.quatavel.icamback.absent_failed_defence.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class AbsentFailedResponse {

    @SerializedName("absent_adddate")
    private String absentAdddate;

    @SerializedName("rootcause")
    private String rootcause;

    /**
     * Gson matches names case-sensitively, so the capital C in Commentno must match the server's
     * key exactly or this field stays null.
     */
    @SerializedName("Commentno")
    private String commentno;

    @SerializedName("absent_formid")
    private String absentFormid;

    @SerializedName("absent_id")
    private String absentId;

    /**
     * Text the activity places in the comment box.
     */
    @SerializedName("comment")
    private String comment;

    @SerializedName("absent_userid")
    private String absentUserid;

    /**
     * The activity compares this to the exact text yes to choose the root-cause button; null or
     * any other value chooses the other button.
     */
    @SerializedName("is_rootcause")
    private String isRootcause;

    @SerializedName("absent_updatedate")
    private String absentUpdatedate;

    @SerializedName("taskfactor")
    private String taskfactor;

    public void setAbsentAdddate(String absentAdddate) {
        this.absentAdddate = absentAdddate;
    }

    public String getAbsentAdddate() {
        return absentAdddate;
    }

    public void setRootcause(String rootcause) {
        this.rootcause = rootcause;
    }

    public String getRootcause() {
        return rootcause;
    }

    public void setCommentno(String commentno) {
        this.commentno = commentno;
    }

    public String getCommentno() {
        return commentno;
    }

    public void setAbsentFormid(String absentFormid) {
        this.absentFormid = absentFormid;
    }

    public String getAbsentFormid() {
        return absentFormid;
    }

    public void setAbsentId(String absentId) {
        this.absentId = absentId;
    }

    public String getAbsentId() {
        return absentId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setAbsentUserid(String absentUserid) {
        this.absentUserid = absentUserid;
    }

    public String getAbsentUserid() {
        return absentUserid;
    }

    public void setIsRootcause(String isRootcause) {
        this.isRootcause = isRootcause;
    }

    public String getIsRootcause() {
        return isRootcause;
    }

    public void setAbsentUpdatedate(String absentUpdatedate) {
        this.absentUpdatedate = absentUpdatedate;
    }

    public String getAbsentUpdatedate() {
        return absentUpdatedate;
    }

    public void setTaskfactor(String taskfactor) {
        this.taskfactor = taskfactor;
    }

    public String getTaskfactor() {
        return taskfactor;
    }

    @Override
    public String toString() {
        // Labels mostly follow the JSON keys, except commentno is lowercased; a null field prints
        // as null inside the quotes.
        return
                "AbsentFailedResponse{" +
                        "absent_adddate = '" + absentAdddate + '\'' +
                        ",rootcause = '" + rootcause + '\'' +
                        ",commentno = '" + commentno + '\'' +
                        ",absent_formid = '" + absentFormid + '\'' +
                        ",absent_id = '" + absentId + '\'' +
                        ",comment = '" + comment + '\'' +
                        ",absent_userid = '" + absentUserid + '\'' +
                        ",is_rootcause = '" + isRootcause + '\'' +
                        ",absent_updatedate = '" + absentUpdatedate + '\'' +
                        ",taskfactor = '" + taskfactor + '\'' +
                        "}";
    }
}
