/*
 * Body of the save call, serialized by Gson under the annotated keys: form and user ids, which
 * flag the lists refer to, and the item ids split into ticked and unticked lists. The activity
 * fills each field through the setters before sending; none has a default, so an unset field stays
 * null.
 */
package com.quatavel.icamback.root_cause_org_factors.retrofit.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveRequest {
    @SerializedName("formid")
    private String formid;

    @SerializedName("Userid")
    private String userid;

    /**
     * Names the flag being saved, and the activity sends "is_root_cause" or "is_other_latent"; the
     * Java field cannot be called for because that is a keyword.
     */
    @SerializedName("for")
    private String jsonMemberFor;

    /**
     * Ids of items whose flag is not "1"; with selected, each item the activity walks lands in
     * exactly one of the two lists.
     */
    @SerializedName("unselected")
    private List<String> unselected;

    @SerializedName("selected")
    private List<String> selected;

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

    public void setJsonMemberFor(String jsonMemberFor) {
        this.jsonMemberFor = jsonMemberFor;
    }

    public String getJsonMemberFor() {
        return jsonMemberFor;
    }

    public void setUnselected(List<String> unselected) {
        this.unselected = unselected;
    }

    public List<String> getUnselected() {
        return unselected;
    }

    public void setSelected(List<String> selected) {
        this.selected = selected;
    }

    public List<String> getSelected() {
        return selected;
    }

    @Override
    public String toString() {
        return
                "SaveRequest{" +
                        "formid = '" + formid + '\'' +
                        ",userid = '" + userid + '\'' +
                        ",for = '" + jsonMemberFor + '\'' +
                        ",unselected = '" + unselected + '\'' +
                        ",selected = '" + selected + '\'' +
                        "}";
    }
}
