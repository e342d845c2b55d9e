// Stand-in for the KF5 customer-service chat screen (vendor service, not rebuilt): an empty screen that closes.
package com.kf5.sdk.im.ui;

import android.app.Activity;
import android.os.Bundle;

public class KF5ChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
