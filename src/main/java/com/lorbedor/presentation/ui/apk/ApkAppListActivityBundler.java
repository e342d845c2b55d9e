/*
 * Carries an ApkInfo to ApkAppListActivity in intent extras under the key in Keys. Builder
 * collects the ApkInfo, intent flags, optional start options and transition animations. bundle,
 * intent and start then build and launch the intent. Parser reads the extras back, and into copies
 * the ApkInfo into the activity's mApkInfo field. saveState and restoreState store and restore
 * nothing, so mApkInfo comes only from the launch extras.
 */
package com.lorbedor.presentation.ui.apk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.apk.ApkInfo;

public class ApkAppListActivityBundler {
    public static final String TAG = "ApkAppListActivityBundler";

    public interface Keys {
        String M_APK_INFO = "m_apk_info";
    }

    public static Bundle saveState(final ApkAppListActivity target,
                                   final Bundle state) {
        // Returns the given bundle, or a new empty one when it is null, with nothing added.
        final Bundle _state = state != null ? state : new Bundle();

        return _state;
    }

    public static void restoreState(final ApkAppListActivity target,
                                    final Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(final Bundle extras) {
        return new Parser(extras);
    }

    public static Parser parse(final Intent intent) {
        // A null intent gives a Parser over null. Its isNull is then true, hasMApkInfo is false
        // and mApkInfo returns null, so nothing throws.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return (bundle == null);
        }

        public boolean hasMApkInfo() {
            return !isNull() && bundle.containsKey(Keys.M_APK_INFO);
        }

        public ApkInfo mApkInfo() {
            if (isNull())
                return null;
            return (ApkInfo) bundle.getParcelable(Keys.M_APK_INFO);
        }

        public void into(final ApkAppListActivity target) {
            // The field is assigned only when the key is present, so missing extras leave the
            // activity's current value as it is.
            if (hasMApkInfo()) {
                target.mApkInfo = mApkInfo();
            }
        }
    }

    public static class Builder {
        private ApkInfo mApkInfo;
        private int flags;
        /**
         * -1 marks an animation as unset. start skips overridePendingTransition only when both are
         * still -1, so setting just one passes -1 for the other.
         */
        private int enterAnimRes = -1, exitAnimRes = -1;
        private Bundle options;

        private Builder() {

        }

        public Builder mApkInfo(final ApkInfo mApkInfo) {
            this.mApkInfo = mApkInfo;
            return this;
        }

        public Builder addFlag(final int flag) {
            // Flags are OR-ed together, so repeated calls add up. intent() then applies them with
            // setFlags, replacing any flags the intent had.
            this.flags = this.flags | flag;
            return this;
        }

        public Builder enterAnimRes(final int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(final int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(final Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            // A null ApkInfo is left out of the bundle entirely, so the receiving Parser reports
            // hasMApkInfo as false.
            if (mApkInfo != null) {
                bundle.putParcelable(Keys.M_APK_INFO, mApkInfo);
            }
            return bundle;
        }

        public Intent intent(final Context context) {
            final Intent intent = new Intent(context, ApkAppListActivity.class);
            intent.putExtras(this.bundle());
            intent.setFlags(flags);

            return intent;
        }

        public void start(final Context context) {
            // Without options the plain startActivity overload is used; otherwise the options
            // bundle is passed along.
            if (options == null) {
                context.startActivity(this.intent(context));
            } else {
                context.startActivity(this.intent(context), options);
            }

            // Transition overrides apply only when the context is an Activity; with any other
            // context the animation settings are ignored.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes,
                            exitAnimRes);
                }
            }
        }
    }
}
