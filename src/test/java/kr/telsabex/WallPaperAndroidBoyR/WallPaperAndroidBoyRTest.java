package kr.telsabex.WallPaperAndroidBoyR;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.app.WallpaperInfo;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

/** The wallpaper's jobs, with the wallpaper system's part done as ../shared/JOBS.md says. */
@RunWith(RobolectricTestRunner.class)
public class WallPaperAndroidBoyRTest {
	private static final String POSE = "Bitmap for resource:kr.telsabex.WallPaperAndroidBoyR:drawable/";
	private static final String MAIN = POSE + "main\n";

	private WallPaperAndroidBoyR service;
	private WallPaperAndroidBoyR.WallpaperEngine engine;
	private SurfaceHolder holder;

	@Before
	public void start() {
		service = Robolectric.buildService(WallPaperAndroidBoyR.class).create().get();
		SensorManager sensors = service.getSystemService(SensorManager.class);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
		engine = (WallPaperAndroidBoyR.WallpaperEngine) service.onCreateEngine();
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		holder = engine.getSurfaceHolder();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, 0, 480, 800);
		engine.onVisibilityChanged(true);
	}

	/** What was drawn since the last call. */
	private String drawn() {
		Canvas canvas = holder.lockCanvas();
		String description = shadowOf(canvas).getDescription();
		shadowOf(canvas).resetCanvasHistory();
		holder.unlockCanvasAndPost(canvas);
		return description;
	}

	private static void wait(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void pickerFindsTheServiceAndItsFirstFramesShowTheIdlePose() throws Exception {
		Intent intent = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(service.getPackageName());
		List<ResolveInfo> found = service.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA);
		assertEquals(1, found.size());
		WallpaperInfo info = new WallpaperInfo(service, found.get(0));
		assertEquals(WallPaperAndroidBoyR.class.getName(), info.getServiceName());
		assertEquals(WallPaperAndroidBoyRSettings.class.getName(), info.getSettingsActivity());

		assertEquals(MAIN + POSE + "sample7 at (-47,-47)\n" + MAIN + POSE + "sample7 at (-37,-37)", drawn());
	}
}
