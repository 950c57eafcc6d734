package com.sytx.sdk.any.permission;

import java.util.List;

/**
 * The outcome of MyPermission's request.
 */
public interface OnPermissionCallBack {

	/** Denied permissions the user can still be asked for again. */
	void onRationale(List<String> denied);

	void onGranted(List<String> granted);

	void onDenied(List<String> denied);

	/** Every permission asked for is granted. */
	void onGrantedAll();
}
