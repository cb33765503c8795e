/*
 * Stand-in for the ad platform, written for the build, the example and the tests: it shows no real
 * ads and reaches no network.
 */
package com.u8.sdk.ad.core;

import android.app.Activity;

/**
 * A loaded reward video; show reports to the listener of the load.
 */
public interface SuperRewardedVideoAd {
    void show(Activity activity);
}
