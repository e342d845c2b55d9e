/*
 * Shows a dialog telling the user to update the HR app, built and shown from the constructor. The
 * download button opens the same fixed address in the in-app web view, and cancel runs an empty
 * callback. Unlike the install dialog, it takes no listener and sets no flag.
 */
package com.lorbedor.presentation.util.rn;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

public class CheckMdhrVrersionDialog {
    public CheckMdhrVrersionDialog(final Context context) {
        new DialogBuilder(context)
                .title(R.string.hr_app_download_title)
                .content(R.string.hr_app_update_tips)
                .negativeText(R.string.cancel)
                .positiveText(R.string.download)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        String downUrl;
                        downUrl = "https://downloads.example/hr_app.apk";
                        // Started on the given context; no flag or callback follows the click.
                        Bundler.webViewActivity(downUrl, null, null).start(context);
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {

            }
        }).show();
    }
}
