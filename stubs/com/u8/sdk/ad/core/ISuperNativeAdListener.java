/*
 * Stand-in for the ad platform, written for the build, the example and the tests: it shows no real
 * ads and reaches no network.
 */
package com.u8.sdk.ad.core;

import com.u8.sdk.ad.platform.SuperNativeAd;

import java.util.List;

public interface ISuperNativeAdListener extends ISuperAdListener {
    void onNativeAdLoaded(List<SuperNativeAd> adList);
}
