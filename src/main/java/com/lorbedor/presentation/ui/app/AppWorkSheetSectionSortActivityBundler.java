/*
 * Builds launch intents for AppWorkSheetSectionSortActivity and reads them back. Builder collects
 * the AppDetailData, intent flags, start options and transition animations, then bundle(),
 * intent() and start() turn them into extras and a startActivity call. Parser wraps the received
 * extras, and into() copies the value onto the activity's field. Both sides write the extras key
 * as the literal string held in Keys. No instance state is kept across recreation.
 */
package com.lorbedor.presentation.ui.app;

import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("all")
public class AppWorkSheetSectionSortActivityBundler {

    public static final String TAG = "AppWorkSheetSectionSortActivityBundler";

    public interface Keys {
        String M_APP_DETAIL_DATA = "m_app_detail_data";
    }

    /**
     * Returns the given bundle unchanged, or a new empty one when it is null.
     */
    public static Bundle saveState(AppWorkSheetSectionSortActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(AppWorkSheetSectionSortActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }


    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent, or one without extras, yields a Parser whose isNull() is true.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private com.lorbedor.data.model.net.app.AppDetailData mAppDetailData;

        private int flags;
        private android.os.Bundle options;
        /**
         * -1 marks an animation as unset. start() overrides the transition only when at least one
         * of the two is set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mAppDetailData(com.lorbedor.data.model.net.app.AppDetailData mAppDetailData) {
            this.mAppDetailData = mAppDetailData;
            return this;
        }

        /**
         * Flags accumulate with OR. For example, calls with 0x1 and then 0x4 leave 0x5.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(android.os.Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundler = new Bundle();

            // A null value is left out, so the receiver's has check returns false instead of
            // reading a stored null.
            if (mAppDetailData != null) {
                bundler.putParcelable("m_app_detail_data", mAppDetailData);
            }

            return bundler;
        }

        public android.content.Intent intent(android.content.Context context) {
            android.content.Intent intent = new android.content.Intent(context, AppWorkSheetSectionSortActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the new intent with exactly the ones collected.
            intent.setFlags(flags);
            return intent;
        }

        public void start(android.content.Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Only an Activity context can override the transition. Other contexts start without
            // it.
            if (context instanceof android.app.Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((android.app.Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

        public boolean hasMAppDetailData() {
            return !isNull() && bundle.containsKey("m_app_detail_data");
        }

        public com.lorbedor.data.model.net.app.AppDetailData mAppDetailData() {
            if (isNull()) return null;
            return bundle.getParcelable("m_app_detail_data");
        }

        public void into(AppWorkSheetSectionSortActivity target) {
            // Leaves the field unchanged when the key is absent.
            if (hasMAppDetailData())
                target.mAppDetailData = mAppDetailData();
        }
    }
}
