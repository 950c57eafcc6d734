/*
 * Robolectric tests for login and what follows it. They cover channel sign-in, the SDK server's
 * login check, the real-name page, role reports and logout. They also cover play-time limits for
 * minors and the wait after a failed time check. A fresh AppRun is started before each test.
 * Results are read from the Unity message list, the game message list, the SDK log and the
 * server's recorded roles.
 */
package com.selnelia.jinwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.prinotro.sdk.base.PrinoTroSdk;
import com.prinotro.sdk.base.manager.ShiMingManager;
import com.prinotro.sdk.base.model.GameConfig;
import com.prinotro.sdk.base.model.InitResult;
import com.velvolor.bfyx.huawei.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	private AppRun run;

	@Before
	public void start() throws Exception {
		run = new AppRun();
		run.started();
	}

	@After
	public void reset() throws Exception {
		AppRun.reset();
	}

	/**
	 * Returns the newest Unity message. The list must not be empty, or get throws
	 * IndexOutOfBoundsException.
	 */
	private static String lastUnity() {
		List<String> u = AppRun.unity();
		return u.get(u.size() - 1);
	}

	@Test
	public void loginReachesUnityWithTheGameServersReply() throws Exception {
		run.main.Login();
		run.signIn(new Intent().putExtra("account", "hw-first-login").putExtra("adult", true));
		// the loading dialog shows while the SDK server checks the login
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		assertTrue(loading.findViewById(R.id.prinotro_tv_loading_dialog) instanceof TextView);
		// Answers the real-name page with age 20, which lets the login finish and reach Unity.
		AppRun.call(AppRun.page(), "reaNameClose", 20);
		assertTrue(AppRun.waitFor(() -> AppRun.count(AppRun.unity(), "OnLogin") == 1));
		// The loading dialog must be closed once the login reply has reached Unity.
		assertFalse(loading.isShowing());
		String msg = lastUnity();
		// A Unity message has the form Name(json), so the JSON is everything between the first '('
		// and the last character; for X({"code":0}) that is {"code":0}.
		JSONObject reply = new JSONObject(msg.substring(msg.indexOf('(') + 1, msg.length() - 1));
		assertEquals(0, reply.getInt("code"));
		assertEquals(PrinoTroSdk.getInstance().getLoginResult().getUid(), reply.getString("uid"));
	}

	@Test
	public void signInWithoutAccountFailsLogin() {
		run.main.Login();
		// An intent without an account extra must fail the login.
		run.signIn(new Intent());
		assertTrue(AppRun.game().contains("登录失败"));
	}

	@Test
	public void staleSessionFailsLoginAtTheSdkServer() {
		// The server never issued this token, so its session check answers "bad session". The SDK
		// login is refused and nothing reaches Unity.
		PrinoTroSdk.getInstance().getGameConfig().setToken("stale");
		run.main.Login();
		run.signIn(new Intent().putExtra("account", "hw-4711"));
		assertTrue(AppRun.waitFor(() -> AppRun.game().contains("登录失败")));
		assertTrue(AppRun.unity().isEmpty());
	}

	@Test
	public void realNameIsSkippedWhenInitTurnsItOff() throws Exception {
		GameConfig config = PrinoTroSdk.getInstance().getGameConfig();
		// The result sets only success, session and token, with no real-name flag. The login that
		// follows opens no real-name web view.
		InitResult result = new InitResult();
		result.setResult(true);
		result.setSessid(config.getSessid());
		result.setToken(config.getToken());
		PrinoTroSdk.getInstance().onAnySdkInitSuccess(result);
		run.main.Login();
		run.signIn(new Intent().putExtra("account", "hw-4711"));
		assertTrue(AppRun.waitFor(() -> AppRun.count(AppRun.unity(), "OnLogin") == 1));
		assertNull(AppRun.webView());
		// with the flag off the page's own close still reports its age
		List<Integer> ages = new ArrayList<Integer>();
		// Calling the manager directly still opens the page, and closing it with 20 passes that
		// age to the callback exactly once.
		ShiMingManager.getInstance().checkRealName(run.main, ages::add);
		AppRun.call(AppRun.page(), "reaNameClose", 20);
		assertEquals(Arrays.asList(20), ages);
	}

	@Test
	public void roleDataReachesTheServerWithScenes2_4_3() throws Exception {
		// Each role call waits for the previous server record, so the three reports arrive and are
		// checked in order.
		run.login("hw-4711", true, 20);
		int before = run.server.roles.size();
		run.main.CreateRole("{\"roleId\":\"r9\",\"roleName\":\"Lin\",\"roleLevel\":\"1\",\"zoneId\":\"s3\","
				+ "\"zoneName\":\"East\",\"balance\":\"0\",\"vip\":\"0\",\"partyName\":\"\",\"roleCTime\":\"1700000000\"}");
		AppRun.waitFor(() -> run.server.roles.size() == before + 1);
		run.main.UpdateLevel(5);
		AppRun.waitFor(() -> run.server.roles.size() == before + 2);
		run.main.UpdatePlayerInfo("{\"vip\":\"2\"}");
		AppRun.waitFor(() -> run.server.roles.size() == before + 3);
		List<String> scenes = new ArrayList<String>();
		for (Map<String, String> role : run.server.roles.subList(before, before + 3)) {
			scenes.add(role.get("scene_id") + ":" + role.get("rolelevel"));
			assertEquals("r9", role.get("roleid"));
			assertEquals(PrinoTroSdk.getInstance().getLoginResult().getUid(), role.get("uid"));
		}
		// Create, level-up and player-info calls map to createRole, levelUp and enterServer. The
		// level 5 from UpdateLevel is carried into the last report.
		assertEquals(java.util.Arrays.asList("createRole:1", "levelUp:5", "enterServer:5"), scenes);
		assertTrue(run.sdkLog.toString().contains("submitExtraData>>>>RoleInfo [scene_Id=3"));
	}

	@Test
	public void logoutReachesUnity() throws Exception {
		run.login("hw-4711", true, 20);
		run.main.LoginOut();
		assertTrue(AppRun.game().contains("注销"));
		assertEquals("SDKManager.OnLogout()", lastUnity());
		// Logout also sends exactly one GAMEEND player event.
		assertEquals(1, AppRun.count(AppRun.messages("HMS"), "GAMEEND"));
	}

	@Test
	public void channelRealNameGives20ForAdultsElse1() throws Exception {
		run.login("hw-adult", true, 20);
		// The channel check reports 20 for a signed-in adult and 1 otherwise. After logout and
		// then for a minor there are two entries with age 1.
		PrinoTroSdk.getInstance().checkRealName();
		assertTrue(run.sdkLog.contains("onSdkRealNameResult>>>>userAge=20"));
		run.main.LoginOut();
		// signed out: no players client, 1
		PrinoTroSdk.getInstance().checkRealName();
		assertTrue(run.sdkLog.contains("onSdkRealNameResult>>>>userAge=1"));
		run.login("hw-minor", false, 20);
		PrinoTroSdk.getInstance().checkRealName();
		assertEquals(2, AppRun.count(run.sdkLog, "onSdkRealNameResult>>>>userAge=1"));
	}

	@Test
	public void realNamePageAsksAgainForTheNextAccount() throws Exception {
		run.login("hw-page-age", true, 20);
		// The adult aged 20 starts no play-time limit. The next account, a minor aged 12, is asked
		// again and the limit starts.
		assertTrue(run.sdkLog.contains("reaNameClose>>>>age=20"));
		assertFalse(run.sdkLog.contains("开始进行游戏时长限制"));
		run.main.LoginOut();
		run.login("hw-page-minor", false, 12);
		assertTrue(run.sdkLog.contains("reaNameClose>>>>age=12"));
		assertTrue(run.sdkLog.contains("开始进行游戏时长限制"));
	}

	@Test
	public void closingTheRealNamePageWithoutAgeReports1() throws Exception {
		run.main.Login();
		run.signIn(new Intent().putExtra("account", "hw-page-closed"));
		// page() waits for the real-name page. Dismissing its dialog without an age must still let
		// login finish and start the play-time limit.
		AppRun.page();
		ShadowDialog.getLatestDialog().dismiss();
		assertTrue(AppRun.waitFor(() -> AppRun.count(AppRun.unity(), "OnLogin") == 1));
		assertTrue(run.sdkLog.contains("开始进行游戏时长限制"));
	}

	@Test
	public void playTimeLimitForAMinorEndsInLogout() throws Exception {
		// With no allowance the server answers max(0 - onlinetime, 0) = 0 seconds left plus the
		// timelimit page, so the notice opens at once.
		run.server.allowance = 0;
		try {
			run.login("hw-minor-time", false, 12);
			assertTrue(run.sdkLog.contains("开始进行游戏时长限制"));
			Object notice = AppRun.page();
			assertTrue(AppRun.webView().getUrl().endsWith("timelimit"));
			// Going back from the notice logs the player out and closes the web view.
			AppRun.call(notice, "JavaScriptBackToGame");
			assertEquals("SDKManager.OnLogout()", lastUnity());
			assertNull(AppRun.webView());
		} finally {
			// The server object outlives the test, so its allowance goes back to 5400 seconds (90
			// minutes) even when an assertion fails.
			run.server.allowance = 5400;
		}
	}

	@Test
	public void failedTimeCheckWaitsForTheNextInterval() throws Exception {
		PrinoTroSdk.getInstance().getGameConfig().setToken("stale");
		// With a stale token the time check fails, and the checker logs a sleep of 1800000 ms (30
		// minutes) before its next try.
		PrinoTroSdk.getInstance().onSdkRealNameResult(12);
		assertTrue(AppRun.waitFor(() -> run.sdkLog.contains("休眠:1800000")));
		// The half-second pause shows there is no quick retry: only one time-check result is
		// logged.
		Thread.sleep(500);
		assertEquals(1, AppRun.count(run.sdkLog, "checkGameTime>>>>result="));
	}
}
