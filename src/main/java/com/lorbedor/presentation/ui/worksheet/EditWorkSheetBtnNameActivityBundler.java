/*
 * Carries the single launch argument of EditWorkSheetBtnNameActivity, the old button name, through
 * Intent extras. Builder.bundle writes M_OLD_NAME only when a name was set, and intent and start
 * send it. Parser reads it back, and into assigns it to the activity's mOldName only when the key
 * is present. saveState and restoreState keep nothing, so the name comes only from the launch
 * extras.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class EditWorkSheetBtnNameActivityBundler {
    public static final String TAG = "EditWorkSheetBtnNameActivityBundler";
    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one without extras, gives a Parser over null whose into leaves mOldName
     * unchanged.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Bundle saveState(EditWorkSheetBtnNameActivity target, Bundle state) {
        Bundle bundle = state == null ? new Bundle() : state;
        return bundle;
    }

    public static void restoreState(EditWorkSheetBtnNameActivity target, Bundle state) {
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMOldName() {
            return !isNull() && bundle.containsKey(Keys.M_OLD_NAME);
        }

        /**
         * Returns null both when the bundle is null and when the key is missing.
         */
        public String mOldName() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_OLD_NAME);
        }

        /**
         * When the key is missing, mOldName keeps whatever value it already had.
         */
        public void into(EditWorkSheetBtnNameActivity target) {
            if (hasMOldName()) {
                target.mOldName = mOldName();
            }
        }
    }

    public static class Builder {
        private String mOldName;
        private int flags;
        private Bundle options;
        /**
         * -1 marks an animation that was not set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mOldName(String mOldName) {
            this.mOldName = mOldName;
            return this;
        }

        /**
         * Accumulates flags with OR; intent() applies them with setFlags.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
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

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mOldName != null) {
                bundle.putString(Keys.M_OLD_NAME, mOldName);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, EditWorkSheetBtnNameActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Uses the options overload only when options were set. The transition is overridden only
         * when the context is an Activity and at least one animation resource is not -1.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    /**
     * Shared by Builder.bundle and Parser so that writer and reader use the same name.
     */
    public interface Keys {
        String M_OLD_NAME = "m_old_name";
    }

}
