/*
 * Checks SuperAd under Robolectric with the plug-in set up the way the host does it. Each test
 * gets fresh params, a freshly initialized U8SDK, the plug-in's onProxyCreate, a new Activity and
 * a new SuperAd. It then drives one call and compares the recorded callback strings and the views
 * added. Show tests check where the view goes and the width and height taken from the
 * SUPER_AD_*_WIDTH and HEIGHT params. Native tests first queue a platform ad on the
 * SuperAdPlatform singleton, then check how its data is converted and what bindAdToView returns
 * and reports. A test that needs other params edits the shared Properties and calls start again.
 */
package com.u8.sdk.ad.superad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.u8.sdk.SDKParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.ad.NativeAdData;
import com.u8.sdk.ad.RemoteImageInfo;
import com.u8.sdk.ad.data.SARemoteImageInfo;
import com.u8.sdk.ad.data.SuperNativeAdData;
import com.u8.sdk.ad.platform.SuperAdPlatform;
import com.u8.sdk.ad.platform.SuperNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * The plug-in's jobs, with the plug-in joined as the host joins it.
 */
@RunWith(RobolectricTestRunner.class)
public class SuperAdTest {
    /**
     * JUnit creates a new test instance for each test, so these params start empty every time.
     * setUp fills them, and a test may change them before calling start again.
     */
    private final Properties params = new Properties();
    private Activity activity;
    private ViewGroup content;
    private SuperAd ad;

    @Before
    public void setUp() {
        // The ids are opaque values; the tests depend only on their presence or emptiness. Both
        // app ids are set, and removing one makes calls resolved to that plugin type fail.
        params.setProperty("SUPER_AD_TOUTIAO_APP_ID", "5000001");
        params.setProperty("SUPER_AD_TENXUN_APP_ID", "1100000001");
        params.setProperty("SUPER_AD_SPLASH_POS_ID", "887000001");
        params.setProperty("SUPER_AD_BANNER_PLUGIN_TYPE", "tengxun");
        params.setProperty("SUPER_AD_BANNER_POS_ID", "4000000001");
        // These sizes are what the show tests expect on the added view: banner 600 by 90, popup
        // 500 by 400, video 720 by 1280.
        params.setProperty("SUPER_AD_BANNER_WIDTH", "600");
        params.setProperty("SUPER_AD_BANNER_HEIGHT", "90");
        params.setProperty("SUPER_AD_INTER_POS_ID", "4000000002");
        params.setProperty("SUPER_AD_INTER_WIDTH", "500");
        params.setProperty("SUPER_AD_INTER_HEIGHT", "400");
        params.setProperty("SUPER_AD_VIDEO_POS_ID", "945000001");
        params.setProperty("SUPER_AD_VIDEO_WIDTH", "720");
        params.setProperty("SUPER_AD_VIDEO_HEIGHT", "1280");
        params.setProperty("SUPER_AD_REWARD_VIDEO_POS_ID", "945000002");
        params.setProperty("SUPER_AD_NATIVE_POS_ID", "945000003");
        start();
    }

    /**
     * The host's part: params and Application to U8SDK, the plug-in's start, an Activity and SuperAd.
     */
    private void start() {
        // U8SDK.getInstance is one shared object. A repeated start overwrites its params and
        // Application, so edits made before start take effect.
        U8SDK.getInstance().init(RuntimeEnvironment.getApplication(), new SDKParams(params));
        new SuperAdProxyApplication().onProxyCreate();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        // The SuperAd is built only after init and onProxyCreate, the same order the host uses.
        ad = new SuperAd(activity);
    }

    /**
     * The one view in parent is the ad, at the size its params give, and the game heard it shown.
     */
    private static void assertShown(ViewGroup parent, int width, int height, RecordingListener listener) {
        // Exactly one child, so the show must add its view once and nothing else to parent.
        assertEquals(1, parent.getChildCount());
        ViewGroup.LayoutParams shown = parent.getChildAt(0).getLayoutParams();
        assertEquals(width, shown.width);
        assertEquals(height, shown.height);
        // No click is made in these tests, so onClicked and onClosed must not appear.
        assertEquals(Arrays.asList("onLoaded", "onShow"), listener.events);
    }

    private static SuperNativeAd nativeAd(SARemoteImageInfo icon, List<SARemoteImageInfo> images) {
        return new SuperNativeAd(new SuperNativeAdData("Title", "Description", icon, images));
    }

    private RecordingListener loadNativeAd(SuperNativeAd queued) {
        // The queue comes before the load; a test that queues nothing gets the no-fill failure
        // instead, as nativeLoadFailures checks.
        SuperAdPlatform.getInstance().queueNativeAd(queued);
        RecordingListener listener = new RecordingListener();
        ad.loadNativeAd(activity, listener);
        return listener;
    }

    @Test
    public void splashShowsInTheActivity() {
        RecordingListener listener = new RecordingListener();
        ad.showSplashAd(listener);
        // The splash view is expected to fill content, with MATCH_PARENT in both directions.
        assertShown(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, listener);
    }

    @Test
    public void bannerShowsAtThePositionWithTheParamsSize() {
        RecordingListener listener = new RecordingListener();
        ad.showBannerAd(Gravity.TOP, listener);
        assertShown(content, 600, 90, listener);
        // The gravity given to showBannerAd is expected on the banner view's
        // FrameLayout.LayoutParams.
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams()).gravity);
    }

    @Test
    public void bannerShowsInTheContainer() {
        FrameLayout container = new FrameLayout(activity);
        RecordingListener listener = new RecordingListener();
        ad.showBannerAd(container, listener);
        assertShown(container, 600, 90, listener);
        // When a container is given, nothing may be added to the activity's own content.
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void popupShowsInTheActivity() {
        RecordingListener listener = new RecordingListener();
        ad.showPopupAd(listener);
        assertShown(content, 500, 400, listener);
    }

    @Test
    public void videoShowsInTheActivity() {
        RecordingListener listener = new RecordingListener();
        ad.showVideoAd(listener);
        assertShown(content, 720, 1280, listener);
    }

    @Test
    public void rewardVideoRewardsTheItemAskedFor() {
        RecordingListener listener = new RecordingListener();
        ad.showRewardVideoAd("gold", 10, listener);
        // The click stands for the player's. The expected order puts the reward after onClicked
        // and before onClosed, with the item name and count passed to showRewardVideoAd.
        content.getChildAt(0).performClick();
        assertEquals(Arrays.asList("onLoaded", "onShow", "onClicked", "onReward gold 10", "onClosed"), listener.events);
    }

    @Test
    public void loadedRewardVideoShowsLaterOnAnotherActivity() {
        RecordingListener listener = new RecordingListener();
        // The ad is loaded with the setUp activity but shown on a second one, so the first
        // activity's content must stay empty.
        ad.loadRewardVideoAd("gem", 3, listener);
        Activity later = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup laterContent = later.findViewById(android.R.id.content);

        listener.rewardedVideoAd.show(later);
        laterContent.getChildAt(0).performClick();

        assertEquals(0, content.getChildCount());
        // The loaded variant reports onLoaded with the ad object rather than the plain onLoaded.
        assertEquals(Arrays.asList("onLoaded RewardedVideoAd", "onShow", "onClicked", "onReward gem 3", "onClosed"), listener.events);
    }

    @Test
    public void nativeAdCarriesThePlatformAdsData() {
        // Two images are used so the test can check that list order and the second image's own
        // size carry over.
        RecordingListener listener = loadNativeAd(nativeAd(new SARemoteImageInfo("icon.png", 64, 64),
                Arrays.asList(new SARemoteImageInfo("a.png", 690, 388), new SARemoteImageInfo("b.png", 300, 200))));

        NativeAdData data = listener.nativeAdData;
        assertEquals("Title", data.getTitle());
        assertEquals("Description", data.getDescription());
        assertEquals("icon.png", data.getIcon().getUrl());
        assertEquals(2, data.getImageList().size());
        RemoteImageInfo second = data.getImageList().get(1);
        assertEquals("b.png", second.getUrl());
        assertEquals(300, second.getWidth());
        assertEquals(200, second.getHeight());
    }

    @Test
    public void boundNativeAdReportsClicksToTheLoadListener() {
        RecordingListener listener = loadNativeAd(nativeAd(new SARemoteImageInfo("icon.png", 64, 64), null));
        FrameLayout container = new FrameLayout(activity);
        View install = new View(activity);
        container.addView(install);

        // The bind gets a separate, fresh listener, yet the expected events land on the load's
        // listener: onShow at the bind and onClicked on the install click.
        assertTrue(ad.bindAdToView(activity, listener.nativeAdData, container, Collections.singletonList(install), null, new RecordingListener()));
        install.performClick();

        assertEquals(Arrays.asList("onNativeAdLoaded " + listener.nativeAdData.getId(), "onShow", "onClicked"), listener.events);
        // Binding the same data again, this time without clickable views, is expected to give
        // false.
        assertFalse(ad.bindAdToView(activity, listener.nativeAdData, container, null, null, listener));
    }

    @Test
    public void pluginTypesIgnoreCaseAndAnUnknownOneIsToutiao() {
        // The splash plugin type is the banner's value in other letter case, and the popup's is a
        // value the plug-in does not know. With the type-1 app id gone, the splash still shows
        // while the popup fails for plugin type 1, so the match ignores case and an unknown value
        // falls back to type 1.
        params.remove("SUPER_AD_TOUTIAO_APP_ID");
        params.setProperty("SUPER_AD_SPLASH_PLUGIN_TYPE", "TengXun");
        params.setProperty("SUPER_AD_INTER_PLUGIN_TYPE", "baidu");
        // start runs again so the edited params reach U8SDK and a new SuperAd.
        start();

        RecordingListener splash = new RecordingListener();
        ad.showSplashAd(splash);
        RecordingListener popup = new RecordingListener();
        ad.showPopupAd(popup);

        assertEquals(Arrays.asList("onLoaded", "onShow"), splash.events);
        assertEquals(Collections.singletonList("onFailed 57 no app id for plugin type 1 (toutiao)"), popup.events);
        assertTrue(ad.isSupportMethod("showSplashAd"));
    }

    @Test
    public void platformFailureOnAShowReachesTheGameAs57() {
        // An empty video position id. The platform's message "empty code id" is expected to reach
        // the game unchanged, with code 57, and no view is added.
        params.setProperty("SUPER_AD_VIDEO_POS_ID", "");
        start();
        RecordingListener listener = new RecordingListener();
        ad.showVideoAd(listener);
        assertEquals(Collections.singletonList("onFailed 57 empty code id"), listener.events);
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void nativeLoadFailures() {
        RecordingListener unfilled = new RecordingListener();
        // Nothing is queued, so the load must fail with the platform's ERROR_NO_FILL code. Only
        // the prefix is compared, so the message text may vary.
        ad.loadNativeAd(activity, unfilled);
        assertTrue(unfilled.events.get(0).startsWith("onFailed " + SuperAdPlatform.ERROR_NO_FILL + " "));

        // A platform ad with no icon is refused: nativeAdData stays null and the failure code is
        // 56.
        RecordingListener noIcon = loadNativeAd(nativeAd(null, null));
        assertNull(noIcon.nativeAdData);
        assertTrue(noIcon.events.get(0).startsWith("onFailed 56 "));
    }

    @Test
    public void nativeAdWithoutImagesIsStillDelivered() {
        RecordingListener listener = loadNativeAd(nativeAd(new SARemoteImageInfo("icon.png", 64, 64), Collections.emptyList()));
        assertEquals("icon.png", listener.nativeAdData.getIcon().getUrl());
        // An empty image list comes through as null rather than as an empty list, so callers must
        // null-check getImageList.
        assertNull(listener.nativeAdData.getImageList());
    }

    @Test
    public void bindAdToViewRefusesANullContainerAndAnUnknownId() {
        RecordingListener listener = loadNativeAd(nativeAd(new SARemoteImageInfo("icon.png", 64, 64), null));
        // A null container gives false, even for data that was really loaded.
        assertFalse(ad.bindAdToView(activity, listener.nativeAdData, null, null, null, listener));

        // -1 is used as an id that no load handed out, and binding with it also gives false.
        NativeAdData unknown = new NativeAdData();
        unknown.setId(-1);
        assertFalse(ad.bindAdToView(activity, unknown, new FrameLayout(activity), null, null, listener));
    }
}
