package com.prinotro.sdk.base.common;

import android.content.Intent;

/**
 * Activity回调接口
 *
 */

public interface IActivityCallback {
	
	/**
	 *Activity onCreate事件 
	 */
	public void onCreate();

	/**
	 *Activity onStart事件 
	 */
	public void onStart();

	/**
	 *Activity onStop事件 
	 */
	public void onStop();

	/**
	 *Activity onRestart事件 
	 */
	public void onRestart();

	/**
	 *Activity onPause事件 
	 */
	public void onPause();

	/**
	 *Activity onResume事件 
	 */
	public void onResume();

	/**
	 *Activity onBackPressed事件 
	 */
	public void onBackPressed();

	/**
	 *Activity onDestroy事件 
	 */
	public void onDestroy();

	/**
	 * Activity onNewIntent事件
	 * @param intent
	 */
	public void onNewIntent(Intent intent);

	/**
	 * Activity onActivityResult事件
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data);

}
