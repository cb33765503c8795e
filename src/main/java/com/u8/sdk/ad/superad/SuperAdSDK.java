/*
 * Connects the host SDK's ad calls to one ad platform. initSDK reads per-format settings from
 * SDKParams into fields, builds a SuperAdConfig and initializes the platform; each later call
 * reads those fields to build a per-request config. Each show or load method wraps the caller's
 * listener in a platform listener that forwards callbacks, and most of them replace the platform's
 * failure code with a fixed one. Native ads are kept in a map under an id that loadNativeAd puts
 * into NativeAdData and bindAdToView removes again, so a bind needs an earlier load. Until initSDK
 * runs, every field holds its Java default.
 */
package com.u8.sdk.ad.superad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.u8.sdk.SDKParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.ad.IAdListener;
import com.u8.sdk.ad.INativeAdListener;
import com.u8.sdk.ad.IRewardVideoAdListener;
import com.u8.sdk.ad.IRewardedAdListener;
import com.u8.sdk.ad.NativeAdData;
import com.u8.sdk.ad.RemoteImageInfo;
import com.u8.sdk.ad.RewardedVideoAd;
import com.u8.sdk.ad.core.IRewardAdListener;
import com.u8.sdk.ad.core.IRewardedVideoAdListener;
import com.u8.sdk.ad.core.ISuperAdListener;
import com.u8.sdk.ad.core.ISuperNativeAdListener;
import com.u8.sdk.ad.core.SuperRewardedVideoAd;
import com.u8.sdk.ad.data.SARemoteImageInfo;
import com.u8.sdk.ad.data.SuperAdConfig;
import com.u8.sdk.ad.platform.SuperAdPlatform;
import com.u8.sdk.ad.platform.SuperNativeAd;
import com.u8.sdk.utils.U8AdUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * super ad SDK入口类
 */
public class SuperAdSDK {
    /**
     * Tag for every log line written by this class.
     */
    public final static String TAG = "U8SDK";

    /**
     * Created lazily by getInstance on its first call and then shared by every caller, including
     * SuperAd and SuperAdProxyApplication.
     */
    public static SuperAdSDK instance;

    /**
     * These three values are set only by parseSDKParams and are handed to the platform config in
     * initSDK.
     */
    private String toutiaoAppID;
    private String appName;
    private String tenxunAppID;

    private String splashPosID;
    /**
     * This plugin type and the ones below are 1 or 2 as returned by getPluginTypeOfString, or 0 if
     * read before initSDK has run.
     */
    private int splashPluginType;

    private int bannerPluginType;
    private String bannerPosID;
    private int bannerWidth;
    private int bannerHeight;
    /**
     * Passed as the interval to both banner overloads; it is read from params and not checked.
     */
    private int bannerIntervalSeconds;

    private int interstitialPluginType;
    private String interstitialPosId;
    private int interstitialWidth;
    private int interstitialHeight;

    private int videoPluginType;
    private String videoPosId;
    /**
     * videoWidth, videoHeight and videoOrientation are shared: the plain video method and both
     * rewarded-video methods build their configs from them, so a change here affects all three.
     */
    private int videoWidth;
    private int videoHeight;

    private int rewardVideoPluginType;
    private String rewardVideoPosId;
    private String videoOrientation;

    private int nativePluginType;
    private String nativePosId;
    private int nativeWidth;
    private int nativeHeight;
    private int nativeAdType;
    /**
     * Holds the most recently loaded native ad, and each successful load overwrites it; nativeAds
     * keeps loaded ads by id until bindAdToView removes them.
     */
    private SuperNativeAd nativeAd;
    private Map<Integer, SuperNativeAd> nativeAds = new HashMap<Integer, SuperNativeAd>();


    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private SuperAdSDK() {

    }

    public static SuperAdSDK getInstance() {
        if (instance == null) {
            instance = new SuperAdSDK();
        }

        return instance;
    }

    /*
     * 字符串获取插件类型
     */
    private int getPluginTypeOfString(String pluginType) {
        // Matching ignores case, and a null argument fails both equalsIgnoreCase checks. So null,
        // an empty string or any unrecognized name falls through to 1, the same value as the first
        // recognized name.
        if ("toutiao".equalsIgnoreCase(pluginType)) {
            return 1;
        } else if ("tengxun".equalsIgnoreCase(pluginType)) {
            return 2;
        }

        // default use toutiao
        return 1;
    }

    /*
     * 解析sdk参数
     */
    private void parseSDKParams(SDKParams params) {
        // No value is checked here; whatever SDKParams returns for a key is stored as is, and a
        // second call overwrites every field.
        toutiaoAppID = params.getString("SUPER_AD_TOUTIAO_APP_ID");
        appName = params.getString("SUPER_AD_APP_NAME");
        tenxunAppID = params.getString("SUPER_AD_TENXUN_APP_ID");

        // splash
        splashPluginType = getPluginTypeOfString(params.getString("SUPER_AD_SPLASH_PLUGIN_TYPE"));
        splashPosID = params.getString("SUPER_AD_SPLASH_POS_ID");

        // banner ad
        bannerPluginType = getPluginTypeOfString(params.getString("SUPER_AD_BANNER_PLUGIN_TYPE"));
        bannerPosID = params.getString("SUPER_AD_BANNER_POS_ID");
        // Width and height are read as ints and go unchanged into both banner configs.
        bannerWidth = params.getInt("SUPER_AD_BANNER_WIDTH");
        bannerHeight = params.getInt("SUPER_AD_BANNER_HEIGHT");
        bannerIntervalSeconds = params.getInt("SUPER_AD_BANNNER_INTERVAL_SECS");

        // interstitial
        interstitialPluginType = getPluginTypeOfString(params.getString("SUPER_AD_INTER_PLUGIN_TYPE"));
        interstitialPosId = params.getString("SUPER_AD_INTER_POS_ID");
        interstitialWidth = params.getInt("SUPER_AD_INTER_WIDTH");
        interstitialHeight = params.getInt("SUPER_AD_INTER_HEIGHT");

        // video ad
        videoPluginType = getPluginTypeOfString(params.getString("SUPER_AD_VIDEO_PLUGIN_TYPE"));
        videoPosId = params.getString("SUPER_AD_VIDEO_POS_ID");
        videoWidth = params.getInt("SUPER_AD_VIDEO_WIDTH");
        videoHeight = params.getInt("SUPER_AD_VIDEO_HEIGHT");

        // reward video ad
        rewardVideoPluginType = getPluginTypeOfString(params.getString("SUPER_AD_REWARD_VIDEO_PLUGIN_TYPE"));
        rewardVideoPosId = params.getString("SUPER_AD_REWARD_VIDEO_POS_ID");
        // The orientation is read with the reward-video settings, but the plain video config uses
        // it too.
        videoOrientation = params.getString("SUPER_AD_VIDEO_ORIENTATION");

        // native ad
        nativePluginType = getPluginTypeOfString(params.getString("SUPER_AD_NATIVE_PLUGIN_TYPE"));
        nativePosId = params.getString("SUPER_AD_NATIVE_POS_ID");
        // The ad type and the size below feed the native config in loadNativeAd.
        nativeAdType = params.getInt("SUPER_AD_NATIVE_AD_TYPE");
        nativeWidth = params.getInt("SUPER_AD_NATIVE_WIDTH");
        nativeHeight = params.getInt("SUPER_AD_NATIVE_HEIGHT");
    }

    // 初始化sdk
    public void initSDK(SDKParams sdkParams) {
        // Parsing must come first, because the config built below reads appName and both app ids
        // from the fields it fills.
        parseSDKParams(sdkParams);

        SuperAdConfig config = new SuperAdConfig();

        // Debug mode and texture-view use are always set to true here, whatever the params say.
        config.setCommonConfig(new SuperAdConfig.AdInitConfig
                .Builder()
                .appName(appName)
                .debugMode(true)
                .useTextureView(true)
                .build());
        // Both platform configs are set whatever plugin types the params chose, so both app ids
        // are passed even if only one platform is used.
        config.setToutiaoAdConfig(new SuperAdConfig.ToutiaoAdConfig(toutiaoAppID, 1));
        config.setTenxunAdConfig(new SuperAdConfig.TenxunAdConfig(tenxunAppID));

        // The platform is initialized with the Application from U8SDK rather than an Activity,
        // which lets this run from SuperAdProxyApplication's create hook.
        SuperAdPlatform.getInstance().init(U8SDK.getInstance().getApplication(), config);
    }

    // 开屏
    public void showSplashAd(Activity context, final IAdListener listener) {
        // The splash config carries only the position id. Every callback is forwarded unchanged
        // except onFailed, where the platform's code is replaced by 57 and the message is kept.
        SuperAdPlatform.getInstance().showSplashAd(context,
                splashPluginType,
                new SuperAdConfig.AdCodeConfig(splashPosID),
                new ISuperAdListener() {
                    @Override
                    public void onFailed(int code, String msg) {
                        listener.onFailed(57, msg);
                    }

                    @Override
                    public void onLoaded() {
                        listener.onLoaded();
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
                });
    }

    // banner ad
    public void showBannerAd(final Activity context, final int pos, final IAdListener listener) {
        // The caller's pos goes into the banner config here. The container overload below builds
        // the same config without pos and passes the container to the platform instead.
        SuperAdPlatform.getInstance().showBannerAd(context,
                bannerPluginType,
                new SuperAdConfig.AdBannerConfig.Builder()
                        .codeID(bannerPosID)
                        .width(bannerWidth)
                        .height(bannerHeight)
                        .pos(pos)
                        .intervalSeconds(bannerIntervalSeconds)
                        .build(),
                new ISuperAdListener() {
                    @Override
                    public void onFailed(int code, String msg) {
                        // The platform code is dropped, so the caller cannot tell failure causes
                        // apart except by the message.
                        listener.onFailed(57, msg);
                    }

                    @Override
                    public void onLoaded() {
                        listener.onLoaded();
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
                });
    }

    public void showBannerAd(final Activity context, ViewGroup containerView, final IAdListener listener) {
        // Apart from the added container and the missing pos, this behaves like the pos-based
        // overload, including the fixed failure code.
        SuperAdPlatform.getInstance().showBannerAd(context,
                containerView,
                bannerPluginType,
                new SuperAdConfig.AdBannerConfig.Builder()
                        .codeID(bannerPosID)
                        .width(bannerWidth)
                        .height(bannerHeight)
                        .intervalSeconds(bannerIntervalSeconds)
                        .build(),
                new ISuperAdListener() {
                    @Override
                    public void onFailed(int code, String msg) {
                        listener.onFailed(57, msg);
                    }

                    @Override
                    public void onLoaded() {
                        listener.onLoaded();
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
                });
    }

    // 视频
    public void showVideoAd(Activity context, final IAdListener listener) {
        // The plain video config reads its orientation and size from the shared video fields.
        SuperAdPlatform.getInstance().showVideoAd(context,
                videoPluginType,
                new SuperAdConfig.AdVideoConfig.Builder()
                        .orientation(videoOrientation)
                        .width(videoWidth)
                        .height(videoHeight)
                        .codeID(videoPosId)
                        .build(),
                new ISuperAdListener() {
                    @Override
                    public void onFailed(int code, String msg) {
                        listener.onFailed(57, msg);
                    }

                    @Override
                    public void onLoaded() {
                        listener.onLoaded();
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
                });
    }

    // 奖励视频
    public void showRewardVideoAd(Activity context, final String itemName, final int itemNum, final IRewardVideoAdListener listener) {
        // Only this method and loadRewardVideoAd put itemName and itemNum into the config. The
        // reward callback below ignores what the platform reports back.
        SuperAdPlatform.getInstance().showRewardVideoAd(context,
                rewardVideoPluginType,
                new SuperAdConfig.AdVideoConfig.Builder()
                        .codeID(rewardVideoPosId)
                        .width(videoWidth)
                        .height(videoHeight)
                        .orientation(videoOrientation)
                        .itemName(itemName)
                        .itemNum(itemNum)
                        .build(),
                new IRewardAdListener() {
                    @Override
                    public void onReward(String rewardName, int rewardNum) {
                        // The listener gets the itemName and itemNum this call was made with. For
                        // example, a call with ("gem", 5) reports ("gem", 5) whatever name and
                        // number the platform passes.
                        listener.onReward(itemName, itemNum);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        listener.onFailed(57, msg);
                    }

                    @Override
                    public void onLoaded() {
                        listener.onLoaded();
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
                });
    }

    public void loadRewardVideoAd(Activity context, final String itemName, final int itemNum, final IRewardedAdListener listener) {
        // Unlike showRewardVideoAd, this only loads the ad: the caller receives a RewardedVideoAd
        // in onLoaded and chooses when to show it.
        SuperAdPlatform.getInstance().loadRewardVideoAd(context,
                rewardVideoPluginType,
                new SuperAdConfig.AdVideoConfig.Builder()
                        .codeID(rewardVideoPosId)
                        .width(videoWidth)
                        .height(videoHeight)
                        .orientation(videoOrientation)
                        .itemName(itemName)
                        .itemNum(itemNum)
                        .build(),
                new IRewardedVideoAdListener() {

                    @Override
                    public void onFailed(int code, String msg) {
                        // Load failures are logged and reported with 57, like the other non-native
                        // formats.
                        Log.e(TAG, "rewarded video ad load failed." + msg);
                        listener.onFailed(57, msg);
                    }

                    @Override
                    public void onLoaded(final SuperRewardedVideoAd superRewardedVideoAd) {
                        // The wrapper keeps the platform ad and forwards show to it with whatever
                        // Activity the caller supplies at that time; if the platform ad is null,
                        // show does nothing.
                        listener.onLoaded(new RewardedVideoAd() {
                            @Override
                            public void show(Activity context) {
                                if (superRewardedVideoAd != null) {
                                    superRewardedVideoAd.show(context);
                                }
                            }
                        });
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

                    @Override
                    public void onReward(String rewardName, int rewardNum) {
                        Log.d(TAG, "rewarded video ad on rewarded");
                        // As in showRewardVideoAd, the requested item name and count are reported,
                        // not the platform's values.
                        listener.onReward(itemName, itemNum);
                    }
                });
    }

    // 插页
    public void showPopupAd(Activity context, final IAdListener listener) {
        // Popup ads read their settings from the interstitial fields, and failures are again
        // reported with 57.
        SuperAdPlatform.getInstance().showPopupAd(context,
                interstitialPluginType,
                new SuperAdConfig.AdPopupConfig.Builder()
                        .codeID(interstitialPosId)
                        .width(interstitialWidth)
                        .height(interstitialHeight)
                        .build(),
                new ISuperAdListener() {
                    @Override
                    public void onFailed(int code, String msg) {
                        listener.onFailed(57, msg);
                    }

                    @Override
                    public void onLoaded() {
                        listener.onLoaded();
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
                });
    }

    // 原生广告，统一回调
    public void loadNativeAd(Activity context, final INativeAdListener listener) {
        // Exactly one ad is requested through count(1), and only the first element of the returned
        // list is used.
        SuperAdPlatform.getInstance().loadNativeAds(context,
                nativePluginType,
                new SuperAdConfig.AdNativeConfig.Builder()
                        .codeID(nativePosId)
                        .width(nativeWidth)
                        .heigth(nativeHeight)
                        .adType(nativeAdType)
                        .count(1)
                        .build(),
                new ISuperNativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(List<SuperNativeAd> adList) {
                        // With a null or empty list, the listener is told the load failed.
                        if (adList == null || adList.size() == 0) {
                            Log.e(TAG, "there is no native ad loaded.");
                            listener.onFailed(56, "there is no native ad loaded.");
                            return;
                        }

                        // This overwrites nativeAd with every successful list, even if converting
                        // it below fails.
                        nativeAd = adList.get(0);

                        // The value from U8AdUtils.nextAdId becomes the map key and the
                        // NativeAdData id, and bindAdToView later looks it up again through
                        // data.getId().
                        int adId = U8AdUtils.nextAdId();

                        // The ad is stored before NativeAdData is built; the catch below removes
                        // the entry if the conversion throws.
                        nativeAds.put(adId, nativeAd);

                        try {
                            // 通知业务
                            NativeAdData myData = new NativeAdData();
                            myData.setId(adId);
                            // If getData() or getIcon() returns null, these calls throw, and the
                            // catch below turns that into a failure with code 56.
                            myData.setTitle(nativeAd.getData().getTitle());
                            myData.setDescription(nativeAd.getData().getDescription());
                            myData.setIcon(new RemoteImageInfo(nativeAd.getData().getIcon().getUrl()));

                            List<SARemoteImageInfo> imgLst = nativeAd.getData().getImageList();
                            // With no image list, the caller gets the data with only id, title,
                            // description and icon set.
                            if (imgLst == null || imgLst.size() <= 0) {
                                listener.onNativeAdLoaded(myData);
                            } else {
                                List<RemoteImageInfo> result = new ArrayList<>();
                                for (SARemoteImageInfo img : imgLst) {
                                    // Each image keeps its URL, width and height, while the icon
                                    // above keeps only its URL.
                                    result.add(new RemoteImageInfo(img.getUrl(), img.getWidth(), img.getHeight()));
                                }

                                myData.setImageList(result);

                                listener.onNativeAdLoaded(myData);
                            }
                        } catch (Exception e) {
                            // After this removal, a bindAdToView call with this id finds nothing
                            // and returns false.
                            nativeAds.remove(adId);
                            listener.onFailed(56, "super ad native ad load failed with exception:" + e.getMessage());
                            e.printStackTrace();
                        }

                        Log.d(TAG, "Super ad 原生广告加载成功");
                    }


                    @Override
                    public void onFailed(int code, String msg) {
                        Log.e(TAG, "load native ad failed. code:" + code + ";msg:" + msg);
                        // Native load failures keep the platform's own code, unlike the other
                        // formats, which substitute 57.
                        listener.onFailed(code, msg);
                    }

                    @Override
                    public void onLoaded() {
                        listener.onLoaded();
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
                });
    }

    // 绑定数据到view
    public boolean bindAdToView(Activity context, NativeAdData data, ViewGroup containerView, List<View> clickableViews, View dislikeView, IAdListener listener) {
        // A null container fails before the map is touched, so the ad stays stored and a later
        // call with a valid container can still bind it.
        if (containerView == null) {
            Log.e(TAG, "containerView cannot be null");
            return false;
        }

        // Only ids handed out by loadNativeAd and not yet bound are found; any other id returns
        // false. The entry is removed here, so a bound ad is not kept.
        SuperNativeAd ad = nativeAds.remove(data.getId());
        if (ad == null) {
            Log.e(TAG, "native ad not found. id:" + data.getId());
            return false;
        }
        // The fourth argument is always null, and the clickable views and dislike view are passed
        // through as given.
        ad.bindAdToView(context, containerView, clickableViews, null, dislikeView);

        // True only means the ad was found and handed to the platform; the outcome of the
        // platform's bind is not reported here.
        return true;
    }
}
