/*
 * Tracks how long the game has been in the foreground and enforces a play allowance set by the
 * server. startGame launches a worker thread. The thread folds elapsed time into the totals,
 * reports them to the server, then sleeps until the allowance or the half-hour interval ends,
 * whichever comes first. onGameResume and onGamePause move the baseline timestamp so paused time
 * is not counted. When the server reports no time left, checking stops and a page is shown whose
 * script logs the user out.
 */
package com.prinotro.sdk.base.manager;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.prinotro.sdk.base.PrinoTroSdk;
import com.prinotro.sdk.base.model.GameConfig;
import com.prinotro.sdk.base.utils.LogUtil;
import com.prinotro.sdk.base.utils.MyHttpUtils;
import com.prinotro.sdk.base.view.BaseWebDialog;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 游戏时长限制管理者
 */
public class GameTimeManager {

	/**
	 * Created lazily by getInstance; all the state below lives in this one shared instance.
	 */
	private static GameTimeManager instance = null;

	/**
	 * 1,800,000 ms; the longest the worker thread sleeps between server checks.
	 */
	private long intervalTime = 30 * 60000; // 定时检测用户剩余游戏时间间隔 1800000
												// 30分钟
	
	private long availableTime = 7200; // 用户可用余额时间  单位：秒
	
	private long currentGameTime = 0;//本次游戏耗时时长 单位：秒
	
	/**
	 * Written by the lifecycle callbacks and read by the worker thread, which measures and checks
	 * only while it is true.
	 */
	private volatile boolean isResume = false;

	/**
	 * Set by reset and cleared when the server reports no time left; clearing it ends the worker
	 * loop and turns the lifecycle callbacks into no-ops.
	 */
	private volatile boolean isCheck =  false;
	
	/**
	 * Millisecond baseline of the span not yet counted; zero means no baseline exists yet.
	 */
	private long startTime = 0;

	private long gameTime = 0;

	private long endTime = 0;
	
	private Activity mActivity;

	private BaseWebDialog mWebDialog;
	
	private Thread mThread;
	
	public static GameTimeManager getInstance() {
		if (instance == null) {
			instance = new GameTimeManager();
		}
		return instance;
	}
	
	/**
	 * 游戏时间计算
	 */
	private synchronized void calculateGameTime() {
		// Only the span since startTime is counted, then startTime moves to now so nothing is
		// counted twice. Example: startTime 10,000 and now 75,000 give 65 s, which is taken from
		// availableTime and added to gameTime.
		if(isCheck){
			endTime = System.currentTimeMillis();
			// The first call after reset has no baseline and only sets one.
			if (startTime > 0) {
				currentGameTime = (endTime - startTime) / 1000;
				availableTime -= currentGameTime;
				gameTime += currentGameTime;
			}
			startTime = endTime;
			LogUtil.warning("当前游戏时间为:" + gameTime + "秒,剩余游戏时间为:"
					+ availableTime +"秒");
		}
	}

	/**
	 * 初始化数据
	 */
	private void reset() {
		gameTime = 0;
		startTime = 0;
		endTime = 0;
		// The real allowance arrives with the first server reply in checkGameTime.
		availableTime = 0;
		isCheck = true;
	}

	public void onGameResume() {
		if(isCheck){
			LogUtil.warning("onGameResume");
			isResume = true;
			// Restarting the baseline here keeps the paused interval out of the totals.
			startTime = System.currentTimeMillis();
		}
	}

	public void onGamePause() {

		if(isCheck){
			isResume = false;
			LogUtil.warning("onGamePause");
			calculateGameTime();
		}
		
	}

	public void onGameExit() {
		if(isCheck){
			LogUtil.warning("退出游戏,结束游戏时长统计");
			calculateGameTime();
			// The final report is a blocking network call, so it runs off the calling thread.
			new Thread(new Runnable() {

				@Override
				public void run() {
					checkGameTime();
				}
			}).start();
		}
	}

	public void startGame(Activity activity,int gameTime) {
		LogUtil.warning("开始进行游戏时长限制");
		isResume = true;
		reset();
		mActivity = activity;
		
		// The argument is in minutes and overwrites the zero left by reset; for example, 5 becomes
		// 300 seconds.
		this.gameTime = gameTime * 60;
		
		mThread = new Thread(new Runnable() {

			@Override
			public void run() {
				while (isCheck) {
					try {

						if (isResume) {
							calculateGameTime();
							checkGameTime();
							// Sleep until the allowance would run out, capped at intervalTime.
							// With 600 s left it sleeps 600,000 ms; 7200 s gives 7,200,000, cut to
							// 1,800,000; a non-positive allowance also uses the interval.
							long time = availableTime * 1000;
							if(time <= 0 || time > intervalTime){
								time = intervalTime;
							}
							LogUtil.warning("休眠:"+time);
							Thread.sleep(time);
						}
					} catch (Exception e) {
						// Errors, including an interrupted sleep, are printed and the loop
						// continues while isCheck holds.
						e.printStackTrace();
					}
				}
			}
		});
		mThread.start();
	}

	/**
	 * 获取游戏剩余时间
	 */
	private void checkGameTime() {
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			GameConfig gameConfig = PrinoTroSdk.getInstance().getGameConfig();
			params.put("appid", gameConfig.getAppId() + "");
			params.put("ver", gameConfig.getAgent());
			params.put("onlinetime", gameTime +"");
			params.put("sessid", gameConfig.getSessid());
			params.put("token", gameConfig.getToken());

			String result = MyHttpUtils.httpPost("https://api.gamesdk.example/Api/Member/validtime",
					params, gameConfig.getAppKey());

			LogUtil.warning("checkGameTime>>>>result=" + result);

			// An error reply is recognised by its prefix; the text after the first six characters
			// is logged as the code.
			if (result.startsWith("ERROR")) {
				String dataString = result.substring(6);
				LogUtil.warning("code=" + dataString);
			} else {
				JSONObject jsonObject = new JSONObject(result);
				boolean is_success = jsonObject.optBoolean("result");
				String msg = jsonObject.getString("msg");
				if (is_success) {
					JSONObject dataObject = jsonObject.optJSONObject("data");
					// The server's figure, in seconds, replaces the locally decremented allowance.
					availableTime = dataObject.getInt("time");
					LogUtil.warning("剩余游戏时间为：" + availableTime / 60 + "分钟");
					if (availableTime <= 0) {
						LogUtil.warning("不再检查用户游戏时间");
						isCheck = false;
						String limiturl = dataObject.optString("limiturl");
						showNotice(mActivity, limiturl);
					}
				}else{
					LogUtil.warning("checkGameTime>>>fail msg="+msg);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void showNotice(final Activity activity, final String url){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(mWebDialog == null){
					mWebDialog = new BaseWebDialog();
				}
				// Passing false makes the page non-cancelable, so leaving it goes through the
				// page's script.
				mWebDialog.show(activity, url, false,new MyJs());
			}
		});
	}
	
	public class MyJs{
		@JavascriptInterface
		public void JavaScriptBackToGame() {
			LogUtil.warning("游戏时长达到限制，注销游戏");
			PrinoTroSdk.getInstance().logout();
			mWebDialog.hide();
		}
	}
	
	
}
