/*
 * Shows the helicopter chooser: it loads a banner ad, prepares an interstitial through AdsManager
 * and makes five image views report taps to onClick. Each tap opens the matching flight screen and
 * then shows the interstitial if one has finished loading. helicopter1 opens MainActivity, and
 * helicopter2 to helicopter5 open Helicopter2 to Helicopter5. Closing the ad starts a fresh load,
 * so a later tap can show another one.
 */
package com.valvolia.r.c.stealth.helicopter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ChooseHelicopter extends Activity implements View.OnClickListener {

	ImageView helicopter1, helicopter2, helicopter3, helicopter4, helicopter5;
	
	AdsManager adsManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_helicopter);
		 
		AdView mAdView = findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder()
		   .build();

		mAdView.loadAd(adRequest);
		
		adsManager = new AdsManager(this);
		// This runs in onCreate, before any tap, because onClick reads adsManager.mInterstitialAd.
		// The listener reloads after each close so that isLoaded can become true again for the
		// next selection.
		adsManager.setInterstitialAd(new AdListener(){
			
			public void onAdClosed(){				
				adsManager.requestNewInterstitial();
				
			};
		});
		
		helicopter1 = findViewById(R.id.helicopter1);
        helicopter1.setOnClickListener(this);
        helicopter2 = findViewById(R.id.helicopter2);
        helicopter2.setOnClickListener(this);
        helicopter3 = findViewById(R.id.helicopter3);
        helicopter3.setOnClickListener(this);
        helicopter4 = findViewById(R.id.helicopter4);
        helicopter4.setOnClickListener(this);
        helicopter5 = findViewById(R.id.helicopter5);
        helicopter5.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		// The switch picks the target screen by the tapped view's id. Ids not listed here do
		// nothing.
		switch(v.getId()){
			case R.id.helicopter1:
				Intent heli1 = new Intent(this, MainActivity.class);
				startActivity(heli1);
				// If no ad is ready, the tap still opens the flight screen. The ad is skipped, not
				// waited for.
				if(adsManager.mInterstitialAd.isLoaded()){            	
                	adsManager.mInterstitialAd.show();
            	}
				break;
			case R.id.helicopter2:
				Intent heli2 = new Intent(this, Helicopter2.class);
				startActivity(heli2);
				if(adsManager.mInterstitialAd.isLoaded()){            	
                	adsManager.mInterstitialAd.show();
            	}
				break;
			case R.id.helicopter3:
				Intent heli3 = new Intent(this, Helicopter3.class);
				startActivity(heli3);
				if(adsManager.mInterstitialAd.isLoaded()){            	
                	adsManager.mInterstitialAd.show();
            	}
				break;
			case R.id.helicopter4:
				Intent heli4 = new Intent(this, Helicopter4.class);
				startActivity(heli4);
				if(adsManager.mInterstitialAd.isLoaded()){            	
                	adsManager.mInterstitialAd.show();
            	}
				break;
			case R.id.helicopter5:
				Intent heli5 = new Intent(this, Helicopter5.class);
				startActivity(heli5);
				if(adsManager.mInterstitialAd.isLoaded()){            	
                	adsManager.mInterstitialAd.show();
            	}
				break;
		}
	}
}
