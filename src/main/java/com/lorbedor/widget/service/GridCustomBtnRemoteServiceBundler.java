/*
 * A Bundler-style helper for GridCustomBtnRemoteService that declares no keys, so every bundle it
 * builds is empty and restoring reads nothing. Builder turns that empty bundle into an explicit
 * service intent, and Parser wraps an incoming bundle so into() can hand it to restoreState.
 */
package com.lorbedor.widget.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class GridCustomBtnRemoteServiceBundler {

    public static final String TAG = "GridCustomBtnRemoteServiceBundler";

    public static void restoreState(GridCustomBtnRemoteService target, Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
    }

    public static Bundle saveState(GridCustomBtnRemoteService target, Bundle outState) {
        // A null outState gets a fresh Bundle, so callers always receive a non-null result.
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over a null bundle, which isNull() then reports as true
        // instead of failing.
        if (intent == null) return new GridCustomBtnRemoteServiceBundler.Parser(null);
        return GridCustomBtnRemoteServiceBundler.parse(intent.getExtras());
    }

    public interface Keys {
    }

    public static class Builder {
        private Builder(){}

        public Bundle bundle() {
            Bundle savedState = new Bundle();
            return savedState;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, GridCustomBtnRemoteService.class);
            intent.putExtras(bundle());

            return intent;
        }

        public void start(Context context) {
            // Starts the service with the empty-extras intent from intent(context).
            context.startService(intent(context));
        }
    }

    public static class Parser {
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        private Bundle bundle;

        public boolean isNull() {
            return bundle == null;
        }

        public void into(GridCustomBtnRemoteService target) {
            GridCustomBtnRemoteServiceBundler.restoreState(target, bundle);
        }
    }
}
