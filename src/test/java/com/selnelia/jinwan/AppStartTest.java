/*
 * Robolectric tests for app start-up: the config the application reads, the splash sequence that
 * hands off to the main activity, and SDK init. Init must see both the permission answer and the
 * SDK server before the game hears of success. Each test builds a fresh AppRun, drives it, and
 * reads outcomes from logged messages, the game's message list and the SDK log.
 */
package com.selnelia.jinwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prinotro.sdk.base.PrinoTroSdk;
import com.prinotro.sdk.base.SplashActivity;
import com.prinotro.sdk.base.model.GameConfig;
import com.prinotro.sdk.base.model.InitResult;
import com.prinotro.sdk.channel.ChannelSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	/**
	 * AppRun.reset is static and JUnit calls it after every test, pass or fail.
	 */
	@After
	public void reset() throws Exception {
		AppRun.reset();
	}

	@Test
	public void applicationReadsConfigAndCreatesChannelSdk() throws Exception {
		GameConfig config = PrinoTroSdk.getInstance().getGameConfig();
		assertEquals(1001, config.getAppId());
		assertEquals("a386eb96ac98af66", config.getAppKey());
		assertEquals(12, config.getChannelId());
		assertTrue(PrinoTroSdk.getInstance().getSdkParams().getBoolean("PrinoTro_Dynamic_Permissions"));
		// mChannelSdk is private, so reflection is how the test checks that a channel SDK object
		// was created.
		Field channel = PrinoTroSdk.class.getDeclaredField("mChannelSdk");
		channel.setAccessible(true);
		assertTrue(channel.get(PrinoTroSdk.getInstance()) instanceof ChannelSdk);
	}

	@Test
	public void splashShowsEachPngInOrderThenStartsMain() throws Exception {
		AppRun run = new AppRun();
		Intent next = run.splash();
		List<String> shown = new ArrayList<String>();
		for (String m : AppRun.messages("infosytx")) {
			// Keeps only splash entries. The prefix "addSplash=====" is 14 characters long, so
			// substring(14) leaves the asset path, such as prinotro_splash/1.png.
			if (m.startsWith("addSplash=====")) {
				shown.add(m.substring(14));
			}
		}
		assertEquals(Arrays.asList("prinotro_splash/1.png", "prinotro_splash/2.png"), shown);
		// The image view is the first child of the content view. The pixel check shows a decoded
		// bitmap sits in it rather than an empty drawable.
		ImageView image = (ImageView) ((ViewGroup) run.splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(0xfff0c828, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
		assertEquals("prinotro.game.MAIN", next.getAction());
		// Resolving the intent through the package manager checks that the manifest maps the
		// prinotro.game.MAIN action to MainActivity, not only that the action string is right.
		assertEquals(MainActivity.class.getName(),
				RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0).activityInfo.name);
		assertTrue(run.splash.isFinishing());
	}

	@Test
	public void leavingTheSplashStartsNoGame() {
		// frames come only as the clock moves, so the user leaves in the middle of the first image
		ShadowChoreographer.setPaused(true);
		ActivityController<SplashActivity> leaving = Robolectric.buildActivity(SplashActivity.class).setup();
		// Half a second in, with frames paused, the splash is still on its first image when finish
		// is called.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		leaving.get().finish();
		leaving.pause().stop().destroy();
		// Runs the work still queued after destruction, so a hand-off that ignored the finish
		// would start an activity here.
		AppRun.idle();
		assertNull(shadowOf(leaving.get()).getNextStartedActivity());
	}

	@Test
	public void initSucceedsOnlyAfterBothInits() throws Exception {
		AppRun run = new AppRun();
		run.started();
		assertEquals(1, AppRun.game().size());
		assertTrue(run.sdkLog.indexOf("onInitSuccess>>>>") >= 0);
		// A non-empty session id shows the SDK server's init reply was stored in the config.
		assertTrue(PrinoTroSdk.getInstance().getGameConfig().getSessid().length() > 0);
		// a failed server result is initFail, never a second initSuccess
		PrinoTroSdk.getInstance().onAnySdkInitSuccess(new InitResult());
		assertTrue(AppRun.game().contains("初始化失败"));
		assertEquals(1, AppRun.count(AppRun.game(), "初始化成功"));
	}

	@Test
	public void initFailsWhenSdkServerCannotBeReached() throws Exception {
		AppRun run = new AppRun();
		// Saved so the finally block puts back the proxy port that the other tests reach the local
		// server through.
		String port = System.getProperty("https.proxyPort");
		// Binding port 0 takes a free port, and closing it at once leaves nothing listening there.
		// Every proxied HTTPS connection is then refused, so the SDK server cannot be reached.
		try (ServerSocket free = new ServerSocket(0)) {
			System.setProperty("https.proxyPort", String.valueOf(free.getLocalPort()));
		}
		try {
			run.startMain(new Intent("prinotro.game.MAIN"));
			run.answerPermissions(true);
			// The failure is reported only after the network call fails, not at once, hence
			// waitFor.
			assertTrue(AppRun.waitFor(() -> AppRun.game().contains("初始化失败")));
			assertFalse(AppRun.game().contains("初始化成功"));
		} finally {
			System.setProperty("https.proxyPort", port);
		}
	}

	@Test
	public void noInitWhileAPermissionIsRefused() throws Exception {
		AppRun run = new AppRun();
		run.startMain(new Intent("prinotro.game.MAIN"));
		// Answering false refuses the requested permissions, which must keep init from starting.
		run.answerPermissions(false);
		// The pause and idle give background and queued init work time to report before the game
		// list is checked as empty.
		Thread.sleep(500);
		AppRun.idle();
		assertTrue(AppRun.game().isEmpty());
		assertTrue(run.sdkLog.toString().contains("denied="));
		// The init log entry includes the activity's string form, so this checks that init was
		// never called for this main activity.
		assertFalse(run.sdkLog.contains("init>>>>activity=" + run.main));
	}
}
