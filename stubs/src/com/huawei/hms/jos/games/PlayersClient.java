// Stand-in for Huawei HMS (no registry here serves it): the player service, answering from the
// signed-in account. Each player event is logged under the tag "HMS".
package com.huawei.hms.jos.games;

import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.util.UUID;

public class PlayersClient {
	/** The code for a call with no valid game session. */
	public static final int NO_SESSION = 7006;
	private final AuthHuaweiId account;

	PlayersClient(AuthHuaweiId account) {
		this.account = account;
	}

	public Task<Player> getCurrentPlayer() {
		String ts = String.valueOf(System.currentTimeMillis());
		String sign = Integer.toHexString((account.getOpenId() + ts).hashCode());
		return Task.succeeded(new Player(account.getOpenId(), 1, sign, ts));
	}

	/** GAMEBEGIN opens a session with a new transaction id; GAMEEND closes the given one. */
	public Task<String> submitPlayerEvent(String playerId, String eventId, String eventType) {
		String transactionId = "GAMEBEGIN".equals(eventType) ? UUID.randomUUID().toString() : eventId;
		Log.i("HMS", "submitPlayerEvent " + eventType + " player=" + playerId + " transactionId=" + transactionId);
		return Task.succeeded("{\"transactionId\":\"" + transactionId + "\"}");
	}

	public Task<PlayerExtraInfo> getPlayerExtraInfo(String transactionId) {
		if (transactionId == null) {
			return Task.failed(new ApiException(new Status(NO_SESSION, null)));
		}
		return Task.succeeded(new PlayerExtraInfo(account.getOpenId(), true, account.isAdult(), 0));
	}
}
