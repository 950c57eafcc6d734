/*
 * Asks the user for runtime permissions. request checks each one and, when none is missing,
 * reports success at once. Otherwise it adds a headless RequestFragment, which starts the system
 * prompt from onStart. When the answer arrives, the fragment re-checks the full list, reports to
 * the callback and removes itself. Each with() call and each prompt gets its own objects, so no
 * state is shared between requests.
 */
package com.sytx.sdk.any.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks runtime permissions and asks for the missing ones through a headless fragment, which
 * receives the user's answer and reports it to the callback.
 */
public class MyPermission {
	private static final String TAG = "MyPermission";
	/**
	 * 0x5a is 90; onRequestPermissionsResult ignores answers that carry any other code.
	 */
	private static final int REQUEST_CODE = 0x5a;

	private final Activity mActivity;

	private MyPermission(Activity activity) {
		mActivity = activity;
	}

	public static MyPermission with(Activity activity) {
		return new MyPermission(activity);
	}

	/**
	 * @param rationale also report onRationale for denied permissions the user can be asked again
	 */
	public void request(List<String> permissions, boolean rationale, OnPermissionCallBack callback) {
		List<String> missing = new ArrayList<String>();
		for (String p : permissions) {
			if (mActivity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
				missing.add(p);
			}
		}
		// Nothing missing: onGranted gets the full list, then onGrantedAll runs. No fragment is
		// added and no prompt is shown.
		if (missing.isEmpty()) {
			callback.onGranted(permissions);
			callback.onGrantedAll();
			return;
		}
		RequestFragment fragment = new RequestFragment();
		fragment.init(missing, permissions, rationale, callback);
		// The prompt does not start here; it starts once the fragment reaches onStart.
		// commitAllowingStateLoss lets the add go through even after the activity has saved its
		// state.
		mActivity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
	}

	public static class RequestFragment extends Fragment {
		private List<String> mMissing;
		private List<String> mAll;
		private boolean mRationale;
		private OnPermissionCallBack mCallback;

		void init(List<String> missing, List<String> all, boolean rationale, OnPermissionCallBack callback) {
			mMissing = missing;
			mAll = all;
			mRationale = rationale;
			mCallback = callback;
		}

		@Override
		public void onStart() {
			super.onStart();
			if (mMissing != null) {
				requestPermissions(mMissing.toArray(new String[0]), REQUEST_CODE);
				// Cleared after asking, so a later onStart, such as on returning to the app, does
				// not prompt again.
				mMissing = null;
			}
		}

		@Override
		public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
			if (requestCode != REQUEST_CODE || mCallback == null) {
				return;
			}
			List<String> granted = new ArrayList<String>();
			List<String> denied = new ArrayList<String>();
			// Re-checks mAll instead of reading grantResults, so permissions granted earlier are
			// also listed in granted. Example: asking A and B, with A already held and B refused,
			// gives onGranted([A]) and then onDenied([B]).
			for (String p : mAll) {
				if (getActivity().checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED) {
					granted.add(p);
				} else {
					denied.add(p);
				}
			}
			if (!granted.isEmpty()) {
				mCallback.onGranted(granted);
			}
			if (denied.isEmpty()) {
				mCallback.onGrantedAll();
			} else {
				mCallback.onDenied(denied);
				List<String> askAgain = new ArrayList<String>();
				for (String p : denied) {
					// This returns false when the user chose not to be asked again, so those
					// permissions are left out of askAgain.
					if (shouldShowRequestPermissionRationale(p)) {
						askAgain.add(p);
					}
				}
				if (mRationale && !askAgain.isEmpty()) {
					mCallback.onRationale(askAgain);
				}
			}
			// Removes the fragment whatever the outcome, once the callback has been told.
			getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
		}
	}
}
