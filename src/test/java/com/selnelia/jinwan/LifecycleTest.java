/*
 * Robolectric tests for what happens around the running game. They cover the exit dialog that
 * resubmits the role and ends the process, and the buoy and player events that follow resume and
 * pause. They also cover the update check, driven by the static AppUpdateClient.storeVersionCode.
 * The @After sets that code back to 0, so only the test that raises it sees a newer version.
 */
package com.selnelia.jinwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import com.huawei.hms.jos.AppUpdateClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

	@After
	public void reset() throws Exception {
		AppUpdateClient.storeVersionCode = 0;
		AppRun.reset();
	}

	@Test
	public void exitDialogResubmitsTheRoleAndEndsTheApp() throws Exception {
		AppRun run = new AppRun();
		run.started();
		run.login("hw-exit", true, 20);
		run.main.CreateRole("{\"roleId\":\"r-exit\",\"roleLevel\":\"7\"}");
		// The wait ends once r-exit is the latest role the server recorded, so the count taken
		// next excludes the creation report.
		AppRun.waitFor(() -> run.server.roles.size() > 0
				&& "r-exit".equals(run.server.roles.get(run.server.roles.size() - 1).get("roleid")));
		int roles = run.server.roles.size();
		run.main.Exit();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Clicking the confirm button ends the app, and its exit status must be 0.
		Integer status = AppRun.exitStatus(() -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
		assertEquals(Integer.valueOf(0), status);
		// Exit resubmits the role with scene 5, and the server must get exactly one more report,
		// for r-exit at level 7.
		assertTrue(run.sdkLog.toString().contains("submitExtraData>>>>RoleInfo [scene_Id=5, roleId=r-exit"));
		assertTrue(AppRun.waitFor(() -> run.server.roles.size() == roles + 1));
		Map<String, String> last = run.server.roles.get(roles);
		assertEquals("r-exit", last.get("roleid"));
		assertEquals("7", last.get("rolelevel"));
	}

	@Test
	public void buoyAndPlayerEventsFollowResumeAndPause() throws Exception {
		AppRun run = new AppRun();
		run.started();
		run.login("hw-lifecycle", true, 20);
		run.controller.pause();
		// One pause gives one GAMEEND. The GAMEBEGIN count is read rather than assumed, since
		// start-up and login may already have sent some.
		assertEquals(1, AppRun.count(AppRun.messages("HMS"), "GAMEEND"));
		int begins = AppRun.count(AppRun.messages("HMS"), "GAMEBEGIN");
		run.controller.resume();
		View buoy = run.main.getWindow().getDecorView().findViewWithTag("buoy");
		assertEquals(View.VISIBLE, buoy.getVisibility());
		assertEquals(begins + 1, AppRun.count(AppRun.messages("HMS"), "GAMEBEGIN"));
		run.controller.pause();
		// The buoy, found by its "buoy" tag, shows on resume and hides again on pause, and each
		// pause adds one GAMEEND.
		assertEquals(View.GONE, buoy.getVisibility());
		assertEquals(2, AppRun.count(AppRun.messages("HMS"), "GAMEEND"));
	}

	@Test
	public void noUpdateDialogWithoutANewerVersion() throws Exception {
		AppRun run = new AppRun();
		run.started();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// With storeVersionCode at 0, the check logs code 3 and no dialog appears.
		assertTrue(run.sdkLog.toString().contains("检查更新失败，code=3"));
	}

	@Test
	public void updateDialogShowsForANewerVersion() throws Exception {
		// A store version of 2 counts as newer, and the dialog message names it: "New version v2".
		AppUpdateClient.storeVersionCode = 2;
		new AppRun().started();
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(update.isShowing());
		assertEquals("New version v2", org.robolectric.Shadows.shadowOf(update).getMessage().toString());
	}
}
