/*
 * Replaces the host framework that loads this plug-in: a small stand-in written for the build,
 * the example and the tests.
 */
package com.u8.sdk.ad;

/**
 * An image of a native ad, by url.
 */
public class RemoteImageInfo {
    private final String url;
    private final int width;
    private final int height;

    public RemoteImageInfo(String url) {
        this(url, 0, 0);
    }

    public RemoteImageInfo(String url, int width, int height) {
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
