/*
 * Replaces the host framework that loads this plug-in: a small stand-in written for the build,
 * the example and the tests.
 */
package com.u8.sdk.ad;

import android.app.Activity;

/**
 * A loaded reward video, shown when the game chooses.
 */
public abstract class RewardedVideoAd {
    public abstract void show(Activity context);
}
