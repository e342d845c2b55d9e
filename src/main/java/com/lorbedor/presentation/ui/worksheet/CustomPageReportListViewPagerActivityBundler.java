/*
 * Builds the Intent that launches the report pager activity and reads its extras back into the
 * activity. Builder holds each optional argument boxed, so unset ones are left out of the Bundle.
 * intent() adds the accumulated flags, and start() launches, passing options when they are set and
 * overriding the transition when asked. Parser wraps the extras and treats a null Bundle or Intent
 * as having no values. into() copies onto the activity only the keys that are present.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CustomPageReportListViewPagerActivityBundler {
    public static final String TAG = "CustomPageReportListViewPagerActivityBundler";

    /**
     * The activity keeps no saved state here, so restoring does nothing.
     */
    public static void restoreState(CustomPageReportListViewPagerActivity customPageReportListViewPagerActivity,
                                    Bundle savedState) {
        // Nothing to restore
    }

    public static Bundle saveState(CustomPageReportListViewPagerActivity customPageReportListViewPagerActivity,
                                   Bundle outState) {
        // A null outState is replaced, so callers always get a non-null Bundle back.
        if (outState == null) outState = new Bundle();
        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            // A null intent gives a parser over a null bundle. Every getter then returns its
            // default, and into() changes nothing.
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Extra key names shared by Builder.bundle() and Parser. Renaming one breaks reading values
     * written under the old name.
     */
    public interface Keys {
        String M_CURRENT_INDEX = "m_current_index";

        String M_IS_ADMIN_OR_OWNER = "m_is_admin_or_owner";

        String M_APP_ID = "m_app_id";
    }

    public static class Builder {
        /**
         * Boxed so that null means the value was never set and its key is left out of the extras.
         */
        private Integer mCurrentIndex;

        private Boolean mIsAdminOrOwner;

        private String mAppId;

        private int flags;

        /**
         * -1 means no transition override for that direction.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() {
        }

        public Builder mCurrentIndex(int mCurrentIndex) {
            this.mCurrentIndex = mCurrentIndex;
            return this;
        }

        public Builder mIsAdminOrOwner(boolean mIsAdminOrOwner) {
            this.mIsAdminOrOwner = mIsAdminOrOwner;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        /**
         * Same flags as {@link Intent#setFlags(int flags)}.
         *
         * @param flags flags
         * @return The same builder object
         */
        public Builder addFlag(int flags) {
            // Flags add up and are never cleared. For example, addFlag(A) then addFlag(B) gives
            // A|B.
            this.flags |= flags;
            return this;
        }

        /**
         * Custom animation resources to be used with {@link android.app.Activity#overridePendingTransition(int, int)}
         * after starting the activity. The transition is applied unless both resources are {@code -1}.
         *
         * @param enterAnimRes  -1 to avoid overriding animation
         * @return The same builder object
         */
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }
        /**
         * Exit animation for overridePendingTransition; -1 leaves it unset.
         */
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * @return A new Bundle holding the arguments that were set
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Only arguments that were set are written, so Parser's has checks can tell a missing
            // value from a default.
            if (this.mCurrentIndex != null) bundle.putInt(Keys.M_CURRENT_INDEX, this.mCurrentIndex);
            if (this.mIsAdminOrOwner != null) bundle.putBoolean(Keys.M_IS_ADMIN_OR_OWNER, this.mIsAdminOrOwner);
            if (this.mAppId != null) bundle.putString(Keys.M_APP_ID, this.mAppId);
            return bundle;
        }

        /**
         * @param context context used to build the Intent
         * @return A new Intent for {@link CustomPageReportListViewPagerActivity} with the arguments and flags set
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, CustomPageReportListViewPagerActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the intent. With no addFlag calls it sets 0.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (this.options == null) {
                context.startActivity(this.intent(context));
            } else {
                context.startActivity(this.intent(context), options);
            }
            // The transition is applied only when the context is an Activity and at least one
            // resource is not -1. The other value is then passed as it is, even if it is -1.
            if (context instanceof Activity
                    && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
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

        /**
         * containsKey separates a missing argument from one stored with the default value.
         */
        public boolean hasMCurrentIndex() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_INDEX);
        }

        /**
         * Returns defaultVal when the bundle is null or the key is missing.
         */
        public int mCurrentIndex(int defaultVal) {
            if (isNull()) {
                return defaultVal;
            } else {
                return bundle.getInt(Keys.M_CURRENT_INDEX, defaultVal);
            }
        }

        public boolean hasMIsAdminOrOwner() {
            return !isNull() && bundle.containsKey(Keys.M_IS_ADMIN_OR_OWNER);
        }

        public boolean mIsAdminOrOwner(boolean defaultVal) {
            if (isNull()) {
                return defaultVal;
            } else {
                return bundle.getBoolean(Keys.M_IS_ADMIN_OR_OWNER, defaultVal);
            }
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        /**
         * Returns null when the bundle is null or the key is missing.
         */
        public String mAppId() {
            if (isNull()) {
                return null;
            } else {
                return bundle.getString(Keys.M_APP_ID);
            }
        }

        public void into(CustomPageReportListViewPagerActivity customPageReportListViewPagerActivity) {
            // Passing the field's current value as the default leaves the field unchanged if the
            // stored value cannot be read as that type.
            if (hasMCurrentIndex()) customPageReportListViewPagerActivity.mCurrentIndex = mCurrentIndex(customPageReportListViewPagerActivity.mCurrentIndex);
            if (hasMIsAdminOrOwner()) customPageReportListViewPagerActivity.mIsAdminOrOwner = mIsAdminOrOwner(customPageReportListViewPagerActivity.mIsAdminOrOwner);
            // The app id is assigned only when its key is present, so a missing key keeps the
            // field's existing value.
            if (hasMAppId()) customPageReportListViewPagerActivity.mAppId = mAppId();
        }
    }
}
