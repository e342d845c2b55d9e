/*
 * Argument helper for WorkSheetRowLogH5Fragment that moves four values through a Bundle. Builder
 * stores the worksheet id, row id, isWorkFlowSave flag and log-id list under the Keys constants,
 * then attaches the Bundle with setArguments. Parser reads the same keys back and copies the ones
 * present into the fragment's fields. restoreState and saveState move no fields; saveState just
 * returns the given Bundle or a new empty one.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import java.util.ArrayList;

public class WorkSheetRowLogH5FragmentBundler {
    public static final String TAG = "WorkSheetRowLogH5FragmentBundler";

    public static void restoreState(WorkSheetRowLogH5Fragment workSheetRowLogH5Fragment, Bundle savedState) {
    }

    public static Bundle saveState(WorkSheetRowLogH5Fragment workSheetRowLogH5Fragment, Bundle savedState) {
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
     * Shared by Builder.bundle and Parser; the two id keys use the same strings as the list
     * fragment's bundler.
     */
    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ROW_ID = "m_row_id";
        String IS_WORK_FLOW_SAVE = "is_work_flow_save";
        String M_LOG_IDS = "m_log_ids";
    }

    /**
     * A null bundle makes every has method false, the getters return null, and isWorkFlowSave
     * returns its default.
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

        public boolean hasIsWorkFlowSave() {
            return !isNull() && bundle.containsKey(Keys.IS_WORK_FLOW_SAVE);
        }

        /**
         * Returns defaultValue when the bundle is null and, through getBoolean, when the key is
         * absent or not a boolean.
         */
        public boolean isWorkFlowSave(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            } else {
                return this.bundle.getBoolean(Keys.IS_WORK_FLOW_SAVE, defaultValue);
            }

        }

        public boolean hasMLogIds() {
            return !isNull() && bundle.containsKey(Keys.M_LOG_IDS);
        }

        /**
         * Returns null for a null bundle or a missing key; otherwise it returns whatever list the
         * bundle holds.
         */
        public ArrayList<String> mLogIds() {
            if (isNull()) {
                return null;
            } else {
                return this.bundle.getStringArrayList(Keys.M_LOG_IDS);
            }

        }

        /**
         * Each field is overwritten only when its key is present, so missing keys keep the
         * fragment's initial values: null ids, false for the flag, and an empty log list.
         */
        public void into(WorkSheetRowLogH5Fragment workSheetRowLogH5Fragment) {

            if (this.hasMWorkSheetId()) {
                workSheetRowLogH5Fragment.mWorkSheetId = this.mWorkSheetId();
            }

            if (this.hasMRowId()) {
                workSheetRowLogH5Fragment.mRowId = this.mRowId();
            }

            if (this.hasIsWorkFlowSave()) {
                // The fragment's current flag is the default, so a key holding a non-boolean value
                // leaves the existing setting in place.
                workSheetRowLogH5Fragment.isWorkFlowSave = this.isWorkFlowSave(workSheetRowLogH5Fragment.isWorkFlowSave);
            }

            if (this.hasMLogIds()) {
                // When present, this replaces the initial empty list with the bundle's list, which
                // can be null if null was stored under the key.
                workSheetRowLogH5Fragment.mLogIds = this.mLogIds();
            }

        }


    }

    public static class Builder {
        private String mWorkSheetId;
        private String mRowId;
        /**
         * Boxed so that unset differs from false: bundle() writes the flag only after
         * isWorkFlowSave(...) has been called.
         */
        private Boolean isWorkFlowSave;
        private ArrayList<String> mLogIds;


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

        public Builder isWorkFlowSave(boolean isWorkFlowSave) {
            this.isWorkFlowSave = isWorkFlowSave;
            return this;
        }

        public Builder mLogIds(ArrayList<String> mLogIds) {
            this.mLogIds = mLogIds;
            return this;
        }


        /**
         * Each value is written only when set. For example,
         * build().mRowId(r).isWorkFlowSave(false).bundle() holds two keys, and Parser then leaves
         * mWorkSheetId null and mLogIds as the empty default.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, this.mWorkSheetId);
            }

            if (this.mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, this.mRowId);
            }

            if (this.isWorkFlowSave != null) {
                bundle.putBoolean(Keys.IS_WORK_FLOW_SAVE, this.isWorkFlowSave);
            }

            if (this.mLogIds != null) {
                bundle.putStringArrayList(Keys.M_LOG_IDS, this.mLogIds);
            }

            return bundle;
        }

        /**
         * Returns a new fragment carrying these arguments, which Bundler.inject reads back in the
         * fragment's initInjector.
         */
        public WorkSheetRowLogH5Fragment create() {
            WorkSheetRowLogH5Fragment workSheetRowLogH5Fragment = new WorkSheetRowLogH5Fragment();
            workSheetRowLogH5Fragment.setArguments(bundle());
            return workSheetRowLogH5Fragment;
        }
    }
}
