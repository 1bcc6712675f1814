/*
 * Holds one checkbox item: its id, its text and two flags kept as strings, where "1" means ticked.
 * The activity builds these from the server response, the adapter flips the flags as boxes change,
 * and the save step reads them back.
 */
package com.quatavel.icamback.root_cause_org_factors.retrofit.response;

import com.google.gson.annotations.SerializedName;

public class ItemModel {

    /**
     * Sent back in the selected or unselected list on save; the activity fills it from the
     * response key interpret_id, not from this annotated name.
     */
    @SerializedName("flowmenu_id")
    private String flowmenuId;

    @SerializedName("comment")
    private String comment;

    /**
     * Only "1" counts as set; anything else, including "" from a missing key, reads as not set.
     */
    @SerializedName("is_root_cause")
    private String isRootCause;

    @SerializedName("is_other_latent")
    private String isOtherLatent;

    public String getIsOtherLatent() {
        return isOtherLatent;
    }

    public void setIsOtherLatent(String isOtherLatent) {
        this.isOtherLatent = isOtherLatent;
    }

    public void setFlowmenuId(String flowmenuId) {
        this.flowmenuId = flowmenuId;
    }

    public String getFlowmenuId() {
        return flowmenuId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setIsRootCause(String isRootCause) {
        this.isRootCause = isRootCause;
    }

    public String getIsRootCause() {
        return isRootCause;
    }

    @Override
    public String toString() {
        return
                "ItemModel{" +
                        "flowmenu_id = '" + flowmenuId + '\'' +
                        ",comment = '" + comment + '\'' +
                        ",is_root_cause = '" + isRootCause + '\'' +
                        "}";
    }
}
