/*
 * Carries the add-filter-condition fragment's inputs into an Android Bundle and back out. Builder
 * holds up to eight optional values, bundle() writes each non-null one under its Keys constant,
 * and create() makes a new fragment with that Bundle as its arguments. Parser wraps a Bundle that
 * may be null, and into() copies onto the fragment only the values whose keys are present, leaving
 * its other fields as they were. restoreState and saveState put no fields into saved instance
 * state.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class AddWorkSheetFilterConditionContainerFragmentBundler {
    public static final String TAG = "AddWorkSheetFilterConditionContainerFragmentBundler";

    /**
     * Reads nothing from savedState, so no fragment field is restored through this method.
     */
    public static void restoreState(AddWorkSheetFilterConditionContainerFragment target, Bundle savedState) {

    }

    /**
     * Writes nothing. Returns outState as given, or a new empty Bundle when it is null, so the
     * result is never null.
     */
    public static Bundle saveState(AddWorkSheetFilterConditionContainerFragment target, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    /**
     * Starts building Bundle which can restore AddWorkSheetFilterConditionContainerFragment instance state
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Parse Bundle to get state of AddWorkSheetFilterConditionContainerFragment
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Use to restore AddWorkSheetFilterConditionContainerFragment instance state
     */
    public static class Builder {
        /**
         * All fields start null, and mAddFilterType is boxed as Integer so that null means unset
         * and bundle() leaves that key out. A primitive int would always be written, as 0 if never
         * set.
         */
        private Integer mAddFilterType;
        private String mSourceId;
        private ArrayList<WorksheetTemplateControl> mCanSelectControls;
        private String mAppId;
        private String mWorkSheetId;
        private WorksheetTemplateControl mCurrentControl;
        private WorkSheetFilterItem mWorkSheetFilterItem;
        private String mProjectId;

        /**
         * Private, so instances come only from build().
         */
        private Builder() {

        }

        /**
         * Each setter stores one value and returns this for chaining. Calling a setter twice keeps
         * the last value, and passing null to an object setter makes bundle() omit that key.
         */
        public Builder mAddFilterType(int mAddFilterType) {
            this.mAddFilterType = mAddFilterType;
            return this;
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        public Builder mCanSelectControls(ArrayList<WorksheetTemplateControl> mCanSelectControls) {
            this.mCanSelectControls = mCanSelectControls;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mCurrentControl(WorksheetTemplateControl mCurrentControl) {
            this.mCurrentControl = mCurrentControl;
            return this;
        }

        public Builder mWorkSheetFilterItem(WorkSheetFilterItem mWorkSheetFilterItem) {
            this.mWorkSheetFilterItem = mWorkSheetFilterItem;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        /**
         * Builds a new Bundle on each call holding only the non-null values. For example, a
         * builder given only mSourceId and mAppId yields a two-key Bundle, and a Parser over it
         * reports false from hasMAddFilterType.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAddFilterType != null) {
                bundle.putInt(Keys.M_ADD_FILTER_TYPE, mAddFilterType);
            }
            if (mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }
            if (mCanSelectControls != null) {
                bundle.putParcelableArrayList(Keys.M_CAN_SELECT_CONTROLS, mCanSelectControls);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mCurrentControl != null) {
                bundle.putParcelable(Keys.M_CURRENT_CONTROL, mCurrentControl);
            }
            if (mWorkSheetFilterItem != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_FILTER_ITEM, mWorkSheetFilterItem);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            return bundle;
        }

        /**
         * Arguments are attached right after construction, before the fragment is added anywhere,
         * which is when Android accepts setArguments.
         */
        public AddWorkSheetFilterConditionContainerFragment create() {
            AddWorkSheetFilterConditionContainerFragment fragment = new AddWorkSheetFilterConditionContainerFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * Use to get state of AddWorkSheetFilterConditionContainerFragment from Bundle.
     */
    public static class Parser {
        /**
         * May be null. Every has and getter method checks isNull first, so a Parser over null
         * reports no keys and returns null or the given default.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAddFilterType() {
            return !isNull() && bundle.containsKey(Keys.M_ADD_FILTER_TYPE);
        }

        /**
         * Falls back to defaultValue both for a null Bundle and for a missing key. Bundle.getInt
         * also returns it when the key holds a value that is not an int.
         */
        public int mAddFilterType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            //noinspection ResourceType
            return bundle.getInt(Keys.M_ADD_FILTER_TYPE, defaultValue);
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        /**
         * Returns null both when the Bundle is null and when the key is absent; hasMSourceId tells
         * these cases apart from a stored value. The String, list and parcelable getters below
         * follow the same rule.
         */
        public String mSourceId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMCanSelectControls() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_SELECT_CONTROLS);
        }

        public ArrayList<WorksheetTemplateControl> mCanSelectControls() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.M_CAN_SELECT_CONTROLS);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMCurrentControl() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_CONTROL);
        }

        public WorksheetTemplateControl mCurrentControl() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_CURRENT_CONTROL);
        }

        public boolean hasMWorkSheetFilterItem() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_FILTER_ITEM);
        }

        public WorkSheetFilterItem mWorkSheetFilterItem() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_WORK_SHEET_FILTER_ITEM);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Assigns a field only when its key is present, so absent keys keep the fragment's current
         * values, and mAddFilterType passes the field's own value as its fallback. With a Bundle
         * holding just m_source_id and m_app_id, only mSourceId and mAppId change. A key that is
         * present but stores null still overwrites its field with null.
         */
        public void into(AddWorkSheetFilterConditionContainerFragment target) {
            if (hasMAddFilterType()) {
                target.mAddFilterType = mAddFilterType(target.mAddFilterType);
            }
            if (hasMSourceId()) {
                target.mSourceId = mSourceId();
            }
            if (hasMCanSelectControls()) {
                target.mCanSelectControls = mCanSelectControls();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMCurrentControl()) {
                target.mCurrentControl = mCurrentControl();
            }
            if (hasMWorkSheetFilterItem()) {
                target.mWorkSheetFilterItem = mWorkSheetFilterItem();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
        }
    }

    /**
     * Builder.bundle() and Parser both use these constants, so each value is written and read
     * under the same name. Bundle keys share one namespace, so these must stay distinct from any
     * other arguments placed in the same Bundle.
     */
    public interface Keys {
        String M_ADD_FILTER_TYPE = "m_add_filter_type";
        String M_SOURCE_ID = "m_source_id";
        String M_CAN_SELECT_CONTROLS = "m_can_select_controls";
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_CURRENT_CONTROL = "m_current_control";
        String M_WORK_SHEET_FILTER_ITEM = "m_work_sheet_filter_item";
        String M_PROJECT_ID = "m_project_id";
    }
}
