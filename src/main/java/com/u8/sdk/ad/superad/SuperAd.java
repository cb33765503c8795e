/*
 * Adapts the host SDK's IAd interface to SuperAdSDK by forwarding each call to the shared
 * SuperAdSDK instance and returning whatever that call returns. The Activity given at construction
 * is used for the banner, splash, popup, video and rewarded-video calls. loadNativeAd and
 * bindAdToView use the Activity passed to them instead. Only that Activity is stored here, so all
 * ad settings and loaded-ad state live in the singleton, and its initSDK must have run before any
 * call.
 */
package com.u8.sdk.ad.superad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.u8.sdk.IAd;
import com.u8.sdk.ad.IAdListener;
import com.u8.sdk.ad.INativeAdListener;
import com.u8.sdk.ad.IRewardVideoAdListener;
import com.u8.sdk.ad.IRewardedAdListener;
import com.u8.sdk.ad.NativeAdData;

import java.util.List;

/**
 * 超级广告接口类
 */
public class SuperAd implements IAd {

    /**
     * Kept for this object's lifetime and passed to every forwarded call that has no Activity
     * parameter of its own.
     */
    private Activity context;

    public SuperAd(Activity context) {
        this.context = context;
    }

    @Override
    public void showBannerAd(int pos, IAdListener listener) {
        SuperAdSDK.getInstance().showBannerAd(this.context, pos, listener);
    }

    @Override
    public void showBannerAd(ViewGroup containerView, IAdListener listener) {
        SuperAdSDK.getInstance().showBannerAd(context, containerView, listener);
    }

    @Override
    public void showSplashAd(IAdListener listener) {
        SuperAdSDK.getInstance().showSplashAd(context, listener);
    }

    @Override
    public void showPopupAd(IAdListener listener) {
        SuperAdSDK.getInstance().showPopupAd(context, listener);
    }

    @Override
    public void showVideoAd(IAdListener listener) {
        SuperAdSDK.getInstance().showVideoAd(context, listener);
    }

    @Override
    public void showRewardVideoAd(String itemName, int itemNum, IRewardVideoAdListener listener) {
        SuperAdSDK.getInstance().showRewardVideoAd(context, itemName, itemNum, listener);
    }

    @Override
    public void loadRewardVideoAd(String itemName, int itemNum, IRewardedAdListener listener) {
        SuperAdSDK.getInstance().loadRewardVideoAd(context, itemName, itemNum, listener);
    }

    @Override
    public void loadNativeAd(Activity context, INativeAdListener listener) {
        SuperAdSDK.getInstance().loadNativeAd(context, listener);
    }

    @Override
    public boolean bindAdToView(Activity context, NativeAdData data, ViewGroup containerView, List<View> clickableViews, View dislikeView, IAdListener listener) {
        return SuperAdSDK.getInstance().bindAdToView(context, data, containerView, clickableViews, dislikeView, listener);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Reports every method name as supported, whatever string is passed, including null.
        return true;
    }
}
