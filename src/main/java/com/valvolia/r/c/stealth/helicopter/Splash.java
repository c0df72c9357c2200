package com.valvolia.r.c.stealth.helicopter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

public class Splash extends Activity {
	
	AdsManager adsManager;
	Handler handler = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		adsManager = new AdsManager(this);
		// This path runs only after an ad was shown. It reloads, then moves on to PlayScreen.
		adsManager.setInterstitialAd(new AdListener(){
			
			public void onAdClosed(){				
				adsManager.requestNewInterstitial();
				Intent intent = new Intent(Splash.this, PlayScreen.class);
				startActivity(intent);
				Splash.this.finish();
			};
		});
		
		// After the splash delay, show the interstitial if ready, otherwise go straight on
		handler.postDelayed(new Runnable() {
 
            
            @Override
            public void run() {
            	// Runs 4000 ms after onCreate, unless Splash is destroyed first. Each branch reaches
            	// PlayScreen exactly once, either here or through onAdClosed.
            	if(adsManager.mInterstitialAd.isLoaded()){            	
                	adsManager.mInterstitialAd.show();
            	}else{
	                Intent intent = new Intent(Splash.this, PlayScreen.class);
	                startActivity(intent);
	                Splash.this.finish();
            	}
 
            }
        }, 4000);
 
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
	}
	
}
