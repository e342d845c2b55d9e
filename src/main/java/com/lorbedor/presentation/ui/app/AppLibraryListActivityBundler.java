/*
 * Carries an AppCategory into AppLibraryListActivity through intent extras under the key
 * m_app_category. Builder collects the category, intent flags, transition animations and launch
 * options, then builds the intent and starts the activity. Parser reads the extras back, and
 * into() copies the category into the activity's field. saveState and restoreState keep no state:
 * saveState only returns the given bundle, or a new one when it is null.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppCategory;

public class AppLibraryListActivityBundler {
    public static final String TAG = "AppLibraryListActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Bundle saveState(AppLibraryListActivity target, Bundle state) {
        if (null == state) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(AppLibraryListActivity target, Bundle state) {

    }

    /**
     * A null intent, or one without extras, gives a Parser whose isNull is true, so its accessors
     * return null or false instead of throwing.
     */
    public static Parser parse(Intent intent) {
        if (null == intent) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return null == bundle;
        }

        public boolean hasMAppCategory() {
            return !isNull() && bundle.containsKey("m_app_category");
        }

        public AppCategory mAppCategory() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable("m_app_category");
        }

        public void into(AppLibraryListActivity target) {
            // When the key is absent the field is left as it was.
            if (hasMAppCategory()) {
                target.mAppCategory = mAppCategory();
            }
        }
    }

    public static class Builder {

        private AppCategory mAppCategory;
        private int flags;
        /**
         * -1 means no custom animation; start overrides the transition only when at least one of
         * the two values was set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {

        }

        public Builder mAppCategory(AppCategory mAppCategory) {
            this.mAppCategory = mAppCategory;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by OR, so repeated calls add more flags; intent() then replaces the
            // intent's flags with this whole set.
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Without a category the bundle stays empty, and Parser.into then leaves the
            // activity's field untouched.
            if (null != mAppCategory) {
                bundle.putParcelable("m_app_category", mAppCategory);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AppLibraryListActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition is only overridden when starting from an Activity; any other context
            // skips it.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    public interface Keys {
        String M_APP_CATEGORY = "m_app_category";
    }
}
