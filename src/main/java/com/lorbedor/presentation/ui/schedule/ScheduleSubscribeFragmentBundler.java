/*
 * Carries the url argument of ScheduleSubscribeFragment. build().url(...).create() makes the
 * fragment with its arguments already set, and the fragment reads them back through
 * parse(bundle).into(fragment). Unlike the activity helpers there is no Intent path, because the
 * bundle is the fragment's arguments.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

/**
 * Packs and unpacks the arguments of ScheduleSubscribeFragment; a key is written only for a value that was set.
 */
public class ScheduleSubscribeFragmentBundler {
    public static final String TAG = "ScheduleSubscribeFragmentBundler";

    public interface Keys {
        String URL = "url";
    }

    /**
     * Saves nothing: it returns the given bundle, or a new empty one when given null.
     */
    public static Bundle saveState(ScheduleSubscribeFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ScheduleSubscribeFragment target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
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
            if (url != null) {
                bundle.putString(Keys.URL, url);
            }
            return bundle;
        }

        /**
         * Arguments are attached before the fragment is returned, so they are in place before any
         * transaction adds it.
         */
        public ScheduleSubscribeFragment create() {
            ScheduleSubscribeFragment fragment = new ScheduleSubscribeFragment();
            fragment.setArguments(bundle());
            return fragment;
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

        /**
         * Only a present key overwrites the field; a parser over a null bundle leaves url as it
         * was.
         */
        public void into(ScheduleSubscribeFragment target) {
            if (hasUrl()) {
                target.url = url();
            }
        }
    }
}
