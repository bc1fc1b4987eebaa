/*
 * Drives the live wallpaper under Robolectric and checks what it draws, plays and vibrates. Each
 * test starts from the setup method, which creates the service and its engine and then calls the
 * engine's lifecycle methods in the order the wallpaper system would. The helpers turn the shadow
 * canvas, sound pool and sensor manager into strings and booleans that the tests compare. Time
 * moves only through wait(), so frame timings can be asserted to the millisecond.
 */
package kr.telsabex.WallPaperAndroidBoyR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.ListView;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

/** The wallpaper's jobs under Robolectric, with the wallpaper system's part (picker, surface, visibility) done by hand. */
@RunWith(RobolectricTestRunner.class)
public class WallPaperAndroidBoyRTest {
	/**
	 * Shadow canvas text for a drawable bitmap; frames are compared as whole strings built from
	 * this prefix.
	 */
	private static final String POSE = "Bitmap for resource:kr.telsabex.WallPaperAndroidBoyR:drawable/";
	private static final String MAIN = POSE + "main\n";
	/**
	 * Walk frames begin with a colour fill that idle frames lack.
	 */
	private static final String WALK = "draw color -1\n" + MAIN;

	private WallPaperAndroidBoyR service;
	private WallPaperAndroidBoyR.WallpaperEngine engine;
	private SurfaceHolder holder;
	private SensorManager sensors;

	@Before
	public void start() {
		service = Robolectric.buildService(WallPaperAndroidBoyR.class).create().get();
		sensors = service.getSystemService(SensorManager.class);
		// Both sensors are added before the engine is made, so they exist when it starts, and
		// sense() can find them through getDefaultSensor.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
		engine = (WallPaperAndroidBoyR.WallpaperEngine) service.onCreateEngine();
		// The engine's surface holder gives out a canvas only while this framework field is true,
		// and no real wallpaper system is here to set it.
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		holder = engine.getSurfaceHolder();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.UNKNOWN, 480, 800);
		engine.onVisibilityChanged(true);
	}

	/** What was drawn since the last call. */
	private String drawn() {
		// Frames drawn since the last reset pile up in the canvas history, joined by newlines, so
		// one call can return two frames, as in the first test.
		Canvas canvas = holder.lockCanvas();
		String description = shadowOf(canvas).getDescription();
		shadowOf(canvas).resetCanvasHistory();
		holder.unlockCanvasAndPost(canvas);
		return description;
	}

	private static void wait(int millis) {
		// Runs the main-looper callbacks that fall due within the given stretch of virtual time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static String pose(String name, int x, int y) {
		return POSE + name + " at (" + x + "," + y + ")";
	}

	private void tap(int x, int y) {
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	private boolean played() {
		// Clearing after each check means every assertion sees only the sounds played since the
		// previous check.
		boolean played = shadowOf(engine.pool).wasResourcePlayed(R.raw.s1);
		shadowOf(engine.pool).clearPlayed();
		return played;
	}

	private void sense(int type, float x, float y) {
		SensorEvent event = SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(type))
				.setValues(new float[] {x, y, 0}).build();
		shadowOf(sensors).sendSensorEventToListeners(event);
	}

	/** What the wallpaper picker reads of the service that the manifest declares. */
	private WallpaperInfo pick() throws Exception {
		Intent intent = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(service.getPackageName());
		List<ResolveInfo> found = service.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA);
		// Exactly one service in the package must answer the wallpaper intent; the WallpaperInfo
		// constructor then parses its metadata and throws if that metadata is missing or
		// malformed.
		assertEquals(1, found.size());
		return new WallpaperInfo(service, found.get(0));
	}

	@Test
	public void pickerFindsTheServiceAndItsFirstFramesShowTheIdlePose() throws Exception {
		WallpaperInfo info = pick();
		assertEquals(WallPaperAndroidBoyR.class.getName(), info.getServiceName());
		assertEquals(WallPaperAndroidBoyRSettings.class.getName(), info.getSettingsActivity());

		// The frames from setup step the sprite 10 pixels on each axis, from (-47,-47) to
		// (-37,-37).
		assertEquals(MAIN + pose("sample7", -47, -47) + "\n" + MAIN + pose("sample7", -37, -37), drawn());
	}

	@Test
	public void idleSpriteMovesEvery300msTurnsAtTheBoundsAndFacesItsWay() {
		drawn();
		// 299 ms gives no frame and one more millisecond gives one, which pins the idle period at
		// exactly 300 ms.
		wait(299);
		assertEquals("", drawn());
		wait(1);
		assertEquals(MAIN + pose("sample7", -27, -27), drawn());
		// A surface only 30 wide redraws at once. On the next step x turns back (-17 to -27) while
		// y keeps rising (-17 to -7), and the pose changes to show the new direction.
		engine.onSurfaceChanged(holder, PixelFormat.UNKNOWN, 30, 800);
		assertEquals(MAIN + pose("sample7", -17, -17), drawn());
		wait(300);
		assertEquals(MAIN + pose("sample6", -27, -7), drawn());
	}

	@Test
	public void walkAlternatesTwoPosesEachWayEvery100ms() {
		tap(20, 20);
		wait(300);
		drawn();
		wait(100);
		assertEquals(WALK + pose("sample1", -17, -17), drawn());
		wait(100);
		assertEquals(WALK + pose("sample", -7, -7), drawn());
		// Narrowing the surface to 50 makes the sprite turn at x=3, so x falls from then on while
		// y keeps rising by 10.
		engine.onSurfaceChanged(holder, PixelFormat.UNKNOWN, 50, 800);
		assertEquals(WALK + pose("sample1", 3, 3), drawn());
		wait(100);
		assertEquals(WALK + pose("sample2", -7, 13), drawn());
		wait(100);
		assertEquals(WALK + pose("sample3", -17, 23), drawn());
		tap(40, 80);
		// A second tap is expected to end the walk and draw an idle pose where the sprite stands.
		assertEquals(MAIN + pose("sample5", -17, 23), drawn());
	}

	@Test
	public void tapOnTheSpriteStartsTheWalkThenHitsAndHolds() {
		drawn();
		// A tap at (71,20) is expected to miss the sprite; one at (60,60) is expected to hit it.
		tap(71, 20);
		assertFalse(played());
		tap(60, 60);
		assertTrue(played());
		assertEquals("", drawn());
		tap(60, 60);
		assertTrue(played());
		assertEquals(MAIN + pose("sample4", -37, -37), drawn());
		// The hit pose holds for 1000 ms and then gives way to the walk.
		wait(999);
		assertEquals("", drawn());
		wait(1);
		assertEquals(WALK + pose("sample", -27, -27), drawn());
	}

	@Test
	public void shakeStartsTheWalkOnceWithVibrationAndSound() {
		Vibrator vibrator = service.getSystemService(Vibrator.class);
		sense(Sensor.TYPE_ACCELEROMETER, 4, -4);
		assertFalse(shadowOf(vibrator).isVibrating());
		// The first reading is expected to be too weak to count as a shake; the third checks that
		// another shake starts nothing more.
		sense(Sensor.TYPE_ACCELEROMETER, 0, -6);
		assertEquals(1000, shadowOf(vibrator).getMilliseconds());
		assertTrue(played());
		sense(Sensor.TYPE_ACCELEROMETER, -6, 0);
		assertFalse(played());
		drawn();
		wait(300);
		assertEquals(WALK + pose("sample", -27, -27), drawn());
	}

	@Test
	public void darkStopsTheWalkAndLightStartsIt() {
		tap(20, 20);
		// A light reading of 3 counts as dark, and 200 counts as light.
		sense(Sensor.TYPE_LIGHT, 3, 0);
		drawn();
		wait(300);
		assertEquals(MAIN + pose("sample7", -27, -27), drawn());
		sense(Sensor.TYPE_LIGHT, 200, 0);
		wait(300);
		assertEquals(WALK + pose("sample", -17, -17), drawn());
	}

	@Test
	public void soundPlaysOnlyWhileSwitchedOnAndTheRingerIsNormal() {
		SharedPreferences prefs = service.getSharedPreferences(WallPaperAndroidBoyR.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		prefs.edit().putBoolean("BASIC", false).commit();
		tap(20, 20);
		assertFalse(played());
		prefs.edit().putBoolean("BASIC", true).commit();
		AudioManager audio = service.getSystemService(AudioManager.class);
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		tap(20, 20);
		assertFalse(played());
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		tap(20, 20);
		assertFalse(played());
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		tap(20, 20);
		assertTrue(played());
	}

	@Test
	public void hiddenOrDestroyedItDrawsNoFrameAndLeavesNoListener() {
		engine.onVisibilityChanged(false);
		drawn();
		wait(1000);
		assertEquals("", drawn());
		engine.onVisibilityChanged(true);
		wait(300);
		assertEquals(MAIN + pose("sample7", -27, -27) + "\n" + MAIN + pose("sample7", -17, -17), drawn());
		engine.onSurfaceDestroyed(holder);
		wait(1000);
		assertEquals("", drawn());
		// With drawing switched off, these calls only have to run without error before onDestroy.
		ReflectionHelpers.setField(engine, "mDrawingAllowed", false);
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, -240, 0);
		engine.onVisibilityChanged(true);
		engine.onDestroy();
		assertFalse(shadowOf(sensors).hasListener(engine));
	}

	@Test
	public void settingsScreenSwitchesTheSoundOfTheRunningEngine() throws Exception {
		String settings = pick().getSettingsActivity();
		Intent open = new Intent().setClassName(service, settings);
		Activity screen = Robolectric.buildActivity(Class.forName(settings).asSubclass(Activity.class), open).setup().get();
		ListView list = screen.findViewById(android.R.id.list);
		// The first click is expected to turn the sound off and the second to turn it back on, and
		// the running engine picks up each change without a restart.
		list.performItemClick(null, 0, 0);
		tap(20, 20);
		assertFalse(played());
		list.performItemClick(null, 0, 0);
		tap(20, 20);
		assertTrue(played());
	}
}
