/*
 * Replaces the host framework that loads this plug-in: a small stand-in written for the build,
 * the example and the tests.
 */
package com.u8.sdk.ad;

/**
 * For a reward video that is loaded first and shown later through the RewardedVideoAd.
 */
public interface IRewardedAdListener {
    void onFailed(int code, String msg);

    void onLoaded(RewardedVideoAd ad);

    void onShow();

    void onClicked();

    void onClosed();

    void onSkip();

    void onReward(String itemName, int itemNum);
}
