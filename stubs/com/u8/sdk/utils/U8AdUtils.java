/*
 * Replaces the host framework that loads this plug-in: a small stand-in written for the build,
 * the example and the tests.
 */
package com.u8.sdk.utils;

import java.util.concurrent.atomic.AtomicInteger;

public class U8AdUtils {
    private static final AtomicInteger lastAdId = new AtomicInteger();

    /**
     * A new id on each call.
     */
    public static int nextAdId() {
        return lastAdId.incrementAndGet();
    }
}
