/*
 * Builds launch intents for CustomAppGuideConfigActivity that carry the guide mode and app id, and
 * parses them back onto the activity. Builder gathers the two values along with intent flags,
 * start options and transition animations. bundle() writes only the values that were set, intent()
 * targets the activity, and start() launches it. Parser reports whether each key is present and
 * reads it, and into() copies the present values onto the activity. saveState and restoreState
 * keep nothing across recreation.
 */
package com.lorbedor.presentation.ui.app;

import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("all")
public class CustomAppGuideConfigActivityBundler {

    public static final String TAG = "CustomAppGuideConfigActivityBundler";

    public interface Keys {
        String M_CURRENT_MODE = "m_current_mode";
        String M_APP_ID = "m_app_id";
    }

    public static Bundle saveState(CustomAppGuideConfigActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(CustomAppGuideConfigActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }


    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private String mAppId;

        /**
         * Boxed so that an unset mode is null and left out of the bundle, which keeps it apart
         * from an explicit 0.
         */
        private Integer _mCurrentMode;
        private int flags;
        private android.os.Bundle options;
        /**
         * -1 means unset. start() overrides the transition only when either value is set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mCurrentMode(int mCurrentMode) {
            this._mCurrentMode = mCurrentMode;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are combined with OR. For example, 0x10 and then 0x20 gives 0x30.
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

            // Only set values are written. A missing key makes the Parser's has checks return
            // false.
            if (_mCurrentMode != null) {
                bundler.putInt("m_current_mode", _mCurrentMode);
            }

            if (mAppId != null) {
                bundler.putString("m_app_id", mAppId);
            }

            return bundler;
        }

        public android.content.Intent intent(android.content.Context context) {
            android.content.Intent intent = new android.content.Intent(context, CustomAppGuideConfigActivity.class);
            intent.putExtras(bundle());
            // Replaces the new intent's flags with exactly the collected ones.
            intent.setFlags(flags);
            return intent;
        }

        public void start(android.content.Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Overriding the transition needs an Activity context. Other contexts launch without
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

        public boolean hasMCurrentMode() {
            return !isNull() && bundle.containsKey("m_current_mode");
        }

        public int mCurrentMode(int defaultVal) {
            if (isNull()) return defaultVal;
            // Returns defaultVal when the bundle is null or lacks the key. For example,
            // mCurrentMode(2) on an empty bundle gives 2.
            return bundle.getInt("m_current_mode", defaultVal);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey("m_app_id");
        }

        public String mAppId() {
            if (isNull()) return null;
            return bundle.getString("m_app_id");
        }

        public void into(CustomAppGuideConfigActivity target) {
            // Passing the current field as the default keeps its value if the key is missing,
            // though hasMCurrentMode already guards that case.
            if (hasMCurrentMode())
                target.mCurrentMode = mCurrentMode(target.mCurrentMode);
            // mAppId is overwritten only when present, so a launch without it leaves the field
            // null.
            if (hasMAppId())
                target.mAppId = mAppId();
        }
    }
}
