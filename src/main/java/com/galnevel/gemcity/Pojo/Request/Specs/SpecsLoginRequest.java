/*
 * Holds the API key plus the user's email and password. With setters only, the values are read
 * back solely by Gson, which writes them under ApiKey, Email and Password.
 */
package com.galnevel.gemcity.Pojo.Request.Specs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the Key Club (Specs) sign-in call.
 */
public class SpecsLoginRequest {
    @Expose
    @SerializedName("ApiKey")
    private String apiKey;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("Password")
    private String password;

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
