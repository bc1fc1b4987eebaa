package kr.telsabex.WallPaperAndroidBoyR;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings activity named by res/xml/wallpaper.xml; shows the "BASIC" sound switch and writes it
 * to the preferences that the engine listens to.
 */
public class WallPaperAndroidBoyRSettings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		getPreferenceManager().setSharedPreferencesName(
				WallPaperAndroidBoyR.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.wallpaper_settings);
	}
}
