/*
 * Holds the pickup order count and the list of ready orders parsed from JSON, and passes both
 * through a Parcel as one JSON string. writeToParcel serializes the whole object with a new Gson,
 * and CREATOR parses that string back. The two must stay in step: anything else written to the
 * Parcel must be read back in the same order.
 */
package com.galnevel.gemcity.Pojo.Response.Orders;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the curbside ready orders call (Order/CurbsideOrderList). It is Parcelable so the home
 * screen can hand it to the curbside pop-up in a Bundle; it is written to the Parcel as its JSON.
 */
public class CurbsideReadyOrdersResponse implements Parcelable {
    @Expose
    @SerializedName("PickupOrderCount")
    private int pickupOrderCount;
    @Expose
    @SerializedName("CSOrderList")
    private List<ListOrder> cSOrderList;

    public int getPickupOrderCount() {
        return pickupOrderCount;
    }

    public List<ListOrder> getCSOrderList() {
        return cSOrderList;
    }

    /**
     * Gson skips static fields by default, so CREATOR never ends up inside the JSON.
     */
    public static final Creator<CurbsideReadyOrdersResponse> CREATOR = new Creator<CurbsideReadyOrdersResponse>() {
        @Override
        public CurbsideReadyOrdersResponse createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), CurbsideReadyOrdersResponse.class);
        }

        @Override
        public CurbsideReadyOrdersResponse[] newArray(int size) {
            return new CurbsideReadyOrdersResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
