// Stand-in for Huawei HMS (no registry here serves it): the floating buoy, a small view tagged
// "buoy" laid over the activity, shown and hidden.
package com.huawei.hms.jos.games.buoy;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class BuoyClient {
	private final Activity activity;
	private TextView buoy;

	public BuoyClient(Activity activity) {
		this.activity = activity;
	}

	public void showFloatWindow() {
		if (buoy == null) {
			buoy = new TextView(activity);
			buoy.setTag("buoy");
			buoy.setText("HW");
			buoy.setTextColor(Color.WHITE);
			buoy.setBackgroundColor(Color.RED);
			activity.addContentView(buoy, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		buoy.setVisibility(View.VISIBLE);
	}

	public void hideFloatWindow() {
		if (buoy != null) {
			buoy.setVisibility(View.GONE);
		}
	}
}
