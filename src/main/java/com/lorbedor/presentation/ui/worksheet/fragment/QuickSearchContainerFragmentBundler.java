/*
 * Packs the arguments for a QuickSearchContainerFragment into a Bundle and reads them back. A
 * caller chains setters on the Builder from build(), then calls bundle() for a plain argument
 * Bundle or create() for a new fragment that carries it. On the fragment side, parse() wraps a
 * Bundle and into() copies its values onto the fragment's fields. Both halves use the key strings
 * in Keys, so a value written under one key is read back under the same key.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

/**
 * This class is in charge of maintaining the
 * contract between <code> QuickSearchContainerFragment </code>
 * class and outer world. If anyone wants to
 * instantiate <code> QuickSearchContainerFragment </code> class,
 * this is the only class he/she needs.
 */
public class QuickSearchContainerFragmentBundler {
    public static final String TAG = "QuickSearchContainerFragmentBundler";

    /**
     * Builder.bundle() and Parser both use these key strings, so changing a key here changes the
     * writer and the reader together.
     */
    public interface Keys {
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_APP_ID = "m_app_id";
        String M_PROJECT_ID = "m_project_id";
        String M_PERMISSION_TYPE = "m_permission_type";
    }

    /**
     * Returns the given bundle, or a new empty one when it is null, so the caller always gets a
     * non-null Bundle back; nothing from the fragment is written into it.
     */
    public static Bundle saveState(QuickSearchContainerFragment quickSearchContainerFragment, Bundle outState) {
        if (outState == null) outState = new Bundle();
        return outState;
    }

    public static void restoreState(QuickSearchContainerFragment quickSearchContainerFragment, Bundle savedState) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private WorkSheetView mWorkSheetView;
        private String mWorkSheetId;
        private String mAppId;
        private String mProjectId;
        /**
         * Boxed so that a permission type that was never set stays null and bundle() leaves its
         * key out, whereas an int field's 0 could not be told apart from a real value.
         */
        private Integer mPermissionType;

        private Builder() {
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView){
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }
        public Builder mWorkSheetId(String mWorkSheetId){
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }
        public Builder mAppId(String mAppId){
            this.mAppId = mAppId;
            return this;
        }
        public Builder mProjectId(String mProjectId){
            this.mProjectId = mProjectId;
            return this;
        }
        /**
         * Takes a primitive, so once this is called the field is non-null and bundle() always
         * writes the key.
         */
        public Builder mPermissionType(int mPermissionType){
            this.mPermissionType = mPermissionType;
            return this;
        }

        /**
         * Builds a fresh Bundle on each call and writes only the non-null values; a missing key
         * makes the matching Parser has-method return false, so into() leaves that fragment field
         * untouched.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkSheetView != null) bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            if (mWorkSheetId != null) bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            if (mAppId != null) bundle.putString(Keys.M_APP_ID, mAppId);
            if (mProjectId != null) bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            if (mPermissionType != null) bundle.putInt(Keys.M_PERMISSION_TYPE, mPermissionType);
            return bundle;
        }

        /**
         * Each call makes a new fragment with its own new argument Bundle, so one Builder can
         * create several fragments with the same values.
         */
        public QuickSearchContainerFragment create() {
            QuickSearchContainerFragment quickSearchContainerFragment = new QuickSearchContainerFragment();
            quickSearchContainerFragment.setArguments(bundle());
            return quickSearchContainerFragment;
        }
    }

    public static class Parser {
        /**
         * May be null, for example when a fragment has no arguments; every accessor checks
         * isNull() first and then answers false, null or the given default without touching the
         * bundle.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView(){
            return isNull() ? null : bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }
        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId(){
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }
        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId(){
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }
        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId(){
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }
        public boolean hasMPermissionType() {
            return !isNull() && bundle.containsKey(Keys.M_PERMISSION_TYPE);
        }

        /**
         * Bundle.getInt returns defaultVal both when the key is absent and when it holds a non-int
         * value, so the caller's default also covers a mistyped entry.
         */
        public int mPermissionType(int defaultVal){
            return isNull() ? defaultVal : bundle.getInt(Keys.M_PERMISSION_TYPE,defaultVal);
        }

        /**
         * Copies only the keys present in the bundle, so target fields with no matching entry keep
         * whatever value they already had; it assigns the fragment's fields directly, so those
         * fields must stay visible to this package.
         */
        public void into(QuickSearchContainerFragment target) {
            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMPermissionType()) {
                // The target's current value is the default, so the field stays unchanged if the
                // entry can't be read as an int; with a field of 3 and an int 5 stored under the
                // key, the field becomes 5.
                target.mPermissionType = mPermissionType(target.mPermissionType);
            }
        }
    }
}
