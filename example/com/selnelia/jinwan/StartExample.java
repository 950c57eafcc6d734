package com.selnelia.jinwan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
