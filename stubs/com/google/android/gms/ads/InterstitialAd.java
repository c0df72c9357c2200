// Stand-in for Google Mobile Ads' interstitial: ad services are not rebuilt here. loadAd needs no
// network, so the ad counts as loaded; show() uses a loaded ad up and closes it at once, as a
// person would, which runs the listener's onAdClosed(). Both log what they do.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private AdListener adListener = new AdListener();
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/**
	 * The id is ignored; the SDK's loadAd throws without one, this one never does.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		Log.i("InterstitialAd", "loadAd");
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			Log.i("InterstitialAd", "show");
			loaded = false;
			adListener.onAdClosed();
		}
	}
}
