/*
 * Robolectric tests for payment: order creation at the SDK server, the billing result the main
 * activity receives, confirmation at the pay gate, and consumption of the purchase. They also
 * check the limit on minors' payments. Purchases are made with IapClient.pay, and owned lists what
 * the billing client still holds unconsumed. An empty list therefore means the purchase was
 * consumed.
 */
package com.selnelia.jinwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.prinotro.sdk.base.PrinoTroSdk;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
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
	 * Reads the purchase token from the JSON in the inAppPurchaseData extra. This is the token the
	 * pay gate records when it confirms.
	 */
	private static String token(Intent purchase) throws Exception {
		return new JSONObject(purchase.getStringExtra("inAppPurchaseData")).getString("purchaseToken");
	}

	/**
	 * Relies on the success listener running before obtainOwnedPurchases returns; otherwise out is
	 * empty and get(0) throws.
	 */
	private static List<String> owned() {
		List<List<String>> out = new ArrayList<List<String>>();
		new IapClient().obtainOwnedPurchases(new OwnedPurchasesReq())
				.addOnSuccessListener(r -> out.add(r.getInAppPurchaseDataList()));
		return out.get(0);
	}

	@Test
	public void payCreatesTheOrderAndAPaidPurchaseIsConfirmedConsumedAndFinished() throws Exception {
		run.login("hw-4711", true, 20);
		run.main.CreateRole("{\"roleId\":\"r9\",\"roleLevel\":\"3\"}");
		int orders = run.server.orders.size();
		// The space-separated pay string gives amount 600, bill number A12 and product p6, as the
		// order and purchase checks below show.
		run.main.Pay("600 1 A12 Gems p6");
		assertTrue(AppRun.waitFor(() -> run.sdkLog.contains("startPay>>>>>>")));
		assertEquals(orders + 1, run.server.orders.size());
		Map<String, String> order = null;
		String orderId = null;
		// Finds the new order by its bill number, because the server keys orders by an id it
		// generated itself.
		for (Map.Entry<String, Map<String, String>> e : run.server.orders.entrySet()) {
			if ("A12".equals(e.getValue().get("billno"))) {
				orderId = e.getKey();
				order = e.getValue();
			}
		}
		assertEquals("600", order.get("amount"));
		assertEquals("22600001|r9", order.get("extrainfo"));
		// no key is shipped, so the payment stops at the signature check
		assertFalse(AppRun.game().contains("支付完成"));

		// A paid purchase of p6 for the server's order id, fed back as the pay screen's result
		// with request code 3002. It must be confirmed by the pay gate and then consumed.
		Intent paid = IapClient.pay("p6", orderId);
		run.main.onActivityResult(3002, Activity.RESULT_OK, paid);
		assertTrue(AppRun.waitFor(() -> AppRun.game().contains("支付完成")));
		assertTrue(run.server.confirmed.contains(token(paid)));
		assertTrue(AppRun.waitFor(() -> run.sdkLog.contains("确认交易成功")));
		assertTrue(owned().isEmpty());
	}

	@Test
	public void unpaidPayScreenResultFinishesNothing() throws Exception {
		run.login("hw-4711", true, 20);
		// A cancelled result is logged with the cancel state, and no order-status query follows.
		run.main.onActivityResult(3002, Activity.RESULT_CANCELED, new Intent());
		assertTrue(run.sdkLog.contains("handlePayResult======" + IapClient.ORDER_STATE_CANCEL));
		assertFalse(run.sdkLog.contains("查询订单状态。。。"));
	}

	@Test
	public void failedOrderIsPayFail() throws Exception {
		run.login("hw-4711", true, 20);
		// A stale token fails the server's session check, so no order is created and the billing
		// screen never starts.
		PrinoTroSdk.getInstance().getGameConfig().setToken("stale");
		run.main.Pay("600 1 A12 Gems p6");
		assertTrue(AppRun.waitFor(() -> AppRun.game().contains("支付失败")));
		assertFalse(run.sdkLog.contains("startPay>>>>>>"));
	}

	@Test
	public void missedPurchaseIsConfirmedAndConsumedAfterLogin() throws Exception {
		// A purchase made before login and never consumed; after login the app must confirm it at
		// the pay gate and consume it.
		Intent missed = IapClient.pay("p6", "PT-earlier");
		run.login("hw-4711", true, 20);
		assertTrue(AppRun.waitFor(() -> run.sdkLog.contains("确认交易成功")));
		assertTrue(run.server.confirmed.contains(token(missed)));
		assertTrue(owned().isEmpty());
	}

	@Test
	public void payLimitStopsAMinorsLargePaymentAndLetsASmallOneThrough() throws Exception {
		run.login("hw-minor-pay", false, 12);
		// For a minor, 600 is above the server's limit of 100, so the pay-limit page opens instead
		// of billing. The later payment of 6 is within the limit and goes through.
		run.main.Pay("600 1 A12 Gems p6");
		Object notice = AppRun.page();
		assertTrue(AppRun.webView().getUrl().endsWith("paylimit"));
		AppRun.call(notice, "JavaScriptBackToGame");
		assertNull(AppRun.webView());
		assertFalse(run.sdkLog.contains("startPay>>>>>>"));
		assertTrue(AppRun.waitFor(() -> AppRun.game().contains("支付失败")));

		run.main.Pay("6 1 A13 Gems p1");
		assertTrue(AppRun.waitFor(() -> run.sdkLog.contains("startPay>>>>>>")));
	}
}
