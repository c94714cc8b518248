/*
 * Maps a sign-in JSON nested three deep: Success at the top, then Data, then another Data holding
 * the account. Reading the number takes getData().getData().getKeyClubNumber(), and each step
 * before the last can return null when its key is missing.
 */
package com.galnevel.gemcity.Pojo.Response.Specs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the Specs sign-in. The account's key club number is in data.data.
 */
public class SpecsLoginResponse {
    /**
     * Boxed Boolean, so an absent Success is null, and unboxing it in a condition throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("Success")
    private Boolean success;
    @Expose
    @SerializedName("Data")
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The outer data object of the Specs sign-in reply.
     */
    public static class Data {
        @Expose
        @SerializedName("Data")
        private Account data;

        public Account getData() {
            return data;
        }
    }

    /**
     * The Specs account. A key club number above zero allows the automatic sign-in.
     */
    public static class Account {
        /**
         * Primitive, so a reply without KeyClubNumber reads as 0.
         */
        @Expose
        @SerializedName("KeyClubNumber")
        private int keyClubNumber;

        public int getKeyClubNumber() {
            return keyClubNumber;
        }
    }
}
