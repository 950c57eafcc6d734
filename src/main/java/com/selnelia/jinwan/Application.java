/*
 * Initializes the base SDK application and then the Yunva login library with an app id when the
 * process starts.
 */
package com.selnelia.jinwan;

import com.prinotro.sdk.base.PrinoTroApplication;
import com.yunva.im.sdk.lib.YvLoginInit;

public class Application extends PrinoTroApplication {
	@Override
	public void onCreate() {
		super.onCreate();
		YvLoginInit.initApplicationOnCreate(this, "YOUR_YUNVA_APP_ID");
	}
}
