/*
 * Stand-in for the ad platform, written for the build, the example and the tests: it shows no real
 * ads and reaches no network. Each ad is one plain solid-colour View, and a click on it stands for
 * the player's click.
 */
package com.u8.sdk.ad.platform;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.u8.sdk.ad.core.IRewardAdListener;
import com.u8.sdk.ad.core.IRewardedVideoAdListener;
import com.u8.sdk.ad.core.ISuperAdListener;
import com.u8.sdk.ad.core.ISuperNativeAdListener;
import com.u8.sdk.ad.data.SuperAdConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BiConsumer;

public class SuperAdPlatform {
    public static final int ERROR_NOT_INITIALISED = 1;
    public static final int ERROR_NO_APP_ID = 2;
    public static final int ERROR_NO_CODE_ID = 3;
    public static final int ERROR_NO_FILL = 4;

    private static final SuperAdPlatform instance = new SuperAdPlatform();

    private SuperAdConfig config;
    private final Deque<SuperNativeAd> nativeAdQueue = new ArrayDeque<>();

    public static SuperAdPlatform getInstance() {
        return instance;
    }

    public void init(Context context, SuperAdConfig config) {
        this.config = config;
    }

    /**
     * Stand-in only: the next native ad that loadNativeAds hands out.
     */
    public void queueNativeAd(SuperNativeAd ad) {
        nativeAdQueue.add(ad);
    }

    public void showSplashAd(Activity activity, int pluginType, SuperAdConfig.AdCodeConfig config, ISuperAdListener listener) {
        if (!refused(pluginType, config, listener::onFailed)) {
            present(content(activity), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
                    Color.BLUE, listener, listener::onClosed);
        }
    }

    public void showBannerAd(Activity activity, int pluginType, SuperAdConfig.AdBannerConfig config, ISuperAdListener listener) {
        if (!refused(pluginType, config, listener::onFailed)) {
            present(content(activity), new FrameLayout.LayoutParams(config.getWidth(), config.getHeight(), config.getPos()),
                    Color.GREEN, listener, null);
        }
    }

    public void showBannerAd(Activity activity, ViewGroup containerView, int pluginType, SuperAdConfig.AdBannerConfig config, ISuperAdListener listener) {
        if (!refused(pluginType, config, listener::onFailed)) {
            present(containerView, new ViewGroup.LayoutParams(config.getWidth(), config.getHeight()), Color.GREEN, listener, null);
        }
    }

    public void showPopupAd(Activity activity, int pluginType, SuperAdConfig.AdPopupConfig config, ISuperAdListener listener) {
        if (!refused(pluginType, config, listener::onFailed)) {
            present(content(activity), centred(config), Color.YELLOW, listener, listener::onClosed);
        }
    }

    public void showVideoAd(Activity activity, int pluginType, SuperAdConfig.AdVideoConfig config, ISuperAdListener listener) {
        if (!refused(pluginType, config, listener::onFailed)) {
            present(content(activity), centred(config), Color.MAGENTA, listener, listener::onClosed);
        }
    }

    public void showRewardVideoAd(Activity activity, int pluginType, SuperAdConfig.AdVideoConfig config, IRewardAdListener listener) {
        if (!refused(pluginType, config, listener::onFailed)) {
            present(content(activity), centred(config), Color.RED, listener, () -> {
                listener.onReward(config.getItemName(), config.getItemNum());
                listener.onClosed();
            });
        }
    }

    /**
     * Loads without showing: the SuperRewardedVideoAd handed to onLoaded shows the ad and reports to
     * this listener.
     */
    public void loadRewardVideoAd(Activity activity, int pluginType, SuperAdConfig.AdVideoConfig config, IRewardedVideoAdListener listener) {
        if (refused(pluginType, config, listener::onFailed)) {
            return;
        }
        listener.onLoaded(showOn -> showRewardVideoAd(showOn, pluginType, config, new IRewardAdListener() {
            @Override
            public void onReward(String rewardName, int rewardNum) {
                listener.onReward(rewardName, rewardNum);
            }

            @Override
            public void onFailed(int code, String msg) {
                listener.onFailed(code, msg);
            }

            @Override
            public void onLoaded() {
                // Reported once already, at the load.
            }

            @Override
            public void onShow() {
                listener.onShow();
            }

            @Override
            public void onClicked() {
                listener.onClicked();
            }

            @Override
            public void onClosed() {
                listener.onClosed();
            }

            @Override
            public void onSkip() {
                listener.onSkip();
            }
        }));
    }

    /**
     * Hands up to config's count of the queued native ads to onNativeAdLoaded.
     */
    public void loadNativeAds(Activity activity, int pluginType, SuperAdConfig.AdNativeConfig config, ISuperNativeAdListener listener) {
        if (refused(pluginType, config, listener::onFailed)) {
            return;
        }
        if (nativeAdQueue.isEmpty()) {
            listener.onFailed(ERROR_NO_FILL, "no native ad to fill code id " + config.getCodeID());
            return;
        }
        List<SuperNativeAd> ads = new ArrayList<>();
        while (ads.size() < config.getCount() && !nativeAdQueue.isEmpty()) {
            SuperNativeAd ad = nativeAdQueue.poll();
            ad.setListener(listener);
            ads.add(ad);
        }
        listener.onNativeAdLoaded(ads);
    }

    /**
     * Ends in onFailed, and gives true, when the platform is not initialised, the plugin type's
     * network has no app id, or the code id is empty.
     */
    private boolean refused(int pluginType, SuperAdConfig.AdCodeConfig adConfig, BiConsumer<Integer, String> onFailed) {
        if (config == null) {
            onFailed.accept(ERROR_NOT_INITIALISED, "super ad platform is not initialised");
            return true;
        }
        boolean tenxun = pluginType == 2;
        String appId = tenxun ? config.getTenxunAdConfig().getAppId() : config.getToutiaoAdConfig().getAppId();
        if (appId == null || appId.isEmpty()) {
            onFailed.accept(ERROR_NO_APP_ID, "no app id for plugin type " + pluginType + (tenxun ? " (tenxun)" : " (toutiao)"));
            return true;
        }
        if (adConfig.getCodeID() == null || adConfig.getCodeID().isEmpty()) {
            onFailed.accept(ERROR_NO_CODE_ID, "empty code id");
            return true;
        }
        return false;
    }

    private static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static FrameLayout.LayoutParams centred(SuperAdConfig.AdCodeConfig config) {
        return new FrameLayout.LayoutParams(config.getWidth(), config.getHeight(), Gravity.CENTER);
    }

    /**
     * Puts the ad's view in parent and reports it loaded and shown. A click on it is reported, and
     * where closing is given, the view then goes and closing runs.
     */
    private static void present(ViewGroup parent, ViewGroup.LayoutParams params, int color, ISuperAdListener listener, Runnable closing) {
        View view = new View(parent.getContext());
        view.setBackgroundColor(color);
        view.setOnClickListener(v -> {
            listener.onClicked();
            if (closing != null) {
                parent.removeView(view);
                closing.run();
            }
        });
        parent.addView(view, params);
        listener.onLoaded();
        listener.onShow();
    }
}
