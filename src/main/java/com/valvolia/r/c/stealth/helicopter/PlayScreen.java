/*
 * Shows the play layout; a tap on its play button opens ChooseHelicopter, and this activity is not
 * finished, so it stays beneath.
 */
package com.valvolia.r.c.stealth.helicopter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class PlayScreen extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_screen);
		
		// The activity is the only listener, so onClick serves just this button and ignores which
		// view was tapped.
		findViewById(R.id.play).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this, ChooseHelicopter.class);
		startActivity(intent);
	}
}
