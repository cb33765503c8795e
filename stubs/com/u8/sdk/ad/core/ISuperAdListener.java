/*
 * Stand-in for the ad platform, written for the build, the example and the tests: it shows no real
 * ads and reaches no network.
 */
package com.u8.sdk.ad.core;

public interface ISuperAdListener {
    void onFailed(int code, String msg);

    void onLoaded();

    void onShow();

    void onClicked();

    void onClosed();

    void onSkip();
}
