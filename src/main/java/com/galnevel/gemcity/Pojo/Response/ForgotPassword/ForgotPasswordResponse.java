/*
 * Holds the forgot-password reply as a success message and an error message. Either may be null.
 */
package com.galnevel.gemcity.Pojo.Response.ForgotPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the forgot password call (Login/ForgotPassword).
 */
public class ForgotPasswordResponse {
    @Expose
    @SerializedName("SuccessMessage")
    private String successMessage;
    /**
     * Callers check which message is set. A reply carrying neither leaves both null.
     */
    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
