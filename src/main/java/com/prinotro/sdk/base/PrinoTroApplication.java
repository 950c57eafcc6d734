/*
 * Application that passes attachBaseContext, onCreate and configuration changes to the PrinoTroSdk
 * singleton after the framework's own handling. attachBaseContext runs before onCreate, so config
 * and channel classes are loaded before onProxyCreate reaches the channel listener.
 */
package com.prinotro.sdk.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * 
 * 代理application，将生命周期转交给ShouYouSdk
 * 
 * 
 */
public class PrinoTroApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PrinoTroSdk.getInstance().onProxyCreate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        PrinoTroSdk.getInstance().onProxyAttachBaseContext(this, base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PrinoTroSdk.getInstance().onProxyConfigurationChanged(newConfig);
    }
}
