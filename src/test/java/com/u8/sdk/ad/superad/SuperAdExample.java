/*
 * Runs every SuperAd call once under Robolectric and prints each callback instead of asserting, so
 * the output shows the order in which callbacks arrive. Setup has to come first: U8SDK.init with
 * params read from a file, then the plug-in's onProxyCreate, then an Activity whose content view
 * receives the ads. A native ad is queued on the SuperAdPlatform singleton before loadNativeAd, so
 * that load has something to deliver. Each show goes through showAndClick, which clicks whatever
 * new child the call added to content. After each load, the delivered object is checked for null
 * before it is shown or bound.
 */
package com.u8.sdk.ad.superad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.u8.sdk.SDKParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.ad.NativeAdData;
import com.u8.sdk.ad.RemoteImageInfo;
import com.u8.sdk.ad.data.SARemoteImageInfo;
import com.u8.sdk.ad.data.SuperNativeAdData;
import com.u8.sdk.ad.platform.SuperAdPlatform;
import com.u8.sdk.ad.platform.SuperNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.Collections;
import java.util.Properties;

/**
 * The example: does the host framework's part and calls each job once through SuperAd, printing
 * every callback. Run it with {@code mvn -B -q test -Dtest=SuperAdExample [-Dparams=FILE]}.
 * A click on an ad's view stands for the player's.
 */
@RunWith(RobolectricTestRunner.class)
public class SuperAdExample {

    /**
     * Prints each callback with the ad's kind.
     */
    static class Printer extends RecordingListener {
        /**
         * Prefix on every printed line, so output from the several Printers can be told apart.
         */
        private final String kind;

        Printer(String kind) {
            this.kind = kind;
        }

        /**
         * Prints instead of appending, so a Printer's events list stays empty; the inherited ad
         * fields are the only state it keeps.
         */
        @Override
        void record(String event) {
            System.out.println(kind + ": " + event);
        }

        @Override
        public void onNativeAdLoaded(NativeAdData data) {
            // The super call stores data in nativeAdData, which run reads after loadNativeAd
            // returns. It also prints the id line before the detail lines below.
            super.onNativeAdLoaded(data);
            record("title " + data.getTitle() + ", description " + data.getDescription() + ", icon " + data.getIcon().getUrl());
            // The image list can be null; SuperAdTest expects null when the platform ad had an
            // empty image list, and the loop is skipped then.
            if (data.getImageList() != null) {
                for (RemoteImageInfo image : data.getImageList()) {
                    record("image " + image.getUrl() + " " + image.getWidth() + "x" + image.getHeight());
                }
            }
        }
    }

    @Test
    public void run() throws Exception {
        // The host's part: its params and Application, then the plug-in's start.
        Properties properties = new Properties();
        // The file comes from the params system property and defaults to sample-params.properties
        // in the working directory. A missing file throws FileNotFoundException, which ends the
        // run before any ad call.
        try (Reader reader = new FileReader(System.getProperty("params", "sample-params.properties"))) {
            properties.load(reader);
        }
        // U8SDK.init runs before onProxyCreate, as the host calls init before it calls any
        // plug-in.
        U8SDK.getInstance().init(RuntimeEnvironment.getApplication(), new SDKParams(properties));
        new SuperAdProxyApplication().onProxyCreate();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        SuperAd ad = new SuperAd(activity);
        // Without a queued ad, SuperAdTest expects loadNativeAd to fail with the platform's
        // no-fill code; the native section below would then be skipped.
        SuperAdPlatform.getInstance().queueNativeAd(new SuperNativeAd(new SuperNativeAdData("Sample title", "Sample description",
                new SARemoteImageInfo("https://ads.example/icon.png", 64, 64),
                Collections.singletonList(new SARemoteImageInfo("https://ads.example/image.png", 690, 388)))));

        showAndClick(content, () -> ad.showSplashAd(new Printer("splash")));

        // Not passed through showAndClick, so this banner is shown but never clicked.
        ad.showBannerAd(Gravity.BOTTOM, new Printer("banner at bottom"));

        FrameLayout bannerContainer = new FrameLayout(activity);
        content.addView(bannerContainer);
        // This banner lands in bannerContainer, a child of content, so it is never a direct child
        // of content.
        ad.showBannerAd(bannerContainer, new Printer("banner in container"));

        showAndClick(content, () -> ad.showPopupAd(new Printer("popup")));
        showAndClick(content, () -> ad.showVideoAd(new Printer("video")));
        showAndClick(content, () -> ad.showRewardVideoAd("gold", 10, new Printer("reward video")));

        Printer rewarded = new Printer("reward video loaded");
        // The ad object is kept by the Printer only if the load delivered it before returning. It
        // is then shown on the same activity it was loaded with.
        ad.loadRewardVideoAd("gem", 3, rewarded);
        if (rewarded.rewardedVideoAd != null) {
            showAndClick(content, () -> rewarded.rewardedVideoAd.show(activity));
        }

        Printer nativeAd = new Printer("native ad");
        ad.loadNativeAd(activity, nativeAd);
        if (nativeAd.nativeAdData != null) {
            FrameLayout nativeContainer = new FrameLayout(activity);
            Button install = new Button(activity);
            nativeContainer.addView(install);
            content.addView(nativeContainer);
            // The install button is the only clickable view and there is no dislike view.
            // SuperAdTest expects clicks to be reported to the load's listener, which here is the
            // same Printer passed to bind.
            boolean bound = ad.bindAdToView(activity, nativeAd.nativeAdData, nativeContainer, Arrays.<View>asList(install), null, nativeAd);
            System.out.println("native ad: bindAdToView gave " + bound);
            install.performClick();
        }

        System.out.println("isSupportMethod(\"showSplashAd\") gave " + ad.isSupportMethod("showSplashAd"));
    }

    /**
     * The player's click on the view that the show call put in content, if it put one there.
     */
    private static void showAndClick(ViewGroup content, Runnable show) {
        // The view at index before is taken to be the new one, which holds when the show appends
        // its view to content. If the call added nothing, for example because it failed, no click
        // is made.
        int before = content.getChildCount();
        show.run();
        if (content.getChildCount() > before) {
            content.getChildAt(before).performClick();
        }
    }
}
