// Stand-in for the voice-chat SDK's login setup (an outside service, not rebuilt here): it
// logs the app id it was set up with.
package com.yunva.im.sdk.lib;

import android.app.Application;
import android.util.Log;

public class YvLoginInit {
	public static void initApplicationOnCreate(Application app, String id) {
		Log.i("YvLoginInit", "voice chat set up for " + id);
	}
}
