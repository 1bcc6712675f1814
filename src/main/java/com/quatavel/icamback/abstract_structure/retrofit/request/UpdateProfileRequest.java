package com.quatavel.icamback.abstract_structure.retrofit.request;

import com.google.gson.annotations.SerializedName;

/**
 * Profile save body: the user id under "Userid", the new password and the full name.
 */
public class UpdateProfileRequest {

    @SerializedName("Userid")
    private String mUserid;

    @SerializedName("password")
    private String mPassword;

    @SerializedName("name")
    private String mName;

    public UpdateProfileRequest(String mUserid, String mPassword, String mName) {
        this.mUserid = mUserid;
        this.mPassword = mPassword;
        this.mName = mName;
    }
}
