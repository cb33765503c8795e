/*
 * Replaces the host framework that loads this plug-in: a small stand-in written for the build,
 * the example and the tests.
 */
package com.u8.sdk;

import android.app.Application;

/**
 * Holds what the host hands to its plug-ins: its Application and its params.
 */
public class U8SDK {
    private static final U8SDK instance = new U8SDK();

    private Application application;
    private SDKParams sdkParams;

    public static U8SDK getInstance() {
        return instance;
    }

    /**
     * Called by the host at start, before it calls any plug-in.
     */
    public void init(Application application, SDKParams sdkParams) {
        this.application = application;
        this.sdkParams = sdkParams;
    }

    public Application getApplication() {
        return application;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }
}
