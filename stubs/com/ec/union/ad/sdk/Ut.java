// Stand-in for the host ad framework's utilities that the miad platform calls.
package com.ec.union.ad.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class Ut {
    private static final String TAG = "ECAd";

    public static Class<?> getCls(ClassLoader classLoader, String clsName) {
        try {
            return Class.forName(clsName, false, classLoader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static boolean isStringEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static void logI(String msg) {
        Log.i(TAG, msg);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
