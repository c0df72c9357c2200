/*
 * Walks the app in Robolectric from its launcher intent: launch, playScreen, chooser and screen
 * build Splash, PlayScreen, ChooseHelicopter and a flight screen in turn, each from the intent the
 * one before it started. The ad and Chartboost stubs log each call, and logs reads them by tag, so
 * tests check which calls happened in what order. Main-looper delays are run by idle, while the
 * flight test polls real time with waitFor.
 */
package com.valvolia.r.c.stealth.helicopter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/** Runs the jobs of shared/JOBS.md from the launcher on, following the intents the app sends. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

	/**
	 * Expectations for one flight screen: flightMillis is the least real time from a controller
	 * tap until it finishes, and chartboost says whether it makes Chartboost calls.
	 */
	record Screen(Class<? extends Activity> type, int image, int controller, int back, int sound, long flightMillis, boolean chartboost) {}

	/**
	 * PICTURES[n] on the chooser opens SCREENS[n], so both arrays must keep the same order.
	 */
	static final int[] PICTURES = {R.id.helicopter1, R.id.helicopter2, R.id.helicopter3, R.id.helicopter4, R.id.helicopter5};
	static final Screen[] SCREENS = {
		new Screen(MainActivity.class, R.id.imageview_heli1_anim, R.id.contoller, R.id.back, R.raw.h1, 2200, false),
		new Screen(Helicopter2.class, R.id.imageview_heli2_anim, R.id.contoller2, R.id.back2, R.raw.h2, 2250, true),
		new Screen(Helicopter3.class, R.id.imageview_heli3_anim, R.id.contoller3, R.id.back3, R.raw.h2, 2600, true),
		new Screen(Helicopter4.class, R.id.imageview_heli4_anim, R.id.contoller4, R.id.back4, R.raw.h2, 1800, true),
		new Screen(Helicopter5.class, R.id.imageview_heli5_anim, R.id.contoller5, R.id.back5, R.raw.h2, 2100, false),
	};

	/**
	 * Shadows of every MediaPlayer made, in creation order; it is cleared before each controller
	 * tap so it counts only that tap's players.
	 */
	final List<ShadowMediaPlayer> players = new ArrayList<>();

	@Before
	public void tellSounds() {
		// Robolectric decodes no audio: it is told that each raw sound is there, 3 s long at most.
		for (int sound : new int[] {R.raw.bleep, R.raw.h1, R.raw.h2}) {
			// The 0 is the preparation delay, so preparing these sources finishes at once.
			ShadowMediaPlayer.addMediaInfo(source(sound), new MediaInfo(3000, 0));
		}
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	@Test
	public void launchShowsLoadedInterstitialThenOpensPlayScreen() {
		long before = SystemClock.uptimeMillis();
		Splash splash = launch();
		long after = SystemClock.uptimeMillis();
		TextView title = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(splash.getString(R.string.app_name), title.getText().toString());
		assertEquals(List.of("loadAd"), logs("InterstitialAd"));

		// The splash delay is posted during launch, so it falls due at before + 4000 or later, and
		// nothing may have run at before + 3999.
		idle(before + 3999 - SystemClock.uptimeMillis());
		assertFalse(splash.isFinishing());
		assertNull(shadowOf(splash).peekNextStartedActivity());
		// after + 4000 reaches any due time; e.g. if launch took 5 ms, the due time lies between
		// before + 4000 and before + 4005.
		idle(after + 4000 - SystemClock.uptimeMillis());
		// The second loadAd follows show, so the shown ad is replaced by a loaded one.
		assertEquals(List.of("loadAd", "show", "loadAd"), logs("InterstitialAd"));
		assertTrue(splash.adsManager.mInterstitialAd.isLoaded());
		assertTrue(splash.isFinishing());
		assertEquals(PlayScreen.class.getName(), started(splash));
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void launchWithoutLoadedInterstitialOpensPlayScreenAtOnce() {
		Splash splash = launch();
		// A fresh stub ad that never ran loadAd is not loaded, so no show is logged.
		splash.adsManager.mInterstitialAd = new InterstitialAd(splash);
		idle(4000);
		assertEquals(List.of("loadAd"), logs("InterstitialAd"));
		assertTrue(splash.isFinishing());
		assertEquals(PlayScreen.class.getName(), started(splash));
	}

	@Test
	public void playOpensChooser() {
		PlayScreen play = playScreen();
		tap(play.findViewById(R.id.play));
		assertEquals(ChooseHelicopter.class.getName(), started(play));
	}

	@Test
	public void eachPictureOpensItsScreenThenShowsAndReloadsTheInterstitial() {
		ChooseHelicopter chooser = chooser();
		// The chooser loads its banner once; clearing leaves only the taps' logs for the loop.
		assertEquals(List.of("loadAd"), logs("AdView"));
		ShadowLog.clear();
		for (int n = 0; n < 5; n++) {
			ImageView picture = chooser.findViewById(PICTURES[n]);
			assertNotNull(picture.getDrawable());
			tap(picture);
			assertEquals(SCREENS[n].type().getName(), started(chooser));
			// Each tap shows the loaded ad and loads a new one, so the next picture finds it
			// loaded.
			assertEquals(List.of("show", "loadAd"), logs("InterstitialAd"));
			assertTrue(chooser.adsManager.mInterstitialAd.isLoaded());
			ShadowLog.clear();
		}
	}

	@Test
	public void controllerFliesOnceThenReturnsToChooser() throws Exception {
		for (int n = 0; n < 5; n++) {
			Screen screen = SCREENS[n];
			Activity activity = screen(n);
			ImageView image = activity.findViewById(screen.image());
			ImageView back = activity.findViewById(screen.back());
			View controller = activity.findViewById(screen.controller());
			players.clear();

			long start = System.nanoTime();
			tap(controller);
			// The controller turns unclickable on the first tap, so the second tap below makes no
			// third player.
			assertFalse(controller.isClickable());
			assertNull(((BitmapDrawable) image.getDrawable()).getBitmap());
			assertNull(((BitmapDrawable) back.getDrawable()).getBitmap());
			assertTrue(((AnimationDrawable) image.getBackground()).isRunning());
			assertEquals(2, players.size());
			ShadowMediaPlayer bleep = players.get(0), flight = players.get(1);
			assertEquals(source(R.raw.bleep), bleep.getDataSource());
			assertEquals(source(screen.sound()), flight.getDataSource());
			assertEquals(State.STARTED, bleep.getState());
			assertEquals(State.STARTED, flight.getState());

			tap(controller);
			assertEquals(2, players.size());

			// The bleep is released (END) no sooner than 200 ms after the tap, while the flight
			// sound plays on.
			waitFor(() -> bleep.getState() == State.END);
			assertTrue(millisSince(start) >= 200);
			assertEquals(State.STARTED, flight.getState());
			assertFalse(activity.isFinishing());

			waitFor(activity::isFinishing);
			// E.g. MainActivity finishes no sooner than 2200 ms after the tap, and its flight
			// player is released by then.
			assertTrue(millisSince(start) >= screen.flightMillis());
			assertEquals(State.END, flight.getState());
			waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
			assertEquals(ChooseHelicopter.class.getName(), started(activity));
		}
	}

	@Test
	public void backReturnsToChooserAndShowsChartboostOnScreensTwoToFour() {
		for (int n = 0; n < 5; n++) {
			Activity activity = screen(n);
			ShadowLog.clear();
			tap(activity.findViewById(SCREENS[n].back()));
			assertTrue(activity.isFinishing());
			assertEquals(ChooseHelicopter.class.getName(), started(activity));
			// Only Helicopter2 to Helicopter4 set chartboost; back there caches and then shows the
			// Default interstitial.
			List<String> expected = SCREENS[n].chartboost() ? List.of("cacheInterstitial Default", "showInterstitial Default") : List.of();
			assertEquals(expected, logs("Chartboost"));
		}
	}

	@Test
	public void flightScreensLoadBannerAndHandChartboostTheirLifecycle() {
		ChooseHelicopter chooser = chooser();
		String start = "startWithAppId " + chooser.getString(R.string.appId) + " " + chooser.getString(R.string.appSignature);
		for (int n = 0; n < 5; n++) {
			tap(chooser.findViewById(PICTURES[n]));
			Intent intent = shadowOf(chooser).getNextStartedActivity();
			ShadowLog.clear();
			// Built from the chooser's own intent, then paused and stopped, so each lifecycle call
			// passed to Chartboost is logged; no onDestroy is expected.
			Robolectric.buildActivity(SCREENS[n].type(), intent).setup().pause().stop();
			assertEquals(List.of("loadAd"), logs("AdView"));
			List<String> expected = SCREENS[n].chartboost()
					? List.of("cacheInterstitial Default", "showInterstitial Default", start, "onCreate", "onStart", "onResume", "onPause", "onStop")
					: List.of();
			assertEquals(expected, logs("Chartboost"));
		}
	}

	Splash launch() {
		// Asks the package manager for the launcher, so the manifest's launcher must be Splash.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.valvolia.r.c.stealth.helicopter");
		assertEquals(Splash.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(Splash.class, intent).setup().get();
	}

	PlayScreen playScreen() {
		Splash splash = launch();
		idle(4000);
		return next(splash);
	}

	ChooseHelicopter chooser() {
		PlayScreen play = playScreen();
		tap(play.findViewById(R.id.play));
		return next(play);
	}

	Activity screen(int n) {
		ChooseHelicopter chooser = chooser();
		tap(chooser.findViewById(PICTURES[n]));
		return next(chooser);
	}

	/** Opens the activity that {@code from} started last, with the intent that it sent. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) {
		// getNextStartedActivity removes the intent it returns, so later started or next calls see
		// another one.
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			// Unchecked: if T is not the started class, the caller's assignment throws
			// ClassCastException.
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** A finger's tap: a view that is not clickable takes no click from it. */
	static void tap(View view) {
		// Down and up at (1, 1), inside the view, make a click; View posts performClick, so the
		// main looper is then idled to run it.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String started(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 500 checks 20 ms apart, about 10 s, then one assert so a still-false condition
		// fails.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}

	static long millisSince(long nanos) {
		// Integer division truncates, e.g. 199.9 ms gives 199, so the >= checks never pass early.
		return (System.nanoTime() - nanos) / 1_000_000;
	}

	static DataSource source(int sound) {
		// Must equal the data source the players report, so the info from tellSounds applies to
		// them.
		return DataSource.toDataSource("android.resource://com.valvolia.r.c.stealth.helicopter/" + sound);
	}

	static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}
}
