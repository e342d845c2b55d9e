/*
 * Carries the activity's three arguments, mClass, mId and mWorksheetId, between callers and
 * EditMemberPermissionFirstActivity through a Bundle. Builder collects the values and turns them
 * into a Bundle, an Intent or a started activity. Parser reads them back from an Intent or Bundle,
 * and into copies them onto the activity's fields. Builder writes the same key strings that Keys
 * defines, so both must change together. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

/**
 * Builds and parses the arguments of {@link EditMemberPermissionFirstActivity}.
 */
public class EditMemberPermissionFirstActivityBundler {
    public static final String TAG = "EditMemberPermissionFirstActivityBundler";

    public static void restoreState(EditMemberPermissionFirstActivity target,
                                    Bundle state) {
    }

    public static Bundle saveState(EditMemberPermissionFirstActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_WORKSHEET_ID = "m_worksheet_id";
    }

    /**
     * Builder for creating new instance of a {@link EditMemberPermissionFirstActivity}
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Method to parse arguments from the {@link android.content.Intent} or {@link Bundle}.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Method to parse arguments from the {@link android.content.Intent} or {@link Bundle}.
     */
    public static Parser parse(Intent value) {
        // A null intent gives a Parser over a null bundle: its has methods then return false and
        // its getters return null.
        if (value == null) {
            return new Parser(null);
        }

        return parse(value.getExtras());
    }

    /**
     * Class used to build bundle for the {@link EditMemberPermissionFirstActivity}
     */
    public static class Builder {
        private Class mClass;

        private String mId;

        private String mWorksheetId;

        /**
         * Flags are OR-combined by addFlag. In the two animation fields, -1 means no transition
         * was chosen.
         */
        private int flags;

        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Bundle options;

        /**
         * Build using {@link EditMemberPermissionFirstActivityBundler#build()}.
         */
        private Builder() {
        }

        public Builder mClass(Class value) {
            this.mClass = value;
            return this;
        }

        public Builder mId(String value) {
            this.mId = value;
            return this;
        }

        public Builder mWorksheetId(String value) {
            this.mWorksheetId = value;
            return this;
        }

        public Builder addFlag(int flag) {
            this.flags = this.flags | flag;
            return this;
        }

        public Builder enterAnimRes(int value) {
            this.enterAnimRes = value;
            return this;
        }

        public Builder exitAnimRes(int value) {
            this.exitAnimRes = value;
            return this;
        }

        public Builder options(Bundle value) {
            this.options = value;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            // Null values are skipped, so an unset argument leaves no key and the Parser's
            // matching has method reports false for it.
            if (mClass != null) {
                bundle.putSerializable("m_class", mClass);
            }

            if (mId != null) {
                bundle.putString("m_id", mId);
            }

            if (mWorksheetId != null) {
                bundle.putString("m_worksheet_id", mWorksheetId);
            }

            return bundle;
        }

        /**
         * Binds all the arguments that were set via the Builder to a new {@link android.content.Intent}
         * for {@link EditMemberPermissionFirstActivity}.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, EditMemberPermissionFirstActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the new intent's flags with the accumulated set, which is 0 if
            // addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Calls {@link Context#startActivity(Intent)}.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition is overridden only when the context is an Activity and at least one
            // animation was set.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    /**
     * Enables parsing of the {@link Intent} or {@link Bundle}
     * using the fluent interface.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Check if bundle is null
         *
         * @return true if a bundle is null
         * false otherwise
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            if (hasMClass()) {
                // silentCast is given the expected type java.lang.Class and a null default for the
                // stored Serializable.
                return Utils.<Class>silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG);
            }

            return null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            if (isNull()) {
                return null;
            }

            // Unlike mClass, this reads the key without checking it first, so a missing key yields
            // null from getString.
            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMWorksheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
        }

        public String mWorksheetId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_WORKSHEET_ID);
        }

        /**
         * Injects the parsed arguments into the target.
         *
         * @param target Target of parsed arguments
         */
        public void into(EditMemberPermissionFirstActivity target) {
            // Each field is written only when its key exists, so absent arguments keep whatever
            // value the target already holds.
            if (hasMClass()) {
                target.mClass = mClass();
            }

            if (hasMId()) {
                target.mId = mId();
            }

            if (hasMWorksheetId()) {
                target.mWorksheetId = mWorksheetId();
            }
        }
    }
}
