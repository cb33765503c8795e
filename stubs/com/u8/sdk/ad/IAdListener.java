/*
 * Replaces the host framework that loads this plug-in: a small stand-in written for the build,
 * the example and the tests.
 */
package com.u8.sdk.ad;

/**
 * The game's callbacks for one ad.
 */
public interface IAdListener {
    void onFailed(int code, String msg);

    void onLoaded();

    void onShow();

    void onClicked();

    void onClosed();

    void onSkip();
}
