/*
 * Stand-in for the ad platform, written for the build, the example and the tests: it shows no real
 * ads and reaches no network.
 */
package com.u8.sdk.ad.platform;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.u8.sdk.ad.core.ISuperAdListener;
import com.u8.sdk.ad.data.SuperNativeAdData;

import java.util.List;

/**
 * A native ad handed out by SuperAdPlatform.loadNativeAds; it reports to the listener of that load.
 */
public class SuperNativeAd {
    private final SuperNativeAdData data;
    private ISuperAdListener listener;

    public SuperNativeAd(SuperNativeAdData data) {
        this.data = data;
    }

    public SuperNativeAdData getData() {
        return data;
    }

    void setListener(ISuperAdListener listener) {
        this.listener = listener;
    }

    /**
     * Binds the game's own views: a click on a clickable view is a click on the ad, one on the
     * dislike view closes it. The stand-in has no use for creativeViews.
     */
    public void bindAdToView(Activity activity, ViewGroup containerView, List<View> clickableViews, List<View> creativeViews, View dislikeView) {
        if (clickableViews != null) {
            for (View view : clickableViews) {
                view.setOnClickListener(v -> listener.onClicked());
            }
        }
        if (dislikeView != null) {
            dislikeView.setOnClickListener(v -> listener.onClosed());
        }
        listener.onShow();
    }
}
