/*
 * Passes mId and mConverType to SelectCoverShowModeActivity through Intent extras and reads them
 * back. Builder stores the values and launch settings, and bundle writes only the values that were
 * set. start launches the activity with optional options and transition animations. parse wraps
 * the incoming extras in a Parser, whose into copies each key that is present onto the activity's
 * fields. The Keys strings tie the writing and reading sides together.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectCoverShowModeActivityBundler {

    public static final String TAG = "SelectCoverShowModeActivityBundler";

    public static Bundle saveState(SelectCoverShowModeActivity target, Bundle state) {
	    Bundle bundle = state;
	    if (bundle == null) {
	        bundle = new Bundle();
	    }

	    return bundle;
	}

	public static void restoreState(SelectCoverShowModeActivity target, Bundle state) {}

    public static Builder build() {

        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if(intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public interface Keys {
        String M_ID = "m_id";
        String M_CONVER_TYPE = "m_conver_type";
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMId() {

            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            if(isNull()) return null;
            return bundle.getString(Keys.M_ID);

        }

        public boolean hasMConverType() {

            return !isNull() && bundle.containsKey(Keys.M_CONVER_TYPE);
        }

        /**
         * getInt yields defaultVal when the key is absent, and the null-bundle check returns it
         * too, so callers always get an int.
         */
        public int mConverType(int defaultVal) {
            if(isNull()) return defaultVal;
            return bundle.getInt(Keys.M_CONVER_TYPE, defaultVal);

        }

        /**
         * mConverType is assigned only when its key exists, with the field's current value as the
         * fallback. Example: extras holding m_id "a" and no m_conver_type set mId to "a" and leave
         * mConverType at its prior value.
         */
        public void into(SelectCoverShowModeActivity target) {

            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMConverType()) {
                target.mConverType = mConverType(target.mConverType);
            }
        }
    }

    public static class Builder {

        private Bundle options;
        private String mId;
        /**
         * Boxed so that an unset type stays null and is left out of the Bundle, while an explicit
         * 0 is still written; a plain int could not tell 0 apart from not set.
         */
        private Integer mConverType;
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private int flags;

        private Builder() {}

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }
        public Builder mConverType(int mConverType) {
            this.mConverType = mConverType;
            return this;
        }

        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes( int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes( int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mConverType != null) {
                bundle.putInt(Keys.M_CONVER_TYPE, mConverType);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectCoverShowModeActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * options decides which startActivity overload runs. The enter and exit animations are
         * applied only when context is an Activity and at least one of them is not -1.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof 	Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(
                            enterAnimRes, exitAnimRes);
                }
            }
        }
    }
}
