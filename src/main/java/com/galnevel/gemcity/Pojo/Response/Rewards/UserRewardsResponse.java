/*
 * Holds the user's reward status as Gson parses it, all read-only: name and image, the current and
 * next club, points figures and the current month. Almost every figure arrives as a string, so
 * nothing here computes, formats or compares points; only the spot is numeric.
 */
package com.galnevel.gemcity.Pojo.Response.Rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's reward points and club levels. Serializable, since the rewards screen hands it to its
 * tabs in a Bundle.
 */
public class UserRewardsResponse implements Serializable {
    @Expose
    @SerializedName("UserName")
    private String userName;
    @Expose
    @SerializedName("UserImage")
    private String userImage;
    @Expose
    @SerializedName("CurrentClubName")
    private String currentClubName;
    @Expose
    @SerializedName("CurrentClubMinPointsDisplay")
    private String currentClubMinPointsDisplay;
    @Expose
    @SerializedName("NextClubName")
    private String nextClubName;
    /**
     * The club colour is stored as text exactly as sent. Turning it into a colour value, and
     * handling an absent or malformed one, is left to the caller.
     */
    @Expose
    @SerializedName("NextClubColor")
    private String nextClubColor;
    @Expose
    @SerializedName("NextClubMinPointsDisplay")
    private String nextClubMinPointsDisplay;
    /**
     * The points still needed arrive as a finished string; the class does not derive them from the
     * club minimums.
     */
    @Expose
    @SerializedName("PointsToNextClubDisplay")
    private String pointsToNextClubDisplay;
    @Expose
    @SerializedName("CurrentMonth")
    private String currentMonth;
    @Expose
    @SerializedName("MonthPointsDisplay")
    private String monthPointsDisplay;
    @Expose
    @SerializedName("TotalPointsDisplay")
    private String totalPointsDisplay;
    /**
     * A double, so a missing UserSpot reads as 0.0. It is the only numeric field and has no
     * display string beside it.
     */
    @Expose
    @SerializedName("UserSpot")
    private double userSpot;

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getCurrentClubName() {
        return currentClubName;
    }

    public String getCurrentClubMinPointsDisplay() {
        return currentClubMinPointsDisplay;
    }

    public String getNextClubName() {
        return nextClubName;
    }

    public String getNextClubColor() {
        return nextClubColor;
    }

    public String getNextClubMinPointsDisplay() {
        return nextClubMinPointsDisplay;
    }

    public String getPointsToNextClubDisplay() {
        return pointsToNextClubDisplay;
    }

    public String getCurrentMonth() {
        return currentMonth;
    }

    public String getMonthPointsDisplay() {
        return monthPointsDisplay;
    }

    public String getTotalPointsDisplay() {
        return totalPointsDisplay;
    }

    public double getUserSpot() {
        return userSpot;
    }
}
