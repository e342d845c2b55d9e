/*
 * Carries the launch arguments of EditSheetFieldActivity through an Intent's extras. Builder
 * collects optional values, bundle() writes only the ones that were set under the Keys constants,
 * and intent() or start() sends them. On the receiving side, parse() wraps the extras in a Parser
 * whose getters read the same keys, and into() copies each present value into the activity's
 * fields. Because Builder and Parser share Keys, a value written under one key is always read back
 * under that key. saveState and restoreState keep no fields, so these values come only from the
 * launch extras.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import in.workarounds.bundler.annotations.Utils;

public class EditSheetFieldActivityBundler {
    /**
     * Passed to Utils.silentCast when mClass is read, which ties that call to this class's name.
     */
    public static final String TAG = "EditSheetFieldActivityBundler";
    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent yields a Parser over a null bundle, so every has method returns false, the
     * getters return null or their default, and into leaves the target untouched. Intent.getExtras
     * is also null when no extras were set, which gives the same result.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Returns the given state, or a new Bundle when state is null, without writing anything into
     * it, so no field of the target is saved here.
     */
    public static Bundle saveState(EditSheetFieldActivity target, Bundle state) {
        Bundle bundle = state == null ? new Bundle() : state;
        return bundle;
    }

    /**
     * Reads nothing from state, which matches saveState writing nothing.
     */
    public static void restoreState(EditSheetFieldActivity target, Bundle state) {
    }

    /**
     * Read-only view over one Bundle. A null bundle is allowed, and every getter checks isNull
     * first instead of throwing.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Returns null when the key is absent. Otherwise the serializable value goes through
         * Utils.silentCast with the field name, the expected class name and TAG instead of a bare
         * cast.
         */
        public Class mClass() {
            if (hasMClass()) {
                return (Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        /**
         * A null result does not tell a missing bundle from a missing key; hasMId does.
         */
        public String mId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMTemplateId() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_ID);
        }

        public String mTemplateId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_TEMPLATE_ID);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMHasCompany() {
            return !isNull() && bundle.containsKey(Keys.M_HAS_COMPANY);
        }

        /**
         * otherwise is returned both for a null bundle and for a missing key. For example, with no
         * M_HAS_COMPANY entry, mHasCompany(true) returns true.
         */
        public boolean mHasCompany(boolean otherwise) {
            if (isNull()) return otherwise;
            return bundle.getBoolean(Keys.M_HAS_COMPANY, otherwise);
        }

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        /**
         * Reads the entity as a Parcelable under M_WORKSHEET_TEMPLATE_ENTITY, the same key
         * Builder.bundle writes it under.
         */
        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public boolean hasMWorksheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
        }

        public String mWorksheetId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_WORKSHEET_ID);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMSelectionId() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTION_ID);
        }

        public String mSelectionId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_SELECTION_ID);
        }

        public boolean hasIcCreate() {
            return !isNull() && bundle.containsKey(Keys.IC_CREATE);
        }

        public boolean icCreate(boolean otherwise) {
            if (isNull()) return otherwise;
            return bundle.getBoolean(Keys.IC_CREATE, otherwise);
        }

        /**
         * Assigns only the fields whose keys are present, so a value the activity already holds
         * survives when its key was never set on the Builder.
         */
        public void into(EditSheetFieldActivity target) {
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMTemplateId()) {
                target.mTemplateId = mTemplateId();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMHasCompany()) {
                // The target's current value is only the fallback for getBoolean. hasMHasCompany
                // has already shown that the key exists, so the stored value is what gets
                // assigned.
                target.mHasCompany = mHasCompany(target.mHasCompany);
            }
            if (hasMWorksheetTemplateEntity()) {
                target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            }
            if (hasMWorksheetId()) {
                target.mWorksheetId = mWorksheetId();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMSelectionId()) {
                target.mSelectionId = mSelectionId();
            }
            if (hasIcCreate()) {
                // Same pattern as mHasCompany: the key is known to exist, so the current icCreate
                // is never the value used.
                target.icCreate = icCreate(target.icCreate);
            }
        }
    }

    /**
     * Collects optional arguments. Every argument field starts null, and bundle() writes a key
     * only for fields that were set, so an unset argument is absent rather than stored as null or
     * false.
     */
    public static class Builder {
        private Class mClass;
        private String mId;
        private String mTemplateId;
        private String mProjectId;
        /**
         * Boxed Boolean, so never calling mHasCompany leaves it null and no M_HAS_COMPANY key is
         * written. A primitive would always send false.
         */
        private Boolean mHasCompany;
        private WorksheetTemplateEntity mWorksheetTemplateEntity;
        private String mWorksheetId;
        private String mAppId;
        private String mSelectionId;
        private Boolean icCreate;
        /**
         * Intent flags gathered by addFlag. They are applied with setFlags, which replaces any
         * flags the Intent already had.
         */
        private int flags;
        private Bundle options;
        /**
         * -1 means no transition was chosen. start compares against it before calling
         * overridePendingTransition.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mTemplateId(String mTemplateId) {
            this.mTemplateId = mTemplateId;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mHasCompany(boolean mHasCompany) {
            this.mHasCompany = mHasCompany;
            return this;
        }

        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }

        public Builder mWorksheetId(String mWorksheetId) {
            this.mWorksheetId = mWorksheetId;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mSelectionId(String mSelectionId) {
            this.mSelectionId = mSelectionId;
            return this;
        }

        public Builder icCreate(boolean icCreate) {
            this.icCreate = icCreate;
            return this;
        }

        /**
         * Combines with bitwise OR, so calls accumulate: adding flag A and then B gives A|B, and
         * adding the same flag twice changes nothing.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mTemplateId != null) {
                bundle.putString(Keys.M_TEMPLATE_ID, mTemplateId);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mHasCompany != null) {
                bundle.putBoolean(Keys.M_HAS_COMPANY, mHasCompany);
            }
            if (mWorksheetTemplateEntity != null) {
                bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }
            if (mWorksheetId != null) {
                bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mSelectionId != null) {
                bundle.putString(Keys.M_SELECTION_ID, mSelectionId);
            }
            if (icCreate != null) {
                bundle.putBoolean(Keys.IC_CREATE, icCreate);
            }
            return bundle;
        }

        /**
         * Targets EditSheetFieldActivity explicitly and builds a fresh Bundle on each call, so
         * later Builder changes appear in the next intent.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, EditSheetFieldActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Uses the options overload only when options were given.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override runs after startActivity, and only when the context is an
            // Activity and at least one of the two animation resources was set. For any other
            // Context the animation values are ignored.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    /**
     * Extra names shared by Builder.bundle and the Parser getters, so writer and reader always use
     * the same name.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_ID = "m_template_id";
        String M_PROJECT_ID = "m_project_id";
        String M_HAS_COMPANY = "m_has_company";
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_WORKSHEET_ID = "m_worksheet_id";
        String M_APP_ID = "m_app_id";
        String M_SELECTION_ID = "m_selection_id";
        String IC_CREATE = "ic_create";
    }

}
