package com.lorbedor.presentation.ui.worksheet.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.content.ContextCompat;

class Utils {

    /**
     * Returns true if the emulated or external storage is ready for use.
     */
    public static boolean isStorageReady() {
        // Only MEDIA_MOUNTED counts; a read-only mount is reported as not ready.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Returns true if the WRITE_EXTERNAL_STORAGE permission is granted.
     */
    public static boolean isPermissionGranted(Context context) {
        // Checks WRITE_EXTERNAL_STORAGE only; no other storage permission is checked.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
