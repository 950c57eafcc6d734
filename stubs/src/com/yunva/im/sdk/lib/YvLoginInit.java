// Stand-in for the voice-chat SDK's login setup (an outside service, not rebuilt here): it
// records the application and app id it was set up with.
package com.yunva.im.sdk.lib;

import android.app.Application;
import android.util.Log;

public class YvLoginInit {
	public static Application application;
	public static String appId;

	public static void initApplicationOnCreate(Application app, String id) {
		application = app;
		appId = id;
		Log.i("YvLoginInit", "voice chat set up for " + id);
	}
}
