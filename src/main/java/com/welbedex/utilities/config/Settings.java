package com.welbedex.utilities.config;

/**
 * Global app configuration. All fields are static and most are mutable, so code elsewhere can
 * change them at runtime.
 */
public class Settings {

    //Set ON OFF (1 = ON, 0 = OFF)
   public static String STATUS_APP = "0";
   public static String ON_OF_DATA = "1";

    public static boolean TESTMODE_FAN = true;
    public static String FAN_BANNER_NATIVE = "YOUR_PLACEMENT_ID";
    public static String FAN_INTER = "YOUR_PLACEMENT_ID";

    //If use StartApp
    public static String STARAPPID = "YOUR_STARTAPP_ID";


    public static String APPLOVIN_REWARD = "";
    public static String APPLOVIN_INTER = "";
    public static String APPLOVIN_BANNER = "";

    //AdMob unit ids
    public static String ADMOB_INTER = "YOUR_ADMOB_INTER_ID";
    public static String ADMOB_NATIVE = "YOUR_ADMOB_NATIVE_ID";
    public static String ADMOB_OPENADS = "YOUR_ADMOB_OPENADS_ID";
    public static String ADMOB_REWARD = "YOUR_ADMOB_REWARD_ID";

    public static String INTER_MOPUB = "";
    public static String BANNER_MOPUB = "";
    public static String REWARD_MOPUB = "";


    public static String ON_OFF_ADS = "1";
    public static String ON_OFF_CATEGORY = "1";
    public static String ON_OFF_MOREAPP = "1";

    /**
     * WallpaperAdapter matches APPLOVIN, STARTAPP, FACEBOOK, ADMOB and MOPUB. Any other value
     * shows no interstitial.
     */
    public static String SELECT_ADS = "ADMOB";

    //choice of backup ads  (choice STARTAPP,FACEBOOK,MOPUB,APPLOVIN)
    public static String SELECT_BACKUP_ADS  = "STARTAPP";

    //BACKUP_MODE = 1 : Using Backup , BACKUP_MODE = 0 : Not Using Backup
    public static String BACKUP_MODE  = "1";


    /**
     * Because COUNTER must exceed this value, 10 means an ad is attempted on every 12th wallpaper
     * click.
     */
    public static int INTERVAL = 10; // interval ads
    /**
     * Counts wallpaper clicks since the last ad attempt. WallpaperAdapter increments and resets
     * it.
     */
    public static int COUNTER = 0;

    public static int COIN_REWARD = 1000; //Reward coins


    public static String KEY_PACK = "com.welbedex.utilities";// your package key

    public static String URL_DATA = "https://data.example/android/utilities/welbedex/json.json"; //JSON data URL

    public static String LINK_REDIRECT = "https://play.google.com/store/apps/details?id=com.example.app&hl=en"; //redirect link

    public static String Privacy_police = "file:///android_asset/privacy_policy.html";

}
