/*
 * Carries a worksheet id and a row id through the argument Bundle of a WorkSheetLogFragment.
 * Builder collects the two strings and either returns them as a Bundle or creates the fragment
 * with that Bundle as its arguments. Parser reads the same keys back, and its into method copies
 * the values that are present onto the fragment's fields. saveState and restoreState keep no
 * fragment state of their own.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class WorkSheetLogFragmentBundler {
    public static final String TAG = "WorkSheetLogFragmentBundler";

    /**
     * Nothing from the fragment is written. A null outState is only replaced by an empty Bundle,
     * so the caller always gets a non-null one back.
     */
    public static Bundle saveState(WorkSheetLogFragment input, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    /**
     * Restores nothing; the fragment's ids are set through Parser.into from the argument Bundle
     * instead.
     */
    public static void restoreState(WorkSheetLogFragment output, Bundle savedState) {
    }

    /**
     * Builder.bundle and Parser both use these keys. Renaming one would stop Parser from finding
     * values already stored in existing arguments.
     */
    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";

        String M_ROW_ID = "m_row_id";
    }

    public static class Builder {
        private String mWorkSheetId;

        private String mRowId;

        private Builder() {
        }

        public WorkSheetLogFragmentBundler.Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public WorkSheetLogFragmentBundler.Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null id is left out of the Bundle rather than stored as null. Its has-check then
            // returns false, and into leaves the fragment field alone.
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, mRowId);
            }
            return bundle;
        }

        public WorkSheetLogFragment create() {
            WorkSheetLogFragment _fragment = new WorkSheetLogFragment();
            _fragment.setArguments(bundle());
            return _fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A null bundle, such as a fragment with no arguments, makes every getter return null and
         * every has-check return false.
         */
        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(WorkSheetLogFragmentBundler.Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) return null;
            return bundle.getString(WorkSheetLogFragmentBundler.Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(WorkSheetLogFragmentBundler.Keys.M_ROW_ID);
        }

        public String mRowId() {
            if (isNull()) return null;
            return bundle.getString(WorkSheetLogFragmentBundler.Keys.M_ROW_ID);
        }

        /**
         * Only keys that are present are copied, so a field keeps its current value when its key
         * is missing. For example, a Bundle with only m_work_sheet_id sets mWorkSheetId and leaves
         * mRowId unchanged.
         */
        public void into(WorkSheetLogFragment target) {
            if (hasMWorkSheetId()) target.mWorkSheetId = mWorkSheetId();
            if (hasMRowId()) target.mRowId = mRowId();
        }
    }
}
