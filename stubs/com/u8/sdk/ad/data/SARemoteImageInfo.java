/*
 * Stand-in for the ad platform, written for the build, the example and the tests: it shows no real
 * ads and reaches no network.
 */
package com.u8.sdk.ad.data;

public class SARemoteImageInfo {
    private final String url;
    private final int width;
    private final int height;

    public SARemoteImageInfo(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
