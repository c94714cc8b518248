/*
 * Holds one delivery-or-pickup slot from a cart reply. The date, the slot label, and the start and
 * end dates are all kept as strings exactly as received, with no parsing here, beside a boxed
 * service option id.
 */
package com.galnevel.gemcity.Pojo.Response.Cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One date and time slot for delivery or pickup.
 */
public class ListDoPTimeSlot implements Serializable {
    @Expose
    @SerializedName("DoPDate")
    private String doPDate;
    @Expose
    @SerializedName("DoPSlot")
    private String doPSlot;
    /**
     * This is a boxed Long, so it is null when the reply has no Service_optionId key. Unboxing it
     * into a long would then throw NullPointerException.
     */
    @Expose
    @SerializedName("Service_optionId")
    private Long service_optionId;
    /**
     * The start and end are raw strings. Any comparison or ordering of slots has to parse them
     * first.
     */
    @Expose
    @SerializedName("DSDopStartDate")
    private String dSDopStartDate;
    @Expose
    @SerializedName("DSDopEndDate")
    private String dSDopEndDate;

    public String getDoPDate() {
        return doPDate;
    }

    public String getDoPSlot() {
        return doPSlot;
    }

    public Long getService_optionId() {
        return service_optionId;
    }

    public String getdSDopStartDate() {
        return dSDopStartDate;
    }

    public String getdSDopEndDate() {
        return dSDopEndDate;
    }
}
