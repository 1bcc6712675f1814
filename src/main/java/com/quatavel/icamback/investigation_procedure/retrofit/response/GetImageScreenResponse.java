/*
 * Gson target for the saved investigation-screen data: each field is filled from the JSON key
 * named in its @SerializedName, and keys that are missing leave the field null. The activity reads
 * the event description, the executive summary and the pics list from it. All dates and ids are
 * kept as raw strings without parsing.
 */
package com.quatavel.icamback.investigation_procedure.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetImageScreenResponse {

    @SerializedName("inves_summary_id")
    private String invesSummaryId;

    @SerializedName("inves_form_id")
    private String invesFormId;

    @SerializedName("added_date")
    private String addedDate;

    /**
     * The activity shows this value in its post-incident field, not in the description field.
     */
    @SerializedName("Executive_Summary")
    private String executiveSummary;

    @SerializedName("Event_Description")
    private String eventDescription;

    @SerializedName("inves_userid")
    private String invesUserid;

    /**
     * Server photo URLs; each becomes a PhotoModel marked as from the server. If the key is absent
     * this stays null, and the activity's loop then throws into its catch block after the text
     * fields have already been set.
     */
    @SerializedName("pics")
    private List<String> pics;

    /**
     * Raw string exactly as sent; nothing here parses or checks the date format.
     */
    @SerializedName("update_date")
    private String updateDate;

    public void setInvesSummaryId(String invesSummaryId) {
        this.invesSummaryId = invesSummaryId;
    }

    public String getInvesSummaryId() {
        return invesSummaryId;
    }

    public void setInvesFormId(String invesFormId) {
        this.invesFormId = invesFormId;
    }

    public String getInvesFormId() {
        return invesFormId;
    }

    public void setAddedDate(String addedDate) {
        this.addedDate = addedDate;
    }

    public String getAddedDate() {
        return addedDate;
    }

    public void setExecutiveSummary(String executiveSummary) {
        this.executiveSummary = executiveSummary;
    }

    public String getExecutiveSummary() {
        return executiveSummary;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public void setInvesUserid(String invesUserid) {
        this.invesUserid = invesUserid;
    }

    public String getInvesUserid() {
        return invesUserid;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * Labels use the JSON-style key names; pics prints through List.toString, for example [a.jpg,
     * b.jpg].
     */
    @Override
    public String toString() {
        return
                "GetImageScreenResponse{" +
                        "inves_summary_id = '" + invesSummaryId + '\'' +
                        ",inves_form_id = '" + invesFormId + '\'' +
                        ",added_date = '" + addedDate + '\'' +
                        ",executive_Summary = '" + executiveSummary + '\'' +
                        ",event_Description = '" + eventDescription + '\'' +
                        ",inves_userid = '" + invesUserid + '\'' +
                        ",pics = '" + pics + '\'' +
                        ",update_date = '" + updateDate + '\'' +
                        "}";
    }
}
