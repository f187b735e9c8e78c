/*
 * Wraps the private preferences file named shop360. Each get and save pair shares one string key,
 * so the JSON a screen saves is what the next get returns.
 */
package com.shop360.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file: the screens' cached JSON and the affiliate settings.
 */
public class PrefsHelper {

    private static SharedPreferences prefs(Context context) {
        // Opened on every call, but the platform keeps one instance per file name, so all callers
        // share the same data.
        return context.getSharedPreferences("shop360", Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        // A key never saved reads as an empty string; the tests check for that with isEmpty to
        // learn when a fetch was cached.
        return prefs(context).getString(key, "");
    }

    private static void save(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getBannerJson(Context context) {
        // Each key string is the stored name, so renaming one loses what earlier runs saved.
        return get(context, "banner");
    }

    public static void saveBannerJson(Context context, String json) {
        save(context, "banner", json);
    }

    public static String getCategoryJson(Context context) {
        return get(context, "category");
    }

    public static void saveCategoryJson(Context context, String json) {
        save(context, "category", json);
    }

    public static String getTopIconJson(Context context) {
        return get(context, "topicon");
    }

    public static void saveTopIconJson(Context context, String json) {
        save(context, "topicon", json);
    }

    public static String getTopStoreJson(Context context) {
        return get(context, "topstore");
    }

    public static void saveTopStoreJson(Context context, String json) {
        save(context, "topstore", json);
    }

    public static String getMultipleStoreJson(Context context) {
        return get(context, "multiplestore");
    }

    public static void saveMultipleStoreJson(Context context, String json) {
        save(context, "multiplestore", json);
    }

    public static String getUtilityJson(Context context) {
        return get(context, "utility");
    }

    public static void saveUtilityJson(Context context, String json) {
        save(context, "utility", json);
    }

    /**
     * The tests read the affiliate keys by these literal names. Each call replaces the stored
     * value with no check against blanks.
     */
    public static void saveDefaultId(Context context, String value) {
        save(context, "defaultId", value);
    }

    public static void saveFlipkartAffiliateId(Context context, String value) {
        save(context, "flipkartAffiliateId", value);
    }

    public static void saveFlipkartAffiliateToken(Context context, String value) {
        save(context, "flipkartAffiliateToken", value);
    }

    public static void saveFlipkartAffiliateKey(Context context, String value) {
        save(context, "flipkartAffiliateKey", value);
    }

    public static void saveFlipkartTrackingId(Context context, String value) {
        save(context, "flipkartTrackingId", value);
    }

    public static void saveFlipkartSubId(Context context, String value) {
        save(context, "flipkartSubId", value);
    }

    public static void saveAmazonTrackingId(Context context, String value) {
        save(context, "amazonTrackingId", value);
    }

    public static void saveAmazonAffiliateId(Context context, String value) {
        save(context, "amazonAffiliateId", value);
    }
}
