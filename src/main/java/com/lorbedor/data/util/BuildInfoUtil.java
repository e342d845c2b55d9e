/*
 * Holds one device label, built once at class load as manufacturer and model joined by a hyphen.
 */
package com.lorbedor.data.util;

import android.os.Build;

public class BuildInfoUtil {

    public static final String DEVICE_INFO = Build.MANUFACTURER + "-" + Build.MODEL;

}
