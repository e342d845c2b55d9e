// Stand-in for the KF5 screen that writes a new feedback (vendor service, not rebuilt): an empty screen that closes.
package com.kf5.sdk.ticket.ui;

import android.app.Activity;
import android.os.Bundle;

public class FeedBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
