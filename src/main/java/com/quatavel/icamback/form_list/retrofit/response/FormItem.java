package com.quatavel.icamback.form_list.retrofit.response;

import com.google.gson.annotations.SerializedName;

/**
 * One of the user's forms. status is "no" while the form is not finished.
 */
public class FormItem {

    @SerializedName("formid")
    private String formid;

    @SerializedName("name")
    private String name;

    @SerializedName("company")
    private String company;

    @SerializedName("status")
    private String status;

    public String getFormid() {
        return formid;
    }

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }

    public String getStatus() {
        return status;
    }
}
