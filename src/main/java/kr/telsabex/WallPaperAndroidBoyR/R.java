package kr.telsabex.WallPaperAndroidBoyR;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        public static final int action=0x7f010005;
        public static final int appcode=0x7f010006;
        public static final int adtype=0x7f010007;
        public static final int age=0x7f010009;
        public static final int effect=0x7f01000c;
        public static final int gender=0x7f010008;
        public static final int gps=0x7f01000b;
        public static final int keywords=0x7f010003;
        public static final int reloadInterval=0x7f01000a;
        public static final int refreshInterval=0x7f010004;
        public static final int backgroundColor=0x7f010000;
        public static final int primaryTextColor=0x7f010001;
        public static final int secondaryTextColor=0x7f010002;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int klicon=0x7f020001;
        public static final int licon=0x7f020002;
        public static final int main=0x7f020003;
        public static final int right_fly_1=0x7f020004;
        public static final int sample=0x7f020005;
        public static final int sample1=0x7f020006;
        public static final int sample2=0x7f020007;
        public static final int sample3=0x7f020008;
        public static final int sample4=0x7f020009;
        public static final int sample5=0x7f02000a;
        public static final int sample6=0x7f02000b;
        public static final int sample7=0x7f02000c;
    }
    public static final class id {
        public static final int ad=0x7f070000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int tablayout=0x7f030001;
    }
    public static final class raw {
        public static final int s1=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int author=0x7f060003;
        public static final int cube2_settings=0x7f060007;
        public static final int cube2_settings_summary=0x7f060009;
        public static final int cube2_settings_title=0x7f060008;
        public static final int description=0x7f060002;
        public static final int hello=0x7f060000;
        public static final int wallpaper_cube1=0x7f060004;
        public static final int wallpaper_cube2=0x7f060005;
        public static final int wallpaper_cube3=0x7f060006;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_admob_android_ads_AdView.
           @see #com_admob_android_ads_AdView_backgroundColor
           @see #com_admob_android_ads_AdView_primaryTextColor
           @see #com_admob_android_ads_AdView_secondaryTextColor
           @see #com_admob_android_ads_AdView_keywords
           @see #com_admob_android_ads_AdView_refreshInterval
         */
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link kr.telsabex.WallPaperAndroidBoyR.R.attr#backgroundColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
        */
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        /**
          <p>This symbol is the offset where the {@link kr.telsabex.WallPaperAndroidBoyR.R.attr#primaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
        */
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        /**
          <p>This symbol is the offset where the {@link kr.telsabex.WallPaperAndroidBoyR.R.attr#secondaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
        */
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
        /**
          <p>This symbol is the offset where the {@link kr.telsabex.WallPaperAndroidBoyR.R.attr#keywords}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
        */
        public static final int com_admob_android_ads_AdView_keywords = 3;
        /**
          <p>This symbol is the offset where the {@link kr.telsabex.WallPaperAndroidBoyR.R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
        */
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        /** Attributes that can be used with a com_cauly_android_ad_AdView.
           @see #com_cauly_android_ad_AdView_action
           @see #com_cauly_android_ad_AdView_appcode
           @see #com_cauly_android_ad_AdView_adtype
           @see #com_cauly_android_ad_AdView_gender
           @see #com_cauly_android_ad_AdView_age
           @see #com_cauly_android_ad_AdView_reloadInterval
           @see #com_cauly_android_ad_AdView_gps
           @see #com_cauly_android_ad_AdView_effect
         */
        public static final int[] com_cauly_android_ad_AdView = {
            0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
            0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c
        };
        /**
          <p>This symbol is the offset where the {@link kr.telsabex.WallPaperAndroidBoyR.R.attr#action}
          attribute's value can be found in the {@link #com_cauly_android_ad_AdView} array.
        */
        public static final int com_cauly_android_ad_AdView_action = 0;
        /**
          <p>This symbol is the offset where the {@link kr.telsabex.WallPaperAndroidBoyR.R.attr#appcode}
          attribute's value can be found in the {@link #com_cauly_android_ad_AdView} array.
        */
        public static final int com_cauly_android_ad_AdView_appcode = 1;
        /**
          <p>This symbol is the offset where the {@link kr.telsabex.WallPaperAndroidBoyR.R.attr#adtype}
          attribute's value can be found in the {@link #com_cauly_android_ad_AdView} array.
        */
        public static final int com_cauly_android_ad_AdView_adtype = 2;
        /**
          <p>This symbol is the offset where the {@link kr.telsabex.WallPaperAndroidBoyR.R.attr#age}
          attribute's value can be found in the {@link #com_cauly_android_ad_AdView} array.
        */
        public static final int com_cauly_android_ad_AdView_age = 4;
        /**
          <p>This symbol is the offset where the {@link kr.telsabex.WallPaperAndroidBoyR.R.attr#effect}
          attribute's value can be found in the {@link #com_cauly_android_ad_AdView} array.
        */
        public static final int com_cauly_android_ad_AdView_effect = 7;
        /**
          <p>This symbol is the offset where the {@link kr.telsabex.WallPaperAndroidBoyR.R.attr#gender}
          attribute's value can be found in the {@link #com_cauly_android_ad_AdView} array.
        */
        public static final int com_cauly_android_ad_AdView_gender = 3;
        /**
          <p>This symbol is the offset where the {@link kr.telsabex.WallPaperAndroidBoyR.R.attr#gps}
          attribute's value can be found in the {@link #com_cauly_android_ad_AdView} array.
        */
        public static final int com_cauly_android_ad_AdView_gps = 6;
        /**
          <p>This symbol is the offset where the {@link kr.telsabex.WallPaperAndroidBoyR.R.attr#reloadInterval}
          attribute's value can be found in the {@link #com_cauly_android_ad_AdView} array.
        */
        public static final int com_cauly_android_ad_AdView_reloadInterval = 5;
    }
    public static final class xml {
        public static final int wallpaper=0x7f040000;
        public static final int wallpaper_settings=0x7f040001;
    }
}
