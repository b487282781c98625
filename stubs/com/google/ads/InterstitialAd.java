// Stand-in for the ad SDK's interstitial: there is no ad network here. A request is received
// later on the main thread, and showing presents nothing but logs that the ad was shown.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
	private final String adUnitId;
	private AdListener listener;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Tells the listener set by then, on the main thread, that the ad was received. */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onReceiveAd(InterstitialAd.this);
				}
			}
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * onPresentScreen and onDismissScreen are never called here, unlike the SDK when an ad shows.
	 */
	public void show() {
		Log.i("InterstitialAd", "shown " + adUnitId);
	}
}
