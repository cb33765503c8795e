/*
 * Application hook that initializes the shared SuperAdSDK with U8SDK's params when the proxy
 * create callback fires; the attach, configuration-change and terminate hooks do nothing.
 */
package com.u8.sdk.ad.superad;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.u8.sdk.IApplicationListener;
import com.u8.sdk.U8SDK;

public class SuperAdProxyApplication extends Application implements IApplicationListener {
    @Override
    public void onProxyCreate() {
        SuperAdSDK.getInstance().initSDK(U8SDK.getInstance().getSDKParams());
    }

    @Override
    public void onProxyAttachBaseContext(Context base) {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onProxyTerminate() {

    }
}
