/*
 * Shows the dialog that follows a successful share, driven by a ShareSuccessEvent. The event is
 * first removed from the bus's sticky events. The dialog then offers two choices: staying in the
 * app, which only closes the dialog, or going back, which finishes the hosting Activity and posts
 * GoBackSharePageEvent for other listeners.
 */
package com.lorbedor.presentation.ui.share;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.share.event.GoBackSharePageEvent;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;

public class ShareSuccessDialog {

    public static void show(ShareSuccessEvent event, final Context context) {
        // Removing the event before showing the dialog keeps the same sticky event from reaching
        // subscribers that register later.
        MDEventBus.getBus().removeStickyEvent(event);

        new MaterialDialog.Builder(context)
                .content(R.string.share_success)
                .negativeText(R.string.go_back)
                .positiveText(context.getString(R.string.stay_lorbedor, OemTypeEnumBiz.mCurrentAppName))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // A non-Activity context is not finished, but GoBackSharePageEvent is
                        // still posted.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                        MDEventBus.getBus().post(new GoBackSharePageEvent());
                    }
                })
                .build()
                .show();
    }
}
