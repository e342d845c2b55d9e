/*
 * Implements the help-desk entry points for the host screens. checkBindEmail reads the current
 * user held in GlobalEntity, and showEmailBindDialog offers a way to the screen where an e-mail is
 * set. The three goto methods each start one KF5 SDK activity with a plain intent and no extras.
 * Callers are expected to check the e-mail before starting a help-desk screen.
 */
package com.lorbedor.presentation.util.kf5;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.kf5.sdk.im.ui.KF5ChatActivity;
import com.kf5.sdk.ticket.ui.FeedBackActivity;
import com.kf5.sdk.ticket.ui.LookFeedBackActivity;
import com.lorbedor.R;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.push.IPushManager;
import com.lorbedor.presentation.util.toast.IToastor;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

/**
 * Opens the help desk's screens (the KF5 SDK, a host service; its screens are stand-ins here).
 * The help desk identifies the user by e-mail, so without one the user is asked to bind it first.
 */
public class KF5ManagerImpl implements IKF5Manager {

    /**
     * Source of the current user whose e-mail decides whether the help desk can be used.
     */
    private final GlobalEntity mGlobalEntity;
    private final IResUtil mResUtil;

    /**
     * Only the global entity and the resource util are kept; the other dependencies are accepted
     * but not stored.
     */
    public KF5ManagerImpl(Application application, GlobalEntity globalEntity, IResUtil resUtil, IPushManager pushManager,
                          IPreferenceManager preferenceManager, IToastor toastor) {
        mGlobalEntity = globalEntity;
        mResUtil = resUtil;
    }

    @Override
    public boolean checkBindEmail() {
        // No logged-in user counts the same as a user with an empty e-mail: both give false.
        CurUser curUser = mGlobalEntity.getCurUser();
        return curUser != null && !TextUtils.isEmpty(curUser.email);
    }

    @Override
    public void showEmailBindDialog(final Activity activity) {
        // The dialog has only a positive button, so dismissing it leaves the e-mail unbound.
        new DialogBuilder(activity)
                .content(mResUtil.getString(R.string.feedback_need_bind_email))
                .positiveText(R.string.go_to_bind)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Bundler.modifyEmailActivity(true).start(activity);
                    }
                })
                .show();
    }

    @Override
    public void gotoFeedBackActivity(Activity activity, boolean fromNotification) {
        // fromNotification does not change the intent; the same feedback screen opens either way.
        activity.startActivity(new Intent(activity, FeedBackActivity.class));
    }

    @Override
    public void gotoFeedBackListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LookFeedBackActivity.class));
    }

    @Override
    public void gotoKF5ChatActivity(Activity activity) {
        activity.startActivity(new Intent(activity, KF5ChatActivity.class));
    }
}
