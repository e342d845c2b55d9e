/*
 * Moves the two launch parameters of ScheduleSelectAddressActivity through a Bundle. A caller
 * chains build().mClass(...).mId(...) and then calls start or intent; the receiving side runs
 * parse(...).into(activity). Both sides read the same constants in Keys. saveState and
 * restoreState carry nothing, so the fields come only from the launch extras.
 */
package com.lorbedor.presentation.ui.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Packs and unpacks the extras of ScheduleSelectAddressActivity; a key is written only for a value that was set.
 */
public class ScheduleSelectAddressActivityBundler {
    public static final String TAG = "ScheduleSelectAddressActivityBundler";

    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
    }

    /**
     * Keeps no field: it returns the given bundle untouched, or a new empty one when given null.
     */
    public static Bundle saveState(ScheduleSelectAddressActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ScheduleSelectAddressActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent, or one with no extras, gives a parser whose isNull is true; every has
        // check is then false and into changes nothing.
        return new Parser(intent == null ? null : intent.getExtras());
    }

    public static class Builder {
        private Class mClass;
        private String mId;

        private Builder() {
        }

        public Builder mClass(Class value) {
            mClass = value;
            return this;
        }

        public Builder mId(String value) {
            mId = value;
            return this;
        }

        /**
         * Null values are left out instead of stored. For example, build().mId("42").bundle()
         * holds only m_id, so the parser later reports hasMClass() as false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ScheduleSelectAddressActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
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
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // The Serializable value is cast back to Class; an absent key gives null.
            return isNull() ? null : (Class) bundle.getSerializable(Keys.M_CLASS);
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        /**
         * Only keys present in the bundle overwrite the target, so a field the launcher skipped
         * keeps its current value.
         */
        public void into(ScheduleSelectAddressActivity target) {
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
        }
    }
}
