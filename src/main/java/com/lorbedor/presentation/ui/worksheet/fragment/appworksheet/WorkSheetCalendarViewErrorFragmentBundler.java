/*
 * Passes the five arguments of the error fragment through an Android Bundle. Builder collects
 * them, bundle() writes only the ones that were set, and create() returns a new
 * WorkSheetCalendarViewErrorFragment carrying that bundle. Parser reads a bundle that may be null,
 * and into copies each key that is present onto the fragment's fields. The key strings equal the
 * first five in WorkSheetCalendarViewContainerFragmentBundler.Keys, so this Parser can also read
 * the five shared values from a bundle built for the container fragment.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class WorkSheetCalendarViewErrorFragmentBundler {

    public static final String TAG = "WorkSheetCalendarViewErrorFragmentBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Renaming a key here breaks reading of bundles written with the old name, and breaks the
     * match with the container bundler's keys.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String IS_ADMIN_OR_OWNER = "is_admin_or_owner";
        String M_PROJECT_ID = "m_project_id";
    }

    /**
     * When the bundle itself is null, getters for objects return null and getters for primitives
     * return the caller's default, instead of throwing.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMAppWorkSheet() {
            return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
        }

        /**
         * Returns null if the key is missing. A stored value of another Parcelable type would fail
         * with ClassCastException at this return.
         */
        public AppWorkSheet mAppWorkSheet() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_APP_WORK_SHEET);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasIsAdminOrOwner() {
            return !isNull() && bundle.containsKey(Keys.IS_ADMIN_OR_OWNER);
        }

        /**
         * For example, isAdminOrOwner(true) returns true for a null bundle, for a missing key, and
         * for a key that holds a non-boolean value.
         */
        public boolean isAdminOrOwner(boolean d) {
            if (isNull()) return d;
            return bundle.getBoolean(Keys.IS_ADMIN_OR_OWNER, d);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Fields whose key is absent keep their current values. isAdminOrOwner passes its own
         * current value as the default, so a key of the wrong type leaves it unchanged. target
         * must be non-null.
         */
        public void into(WorkSheetCalendarViewErrorFragment target) {
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMAppWorkSheet()) {
                target.mAppWorkSheet = mAppWorkSheet();
            }
            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
            if (hasIsAdminOrOwner()) {
                target.isAdminOrOwner = isAdminOrOwner(target.isAdminOrOwner);
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
        }
    }

    /**
     * Stores nothing from target. It returns state, or a new empty Bundle if state is null.
     */
    public static Bundle saveState(WorkSheetCalendarViewErrorFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Reads nothing back; saveState stores nothing, so there is no instance state to apply.
     */
    @SuppressWarnings("unused")
    public static void restoreState(WorkSheetCalendarViewErrorFragment target, Bundle state) {
        if (state == null) {
            return;
        }
    }

    /**
     * isAdminOrOwner is a Boolean so that a builder that never set it leaves the key out rather
     * than writing false.
     */
    public static class Builder {
        private String mAppId;

        private AppWorkSheet mAppWorkSheet;

        private WorkSheetView mWorkSheetView;

        private Boolean isAdminOrOwner;

        private String mProjectId;

        private Builder() {
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
            this.mAppWorkSheet = mAppWorkSheet;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder isAdminOrOwner(boolean isAdminOrOwner) {
            this.isAdminOrOwner = isAdminOrOwner;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        /**
         * Example: build().mAppWorkSheet(sheet).mProjectId(null).bundle() has one key, because
         * passing null to a setter is the same as never calling it. Parser.hasMProjectId then
         * returns false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mAppWorkSheet != null) {
                bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (isAdminOrOwner != null) {
                bundle.putBoolean(Keys.IS_ADMIN_OR_OWNER, isAdminOrOwner);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            return bundle;
        }

        /**
         * Each call gives setArguments a fresh bundle, so two fragments from one builder do not
         * share an arguments object.
         */
        public WorkSheetCalendarViewErrorFragment create() {
            WorkSheetCalendarViewErrorFragment fragment = new WorkSheetCalendarViewErrorFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
