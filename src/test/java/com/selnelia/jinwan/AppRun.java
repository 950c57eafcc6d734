package com.selnelia.jinwan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.webkit.WebView;

import com.prinotro.sdk.base.PrinoTroSdk;
import com.prinotro.sdk.base.SplashActivity;
import com.prinotro.sdk.base.manager.GameTimeManager;
import com.prinotro.sdk.base.manager.PayManager;
import com.prinotro.sdk.base.manager.ShiMingManager;
import com.prinotro.sdk.base.utils.LogUtil;
import com.velvolor.bfyx.huawei.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import replacement.ServerReplacement;

/**
 * Runs the app as its host does, and plays the user's part where a screen waits.
 */
public class AppRun {
	public final ServerReplacement server;
	public SplashActivity splash;
	public ActivityController<MainActivity> controller;
	public MainActivity main;
	/** What the SDK logged through LogUtil. */
	public final List<String> sdkLog = new CopyOnWriteArrayList<String>();
	private static Handler capture;

	public AppRun() throws Exception {
		server = ServerReplacement.start();
		LogUtil.init(true);
		Logger.getLogger("InfoPrinoTroAny").removeHandler(capture);
		capture = new Handler() {
			@Override
			public void publish(LogRecord r) {
				sdkLog.add(r.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		};
		Logger.getLogger("InfoPrinoTroAny").addHandler(capture);
	}

	/**
	 * Starts the launcher activity, draws its first frame as the renderer would, lets the splash
	 * run and returns the intent it sent.
	 */
	public Intent splash() {
		splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		splash.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		return shadowOf(splash).getNextStartedActivity();
	}

	/** Starts MainActivity as the splash's intent does. */
	public MainActivity startMain(Intent intent) {
		controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		main = controller.get();
		return main;
	}

	/** The user answers the runtime permission request. */
	public void answerPermissions(boolean allow) {
		idle();
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
		int[] results = new int[names.length];
		for (int i = 0; i < names.length; i++) {
			results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
		}
		if (allow) {
			shadowOf(main.getApplication()).grantPermissions(names);
		}
		shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK,
				new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
						.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
		idle();
	}

	/** Starts the app up to init success. */
	public MainActivity started() {
		startMain(splash());
		answerPermissions(true);
		waitFor(() -> game().contains("初始化成功"));
		return main;
	}

	/** The user answers the sign-in screen with this result. */
	public void signIn(Intent result) {
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
	}

	/**
	 * Unity calls Login(); the user signs in as this account and, when the real-name page shows,
	 * the page reports pageAge. Waits for Unity's ON_LOGIN.
	 */
	public void login(String account, boolean adult, int pageAge) {
		int logins = count(unity(), "OnLogin");
		main.Login();
		signIn(new Intent().putExtra("account", account).putExtra("adult", adult));
		waitFor(() -> webView() != null || count(unity(), "OnLogin") > logins);
		if (webView() != null) {
			// the page records the age at its server, then tells the app
			String url = webView().getUrl();
			server.ages.put(url.substring(url.indexOf("uid=") + 4), pageAge);
			call(page(), "reaNameClose", pageAge);
		}
		waitFor(() -> count(unity(), "OnLogin") > logins);
	}

	public static int count(List<String> messages, String part) {
		int n = 0;
		for (String m : messages) {
			if (m.contains(part)) {
				n++;
			}
		}
		return n;
	}

	/** The WebView of the SDK's web dialog when one is showing, else null. */
	public static WebView webView() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? (WebView) d.findViewById(R.id.prinotro_web_webview) : null;
	}

	/** The app as the showing web page's JavaScript sees it. */
	public static Object page() {
		waitFor(() -> webView() != null);
		return shadowOf(webView()).getJavascriptInterface("android");
	}

	/** The page calls the app's JavaScript interface. */
	public static void call(Object js, String method, Object... args) {
		try {
			for (java.lang.reflect.Method m : js.getClass().getMethods()) {
				if (m.getName().equals(method)) {
					m.invoke(js, args);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		idle();
	}

	/** Thrown in place of the JVM's exit while exits are trapped. */
	public static class Exited extends SecurityException {
		public final int status;

		Exited(int status) {
			super("exit " + status);
			this.status = status;
		}
	}

	/**
	 * Runs the step and the main thread's tasks with System.exit trapped; returns the status the
	 * app exited with, or null.
	 */
	@SuppressWarnings("removal")
	public static Integer exitStatus(Runnable step) {
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new Exited(status);
			}
		});
		try {
			step.run();
			idle();
			return null;
		} catch (RuntimeException e) {
			for (Throwable t = e; t != null; t = t.getCause()) {
				if (t instanceof Exited) {
					return ((Exited) t).status;
				}
			}
			throw e;
		} finally {
			System.setSecurityManager(null);
		}
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main thread's tasks until the condition holds, for up to 20 s. */
	public static boolean waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return false;
	}

	/** What the game printed (MainActivity's Print). */
	public static List<String> game() {
		return messages("Game");
	}

	/** What Unity received. */
	public static List<String> unity() {
		return messages("Unity");
	}

	public static List<String> messages(String tag) {
		List<String> out = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			out.add(item.msg);
		}
		return out;
	}

	/** The SDK's singletons outlive a test's application; each test starts from none. */
	public static void reset() throws Exception {
		for (Class<?> c : new Class<?>[] {PrinoTroSdk.class, GameTimeManager.class, ShiMingManager.class, PayManager.class}) {
			for (Field f : c.getDeclaredFields()) {
				if (f.getType() == c && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
					f.setAccessible(true);
					f.set(null, null);
				}
			}
		}
	}
}
