package com.lorbedor.presentation.util.kf5;

import android.app.Activity;

/**
 * The help desk: feedback tickets, the ticket list and the customer-service chat, which need the
 * user's e-mail.
 */
public interface IKF5Manager {

    boolean checkBindEmail();

    void showEmailBindDialog(Activity activity);

    void gotoFeedBackActivity(Activity activity, boolean fromNotification);

    void gotoFeedBackListActivity(Activity activity);

    void gotoKF5ChatActivity(Activity activity);
}
