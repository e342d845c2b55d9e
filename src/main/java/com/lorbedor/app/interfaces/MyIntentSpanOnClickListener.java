package com.lorbedor.app.interfaces;

import android.content.Context;
import android.view.View;

import in.workarounds.bundler.Bundler;

/**
 * Click listeners for the tappable names in texts.
 */
public class MyIntentSpanOnClickListener {

    /**
     * Opens the person's contact card.
     */
    public static View.OnClickListener getUserListener(final Context context, final String userId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundler.contactDetailActivity(userId).start(context);
            }
        };
    }
}
