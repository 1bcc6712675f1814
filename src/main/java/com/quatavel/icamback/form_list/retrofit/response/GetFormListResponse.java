/*
 * Holds the form list read from the "list" key of the server data. FormListActivity takes it with
 * getList and hands it to FormListAdapter. toString embeds the list's own string form.
 */
package com.quatavel.icamback.form_list.retrofit.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetFormListResponse {

    @SerializedName("list")
    private ArrayList<FormItem> list;

    public void setList(ArrayList<FormItem> list) {
        this.list = list;
    }

    public ArrayList<FormItem> getList() {
        return list;
    }

    @Override
    public String toString() {
        return
                "GetFormListResponse{" +
                        "list = '" + list + '\'' +
                        "}";
    }
}
