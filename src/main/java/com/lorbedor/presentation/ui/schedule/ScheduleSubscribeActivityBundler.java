/*
 * Carries the single url parameter of ScheduleSubscribeActivity through the launch Intent. Callers
 * chain build().url(...).start(context), and the activity reads it back with
 * parse(intent).into(activity). Both sides use the key in Keys. saveState and restoreState hold
 * nothing for this screen.
 */
package com.lorbedor.presentation.ui.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Packs and unpacks the extras of ScheduleSubscribeActivity; a key is written only for a value that was set.
 */
public class ScheduleSubscribeActivityBundler {
    public static final String TAG = "ScheduleSubscribeActivityBundler";

    public interface Keys {
        String URL = "url";
    }

    /**
     * Nothing is saved: it returns the given bundle, or a new empty one if given null.
     */
    public static Bundle saveState(ScheduleSubscribeActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ScheduleSubscribeActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent or missing extras leave the parser empty, and into then does nothing.
        return new Parser(intent == null ? null : intent.getExtras());
    }

    public static class Builder {
        private String url;

        private Builder() {
        }

        public Builder url(String value) {
            url = value;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null url writes no key, so the parser's hasUrl is false instead of reporting a
            // stored null.
            if (url != null) {
                bundle.putString(Keys.URL, url);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ScheduleSubscribeActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasUrl() {
            return !isNull() && bundle.containsKey(Keys.URL);
        }

        public String url() {
            return isNull() ? null : bundle.getString(Keys.URL);
        }

        public void into(ScheduleSubscribeActivity target) {
            // Only a present key overwrites target.url; otherwise the field keeps what it had.
            if (hasUrl()) {
                target.url = url();
            }
        }
    }
}
