// Stand-in for the host framework's log tool, writing through android.util.Log.
package com.ec.union.ecu.spg.tool;

import android.util.Log;

public class LogTool {
    private static final String TAG = "ECU";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
