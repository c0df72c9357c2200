/*
 * Flies the first helicopter, the one ChooseHelicopter opens for its first image, with a banner ad
 * and no Chartboost. A controller tap plays a bleep, then runs the rc_helicopter1 frame animation
 * with the h1 sound, which is unlike the other screens. A background thread returns to
 * ChooseHelicopter after 2200 ms. Back returns to the chooser at once.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity implements View.OnClickListener{
	
	ImageView back, mImageViewHelicopter, contoller;
	Button start;
	AnimationSound asound, asound1;
	Context context;
	int count = 0;
	int windowwidth;
    int windowheight;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		AdView mAdView = findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder()
		   .build();

		mAdView.loadAd(adRequest);
		
		mImageViewHelicopter = findViewById(R.id.imageview_heli1_anim);
        
        contoller = findViewById(R.id.contoller);
        contoller.setOnClickListener(this);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        
	}
	
	/**
	 * Turns off controller clicks so one flight runs per visit, clears the still images and sets
	 * rc_helicopter1 as the animated background. The AnimationDrawable cast needs a
	 * frame-animation drawable. The h1 sound is kept in asound for the timed stop.
	 */
	public void animation(){
        contoller.setClickable(false);
		mImageViewHelicopter.setImageBitmap(null);
        back.setImageBitmap(null);
        mImageViewHelicopter.setClickable(false);
        mImageViewHelicopter.setBackgroundResource(R.drawable.rc_helicopter1);
        
        AnimationDrawable animation = (AnimationDrawable) mImageViewHelicopter.getBackground();
        animation.start();
        asound = new AnimationSound(this, R.raw.h1);
        asound.startsound();
       
	}
	
	/**
	 * Plays the bleep, and a background thread stops it 200 ms later. asound1 is separate from
	 * asound, so the two sounds never replace each other.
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
		case R.id.contoller:
			controller_animation();
			animation();
			// animation() must run before this, because it sets asound. After 2200 ms the flight
			// sound stops and, unless this screen was left already, it closes and the chooser
			// opens again.
			new Thread(new Runnable() {
			    public void run() {
			        try {
			        	Thread.sleep(2200);
			        	asound.stopsound();
			        	if(isFinishing()) return;
			        	finish();
			        	Intent refresh = new Intent(MainActivity.this,ChooseHelicopter.class);
			            startActivity(refresh);
			        	
			        } catch (InterruptedException e) {
			            e.printStackTrace();
			        }
			       
			    }
			}).start();
			
			break;
		// Back finishes this screen and opens a fresh chooser right away, with no ad request.
		case R.id.back:
			finish();
			Intent back = new Intent(this, ChooseHelicopter.class);
			startActivity(back);
			break;
		}
		
	}
	
}
