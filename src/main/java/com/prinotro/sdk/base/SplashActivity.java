/*
 * Shows each PNG in the splash asset folder full screen, in sorted name order, fading each one in,
 * and then opens the game activity. onCreate builds the image view and collects the list of
 * images, and an empty list goes straight to the game. One AlphaAnimation runs the sequence by
 * repeating once per image. Its start and repeat callbacks advance index and load the next image,
 * and its end callback starts the game. If an image fails to load, the game also starts at once.
 */
package com.prinotro.sdk.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.prinotro.sdk.base.common.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SplashActivity extends Activity {

	/**
	 * Asset paths of the splash images; stays null unless getSplashList finds a non-empty folder.
	 */
	private List<String> splashList = null;
	private Bitmap mBitmap = null; 
	/**
	 * Position in splashList of the image on screen; only the repeat callback advances it.
	 */
	private int index = 0;
	private AlphaAnimation mAlphaAnimation;
	private ImageView mImageView;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
    	
    	mImageView = new ImageView(this);
    	ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    	mImageView.setLayoutParams(layoutParams);
    	mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		
		setContentView(mImageView);
		
		getSplashList(this);
		
		// Null covers a listing that failed or was empty; a folder with no .png files gives an
		// empty list and also skips to the game.
		if (splashList != null && splashList.size() > 0) {
			initSplashView();
		} else {
			Log.d("infosytx", "没有闪屏>>>>>进入游戏");
			startGameActivity();
		}  
    }
	 
	public void getSplashList(Activity mActivity){
		
		try {
			String[] splashArray = mActivity.getAssets().list(Constants.SPLASH_DIR);
			// Natural String order is lexical, so "10.png" sorts before "2.png".
			Arrays.sort(splashArray);
			if (splashArray != null && splashArray.length > 0) {
				splashList = new ArrayList<String>();
				String img = null;
				for (String s : splashArray) {
					if (s.endsWith(".png")) {
						img = Constants.SPLASH_DIR + "/" + s;
						Log.d("infosytx", "getSplashList>>>img=" + img);
						splashList.add(img);
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public void initSplashView(){
		mAlphaAnimation = new AlphaAnimation(0.3f, 1.0f);
		mAlphaAnimation.setRepeatMode(Animation.RESTART);
	    // One run plus size-1 repeats gives one 2000 ms fade per image; for 3 images the repeat
	    // count is 2, giving three fades and about 6 seconds in total.
	    mAlphaAnimation.setRepeatCount(splashList.size() - 1);
	    mAlphaAnimation.setDuration(2000);
	    mImageView.setAnimation(mAlphaAnimation);
	    mAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				Log.d("infosytx", "onAnimationStart>>>");
				addSplash();
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				Log.d("infosytx", "onAnimationRepeat>>>");
				// Incremented before loading, so repeat n shows image n, following image 0 from
				// the start callback.
				index++;
				addSplash();
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				Log.d("infosytx", "onAnimationEnd>>>");
				startGameActivity();
			}
		});
	}
	
	public void addSplash(){
		InputStream is = null;
		try {
			// index stays below size, because there are size-1 repeats after the first run.
			String img = splashList.get(index);
			Log.d("infosytx", "addSplash=====" + img);
			is = getAssets().open(img);
			if (is != null) {
				mBitmap = BitmapFactory.decodeStream(is);
				// A null bitmap leaves the previous image on screen instead of ending the splash.
				if (mBitmap != null) {
					mImageView.setImageBitmap(mBitmap);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("infosytx", "添加闪屏失败，直接进入游戏");
			// Any failure to open or decode an image ends the splash and starts the game.
			startGameActivity();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mAlphaAnimation != null) {
			// Clearing the listener before cancel keeps the end callback from opening the game
			// while the activity is being destroyed.
			mAlphaAnimation.setAnimationListener(null);
			mAlphaAnimation.cancel();
			mAlphaAnimation = null;
		}
		if (mBitmap != null && !mBitmap.isRecycled()) {
			mBitmap.recycle();
			mBitmap = null;
		}
		System.gc();
	}
	
	private void startGameActivity() {
		Intent intent = new Intent();
		intent.setAction(Constants.GAME_ACTION_NAME);
		// Limits the implicit intent to activities in this app that handle the game action.
		intent.setPackage(getPackageName());
		startActivity(intent);
		// Finishing removes the splash, so Back from the game does not return to it.
		finish();
	}
}
