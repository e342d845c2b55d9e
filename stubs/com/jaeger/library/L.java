// Stand-in for the small logger of Jaeger's SelectableTextView sample: writes to Android's Log.
package com.jaeger.library;

import android.util.Log;

public class L {
    private static final String TAG = "SelectableText";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
