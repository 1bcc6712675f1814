/*
 * Models one stored matrix entry as returned by the server: the comment, both dropdown texts and
 * positions, plus ids and date values, all of them strings except the two positions. The activity
 * reads only the comment and the two positions, and uses the positions to restore the spinners.
 * The remaining fields are kept as they arrive and appear only in toString. The JSON keys differ
 * from the save request: here the texts come back as "drop_1" and "drop_2", while the save request
 * sends "DROP1" and "DROP2".
 */
package com.quatavel.icamback.individual_team_action.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class GetMatrixResponse {

    @SerializedName("matrix_id")
    private String matrixId;
    @SerializedName("matrix_formid")
    private String matrixFormid;
    @SerializedName("comment")
    private String comment;
    @SerializedName("matrix_update")
    private String matrixUpdate;
    @SerializedName("matrix_userid")
    private String matrixUserid;
    @SerializedName("commentnumber")
    private String commentnumber;
    @SerializedName("drop_2")
    private String drop2;
    @SerializedName("drop_1")
    private String drop1;
    @SerializedName("matrix_adddate")
    private String matrixAdddate;
    /**
     * If the reply has no drop1_index or drop2_index, that field keeps its default of 0, so the
     * activity selects the first spinner item.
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

    public void setMatrixFormid(String matrixFormid) {
        this.matrixFormid = matrixFormid;
    }

    public String getMatrixFormid() {
        return matrixFormid;
    }

    public void setMatrixId(String matrixId) {
        this.matrixId = matrixId;
    }

    public String getMatrixId() {
        return matrixId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setMatrixUpdate(String matrixUpdate) {
        this.matrixUpdate = matrixUpdate;
    }

    public String getMatrixUpdate() {
        return matrixUpdate;
    }

    public void setMatrixUserid(String matrixUserid) {
        this.matrixUserid = matrixUserid;
    }

    public String getMatrixUserid() {
        return matrixUserid;
    }

    public void setCommentnumber(String commentnumber) {
        this.commentnumber = commentnumber;
    }

    public String getCommentnumber() {
        return commentnumber;
    }

    public void setDrop2(String drop2) {
        this.drop2 = drop2;
    }

    public String getDrop2() {
        return drop2;
    }

    public void setDrop1(String drop1) {
        this.drop1 = drop1;
    }

    public String getDrop1() {
        return drop1;
    }

    public void setMatrixAdddate(String matrixAdddate) {
        this.matrixAdddate = matrixAdddate;
    }

    public String getMatrixAdddate() {
        return matrixAdddate;
    }

    /**
     * Prints the string fields under their JSON names, with a null field shown as the text null.
     * The label is FormMatrixResponse, and the two index fields are not included.
     */
    @Override
    public String toString() {
        return "FormMatrixResponse{" +
                "matrix_formid = '" + matrixFormid + '\'' +
                ",matrix_id = '" + matrixId + '\'' +
                ",comment = '" + comment + '\'' +
                ",matrix_update = '" + matrixUpdate + '\'' +
                ",matrix_userid = '" + matrixUserid + '\'' +
                ",commentnumber = '" + commentnumber + '\'' +
                ",drop_2 = '" + drop2 + '\'' +
                ",drop_1 = '" + drop1 + '\'' +
                ",matrix_adddate = '" + matrixAdddate + '\'' +
                "}";
    }
}
