/*
 * Shows a dialog asking the user to install the HR app, built and shown from the constructor. The
 * install button opens the fixed download address in the in-app web view activity. The other
 * button marks the HR app as known on the application object. Either way the optional listener is
 * told afterwards.
 */
package com.lorbedor.presentation.util.rn;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

public class CheckMdhrInstallDialog {

    public CheckMdhrInstallDialog(final Context context, final MDHRActionListener mdhrActionListener) {
        new DialogBuilder(context)
                .title(R.string.hr_app_download_title)
                .content(R.string.hr_app_download_content)
                .negativeText(R.string.i_see)
                .positiveText(R.string.install)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        String downUrl;
                        // The download address is a fixed string, not read from configuration or
                        // the server.
                        downUrl = "https://downloads.example/hr_app.apk";
                        Bundler.webViewActivity(downUrl, null, null).start(context);
                        // A null listener is allowed; the click action above still runs.
                        if (null != mdhrActionListener) {
                            mdhrActionListener.onPositiveClick();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The flag is set before onNegativeClick, so the listener already sees the
                        // app as known.
                        LorbedorApp.getInstance().setHRAppKnown(true);
                        if (null != mdhrActionListener) {
                            mdhrActionListener.onNegativeClick();
                        }
                    }
                })
                .show();
    }

    public interface MDHRActionListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
