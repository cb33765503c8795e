/*
 * Stand-in for the ad platform, written for the build, the example and the tests: it shows no real
 * ads and reaches no network.
 */
package com.u8.sdk.ad.data;

import java.util.List;

/**
 * What a native ad shows: the game lays it out itself.
 */
public class SuperNativeAdData {
    private final String title;
    private final String description;
    private final SARemoteImageInfo icon;
    private final List<SARemoteImageInfo> imageList;

    public SuperNativeAdData(String title, String description, SARemoteImageInfo icon, List<SARemoteImageInfo> imageList) {
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.imageList = imageList;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public SARemoteImageInfo getIcon() {
        return icon;
    }

    public List<SARemoteImageInfo> getImageList() {
        return imageList;
    }
}
