/*
 * Callbacks that report the results of init, login, payment, logout, exit and real-name checks,
 * the last as a user age.
 */
package com.prinotro.sdk.base.common;

import com.prinotro.sdk.base.model.UserInfo;

public interface ISdkEventListener {
	
	public void initSuccess();
	
	public void initFail(String result);
	
	public void loginSuccess(UserInfo userInfo);
	
	public void loginFail(String result);
	
	public void payFinish(String result);
	
	public void payFail(String result);
	
	public void logout();
	
	public void exit();
	
	public void realNameResult(int userAge);

}
