/*
 * Holds one challenge as Gson parses it, and every field can be set again afterwards. points and
 * pointsForDisplay are two separate strings, and neither is converted to a number here.
 */
package com.galnevel.gemcity.Pojo.Response.Rewards.RewardsChallenges;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One rewards challenge.
 */
public class ChallengesModel {
    @Expose
    @SerializedName("ChallengeTitle")
    private String challengeTitle;
    @Expose
    @SerializedName("ChallengeIcon")
    private String challengeIcon;
    /**
     * Kept as a String, so arithmetic on it needs an explicit parse, and setPoints does not update
     * pointsForDisplay.
     */
    @Expose
    @SerializedName("Points")
    private String points;
    @Expose
    @SerializedName("PointsForDisplay")
    private String pointsForDisplay;
    /**
     * Read through isEligible() and false when the Eligible key is absent.
     */
    @Expose
    @SerializedName("Eligible")
    private boolean isEligible;

    public String getChallengeTitle() {
        return challengeTitle;
    }

    public void setChallengeTitle(String challengeTitle) {
        this.challengeTitle = challengeTitle;
    }

    public String getChallengeIcon() {
        return challengeIcon;
    }

    public void setChallengeIcon(String challengeIcon) {
        this.challengeIcon = challengeIcon;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getPointsForDisplay() {
        return pointsForDisplay;
    }

    public void setPointsForDisplay(String pointsForDisplay) {
        this.pointsForDisplay = pointsForDisplay;
    }

    public boolean isEligible() {
        return isEligible;
    }

    public void setEligible(boolean isEligible) {
        this.isEligible = isEligible;
    }
}
