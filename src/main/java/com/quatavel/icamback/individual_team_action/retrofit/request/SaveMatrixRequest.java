/*
 * Holds one matrix entry to be saved: the comment text, both dropdown choices as displayed text
 * and as positions, the comment number, the form id and the user id. The activity sets every field
 * from the screen in saveComment and passes the object to the matrix call. Gson writes each field
 * under its annotated key, and the keys mix styles such as "DROP1", "drop1_index" and "Userid".
 */
package com.quatavel.icamback.individual_team_action.retrofit.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SaveMatrixRequest {
    @SerializedName("comment")
    private String comment;
    @SerializedName("formid")
    private String formid;
    @SerializedName("Userid")
    private String userid;
    @SerializedName("commentnumber")
    private String commentnumber;
    @SerializedName("DROP2")
    private String drop2;
    @SerializedName("DROP1")
    private String drop1;
    /**
     * The indexes are primitives, so if a setter is never called the index is written as 0, which
     * is also the first spinner position.
     */
    @SerializedName("drop1_index")
    private int drop1Index;
    @SerializedName("drop2_index")
    private int drop2Index;

    public int getDrop1Index() {
        return drop1Index;
    }

    public void setDrop1Index(int drop1Index) {
        this.drop1Index = drop1Index;
    }

    public int getDrop2Index() {
        return drop2Index;
    }

    public void setDrop2Index(int drop2Index) {
        this.drop2Index = drop2Index;
    }

    public String getDrop1() {
        return drop1;
    }

    public void setDrop1(String drop1) {
        this.drop1 = drop1;
    }

    public String getDrop2() {
        return drop2;
    }

    public void setDrop2(String drop2) {
        this.drop2 = drop2;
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

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
