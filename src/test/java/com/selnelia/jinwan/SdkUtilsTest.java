/*
 * Robolectric tests for two SDK helpers. One is the debug log, written to a text file under
 * external storage. The other is ResourceUtils, which looks resources up by name and must return
 * the same ids as the generated R class. Missing names give 0 for ids and attribute indexes, and
 * null for layouts and styleables.
 */
package com.selnelia.jinwan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.webkit.WebView;

import com.prinotro.sdk.base.PrinoTroSdk;
import com.prinotro.sdk.base.utils.LogUtil;
import com.prinotro.sdk.base.utils.ResourceUtils;
import com.velvolor.bfyx.huawei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SdkUtilsTest {

	@Test
	public void debugLogIsWrittenToAFileUnderExternalStorage() throws Exception {
		// Turns debug logging on, with the package name as the prefix of the log file's name.
		LogUtil.init(true, "com.velvolor.bfyx.huawei");
		PrinoTroSdk.getInstance().logInfo("info record");
		LogUtil.warning("warning record");
		LogUtil.exception(new IllegalStateException("boom"));
		File[] files = new File(Environment.getExternalStorageDirectory(), "PrinoTroAny/log")
				.listFiles((dir, name) -> name.startsWith("com.velvolor.bfyx.huawei-") && name.endsWith(".txt"));
		// Exactly one file matches, so the info, warning and exception records all went to the
		// same file.
		assertEquals(1, files.length);
		String log = new String(Files.readAllBytes(files[0].toPath()), "UTF-8");
		assertTrue(log.contains(": INFO/InfoPrinoTroAny("));
		assertTrue(log.contains("): info record\n"));
		assertTrue(log.contains("WARNING/InfoPrinoTroAny("));
		assertTrue(log.contains("java.lang.IllegalStateException: boom"));
	}

	@Test
	public void resourceLookupsAgreeWithTheCommittedR() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals(R.layout.prinotro_loading_dialog, ResourceUtils.getLayoutId(context, "prinotro_loading_dialog"));
		assertEquals(R.id.prinotro_web_webview, ResourceUtils.getId(context, "prinotro_web_webview"));
		assertEquals(R.style.prinotro_MyDialog, ResourceUtils.getStyleId(context, "prinotro_MyDialog"));
		assertEquals(R.drawable.app_icon, ResourceUtils.getDrawableId(context, "app_icon"));
		assertEquals(0, ResourceUtils.getId(context, "no_such_id"));
		assertTrue(ResourceUtils.inflaterLayout(context, "prinotro_dialog", null) instanceof WebView);
		assertNull(ResourceUtils.inflaterLayout(context, "no_such_layout", null));
		assertArrayEquals(R.styleable.HuaweiIdAuthButton, ResourceUtils.getStyleableIntArray(context, "HuaweiIdAuthButton"));
		assertNull(ResourceUtils.getStyleableIntArray(context, "NoSuchStyleable"));
		// R.styleable attribute fields hold positions, and 2 is the position of hwid_corner_radius
		// in the HuaweiIdAuthButton array.
		assertEquals(2, ResourceUtils.getStyleableFieldId(context, "HuaweiIdAuthButton", "hwid_corner_radius"));
		assertEquals(0, ResourceUtils.getStyleableFieldId(context, "HuaweiIdAuthButton", "no_such_attr"));
	}
}
