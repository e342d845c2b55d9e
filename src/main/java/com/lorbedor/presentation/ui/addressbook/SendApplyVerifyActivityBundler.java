/*
 * Carries SendApplyVerifyActivity's single argument, the contact id, in an Intent's extras under
 * Keys.M_CONTACT_ID. Builder collects the id together with launch flags, options and transition
 * animations, and produces a Bundle, an Intent or a started activity. Parser reads the extras
 * back, and into() writes the id onto the activity's mContactId. Both sides must use the same key
 * string.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SendApplyVerifyActivityBundler {
    public static final String TAG = "SendApplyVerifyActivityBundler";

    public interface Keys {
        String M_CONTACT_ID = "m_contact_id";
    }

    /**
     * Empty, so nothing from this activity is restored from saved state through this class.
     */
    public static void restoreState(SendApplyVerifyActivity target, Bundle savedInstanceState) {
    }

    /**
     * Hands back outState, creating an empty Bundle when given null, so the result is never null.
     */
    public static Bundle saveState(SendApplyVerifyActivity target, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    /**
     * A null Intent gives a Parser over null, whose hasMContactId() is false and whose
     * mContactId() returns null.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMContactId() {
            return !isNull() && bundle.containsKey(Keys.M_CONTACT_ID);
        }

        public String mContactId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_CONTACT_ID);
        }

        /**
         * Leaves mContactId untouched when the key is absent, so the field keeps its prior value.
         */
        public void into(SendApplyVerifyActivity target) {
            if (hasMContactId()) {
                target.mContactId = mContactId();
            }
        }
    }

    public static class Builder {
        private String mContactId;

        private int flags;

        /**
         * -1 means no animation was chosen; start() skips overridePendingTransition when both
         * fields stay -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() {
        }

        public Builder mContactId(String mContactId) {
            this.mContactId = mContactId;
            return this;
        }

        /**
         * Flags combine by OR, e.g. addFlag(1) then addFlag(4) stores 5.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int res) {
            enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            exitAnimRes = res;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * A null id is left out of the Bundle, so Parser.hasMContactId() then returns false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mContactId != null) {
                bundle.putString(Keys.M_CONTACT_ID, mContactId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SendApplyVerifyActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Options go to startActivity only when set; the transition override needs an Activity
         * context and runs after the start call.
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
}
