package com.selnelia.jinwan;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app in its host, Robolectric, with the server replacement up, and plays the Unity
 * game's part (and the user's where a screen waits). Prints what the game and Unity hear.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	private int printed;

	@Test
	public void run() throws Exception {
		AppRun app = new AppRun();
		// the system starts the launcher (splash), which starts MainActivity; the user allows
		// the permissions and the SDK inits
		app.started();
		show();
		MainActivity game = app.main;

		// the game logs in; the user signs in with a Huawei account and the real-name page reports
		// age 20
		app.login("hw-player-1", true, 20);
		show();

		game.CreateRole("{\"roleId\":\"10086\",\"roleName\":\"Lin\",\"roleLevel\":\"1\",\"zoneId\":\"3\","
				+ "\"zoneName\":\"East\",\"balance\":\"0\",\"vip\":\"0\",\"partyName\":\"\",\"roleCTime\":\"1700000000\"}");
		waitForRoles(app, 1);
		game.UpdateLevel(2);
		waitForRoles(app, 2);
		game.UpdatePlayerInfo("{\"vip\":\"1\"}");
		waitForRoles(app, 3);
		show();
		for (java.util.Map<String, String> role : app.server.roles) {
			System.out.println("[SDK server] role " + role.get("roleid") + " " + role.get("scene_id")
					+ " level " + role.get("rolelevel") + " uid " + role.get("uid"));
		}

		// the game pays; the SDK server creates the order, then the payment stops at the signature
		// check, since no PayPublicKey is shipped
		game.Pay("600 1 A12 Gems p6");
		AppRun.waitFor(() -> !app.server.orders.isEmpty());
		show();
		for (java.util.Map.Entry<String, java.util.Map<String, String>> order : app.server.orders.entrySet()) {
			System.out.println("[SDK server] order " + order.getKey() + " billno " + order.getValue().get("billno")
					+ " amount " + order.getValue().get("amount") + " extension " + order.getValue().get("extrainfo"));
		}
		AppRun.waitFor(() -> app.sdkLog.toString().contains("startPay>>>success"));
		boolean payScreen = false;
		for (ShadowActivity.IntentForResult started; (started = shadowOf(game).getNextStartedActivityForResult()) != null;) {
			payScreen |= started.requestCode == 3002;
		}
		System.out.println("[HMS] purchase intent created; pay screen opened after the signature check: " + payScreen);

		game.LoginOut();
		show();

		// the game asks to exit; the user presses 退出 in the exit dialog, which re-submits the last
		// role and ends the app
		int roles = app.server.roles.size();
		game.Exit();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		Integer status = AppRun.exitStatus(() -> exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
		AppRun.waitFor(() -> app.server.roles.size() > roles);
		java.util.Map<String, String> last = app.server.roles.get(app.server.roles.size() - 1);
		System.out.println("[SDK server] role " + last.get("roleid") + " re-submitted on exit, level " + last.get("rolelevel"));
		System.out.println("[App] exited with status " + status);
	}

	private static void waitForRoles(AppRun app, int n) {
		AppRun.waitFor(() -> app.server.roles.size() >= n);
	}

	/** Prints what the game printed and what Unity received since the last call. */
	private void show() {
		AppRun.idle();
		java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (; printed < logs.size(); printed++) {
			ShadowLog.LogItem item = logs.get(printed);
			if (item.tag.equals("Game") || item.tag.equals("Unity")) {
				System.out.println("[" + item.tag + "] " + item.msg);
			}
		}
	}
}
