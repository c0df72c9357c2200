/*
 * Flies the third helicopter with the same pattern as the other flight screens. onCreate loads a
 * banner and sets up Chartboost. A controller tap plays a bleep, runs the rc_helicopter3 frame
 * animation with the h2 sound and returns to ChooseHelicopter after a timed delay. Back returns at
 * once and requests a Chartboost interstitial. The onStart, onResume, onPause and onStop overrides
 * forward this activity to Chartboost.
 */
package com.valvolia.r.c.stealth.helicopter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Helicopter3 extends Activity implements View.OnClickListener{
	
	ImageView back, mImageViewHelicopter, contoller;
	Button start;
	AnimationSound asound, asound1;
	Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helicopter3);
		
		AdView mAdView = findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder()
		   .build();

		mAdView.loadAd(adRequest);
		
		// This requests an interstitial for the "Default" location. The app id and signature that
		// follow come from string resources.
		Chartboost.cacheInterstitial("Default");
        Chartboost.showInterstitial("Default");
		Chartboost.startWithAppId(this, getResources().getString(R.string.appId), getResources().getString(R.string.appSignature));
		Chartboost.onCreate(this);
		
		mImageViewHelicopter = findViewById(R.id.imageview_heli3_anim);
        
		
        contoller = findViewById(R.id.contoller3);
        contoller.setOnClickListener(this);
        back = findViewById(R.id.back3);
        back.setOnClickListener(this);
        
	}
	
	/**
	 * Turns off controller clicks so one flight runs per visit, clears the still images and starts
	 * rc_helicopter3 as the view's background animation. The cast succeeds only for a
	 * frame-animation drawable. The h2 sound is stored in asound for the timed stop in onClick.
	 */
	public void animation(){
        contoller.setClickable(false);
		mImageViewHelicopter.setImageBitmap(null);
        back.setImageBitmap(null);
        mImageViewHelicopter.setClickable(false);
        mImageViewHelicopter.setBackgroundResource(R.drawable.rc_helicopter3);
        
        AnimationDrawable animation = (AnimationDrawable) mImageViewHelicopter.getBackground();
        animation.start();
        asound = new AnimationSound(this, R.raw.h2);
        asound.startsound();
       
	}
	
	/**
	 * Plays the bleep, then a background thread sleeps 200 ms and stops it. If the sleep is
	 * interrupted, the trace is printed and the bleep is not stopped here.
	 */
	public void controller_animation(){
		asound1 = new AnimationSound(this, R.raw.bleep);
        asound1.startsound();
        new Thread(new Runnable() {
			    public void run() {
			        try {
			        	Thread.sleep(200);
			        	asound1.stopsound();
			        	
			        } catch (InterruptedException e) {
			            e.printStackTrace();
			        }
			       
			    }
			}).start();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.contoller3:
			controller_animation();
			animation();
			// animation() must run before this, because it sets asound. After 2600 ms, this
			// screen's flight length, the sound stops and, unless this screen was left already,
			// it closes and the chooser opens again.
			new Thread(new Runnable() {
			    public void run() {
			        try {
			        	Thread.sleep(2600);
			        	asound.stopsound();
			        	if(isFinishing()) return;
			        	finish();
			        	Intent refresh = new Intent(Helicopter3.this,ChooseHelicopter.class);
			            startActivity(refresh);
			        	
			        } catch (InterruptedException e) {
			            e.printStackTrace();
			        }
			       
			    }
			}).start();
			
			break;
		// Leaves immediately: this screen finishes, a fresh chooser opens, and a Chartboost
		// interstitial is requested.
		case R.id.back3:
			finish();
			Intent back = new Intent(this, ChooseHelicopter.class);
			startActivity(back);
			
			Chartboost.cacheInterstitial("Default");
            Chartboost.showInterstitial("Default");
			break;
		}
		
	}
	
	/**
	 * Each of these overrides calls the superclass and then forwards this activity to Chartboost's
	 * matching callback.
	 */
	@Override
	public void onStart()
	{
	    super.onStart();
	    Chartboost.onStart(this);
	}

	@Override
	public void onResume()
	{
	    super.onResume();
	    Chartboost.onResume(this);
	}
	
	@Override
	public void onPause()
	{
	    super.onPause();
	    Chartboost.onPause(this);
	}

	@Override
	public void onStop()
	{
	    super.onStop();
	    Chartboost.onStop(this);
	}
	
	public void onDestroy1()
	{
	    super.onDestroy();
	    Chartboost.onDestroy(this);
	}
}
