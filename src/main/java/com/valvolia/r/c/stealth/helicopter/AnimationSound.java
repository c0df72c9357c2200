/*
 * Gives a screen one MediaPlayer for a raw sound, which it can start and later end for good.
 */
package com.valvolia.r.c.stealth.helicopter;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw sound: the player is made from the resource, started by startsound, and stopped
 * and released by stopsound.
 */
public class AnimationSound {

	MediaPlayer mediaPlayer;

	public AnimationSound(Context context, int resId) {
		mediaPlayer = MediaPlayer.create(context, resId);
	}

	public void startsound() {
		mediaPlayer.start();
	}

	public void stopsound() {
		mediaPlayer.stop();
		// After release the player cannot be started again, so stopsound must be the last call on
		// an instance.
		mediaPlayer.release();
	}
}
