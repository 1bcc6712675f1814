/*
 * Request body for the key-findings load and save calls, holding the user id, comment text and
 * form id under the JSON keys Userid, COMMENT and formid.
 */
package com.quatavel.icamback.key_findings.retrofit.request;

import com.google.gson.annotations.SerializedName;

public class KeyFindingsRequest {

    @SerializedName("Userid")
    private String Userid;

    @SerializedName("COMMENT")
    private String COMMENT;

    @SerializedName("formid")
    private String formid;

    public KeyFindingsRequest(String userid, String comment, String formid) {
        Userid = userid;
        COMMENT = comment;
        this.formid = formid;
    }
}
