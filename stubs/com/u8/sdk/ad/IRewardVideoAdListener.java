/*
 * Replaces the host framework that loads this plug-in: a small stand-in written for the build,
 * the example and the tests.
 */
package com.u8.sdk.ad;

public interface IRewardVideoAdListener extends IAdListener {
    void onReward(String itemName, int itemNum);
}
