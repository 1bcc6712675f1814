/*
 * Holds a server reply whose status, message and form id are strings, while the "data" payload
 * stays untyped until a caller asks for it as a concrete class.
 */
package com.quatavel.icamback.abstract_structure.retrofit.response;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @SerializedName("data")
    private Object data;
    @SerializedName("formid")
    private String formid;
    @SerializedName("Status")
    private String status;
    @SerializedName("Message")
    private String message;

    public String getFormid() {
        return formid;
    }

    public void setFormid(String formid) {
        this.formid = formid;
    }

    /**
     * The raw "Status" string, e.g. "success" or "failure".
     */
    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Round-trips data through a Gson JSON tree, so the generic maps and lists Gson built for the
     * Object field become an instance of type; a shape mismatch throws JsonSyntaxException.
     */
    public <T> T getData(Class<T> type) throws JsonSyntaxException {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(data), type);
    }

    public Object getData() {
        return this.data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
