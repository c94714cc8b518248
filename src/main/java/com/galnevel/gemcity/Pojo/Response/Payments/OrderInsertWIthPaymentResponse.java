/*
 * Parses the result of placing a paid order: the new order's id and number, a success or error
 * message, and whether to ask for an app review.
 */
package com.galnevel.gemcity.Pojo.Response.Payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of placing an order with payment.
 */
public class OrderInsertWIthPaymentResponse {
    /**
     * Boxed, so a reply without an OrderId leaves it null.
     */
    @Expose
    @SerializedName("OrderId")
    private Integer orderId;
    @Expose
    @SerializedName("OrderNo")
    private String orderNo;
    @Expose
    @SerializedName("SuccessMessage")
    private String successMessage;
    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;
    /**
     * Defaults to false when the key is absent.
     */
    @Expose
    @SerializedName("IsShowAppReview")
    private boolean isShowAppReview;

    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean getIsShowAppReview() {
        return isShowAppReview;
    }
}
