/*
 * Wraps one private SharedPreferences file holding the login id, a first-launch flag, a night-mode
 * flag and any string or boolean key. It also keeps a few process-wide static values. Each setter
 * writes through the single editor made in the constructor and commits synchronously, so a later
 * getter sees the new value.
 */
package com.dorririo.userapp.Utility;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class PrefManager {

    /**
     * Shared by every instance; each constructor call reloads it from assets and overwrites it.
     */
    public static Typeface typeface;
    public static final String NIGHT_MODE = "NIGHT_MODE";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String LOGIN_ID = "LOGIN";
    private static final String PREF_NAME = "galigali";
    public static String pushRID = "0";
    private String filename;

    Context _context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private boolean isNightModeEnabled = false;
    public static String  Type= "image";

    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/roboto_medium.ttf");
    }

    /**
     * Clears every key, not only the login id. Afterwards getLoginId returns "0", and
     * isFirstTimeLaunch and isNightModeEnabled both return true.
     */
    public void Logout() {
        editor.clear();
        editor.commit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    public void setLoginId(String loginId) {
        editor.putString(LOGIN_ID, loginId);
        editor.commit();
    }

    public String getLoginId() {
        return pref.getString(LOGIN_ID, "0");
    }

    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setBool(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * A key that was never set reads as true, not false.
     */
    public boolean getBool(String key) {
        return pref.getBoolean(key, true);
    }

    public void setValue(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * A key that was never set reads as "0", the same marker getLoginId returns when no login is
     * stored.
     */
    public String getValue(String key) {
        return pref.getString(key, "0");
    }

    public static boolean isNetworkAvailable(Activity context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, hence the null check
        // before isConnected.
        return activeNetwork != null && activeNetwork.isConnected();
    }


    public boolean isNightModeEnabled() {
        // Reads the stored flag rather than the instance field, and returns true when it was never
        // set.
        return pref.getBoolean(NIGHT_MODE, true);
    }

    public void setIsNightModeEnabled(boolean isNightModeEnabled) {
        this.isNightModeEnabled = isNightModeEnabled;

        editor.putBoolean(NIGHT_MODE, isNightModeEnabled);
        editor.commit();
    }



}
