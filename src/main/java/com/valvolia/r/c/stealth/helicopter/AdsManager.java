/*
 * Wraps a single interstitial ad: setInterstitialAd builds it with the ad unit id from string
 * resources, attaches the caller's listener and starts a load. requestNewInterstitial reloads it,
 * so setInterstitialAd must run first to set mInterstitialAd.
 */
package com.valvolia.r.c.stealth.helicopter;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsManager {

	public InterstitialAd mInterstitialAd;
	Context context;

	public AdsManager(Context cntext) {

		context = cntext;
	}

	public void setInterstitialAd(AdListener adListener) {

		mInterstitialAd = new InterstitialAd(context);
		String key = context.getString(R.string.ad_unit_id);
		mInterstitialAd.setAdUnitId(key);
		
		mInterstitialAd.setAdListener(adListener);

		// Begin loading your interstitial.
		requestNewInterstitial();
	}

	public void requestNewInterstitial() {

		AdRequest adRequest = new AdRequest.Builder()
				.build();

		mInterstitialAd.loadAd(adRequest);
	}
}
