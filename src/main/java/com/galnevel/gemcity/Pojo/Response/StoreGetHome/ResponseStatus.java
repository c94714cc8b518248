/*
 * Gson fills both texts from the ErrorMessage and ErrorDetail keys. Neither has a setter, and
 * either is null when the reply leaves it out.
 */
package com.galnevel.gemcity.Pojo.Response.StoreGetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Error texts of the store home call.
 */
public class ResponseStatus extends RealmObject {
    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("ErrorDetail")
    private String errorDetail;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
