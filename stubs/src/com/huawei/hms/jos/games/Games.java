// Stand-in for Huawei HMS (no registry here serves it): entry to the game service clients.
package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class Games {
	public static BuoyClient getBuoyClient(Activity activity) {
		return new BuoyClient(activity);
	}

	public static PlayersClient getPlayersClient(Activity activity, AuthHuaweiId account) {
		return new PlayersClient(account);
	}
}
