/*
 * Runs a live wallpaper whose engine bounces a sprite over a background bitmap, in one of two
 * modes set by the bstart flag. drawFrame advances the sprite one step, draws it, and reposts
 * itself through the handler while the wallpaper is visible; visibility, surface and offset
 * callbacks start it again. In idle mode frames come every 300 ms. In active mode frames come
 * every 100 ms and alternate two images. A shake, a touch on the sprite or the light level
 * switches modes, and sound plays only when the ringer is in normal mode and the shared preference
 * allows it.
 */
package kr.telsabex.WallPaperAndroidBoyR;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Vibrator;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public class WallPaperAndroidBoyR extends WallpaperService {

	/**
	 * Name of the preferences file opened in the engine constructor; its changes come back through
	 * onSharedPreferenceChanged.
	 */
	public static final String SHARED_PREFS_NAME = "cube2settings";
	
	/**
	 * Set from the "BASIC" preference; together with the ringer mode it gates every pool.play
	 * call.
	 */
	Boolean soundOn= true; 
	
	public void onCreate() {
		super.onCreate();
	}

	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine(getResources());
	}

	public class WallpaperEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener {
		private final Handler handler = new Handler();

		/**
		 * px and py are the sprite centre; each bitmap is drawn 57 pixels up and left of it.
		 */
		private int px = 0;
		private int py = 0;
		/**
		 * Position from the previous frame; comparing ppx with px tells whether the sprite moved
		 * left.
		 */
		private int ppx =0;
		private int ppy =0;
		/**
		 * Pixels moved per frame on each axis; the sign flips at the surface edges.
		 */
		private int vx = 10;
		private int vy = 10;
		float xAxis, yAxis, zAxis; 
		float xAxis1, yAxis1, zAxis1; 
		float xAxis2, yAxis2, zAxis2; 
		float xAxis3, yAxis3, zAxis3; 
		float xAxis4, yAxis4, zAxis4; 

		private boolean visible;
		private int width;
		private int height;
		
		/**
		 * index toggles between 0 and 1 to alternate walk images in active mode; direction is 1
		 * when the last active frame moved left, and the touch hit frame uses it.
		 */
		int index = 0;
		int direction = 0; 
		boolean bstart = false ; 
		int nstart =0; 
		
		SensorManager sensorManager = null;
		
		private final Runnable drawRunnable = new Runnable() {
			public void run() {
				drawFrame();
			}
		};
		/**
		 * Slots 0–3 hold the active walk images, 4–5 the touch hit images, and 6–7 the idle
		 * images.
		 */
		private Bitmap[] image = new Bitmap[8];
		private Bitmap main;

		Vibrator vibrator;

		private SharedPreferences mPrefs;
		
		AudioManager mAudioManager; 
		int[] soundIds;
		SoundPool pool;
		
		/**
		 * Decodes every bitmap once, so drawing only blits them. It then prepares a one-stream
		 * sound pool, subscribes to sensors, and loads the preferences.
		 */
		public WallpaperEngine(Resources resources) {
			image[0] = BitmapFactory
					.decodeResource(resources, R.drawable.sample);
			image[1] = BitmapFactory
					.decodeResource(resources, R.drawable.sample1);
			image[2] = BitmapFactory
					.decodeResource(resources, R.drawable.sample2);
			image[3] = BitmapFactory
					.decodeResource(resources, R.drawable.sample3);
			image[4] = BitmapFactory
					.decodeResource(resources, R.drawable.sample4);
			image[5] = BitmapFactory
					.decodeResource(resources, R.drawable.sample5);
			image[6] = BitmapFactory
			.decodeResource(resources, R.drawable.sample6);
			image[7] = BitmapFactory
			.decodeResource(resources, R.drawable.sample7);

			
			
			main = BitmapFactory.decodeResource(resources, R.drawable.main);
			
			vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			
			
			soundIds = new int[5];
			// soundIds[0] is the only slot filled and played.
			pool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
			soundIds[0] = pool.load(WallPaperAndroidBoyR.this.getApplication(),
					R.raw.s1, 1);
			
			
			sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
			
			Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			Sensor magneticFieldSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
			Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
			Sensor proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
			Sensor pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
			// Five sensor types are registered at game rate, but onSensorChanged acts only on
			// accelerometer and light events.
			sensorManager.registerListener(this,accelerometer,SensorManager.SENSOR_DELAY_GAME);
			sensorManager.registerListener(this,magneticFieldSensor,SensorManager.SENSOR_DELAY_GAME);
			sensorManager.registerListener(this,lightSensor,SensorManager.SENSOR_DELAY_GAME);
			sensorManager.registerListener(this,proximitySensor,SensorManager.SENSOR_DELAY_GAME);
			sensorManager.registerListener(this,pressureSensor,SensorManager.SENSOR_DELAY_GAME);
			
			
			// Set up the preferences.
			mPrefs = WallPaperAndroidBoyR.this.getSharedPreferences(
					SHARED_PREFS_NAME, MODE_PRIVATE);

			// Register for notifications when preferences change.
			mPrefs.registerOnSharedPreferenceChangeListener(this);

			// Passing a null key loads the saved settings at start, because the listener reads the
			// keys regardless of which one changed.
			onSharedPreferenceChanged(mPrefs, null);

			mAudioManager = (AudioManager) WallPaperAndroidBoyR.this.getSystemService(Context.AUDIO_SERVICE);

			
			
			// Needed for onTouchEvent to receive taps.
			setTouchEventsEnabled(true);
		}

		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
		}

		/**
		 * Stops sensor updates and any pending frame before releasing the sound pool, so no later
		 * callback plays through it.
		 */
		public void onDestroy() {
			super.onDestroy();
			sensorManager.unregisterListener(this);
			
			handler.removeCallbacks(drawRunnable);
			pool.release();
		}

		/**
		 * visible is checked before each repost, so hiding the wallpaper ends the frame loop.
		 */
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (visible) {
				drawFrame();
			} else {
				handler.removeCallbacks(drawRunnable);
			}
		}

		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
		}

		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			// The size sets the bounce limits in drawFrame.
			this.width = width;
			this.height = height;
			drawFrame();
		}

		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Cleared here too, so a drawFrame already running does not post another frame.
			this.visible = false;
			handler.removeCallbacks(drawRunnable);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {

			super.onTouchEvent(event);
			int actionPerformed = event.getAction();
			int x = (int) event.getX();
			int y = (int) event.getY();

			switch (actionPerformed) {

			case MotionEvent.ACTION_DOWN:
				
				
				// The hit box is 100 by 100 pixels with strict bounds around the sprite centre.
				// For example, with the sprite at (200,300), a tap at (240,260) hits and a tap at
				// (250,300) misses.
				if ((x > px - 50 && x < px + 50) && (y > py - 50 && y < py + 50)) {

					// In idle mode a tap only switches to active mode and plays the sound; break
					// skips the hit frame.
					if(!bstart)
					{
						bstart=true;	
						if((mAudioManager.getRingerMode()!=AudioManager.RINGER_MODE_SILENT)&&
						(   mAudioManager.getRingerMode()!=AudioManager.RINGER_MODE_VIBRATE) && soundOn)
						{
							pool.play(soundIds[0],1,1, 0, 0, 1);
						}
						
						break;
					}

					SurfaceHolder holder = getSurfaceHolder();
					Canvas c = holder.lockCanvas();
					c.drawBitmap(main, 0, 0, null);

					
					// A sprite that was moving left shows image 5, otherwise image 4.
					if (direction==1) {					
						c.drawBitmap(image[5], px - 57, py - 57, null);
					}
					else
					{
						c.drawBitmap(image[4], px - 57, py - 57, null);						
					}

					holder.unlockCanvasAndPost(c);
					
					if((mAudioManager.getRingerMode()!=AudioManager.RINGER_MODE_SILENT)&&
					(   mAudioManager.getRingerMode()!=AudioManager.RINGER_MODE_VIBRATE)&&soundOn)
					{
						pool.play(soundIds[0],1,1, 0, 0, 1);
					}
					
					
					// Replaces the pending frame with one a second later, so the hit frame stays
					// on screen for 1000 ms.
					handler.removeCallbacks(drawRunnable);
					if (visible) {
						handler.postDelayed(drawRunnable, 1000);
					}
				}

				break;

			case MotionEvent.ACTION_UP:

				if ((x > px - 50 && x < px + 50) && ((y > py - 50))) {
				}

				break;

			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_CANCEL:
				break;
			default:
				break;
			}
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			// Each call also moves the sprite one step, but removeCallbacks in drawFrame keeps
			// only one frame pending.
			drawFrame();
		}

		/**
		 * Bounces, moves, then draws; the frame delay depends on the mode.
		 */
		private void drawFrame() {
			SurfaceHolder holder = getSurfaceHolder();

			// The check comes before the move, so the sprite can pass an edge by one step. With
			// width 480 and vx 10, px goes 480→490, then vx flips and px goes back to 480.
			if (px < 0 || width < px)
				vx = -vx;
			if (py < 0 || height < py)
				vy = -vy;

			px += vx;
			py += vy;

			Canvas c = holder.lockCanvas();
			// No surface to draw on yet or any more; onSurfaceChanged draws again.
			if (c == null)
				return;

			if(!bstart)
			{
				c.drawBitmap(main, 0, 0, null);
				if(ppx>px)
				{
					c.drawBitmap(image[6], px - 57, py - 57, null);
				}
				else
				{
					c.drawBitmap(image[7], px - 57, py - 57, null);					
				}
				// Removing before posting keeps at most one queued frame, even when several
				// callbacks call drawFrame.
				handler.removeCallbacks(drawRunnable);
				if (visible) {
					handler.postDelayed(drawRunnable, 300);
				}	
				holder.unlockCanvasAndPost(c);
			}
			else
			{
				c.drawColor(Color.WHITE);
				c.drawBitmap(main, 0, 0, null);

				// Alternates image 0 and image 1 moving right, or image 2 and image 3 moving left,
				// one per 100 ms frame.
				if(index==0)
				{	

					if(ppx>px)
					{
					c.drawBitmap(image[2], px - 57, py - 57, null);
					direction=1; 
					}
					else
					{
					c.drawBitmap(image[0], px - 57, py - 57, null);
					direction=0;
					}
					index = 1;
				}
				else
				{	

					if(ppx>px)
						{
						direction=1; 
						c.drawBitmap(image[3], px - 57, py - 57, null);				
						}
						else
						{
						direction=0;
						c.drawBitmap(image[1], px - 57, py - 57, null);
						}
					index=0; 
				}		
				holder.unlockCanvasAndPost(c);
				handler.removeCallbacks(drawRunnable);
				if (visible) {
					handler.postDelayed(drawRunnable, 100);
				}	
			}
			// Saved only after a frame is drawn, for the next frame's facing test.
			ppx=px;
			ppy=py;
		}

		
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}


		/**
		 * Both sensor branches write bstart, so the latest light reading can undo a shake
		 * activation.
		 */
		public void onSensorChanged(SensorEvent event) {
			Sensor sensor = event.sensor;
			float[] values = event.values;
			if(sensor.getType() == Sensor.TYPE_ACCELEROMETER)
			{
				xAxis = values[0];
				yAxis = values[1];
				zAxis = values[2];
				// Absolute values are taken so a tilt either way counts; for example, -6.2 becomes
				// 6.2, which is above the 5.0 threshold.
				if(xAxis<0) xAxis = -1* xAxis;
				if(yAxis<0) yAxis = -1* yAxis;
				if(xAxis>5.0f||yAxis>5.0f)
				{
					// The vibration and sound fire only on the switch from idle, not on every
					// shake event.
					if(!bstart)
					{
						vibrator.vibrate(1000);
						
						if((mAudioManager.getRingerMode()!=AudioManager.RINGER_MODE_SILENT)&&
						(   mAudioManager.getRingerMode()!=AudioManager.RINGER_MODE_VIBRATE)&&soundOn)
						{
							pool.play(soundIds[0],1,1, 0, 0, 1);
						}
						
						
						bstart=true;	
					}
				}
			}
			else if(sensor.getType() == Sensor.TYPE_LIGHT)
			{
				xAxis2 = values[0];
				yAxis2 = values[1];
				zAxis2 = values[2];
				
				// values[0] is the light level in lux; below 10 the wallpaper goes idle, otherwise
				// it goes active.
				if(xAxis2<10.0f) {
					bstart=false;
				}
				else
				{
					bstart=true;
				}
			}
				        
			
		}
		

		public void onSharedPreferenceChanged(SharedPreferences prefs,
				String key) {
			prefs.getString("cube2_shape", "cube");
			// Defaults to true, so sound is on until the preference is set false.
			soundOn = prefs.getBoolean("BASIC", true); 
		
		
		}

	}
}
