/*
 * Wraps the edited comment rows under the JSON key "data"; toString serializes the whole object
 * with a fresh Gson instance, so it returns the JSON form of this body.
 */
package com.quatavel.icamback.corrective_action_plan.retrofit.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveCorrectiveActionPlanRequest {
    @SerializedName("data")
    private List<SaveCommentForOtherAndCorrective> data;

    public void setData(List<SaveCommentForOtherAndCorrective> data) {
        this.data = data;
    }

    public List<SaveCommentForOtherAndCorrective> getData() {
        return data;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
