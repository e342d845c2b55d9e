/*
 * Moves the single int argument mCurrentDefault2 into and out of Intent extras for
 * SelectLocationAreaRangeLimitActivity. The Builder records the value and the launch settings, and
 * start sends the Intent built from them. On the receiving side, parse wraps the extras, and into
 * writes the value onto the activity only when its key is present.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectLocationAreaRangeLimitActivityBundler {

    public static final String TAG = "SelectLocationAreaRangeLimitActivityBundler";

    public static Bundle saveState(SelectLocationAreaRangeLimitActivity target, Bundle state) {
	    Bundle bundle = state;
	    if (bundle == null) {
	        bundle = new Bundle();
	    }

	    return bundle;
	}

	public static void restoreState(SelectLocationAreaRangeLimitActivity target, Bundle state) {}

    public static Builder build() {

        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent, or one with no extras, ends in a Parser over a null Bundle, so
     * hasMCurrentDefault2 is false and into changes nothing.
     */
    public static Parser parse(Intent intent) {
        if(intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public interface Keys {
        String M_CURRENT_DEFAULT2 = "m_current_default2";
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMCurrentDefault2() {

            return !isNull() && bundle.containsKey(Keys.M_CURRENT_DEFAULT2);
        }

        public int mCurrentDefault2(int defaultVal) {
            if(isNull()) return defaultVal;
            return bundle.getInt(Keys.M_CURRENT_DEFAULT2, defaultVal);

        }

        public void into(SelectLocationAreaRangeLimitActivity target) {

            if (hasMCurrentDefault2()) {
                // The field's present value is the fallback for getInt, though the has check above
                // already shows the key exists.
                target.mCurrentDefault2 = mCurrentDefault2(target.mCurrentDefault2);
            }
        }
    }

    public static class Builder {

        private Bundle options;
        /**
         * Null until set, so bundle leaves the key out. Example:
         * build().mCurrentDefault2(1).bundle() holds m_current_default2 = 1, and parsing it into
         * an activity sets the field to 1, while build().bundle() is empty and leaves the field
         * unchanged.
         */
        private Integer mCurrentDefault2;
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private int flags;

        private Builder() {}

        public Builder mCurrentDefault2(int mCurrentDefault2) {
            this.mCurrentDefault2 = mCurrentDefault2;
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
            if (mCurrentDefault2 != null) {
                bundle.putInt(Keys.M_CURRENT_DEFAULT2, mCurrentDefault2);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectLocationAreaRangeLimitActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Without an Activity context the launch still happens, but enterAnimRes and exitAnimRes
         * are not applied.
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
