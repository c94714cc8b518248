/*
 * Parses the reply to a report, which holds only a success message that is null when absent.
 */
package com.galnevel.gemcity.Pojo.Response.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of reporting a review.
 */
public class ProductReportAbuseResponse {
    @Expose
    @SerializedName("SuccessMessage")
    private String successMessage;

    public String getSuccessMessage() {
        return successMessage;
    }
}
