/*
 * Builds a non-cancelable loading dialog whose style, layout and message view are looked up by
 * resource name in the host app's package at runtime. If construction throws partway, the stack
 * trace is printed and any field not yet set stays null. Each public method checks its field for
 * null and then does nothing.
 */
package com.prinotro.sdk.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.widget.TextView;

public class LoadingDialog {
	private Dialog mDialog;
	private TextView tv_info;

	public LoadingDialog(Activity context) {
		try {

			Resources res = context.getResources();
			String packageName = context.getPackageName();
			int dialog_style = res.getIdentifier("prinotro_MyDialog", "style",
					packageName);
			int dialog_layout = res.getIdentifier("prinotro_loading_dialog",
					"layout", packageName);
			int tv_info_id = res.getIdentifier("prinotro_tv_loading_dialog",
					"id", packageName);

			mDialog = new Dialog(context, dialog_style);
			mDialog.setContentView(dialog_layout);
			// The back key cannot close it, so only dismiss() removes it.
			mDialog.setCancelable(false);
			tv_info = mDialog.findViewById(tv_info_id);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setContent(String msg) {
		if (tv_info != null) {
			tv_info.setText(msg);
		}
	}

	public void show() {
		if (mDialog != null) {
			mDialog.show();
		}

	}

	public void dismiss() {
		if (mDialog != null) {
			if (mDialog.isShowing()) {
				mDialog.dismiss();
			}
		}
	}
}
