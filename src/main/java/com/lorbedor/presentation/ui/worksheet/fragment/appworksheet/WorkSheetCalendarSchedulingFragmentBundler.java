/*
 * Carries the arguments of WorkSheetCalendarSchedulingFragment: app id, worksheet, view and page
 * type. Builder collects the values, bundle() writes only those that were set, and create()
 * returns a new fragment with that bundle as its arguments. Parser reads an argument bundle back,
 * and into copies each key present onto the fragment's fields, so absent keys keep the fragment's
 * defaults. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

/**
 * Argument bundle for WorkSheetCalendarSchedulingFragment: app id, worksheet, view and page type.
 */
public class WorkSheetCalendarSchedulingFragmentBundler {
    public static final String TAG = "WorkSheetCalendarSchedulingFragmentBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * These names match those of the activity's launch keys, but they are used in a separate
     * bundle. Builder and Parser here must stay in step with each other.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_PAGE_TYPE = "m_page_type";
    }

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

        /**
         * This reports whether the key is present, which is the only way to tell a stored 0 from a
         * missing page type.
         */
        public boolean hasMPageType() {
            return !isNull() && bundle.containsKey(Keys.M_PAGE_TYPE);
        }

        /**
         * Returns d when the bundle is null or holds no page type. For example, mPageType(-1) on
         * an empty bundle gives -1, and on a bundle holding 2 it gives 2.
         */
        public int mPageType(int d) {
            if (isNull()) return d;
            return bundle.getInt(Keys.M_PAGE_TYPE, d);
        }

        /**
         * Only keys present in the bundle overwrite fields.
         */
        public void into(WorkSheetCalendarSchedulingFragment target) {
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMAppWorkSheet()) {
                target.mAppWorkSheet = mAppWorkSheet();
            }
            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
            if (hasMPageType()) {
                // The field's current value is passed as the default, so the field would keep its
                // value if the key were missing. A stored 1 turns the field into 1.
                target.mPageType = mPageType(target.mPageType);
            }
        }
    }

    /**
     * No field is saved: this returns the given bundle, or a new empty one when it is null.
     */
    public static Bundle saveState(WorkSheetCalendarSchedulingFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Nothing is restored, whatever the state holds.
     */
    public static void restoreState(WorkSheetCalendarSchedulingFragment target, Bundle state) {
        if (state == null) {
            return;
        }
    }

    /**
     * Unset values are left out of the bundle, so the parser reports them as absent.
     */
    public static class Builder {
        private String mAppId;

        private AppWorkSheet mAppWorkSheet;

        private WorkSheetView mWorkSheetView;

        /**
         * This is boxed so that null can mean "not set". A plain int would always write a page
         * type, with 0 when none was given.
         */
        private Integer mPageType;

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

        /**
         * The int is autoboxed, so after this call bundle() always writes the page type.
         */
        public Builder mPageType(int mPageType) {
            this.mPageType = mPageType;
            return this;
        }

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
            if (mPageType != null) {
                bundle.putInt(Keys.M_PAGE_TYPE, mPageType);
            }
            return bundle;
        }

        /**
         * The arguments are attached before the fragment is returned, that is, before it is added
         * to any manager. Each call builds a new fragment from the builder's current values.
         */
        public WorkSheetCalendarSchedulingFragment create() {
            WorkSheetCalendarSchedulingFragment fragment = new WorkSheetCalendarSchedulingFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

    }
}
