/*
 * Stand-in for the ad platform, written for the build, the example and the tests: it shows no real
 * ads and reaches no network.
 */
package com.u8.sdk.ad.core;

public interface IRewardAdListener extends ISuperAdListener {
    void onReward(String rewardName, int rewardNum);
}
