/*
 * Argument helper for WorkSheetRowLogFragment. Builder collects the worksheet and row ids, writes
 * them into a Bundle and sets that Bundle as the fragment's arguments. Parser reads the same
 * Bundle back and copies the keys it finds into the fragment's fields. Both sides share the string
 * constants in Keys, so the names stay consistent. restoreState and saveState move no fields;
 * saveState only ensures a non-null Bundle is returned.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class WorkSheetRowLogFragmentBundler {
    public static final String TAG = "WorkSheetRowLogFragmentBundler";

    public static void restoreState(WorkSheetRowLogFragment workSheetRowLogFragment, Bundle savedState) {
    }

    public static Bundle saveState(WorkSheetRowLogFragment workSheetRowLogFragment, Bundle savedState) {
        Bundle state = savedState;
        if (savedState == null) {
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

    /**
     * These key strings are the contract between Builder.bundle and Parser; changing one here
     * changes both sides.
     */
    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ROW_ID = "m_row_id";
    }

    /**
     * Parser tolerates a null bundle: isNull short-circuits the checks, so the has methods report
     * false and the getters return null.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) {
                return null;
            } else {
                return this.bundle.getString(Keys.M_WORK_SHEET_ID);
            }

        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            if (isNull()) {
                return null;
            } else {
                return this.bundle.getString(Keys.M_ROW_ID);
            }

        }

        /**
         * Only keys present in the bundle overwrite fields, so a missing key leaves the fragment's
         * current value, which is null on a freshly built fragment.
         */
        public void into(WorkSheetRowLogFragment workSheetRowLogFragment) {

            if (this.hasMWorkSheetId()) {
                workSheetRowLogFragment.mWorkSheetId = this.mWorkSheetId();
            }

            if (this.hasMRowId()) {
                workSheetRowLogFragment.mRowId = this.mRowId();
            }

        }


    }

    /**
     * Unset ids stay null, which bundle() treats as absent.
     */
    public static class Builder {
        private String mWorkSheetId;
        private String mRowId;


        private Builder() {
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }


        /**
         * Null ids are skipped rather than stored. For example, build().mRowId("7").bundle() holds
         * one key, and Parser.hasMWorkSheetId then reports false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, this.mWorkSheetId);
            }

            if (this.mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, this.mRowId);
            }

            return bundle;
        }

        /**
         * The ids travel only through setArguments. They reach the fragment's fields later, when
         * Bundler.inject parses the arguments in initInjector.
         */
        public WorkSheetRowLogFragment create() {
            WorkSheetRowLogFragment workSheetRowLogFragment = new WorkSheetRowLogFragment();
            workSheetRowLogFragment.setArguments(bundle());
            return workSheetRowLogFragment;
        }
    }
}
