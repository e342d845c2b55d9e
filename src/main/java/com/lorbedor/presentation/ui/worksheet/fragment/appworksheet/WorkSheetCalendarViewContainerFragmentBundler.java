/*
 * Packs the arguments of a WorkSheetCalendarViewContainerFragment into an Android Bundle and reads
 * them back. Builder collects up to seven values, and bundle() writes only the ones that were set.
 * create() then attaches that bundle to a new fragment as its arguments. Parser wraps a bundle
 * that may be null: each hasX checks for a key, each getter reads it, and into copies every
 * present key onto the fragment's fields while leaving the others alone. Keys holds the names both
 * sides must share.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class WorkSheetCalendarViewContainerFragmentBundler {

    public static final String TAG = "WorkSheetCalendarViewContainerFragmentBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Builder.bundle() and Parser both use these names, so a bundle is only readable by a Parser
     * that uses the same strings. The first five equal the strings in
     * WorkSheetCalendarViewErrorFragmentBundler.Keys.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String IS_ADMIN_OR_OWNER = "is_admin_or_owner";
        String M_PROJECT_ID = "m_project_id";
        String M_GET_TYPE = "m_get_type";
        String M_CHART_ID = "m_chart_id";
    }

    /**
     * Every accessor checks isNull first. With a null bundle, object getters return null and
     * primitive getters return the caller's default instead of throwing.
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
         * d comes back when the bundle is null, and also through getBoolean's own default when the
         * key is missing or holds a value that is not a boolean.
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

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * For example, mGetType(0) on a bundle without m_get_type returns 0, and so does
         * mGetType(0) on a null bundle.
         */
        public int mGetType(int d) {
            if (isNull()) return d;
            return bundle.getInt(Keys.M_GET_TYPE, d);
        }

        public boolean hasMChartId() {
            return !isNull() && bundle.containsKey(Keys.M_CHART_ID);
        }

        public String mChartId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_CHART_ID);
        }

        /**
         * Only keys present in the bundle overwrite fields, so a field keeps its prior value when
         * its key is missing. The primitives pass their current field value as the default, so a
         * key holding the wrong type leaves them unchanged. A key stored with a null value still
         * counts as present and sets the object field to null. target must be non-null.
         */
        public void into(WorkSheetCalendarViewContainerFragment target) {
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
            if (hasMGetType()) {
                target.mGetType = mGetType(target.mGetType);
            }
            if (hasMChartId()) {
                target.mChartId = mChartId();
            }
        }
    }

    /**
     * Stores nothing from target. It returns state, or a new empty Bundle when state is null, so
     * the caller always gets a non-null bundle.
     */
    public static Bundle saveState(WorkSheetCalendarViewContainerFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Returns at once for a null state and otherwise reads nothing back, since saveState stores
     * nothing to restore.
     */
    @SuppressWarnings("unused")
    public static void restoreState(WorkSheetCalendarViewContainerFragment target, Bundle state) {
        if (state == null) {
            return;
        }
    }

    /**
     * The fields use object types so null means "not set". That lets bundle() tell an explicit
     * false or 0 apart from a value that was never given.
     */
    public static class Builder {
        private String mAppId;

        private AppWorkSheet mAppWorkSheet;

        private WorkSheetView mWorkSheetView;

        private Boolean isAdminOrOwner;

        private String mProjectId;

        private Integer mGetType;

        private String mChartId;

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

        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public Builder mChartId(String mChartId) {
            this.mChartId = mChartId;
            return this;
        }

        /**
         * Each set value goes under its Keys name, and unset ones are left out, so Parser.hasX
         * reports them absent. Example: build().mAppId("a").isAdminOrOwner(false).bundle() holds
         * two keys. Parser.into then sets mAppId to "a" and isAdminOrOwner to false, and the other
         * five fields keep their values.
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
            if (mGetType != null) {
                bundle.putInt(Keys.M_GET_TYPE, mGetType);
            }
            if (mChartId != null) {
                bundle.putString(Keys.M_CHART_ID, mChartId);
            }
            return bundle;
        }

        /**
         * Each call builds a fresh bundle, so fragments from repeated create calls do not share
         * one arguments object.
         */
        public WorkSheetCalendarViewContainerFragment create() {
            WorkSheetCalendarViewContainerFragment fragment = new WorkSheetCalendarViewContainerFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
