package com.lorbedor.presentation.util.intent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

/**
 * Pins a shortcut to an app (or an approval module) on the home screen. The shortcut id is the
 * app's id, so pinning it again updates the existing one.
 */
public class LauncherUtil {

    /**
     * {@code icon} is used when given, else the drawable {@code iconResId}.
     */
    public static boolean addShortCut(Context context, String name, String id, Intent intent, int iconResId, Bitmap icon) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return false;
        }
        if (intent.getAction() == null) {
            intent.setAction(Intent.ACTION_MAIN);
        }
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, TextUtils.isEmpty(id) ? name : id)
                .setShortLabel(name)
                .setIcon(icon != null ? IconCompat.createWithBitmap(icon) : IconCompat.createWithResource(context, iconResId))
                .setIntent(intent)
                .build();
        return ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
    }
}
