package com.galnevel.gemcity.Pojo.Response.Rewards.RewardsLeaderBoard;

/**
 * Reply of the rewards leader board call.
 */
public class RewardsLeaderBoardResponse {
}
