package com.dalderio.baselibrary.sharePreferenceMMKV;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store, kept in one SharedPreferences file. init must run (the Application
 * does it) before values are read or written; instances got earlier work once it has run.
 */
public class ShareferenceUtils {

    private static final String DEFAULT_NAME = "ShareferenceUtils";

    private static final ShareferenceUtils sInstance = new ShareferenceUtils();
    private static Context sContext;
    private static String sName = DEFAULT_NAME;

    private ShareferenceUtils() {
    }

    /**
     * @param name the store's file name; null for the default one
     */
    public static void init(Context context, String name) {
        sContext = context.getApplicationContext();
        sName = name == null ? DEFAULT_NAME : name;
    }

    public static ShareferenceUtils getShareferenceUtils() {
        return sInstance;
    }

    private SharedPreferences prefs() {
        if (sContext == null) {
            throw new IllegalStateException("ShareferenceUtils.init has not run");
        }
        return sContext.getSharedPreferences(sName, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void setString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
