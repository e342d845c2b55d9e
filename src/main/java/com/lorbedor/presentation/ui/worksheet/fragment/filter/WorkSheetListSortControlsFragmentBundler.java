/*
 * Carries the four arguments of WorkSheetListSortControlsFragment through a Bundle. Builder writes
 * each non-null value under its key in Keys, and create() attaches the result as the fragment's
 * arguments. Parser.into copies back only the keys that are present. The direction is stored as a
 * primitive boolean but read back as a Boolean, so "not given" survives the round trip as null.
 * saveState and restoreState add and read no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

/**
 * Argument bundle for WorkSheetListSortControlsFragment: template, selected sort control, direction and view.
 */
public class WorkSheetListSortControlsFragmentBundler {
    public static final String TAG = "WorkSheetListSortControlsFragmentBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Shared by writer and reader: both sides must use the same string for a value to come back.
     */
    public interface Keys {
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_SELECT_CONTROL_ID = "m_select_control_id";
        String IS_ASNC = "is_asnc";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A null bundle is accepted. Every has check then returns false and every getter returns
         * null.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            if (isNull()) return null;
            // Reads the template as a Parcelable. An absent key gives null.
            return bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public boolean hasMSelectControlId() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_CONTROL_ID);
        }

        public String mSelectControlId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_SELECT_CONTROL_ID);
        }

        public boolean hasIsAsnc() {
            return !isNull() && bundle.containsKey(Keys.IS_ASNC);
        }

        /**
         * Checks presence first because getBoolean returns false for a missing key, which would
         * turn an unset direction into false. With the check, absent means null. For example, a
         * bundle without is_asnc yields null, and one holding true yields true.
         */
        public Boolean isAsnc() {
            if (!hasIsAsnc()) return null;
            return bundle.getBoolean(Keys.IS_ASNC);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        /**
         * Only keys present in the bundle overwrite fields.
         */
        public void into(WorkSheetListSortControlsFragment target) {
            if (hasMWorksheetTemplateEntity()) {
                target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            }
            if (hasMSelectControlId()) {
                target.mSelectControlId = mSelectControlId();
            }
            if (hasIsAsnc()) {
                target.isAsnc = isAsnc();
            }
            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
        }
    }

    /**
     * Returns the given state, or a new empty Bundle when it is null, and adds nothing.
     */
    public static Bundle saveState(WorkSheetListSortControlsFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(WorkSheetListSortControlsFragment target, Bundle state) {
        if (state == null) {
            return;
        }
    }

    /**
     * Unset values are left out of the bundle, so the parser reports them as absent.
     */
    public static class Builder {
        private WorksheetTemplateEntity mWorksheetTemplateEntity;

        private String mSelectControlId;

        /**
         * Boxed so that leaving it unset can be told apart from false. bundle() writes it only
         * when it is non-null.
         */
        private Boolean isAsnc;

        private WorkSheetView mWorkSheetView;

        private Builder() {
        }

        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }

        public Builder mSelectControlId(String mSelectControlId) {
            this.mSelectControlId = mSelectControlId;
            return this;
        }

        public Builder isAsnc(Boolean isAsnc) {
            this.isAsnc = isAsnc;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorksheetTemplateEntity != null) {
                bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }
            if (mSelectControlId != null) {
                bundle.putString(Keys.M_SELECT_CONTROL_ID, mSelectControlId);
            }
            if (isAsnc != null) {
                // Unboxing happens here and is reached only for non-null values, so an unset
                // direction writes no key at all.
                bundle.putBoolean(Keys.IS_ASNC, isAsnc);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            return bundle;
        }

        /**
         * Arguments are attached right after construction, before the fragment can be added to a
         * manager, where setting them would be rejected.
         */
        public WorkSheetListSortControlsFragment create() {
            WorkSheetListSortControlsFragment fragment = new WorkSheetListSortControlsFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

    }
}
