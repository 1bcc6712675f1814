package com.quatavel.icamback.corrective_action_plan.retrofit.request;

import com.google.gson.annotations.SerializedName;

/**
 * One plan row of the save body: the analysis id and the plan text written for it.
 */
public class SaveCommentForOtherAndCorrective {

    @SerializedName("id")
    private String id;

    @SerializedName("comment")
    private String comment;

    public void setId(String id) {
        this.id = id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }
}
