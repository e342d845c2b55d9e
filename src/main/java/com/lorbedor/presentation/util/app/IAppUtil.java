/*
 * Declares app helpers: a package-installed check, a host app version threshold check, and media
 * scanning.
 */
package com.lorbedor.presentation.util.app;

import android.content.Context;

public interface IAppUtil {
    boolean checkAppInstalled(String pkgName);

    boolean checkHrVersionBelow1200();

    void notifyMediaToScan(Context context, String videoPath);
}
