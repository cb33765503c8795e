/*
 * Replaces the host framework that loads this plug-in: a small stand-in written for the build,
 * the example and the tests.
 */
package com.u8.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The Application hooks that the host hands on to a plug-in.
 */
public interface IApplicationListener {
    void onProxyCreate();

    void onProxyAttachBaseContext(Context base);

    void onProxyConfigurationChanged(Configuration newConfig);

    void onProxyTerminate();
}
