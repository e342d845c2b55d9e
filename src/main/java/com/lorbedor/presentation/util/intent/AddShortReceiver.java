/*
 * Broadcast receiver whose onReceive only passes a fixed string to L.d; it does not read the
 * context or the intent.
 */
package com.lorbedor.presentation.util.intent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalteza.assist.L;

public class AddShortReceiver extends BroadcastReceiver {

  @Override public void onReceive(Context context, Intent intent) {
    L.d("AddShortReceiver");
  }
}
