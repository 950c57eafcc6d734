/*
 * Sends signed form POSTs. httpPost copies the caller's fields into a sorted map, adds the value
 * from sign, and hands the map to submitForm. submitForm url-encodes the fields, posts them and
 * returns the body. Both a non-200 code and an exception come back as a string starting with
 * "ERROR:" rather than being thrown, so callers must check for that prefix.
 */
package com.prinotro.sdk.base.utils;

import com.prinotro.sdk.base.common.Constants;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Form POSTs to the SDK server. The fields are signed with the app key: sign is the MD5 (hex) of
 * the fields sorted by name as "k=v&..." followed by the key.
 */
public class MyHttpUtils {

	/**
	 * Returns the answer's body, or "ERROR:" and the HTTP code or the failure's reason.
	 */
	public static String httpPost(String url, Map<String, String> params, String appKey) {
		// The copy keeps the caller's map unchanged and puts the body in name order. A null key
		// makes the TreeMap throw.
		TreeMap<String, String> fields = new TreeMap<String, String>(params);
		// The sign is computed over params, not over fields, so it never covers itself. A "sign"
		// already in params is skipped by sign and then replaced here.
		fields.put("sign", sign(params, appKey));
		return submitForm(url, fields, Constants.ENCODING_UTF8);
	}

	public static String sign(Map<String, String> params, String appKey) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
			if (!"sign".equals(e.getKey())) {
				// Example: {b=2, a=1} with key K hashes "a=1&b=2&K". A null value adds "a=&", and
				// the trailing '&' stays before the key.
				sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue()).append('&');
			}
		}
		sb.append(appKey);
		try {
			StringBuilder hex = new StringBuilder();
			// Each digest byte becomes two lowercase hex digits, giving 32 characters. MD5 and
			// UTF-8 are required on every Java platform.
			for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(Constants.ENCODING_UTF8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static String submitForm(String url, Map<String, String> params, String encode) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> e : params.entrySet()) {
				// Puts '&' only between pairs, never at the start or end.
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(e.getKey(), encode)).append('=')
						.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), encode));
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Connect times out after 10 s and read after 15 s. A timeout goes to the catch and
			// returns "ERROR:" with its message.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(15000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + encode);
			OutputStream os = conn.getOutputStream();
			os.write(body.toString().getBytes(encode));
			os.close();
			int code = conn.getResponseCode();
			// Only 200 counts as success. For example, 201 returns "ERROR:201" and its body is not
			// read.
			if (code != HttpURLConnection.HTTP_OK) {
				return "ERROR:" + code;
			}
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = is.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			is.close();
			// Decoding waits until the whole body is buffered, so a multibyte character split
			// across two 4096-byte reads still decodes correctly.
			return out.toString(encode);
		} catch (Exception e) {
			LogUtil.warning("httpPost>>>>" + url + " failed: " + e);
			// An exception with no message gives "ERROR:null".
			return "ERROR:" + e.getMessage();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
