/*
 * Reads two entries from the manifest meta-data of the running package, so the pay code gets its
 * credentials without hard-coding them. Both getters share one lookup, which answers null rather
 * than throwing when the entry, the whole meta-data bundle or the package itself is missing.
 */
package com.ec.adap;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the Xiaomi appId and appKey from the app's meta-data, as text; null when absent.
 */
public class UtilMi {
    public static final String MI_APP_ID_KEY = "MI_APP_ID";
    public static final String MI_APP_KEY_KEY = "MI_APP_KEY";

    public static String getAppId(Context context) {
        return getMetaData(context, MI_APP_ID_KEY);
    }

    public static String getAppKey(Context context) {
        return getMetaData(context, MI_APP_KEY_KEY);
    }

    private static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all, so it is checked
            // before get is called on it.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            // String.valueOf makes a value stored as a number come back as its decimal text, so
            // callers always get a String.
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
