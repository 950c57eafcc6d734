package com.prinotro.sdk.base.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prinotro.sdk.base.PrinoTroSdk;
import com.prinotro.sdk.base.utils.ResourceUtils;

/**
 * A dialog holding one WebView (layout prinotro_dialog, WebView prinotro_web_webview), built on
 * the SDK's activity when constructed so a dismiss listener can be set before the first show. The
 * page talks back through the object added as the JavaScript interface "android".
 */
public class BaseWebDialog {
	private final Dialog mDialog;
	private final WebView mWebView;

	public BaseWebDialog() {
		Activity activity = PrinoTroSdk.getInstance().getActivity();
		mDialog = new Dialog(activity, ResourceUtils.getStyleId(activity, "prinotro_MyDialog"));
		mDialog.setContentView(ResourceUtils.getLayoutId(activity, "prinotro_dialog"));
		mWebView = mDialog.findViewById(ResourceUtils.getId(activity, "prinotro_web_webview"));
		mWebView.setWebViewClient(new WebViewClient());
	}

	public Dialog getmDialog() {
		return mDialog;
	}

	@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
	public void show(Activity activity, String url, boolean cancelable, Object js) {
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.addJavascriptInterface(js, "android");
		mWebView.loadUrl(url);
		mDialog.setCancelable(cancelable);
		mDialog.show();
	}

	public void hide() {
		if (mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}
}
