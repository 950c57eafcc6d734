package com.prinotro.sdk.base.common;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Hooks from the host Application, letting a channel run code in attachBaseContext, onCreate and
 * on configuration change.
 */
public interface IApplicationListener {
	
	/**
	 * @param app
	 * 如果有Application监听事件时进行处理
	 */
    public void onProxyCreate(Application app);
    
    /**
     * @param app
     * @param base
     * 如果有Application监听事件时进行处理
     */
    public void onProxyAttachBaseContext(Application app, Context base);
    
    /**
     * @param app
     * @param pConfig
     * 如果有Application监听事件时进行处理
     */
    public void onProxyConfigurationChanged(Application app, Configuration pConfig);
}
