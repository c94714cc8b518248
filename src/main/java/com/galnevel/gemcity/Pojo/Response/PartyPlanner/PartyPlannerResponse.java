/*
 * Parses the party planner reply: one Alcohal object holding a Drink for beer, wine and liquor,
 * each with a count, a name and an image link.
 */
package com.galnevel.gemcity.Pojo.Response.PartyPlanner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the party planner: how much beer, wine and liquor to buy.
 */
public class PartyPlannerResponse {
    /**
     * The JSON key is spelled Alcohal and must stay so; if it is missing, getAlcohal returns null,
     * and every drink lookup must check for that.
     */
    @Expose
    @SerializedName("Alcohal")
    private Alcohal alcohal;

    public Alcohal getAlcohal() {
        return alcohal;
    }

    /**
     * The drinks the planner suggests. A drink is null when the reply leaves it out.
     */
    public static class Alcohal {
        @Expose
        @SerializedName("Beer")
        private Drink beer;
        @Expose
        @SerializedName("Wine")
        private Drink wine;
        @Expose
        @SerializedName("Liquor")
        private Drink liquor;

        public Drink getBeer() {
            return beer;
        }

        public Drink getWine() {
            return wine;
        }

        public Drink getLiquor() {
            return liquor;
        }
    }

    /**
     * One suggested drink: how many to buy, its name and a picture.
     */
    public static class Drink {
        /**
         * A double, so a suggested count can be fractional, such as 2.5; it defaults to 0.0 when
         * the key is absent.
         */
        @Expose
        @SerializedName("Count")
        private double count;
        @Expose
        @SerializedName("Name")
        private String name;
        @Expose
        @SerializedName("Imgurl")
        private String imgurl;

        public double getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public String getImgurl() {
            return imgurl;
        }
    }
}
