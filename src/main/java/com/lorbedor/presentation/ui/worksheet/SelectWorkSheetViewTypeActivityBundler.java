/*
 * Carries the launch arguments of SelectWorkSheetViewTypeActivity in an Intent's extras Bundle.
 * Callers chain setters on a Builder from build(). The Builder writes each non-null value under a
 * fixed key, then returns an explicit Intent or starts the activity itself. On the receiving side,
 * parse(...) wraps the extras in a Parser, and into(activity) copies every key that is present
 * onto the activity's fields. The Keys constants are the only link between writer and reader.
 * saveState and restoreState keep no state.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import in.workarounds.bundler.annotations.Utils;

public class SelectWorkSheetViewTypeActivityBundler {
    public static final String TAG = "SelectWorkSheetViewTypeActivityBundler";
    /**
     * Stores nothing: returns outState unchanged, or a new empty Bundle when outState is null, so
     * the caller never gets null back.
     */
    public static Bundle saveState(final SelectWorkSheetViewTypeActivity activity, final Bundle outState) {
        final Bundle state = outState == null ? new Bundle() : outState;
        return state;
    }
    /**
     * Does nothing; no field is read back from state here.
     */
    public static void restoreState(final SelectWorkSheetViewTypeActivity activity, final Bundle state) {
    }
    public static Builder build() {
        return new Builder();
    }
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
    /**
     * A null intent, or an intent without extras (getExtras() then returns null), both give a
     * Parser over a null bundle. On that Parser every has* check returns false and every getter
     * returns null or the given default.
     */
    public static Parser parse(Intent intent) {
        return (intent == null) ? new Parser(null) : parse(intent.getExtras());
    }
    /**
     * Builder.bundle() writes and Parser reads through these same constants, so a value
     * round-trips only while both sides use the same string.
     */
    public interface Keys {
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_IS_ADD = "m_is_add";
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_PROJECT_ID = "m_project_id";
        String M_ID = "m_id";
        String M_CLASS = "m_class";
        String M_STAGE_GROUP_FILED = "m_stage_group_filed";
    }
    public static class Parser {
        /**
         * Null when parsing a null intent or an intent without extras; every accessor checks
         * isNull first, so none of them throws in that case.
         */
        private Bundle bundle;
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }
        public boolean isNull() {
            return bundle == null;
        }
        /**
         * The has* methods report whether a key is present, which lets into() tell a value that
         * was never sent apart from a sent one.
         */
        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }
        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            return isNull() ? null : ((WorksheetTemplateEntity) bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY));
        }
        public boolean hasMIsAdd() {
            return !isNull() && bundle.containsKey(Keys.M_IS_ADD);
        }
        /**
         * Returns defaultValue both when the bundle is null and when the key is missing; e.g. with
         * no m_is_add key and defaultValue true, the result is true.
         */
        public boolean mIsAdd(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_ADD, defaultValue);
        }
        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }
        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }
        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }
        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }
        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }
        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }
        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }
        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }
        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }
        /**
         * Unlike the other getters, it checks hasMClass, so a missing key returns null before the
         * bundle is read. The stored Serializable is passed to Utils.silentCast with the field
         * name, the expected type name, a null fallback and this class's name, and the result is
         * cast to Class.
         */
        public Class mClass() {
            return hasMClass() ? ((Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "SelectWorkSheetViewTypeActivityBundler")) : null;
        }
        public boolean hasMStageGroupFiled() {
            return !isNull() && bundle.containsKey(Keys.M_STAGE_GROUP_FILED);
        }
        public String mStageGroupFiled() {
            return isNull() ? null : bundle.getString(Keys.M_STAGE_GROUP_FILED);
        }
        /**
         * Overwrites only the fields whose key is present, so the activity's existing values
         * survive for absent keys. mIsAdd also passes the current field as its default.
         */
        public void into(final SelectWorkSheetViewTypeActivity activity) {
            if (hasMWorksheetTemplateEntity()) {
                activity.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            }
            if (hasMIsAdd()) {
                activity.mIsAdd = mIsAdd(activity.mIsAdd);
            }
            if (hasMAppId()) {
                activity.mAppId = mAppId();
            }
            if (hasMWorkSheetId()) {
                activity.mWorkSheetId = mWorkSheetId();
            }
            if (hasMProjectId()) {
                activity.mProjectId = mProjectId();
            }
            if (hasMId()) {
                activity.mId = mId();
            }
            if (hasMClass()) {
                activity.mClass = mClass();
            }
            if (hasMStageGroupFiled()) {
                activity.mStageGroupFiled = mStageGroupFiled();
            }
        }
    }
    public static class Builder {
        private WorksheetTemplateEntity mWorksheetTemplateEntity;
        /**
         * Boxed so that an unset value (null) differs from false; only a value that was set
         * reaches the bundle.
         */
        private Boolean mIsAdd;
        private String mAppId;
        private String mWorkSheetId;
        private String mProjectId;
        private String mId;
        private Class mClass;
        private String mStageGroupFiled;
        /**
         * Intent flags combined by addFlag; 0 means no flags.
         */
        private int flags;
        /**
         * -1 marks an animation as unset; start() overrides the transition only when at least one
         * of the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;
        private Builder() {
        }
        public Builder mWorksheetTemplateEntity(final WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }
        public Builder mIsAdd(final boolean mIsAdd) {
            this.mIsAdd = mIsAdd;
            return this;
        }
        public Builder mAppId(final String mAppId) {
            this.mAppId = mAppId;
            return this;
        }
        public Builder mWorkSheetId(final String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }
        public Builder mProjectId(final String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }
        public Builder mId(final String mId) {
            this.mId = mId;
            return this;
        }
        public Builder mClass(final Class mClass) {
            this.mClass = mClass;
            return this;
        }
        public Builder mStageGroupFiled(final String mStageGroupFiled) {
            this.mStageGroupFiled = mStageGroupFiled;
            return this;
        }
        public Builder addFlag(final int flag) {
            // Flags combine bitwise, so adding 0x1 and then 0x4 leaves 0x5; no method removes a
            // flag once it is added.
            this.flags |= flag;
            return this;
        }
        public Builder enterAnimRes(final int res) {
            this.enterAnimRes = res;
            return this;
        }
        public Builder exitAnimRes(final int res) {
            this.exitAnimRes = res;
            return this;
        }
        public Builder options(final Bundle options) {
            this.options = options;
            return this;
        }
        /**
         * Builds a fresh Bundle on each call and skips null fields, so a key exists only for
         * values set to non-null. This is what lets Parser.has* mean "was provided".
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorksheetTemplateEntity != null) {
                bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }
            if (mIsAdd != null) {
                bundle.putBoolean(Keys.M_IS_ADD, mIsAdd);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mStageGroupFiled != null) {
                bundle.putString(Keys.M_STAGE_GROUP_FILED, mStageGroupFiled);
            }
            return bundle;
        }
        public Intent intent(Context context) {
            final Intent intent = new Intent(context, SelectWorkSheetViewTypeActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }
        /**
         * Options, when given, go to the two-argument startActivity. The transition override runs
         * after the launch, and only when context is an Activity, because
         * overridePendingTransition exists only there.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                // E.g. if only enterAnimRes is set, exitAnimRes stays -1 and is passed along
                // unchanged.
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }
}
