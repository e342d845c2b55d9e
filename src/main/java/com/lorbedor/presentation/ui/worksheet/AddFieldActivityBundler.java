/*
 * Builds launch intents for AddFieldActivity with three optional extras and reads them back from a
 * Bundle or Intent. Builder writes only the values that were set, and Parser reports each key's
 * presence and value. Parser.into copies the keys that are present onto the activity's mClass, mId
 * and mHasCompany. Saving instance state writes nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class AddFieldActivityBundler {
    public static final String TAG = "AddFieldActivityBundler";

    /**
     * Restores nothing from saved state; the fields keep whatever values they already hold.
     */
    public static void restoreState(AddFieldActivity target, Bundle state) {}

    /**
     * Returns the given bundle untouched, or a new empty one when it is null, so the result is
     * never null.
     */
    public static Bundle saveState(AddFieldActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over a null bundle, so isNull is true and every getter
        // returns null or its default.
        if (intent == null)
            return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * addFlag ORs flags together, and intent() later sets them as the intent's flags.
         */
        private int flags;
        /**
         * -1 marks an animation as unset. start only overrides the transition when at least one
         * value differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;
        private Class mClass;
        private String mId;
        /**
         * Boxed so that an unset value (null) can be told apart from false; bundle() skips it when
         * null.
         */
        private Boolean mHasCompany;

        private Builder() {
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mHasCompany(boolean mHasCompany) {
            this.mHasCompany = mHasCompany;
            return this;
        }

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
            // Example: build().mId("a").bundle() holds only the m_id key, so a Parser over it
            // reports hasMClass and hasMHasCompany as false.
            Bundle mBundle = new Bundle();
            if (mClass != null) {
                mBundle.putSerializable("m_class", mClass);
            }
            if (mId != null) {
                mBundle.putString("m_id", mId);
            }
            if (mHasCompany != null) {
                mBundle.putBoolean("m_has_company", mHasCompany);
            }
            return mBundle;
        }

        public Intent intent(Context context) {
            final Intent mIntent = new Intent(context, AddFieldActivity.class);
            mIntent.putExtras(bundle());
            // setFlags replaces the intent's flags with exactly those collected through addFlag.
            mIntent.setFlags(this.flags);
            return mIntent;
        }

        public void start(Context context) {
            // The options Bundle is passed to startActivity only when one was set.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override needs an Activity; with any other Context the animation
            // values are not applied.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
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

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey("m_class");
        }

        @SuppressWarnings("unchecked")
        public Class mClass() {
            if (hasMClass()) {
                // Reads the value only when the key exists; otherwise it returns null without
                // reading the bundle.
                return Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey("m_id");
        }

        @SuppressWarnings("unchecked")
        public String mId() {
            // Checks only for a null bundle; a missing key still yields null from getString.
            if (isNull()) return null;
            return bundle.getString("m_id");
        }

        public boolean hasMHasCompany() {
            return !isNull() && bundle.containsKey("m_has_company");
        }

        @SuppressWarnings("unchecked")
        public boolean mHasCompany(boolean dflt) {
            // Falls back to dflt both for a null bundle and for a missing key.
            if (isNull()) return dflt;
            return bundle.getBoolean("m_has_company", dflt);
        }

        /**
         * Copies only the keys that are present, so missing extras leave the target's current
         * values in place. mHasCompany passes the target's current value as its default.
         */
        public void into(AddFieldActivity target) {
            if (hasMClass()) {
                target.mClass = this.mClass();
            }
            if (hasMId()) {
                target.mId = this.mId();
            }
            if (hasMHasCompany()) {
                target.mHasCompany = this.mHasCompany(target.mHasCompany);
            }
        }
    }

    /**
     * The same literal keys that Builder and Parser use. A key changed in one place but not the
     * others would break the round trip.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_HAS_COMPANY = "m_has_company";
    }
}
