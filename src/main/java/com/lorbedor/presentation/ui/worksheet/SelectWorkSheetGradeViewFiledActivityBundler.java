/*
 * Carries the launch arguments of SelectWorkSheetGradeViewFiledActivity in an Intent's extras.
 * Builder collects optional values and writes only the non-null ones under the string keys in
 * Keys, then builds the Intent and starts the activity, with optional options and transition
 * animations. Parser wraps the received Bundle, which may be null, and reads each value back.
 * into() copies onto the activity only the keys that are actually present, so any argument not
 * passed leaves the field's own default. saveState and restoreState keep no fields; saveState only
 * makes sure a non-null Bundle is returned.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import in.workarounds.bundler.annotations.Utils;

public class SelectWorkSheetGradeViewFiledActivityBundler {
    /**
     * Passed to Utils.silentCast in mClass() as the tag for the cast of the stored class value.
     */
    public static final String TAG = "SelectWorkSheetGradeViewFiledActivityBundler";

    /**
     * Builder.bundle() writes with these keys and Parser reads with them. If a constant is changed
     * on one side only, Parser reports the value as absent.
     */
    public interface Keys {
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_SELECTED_CONTROL_ID = "m_selected_control_id";
        String M_IS_ADD = "m_is_add";
        String M_PROJECT_ID = "m_project_id";
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ID = "m_id";
        String M_CLASS = "m_class";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser over a null bundle. isNull() is then true and every getter
     * returns null or its default instead of throwing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    /**
     * Nothing is written into the state. The method only guarantees a non-null Bundle, creating
     * one when state is null.
     */
    public static Bundle saveState(SelectWorkSheetGradeViewFiledActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    /**
     * Counterpart of saveState: nothing was stored, so nothing is restored.
     */
    public static void restoreState(SelectWorkSheetGradeViewFiledActivity target, Bundle state) {
    }

    public static class Builder {
        private WorksheetTemplateEntity mWorksheetTemplateEntity;

        private String mSelectedControlId;

        /**
         * Boxed Boolean, so null means "not set" and bundle() can skip the key. A primitive would
         * always write false and make hasMIsAdd() true.
         */
        private Boolean mIsAdd;

        private String mProjectId;

        private String mAppId;

        private String mWorkSheetId;

        private String mId;

        private Class mClass;

        private Bundle options;
        /**
         * flags start at 0 and are OR-ed together by addFlag. Both animation resources use -1 to
         * mean "not set".
         */
        private int flags, enterAnimRes = -1, exitAnimRes = -1;

        private Builder() {

        }

        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity worksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = worksheetTemplateEntity;
            return this;
        }

        public Builder mSelectedControlId(String selectedControlId) {
            this.mSelectedControlId = selectedControlId;
            return this;
        }

        public Builder mIsAdd(boolean isAdd) {
            this.mIsAdd = isAdd;
            return this;
        }

        public Builder mProjectId(String projectId) {
            this.mProjectId = projectId;
            return this;
        }

        public Builder mAppId(String appId) {
            this.mAppId = appId;
            return this;
        }

        public Builder mWorkSheetId(String workSheetId) {
            this.mWorkSheetId = workSheetId;
            return this;
        }

        public Builder mId(String id) {
            this.mId = id;
            return this;
        }

        public Builder mClass(Class clazz) {
            this.mClass = clazz;
            return this;
        }

        /**
         * Bitwise OR accumulates flags, so repeating a flag has no effect and a flag can't be
         * removed. For example, adding 1 and then 4 gives 5.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enter) {
            this.enterAnimRes = enter;
            return this;
        }

        public Builder exitAnimRes(int exit) {
            this.exitAnimRes = exit;
            return this;
        }

        public Builder options(Bundle bundle) {
            this.options = bundle;
            return this;
        }

        /**
         * Each value is written only when non-null, so Parser.hasX() is false for anything never
         * set. The template entity goes in as a Parcelable, mClass as a Serializable, and the rest
         * as strings or a boolean.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorksheetTemplateEntity != null) {
                bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }

            if (mSelectedControlId != null) {
                bundle.putString(Keys.M_SELECTED_CONTROL_ID, mSelectedControlId);
            }

            if (mIsAdd != null) {
                bundle.putBoolean(Keys.M_IS_ADD, mIsAdd);
            }

            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }

            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }

            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }

            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }

            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            // Explicit intent for the target activity. setFlags replaces the intent's flags with
            // the accumulated value instead of adding to them.
            Intent intent = new Intent(context, SelectWorkSheetGradeViewFiledActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            Intent intent = intent(context);
            if (options != null) {
                // The options bundle is passed with the launch only when one was given.
                context.startActivity(intent, options);
            } else {
                context.startActivity(intent);
            }
            // Runs after startActivity and only for an Activity context. It is skipped when both
            // enter and exit are still -1.
            if (context instanceof Activity) {
                if (!(enterAnimRes == -1 && exitAnimRes == -1)) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    /**
     * Read-only access to a possibly null Bundle. Every accessor checks isNull() before touching
     * it.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public boolean hasMSelectedControlId() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_CONTROL_ID);
        }

        public String mSelectedControlId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_SELECTED_CONTROL_ID);
        }

        public boolean hasMIsAdd() {
            return !isNull() && bundle.containsKey(Keys.M_IS_ADD);
        }

        /**
         * defaultValue is returned both when the bundle is null and when the key is absent. For
         * example, with no key, mIsAdd(true) gives true.
         */
        public boolean mIsAdd(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getBoolean(Keys.M_IS_ADD, defaultValue);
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

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters, this one checks that the key exists and then goes through
         * Utils.silentCast with a null fallback. It returns null when the bundle or the key is
         * missing.
         */
        public Class mClass() {
            if (hasMClass()) {
                return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            }

            return null;
        }

        /**
         * Only keys present in the bundle overwrite target fields. For mIsAdd the field's current
         * value is passed as the default.
         */
        public void into(SelectWorkSheetGradeViewFiledActivity target) {
            if (hasMWorksheetTemplateEntity()) {
                target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            }

            if (hasMSelectedControlId()) {
                target.mSelectedControlId = mSelectedControlId();
            }

            if (hasMIsAdd()) {
                target.mIsAdd = mIsAdd(target.mIsAdd);
            }

            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }

            if (hasMAppId()) {
                target.mAppId = mAppId();
            }

            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }

            if (hasMId()) {
                target.mId = mId();
            }

            if (hasMClass()) {
                target.mClass = mClass();
            }
        }
    }
}
