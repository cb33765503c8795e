/*
 * Lets one object serve as any of the three listener kinds. Because onFailed, onShow, onClicked,
 * onClosed and onSkip have the same signatures in every interface, a single method each satisfies
 * them all. Every callback goes through record, so a subclass that overrides record decides where
 * all of them go.
 */
package com.u8.sdk.ad.superad;

import com.u8.sdk.ad.INativeAdListener;
import com.u8.sdk.ad.IRewardVideoAdListener;
import com.u8.sdk.ad.IRewardedAdListener;
import com.u8.sdk.ad.NativeAdData;
import com.u8.sdk.ad.RewardedVideoAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's listener for every kind of ad: records each callback, and keeps what a load hands back.
 */
class RecordingListener implements IRewardVideoAdListener, INativeAdListener, IRewardedAdListener {
    /**
     * Strings are kept in call order and written exactly as the tests' expected lists, so a reward
     * of itemNum 10 for itemName gold becomes "onReward gold 10".
     */
    final List<String> events = new ArrayList<>();
    /**
     * Stays null until a load calls back. Callers read it right after the load call returns, so it
     * is set by then only if the load reported before returning.
     */
    RewardedVideoAd rewardedVideoAd;
    NativeAdData nativeAdData;

    void record(String event) {
        events.add(event);
    }

    @Override
    public void onFailed(int code, String msg) {
        record("onFailed " + code + " " + msg);
    }

    @Override
    public void onLoaded() {
        record("onLoaded");
    }

    @Override
    public void onLoaded(RewardedVideoAd ad) {
        rewardedVideoAd = ad;
        record("onLoaded RewardedVideoAd");
    }

    @Override
    public void onShow() {
        record("onShow");
    }

    @Override
    public void onClicked() {
        record("onClicked");
    }

    @Override
    public void onClosed() {
        record("onClosed");
    }

    @Override
    public void onSkip() {
        record("onSkip");
    }

    @Override
    public void onReward(String itemName, int itemNum) {
        record("onReward " + itemName + " " + itemNum);
    }

    @Override
    public void onNativeAdLoaded(NativeAdData data) {
        nativeAdData = data;
        record("onNativeAdLoaded " + data.getId());
    }
}
