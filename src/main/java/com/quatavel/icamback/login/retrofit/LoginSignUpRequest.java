package com.quatavel.icamback.login.retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * Body of login, sign up and forgot password; each sends only the values it has, the others
 * as "".
 */
public class LoginSignUpRequest {

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    @SerializedName("name")
    private String name;

    @SerializedName("lang")
    private String lang;

    public LoginSignUpRequest(String email, String password, String name, String lang) {
        this.email = email;
        this.password = password;
        this.name = name;
        this.lang = lang;
    }
}
