package com.lorbedor.presentation.util.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DialogBuilder;

/**
 * The device settings pages the app sends the user to: its own permission page and the battery
 * optimisation list (so push keeps running).
 */
public class DeviceUtil {

    /**
     * The app's own settings page, where its permissions are granted.
     */
    public static Intent getPermissionIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The list of apps exempt from battery optimisation.
     */
    public static Intent getWhiteListSetting() {
        Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Tells the user a permission was refused and offers to open the app's settings page.
     */
    public static void showNoPermissionDialog(final Context context, String message) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        new DialogBuilder(context)
                .content(message)
                .positiveText(R.string.go_to_setting)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        context.startActivity(getPermissionIntent(context));
                    }
                })
                .show();
    }
}
