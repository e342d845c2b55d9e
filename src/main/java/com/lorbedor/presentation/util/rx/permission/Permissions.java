package com.lorbedor.presentation.util.rx.permission;

import android.Manifest;

/**
 * Permission sets the screens ask for together.
 */
public class Permissions {

    /**
     * Reading and writing shared storage (saving downloads, picking files).
     */
    public static final String[] EXTERNAL = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
