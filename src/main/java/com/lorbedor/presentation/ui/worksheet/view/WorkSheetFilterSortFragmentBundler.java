/*
 * Packs the optional arguments of WorkSheetFilterSortFragment into a Bundle and reads them back
 * into the fragment. Builder collects up to five values, bundle() writes the non-null ones under
 * the Keys strings, and create() returns a new fragment with that Bundle already attached as its
 * arguments. On the reading side, parse() wraps any Bundle, possibly null, in a Parser whose
 * into() copies each key that is present onto the fragment's fields. restoreState and saveState
 * move no data.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetFilterSortFragmentBundler {

    /**
     * Used only as the last argument to Utils.silentCast in the parser.
     */
    public static final String TAG = WorkSheetFilterSortFragmentBundler.class.getSimpleName();

    /**
     * Builder.bundle() and Parser read and write through these same strings, so a value is found
     * only under the name it was stored with; changing a string stops older argument bundles from
     * being read.
     */
    public interface Keys {
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_CLASS = "m_class";
        String M_SELECT_CONTROL_ID = "m_select_control_id";
        String IS_ASNC = "is_asnc";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
    }

    /**
     * Reads nothing: the fragment's fields are filled only from its arguments, through
     * Parser.into.
     */
    public static void restoreState(WorkSheetFilterSortFragment target, Bundle savedInstanceState) {

    }

    /**
     * Writes nothing, so the caller always gets a non-null Bundle: the one passed in, unchanged,
     * or a new empty one when it was null.
     */
    public static Bundle saveState(WorkSheetFilterSortFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    public static class Parser {
        /**
         * May be null, and every accessor checks isNull first, so a Parser over a null Bundle
         * answers false or null instead of throwing.
         */
        private Bundle bundle;

        private Parser(Bundle extras) {
            this.bundle = extras;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        /**
         * Bundle.getParcelable returns null for an absent key, so null here can mean either a
         * missing key or no bundle; use hasMWorksheetTemplateEntity to tell them apart.
         */
        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            if (isNull()) {
              return null;
            }
            return bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Class and Boolean are stored as Serializable, so both are read back through
         * getSerializable and passed to Utils.silentCast with the expected type name; these two
         * accessors test presence with their has method before reading.
         */
        public Class mClass() {
            if (!hasMClass()) {
              return null;
            }
            return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMSelectControlId() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_CONTROL_ID);
        }

        public String mSelectControlId() {
            if (isNull()) {
              return null;
            }
            return bundle.getString(Keys.M_SELECT_CONTROL_ID);
        }

        public boolean hasIsAsnc() {
            return !isNull() && bundle.containsKey(Keys.IS_ASNC);
        }

        public Boolean isAsnc() {
            if (!hasIsAsnc()) {
              return null;
            }
            return Utils.silentCast("isAsnc", bundle.getSerializable(Keys.IS_ASNC), "java.lang.Boolean", null, TAG);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            if (isNull()) {
              return null;
            }
            return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        /**
         * Only keys present in the bundle overwrite fields; absent keys leave the fragment's
         * current values. Because Builder.bundle() omits nulls, build().isAsnc(null) followed by
         * parse(...).into(f) leaves f.isAsnc as it was instead of setting it to null.
         */
        public void into(WorkSheetFilterSortFragment target) {
            if (hasMWorksheetTemplateEntity()) {
                target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            }
            if (hasMClass()) {
                target.mClass = mClass();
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
     * Every setter returns this for chaining; anything left unset stays null and is left out of
     * the Bundle.
     */
    public static class Builder {
        private WorksheetTemplateEntity mWorksheetTemplateEntity;
        private Class mClass;
        private String mSelectControlId;
        private Boolean isAsnc;
        private WorkSheetView mWorkSheetView;

        private Builder() {
        }

        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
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

        /**
         * Builds a new Bundle on every call. For example, build().mSelectControlId("a").bundle()
         * holds only the m_select_control_id key, so on the parse side hasMSelectControlId is true
         * and the other four has methods are false.
         */
        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            if (mWorksheetTemplateEntity != null) {
                bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mSelectControlId != null) {
                bundle.putString(Keys.M_SELECT_CONTROL_ID, mSelectControlId);
            }
            if (isAsnc != null) {
                bundle.putSerializable(Keys.IS_ASNC, isAsnc);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            return bundle;
        }

        /**
         * The arguments are set on the fragment before it is returned, so they are in place before
         * the fragment is added anywhere.
         */
        public WorkSheetFilterSortFragment create() {
            WorkSheetFilterSortFragment fragment = new WorkSheetFilterSortFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
