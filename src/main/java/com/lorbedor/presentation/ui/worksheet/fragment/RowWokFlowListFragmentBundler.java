/*
 * Carries the app, worksheet and row ids of a RowWokFlowListFragment through an Android Bundle as
 * Strings. Builder collects the values and returns either the Bundle or a new fragment that has it
 * as arguments. Parser wraps a Bundle, which may be null, and reads the values back; Parser.into
 * copies them onto the fragment's fields. Writer and reader meet only through the Keys constants,
 * so both must use the same ones.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class RowWokFlowListFragmentBundler {

    public static final String TAG = "RowWokFlowListFragmentBundler";

    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ROW_ID = "m_row_id";
    }

    /**
     * Leaves the target untouched, so no field is read back from saved instance state here.
     */
    public static void restoreState(RowWokFlowListFragment target, Bundle savedInstanceState) {
    }

    /**
     * Writes nothing into the state. It returns the given bundle, or a new empty one when state is
     * null, so callers always get a non-null Bundle.
     */
    public static Bundle saveState(RowWokFlowListFragment target, Bundle state) {
        final Bundle bundle;
        if (state == null) {
            bundle = new Bundle();
        } else {
            bundle = state;
        }
        return bundle;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Every getter checks this first. A Parser built on a null Bundle therefore reports every
         * key as absent and returns null instead of throwing.
         */
        public boolean isNull() {
            return bundle == null;
        }


        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) {
                return null;
            }
            String string = bundle.getString(Keys.M_APP_ID);
            return string;
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) {
                return null;
            }
            String string = bundle.getString(Keys.M_WORK_SHEET_ID);
            return string;
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            if (isNull()) {
                return null;
            }
            String string = bundle.getString(Keys.M_ROW_ID);
            return string;
        }

        /**
         * Copies only keys that are present, so a field whose key is missing keeps the value the
         * fragment already holds and is not reset to null.
         */
        public void into(RowWokFlowListFragment target) {
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMRowId()) {
                target.mRowId = mRowId();
            }
        }
    }

    public static class Builder {
        private String mAppId;

        private String mWorkSheetId;

        private String mRowId;


        private Builder() {
        }

        public Builder mAppId(String value) {
            this.mAppId = value;
            return this;
        }


        public Builder mWorkSheetId(String value) {
            this.mWorkSheetId = value;
            return this;
        }


        public Builder mRowId(String value) {
            this.mRowId = value;
            return this;
        }


        /**
         * Null values are skipped and create no key. For example, mAppId("a").mRowId("r") gives a
         * Bundle with two keys, and hasMWorkSheetId() on its Parser is false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mAppId != null) {
                bundle.putString(Keys.M_APP_ID, this.mAppId);
            }
            if (this.mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, this.mWorkSheetId);
            }
            if (this.mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, this.mRowId);
            }
            return bundle;
        }

        /**
         * The Bundle becomes the fragment's arguments, where Parser can read it later.
         */
        public RowWokFlowListFragment create() {
            RowWokFlowListFragment fragment = new RowWokFlowListFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
