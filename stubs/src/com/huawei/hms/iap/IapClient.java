// Stand-in for Huawei HMS (no registry here serves it): the billing service. It answers unpaid:
// no purchase is paid unless a test's own call to pay() makes it so. A paid purchase stays owned
// until consumed.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class IapClient {
	public interface PriceType {
		int IN_APP_CONSUMABLE = 0;
	}

	/** The pay screen's code when the user leaves it without paying. */
	public static final int ORDER_STATE_CANCEL = 60000;
	/** The code for consuming a purchase that is not owned. */
	public static final int ORDER_NOT_OWNED = 60052;

	/** Every purchase ever paid, by purchase token. */
	private static final Map<String, String> PAID = new LinkedHashMap<String, String>();
	/** The paid purchases not yet consumed. */
	private static final Map<String, String> OWNED = new LinkedHashMap<String, String>();

	/**
	 * A test's own call: the user pays for this product and order on the pay screen. Returns the
	 * screen's result intent.
	 */
	public static synchronized Intent pay(String productId, String developerPayload) {
		String token = UUID.randomUUID().toString();
		String data;
		try {
			data = new JSONObject().put("productId", productId).put("developerPayload", developerPayload)
					.put("purchaseToken", token).put("purchaseState", 0)
					.put("purchaseTime", System.currentTimeMillis()).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		PAID.put(token, data);
		OWNED.put(token, data);
		return new Intent().putExtra("inAppPurchaseData", data);
	}

	/** Whether the billing service took payment for this token. */
	public static synchronized boolean isPaid(String purchaseToken) {
		return PAID.containsKey(purchaseToken);
	}

	private static String signature(String data) {
		try {
			return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(data.getBytes("UTF-8")));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public Task<IsEnvReadyResult> isEnvReady() {
		return Task.succeeded(new IsEnvReadyResult(0));
	}

	public Task<PurchaseIntentResult> createPurchaseIntentWithPrice(PurchaseIntentWithPriceReq req) {
		String data;
		try {
			data = new JSONObject().put("productId", req.getProductId()).put("productName", req.getProductName())
					.put("amount", req.getAmount()).put("currency", req.getCurrency())
					.put("developerPayload", req.getDeveloperPayload()).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		Intent payScreen = new Intent("com.huawei.hms.iap.PAY").putExtra("paymentData", data);
		return Task.succeeded(new PurchaseIntentResult(data, signature(data), new Status(0, payScreen)));
	}

	public synchronized PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
		String purchase = data.getStringExtra("inAppPurchaseData");
		try {
			if (purchase != null && OWNED.containsKey(new JSONObject(purchase).optString("purchaseToken"))) {
				return new PurchaseResultInfo(0, purchase, signature(purchase));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new PurchaseResultInfo(ORDER_STATE_CANCEL, null, null);
	}

	public synchronized Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
		List<String> data = new ArrayList<String>(OWNED.values());
		List<String> signatures = new ArrayList<String>();
		for (String d : data) {
			signatures.add(signature(d));
		}
		return Task.succeeded(new OwnedPurchasesResult(data, signatures));
	}

	public synchronized Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
		if (OWNED.remove(req.getPurchaseToken()) == null) {
			return Task.failed(new IapApiException(ORDER_NOT_OWNED));
		}
		return Task.succeeded(new ConsumeOwnedPurchaseResult(0));
	}
}
