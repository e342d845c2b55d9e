/*
 * Passes the launch arguments of WorksheetRecycleBinActivity through an Intent's extras, keyed by
 * the constants in Keys. A Builder from build() collects up to ten values plus intent flags,
 * animation resources and launch options. It then produces a Bundle, an Intent, or starts the
 * activity directly. The receiving activity uses parse() to get a Parser, whose into() copies onto
 * its fields only those keys found in the extras. saveState and restoreState do not persist any of
 * the activity's fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetRecycleBinActivityBundler {

    /**
     * Passed to Utils.silentCast from mClass() together with the field name.
     */
    public static final String TAG = "WorksheetRecycleBinActivityBundler";

    /**
     * Shared by Builder.bundle() for writing and by Parser for reading. Several strings match
     * those in WorksheetRecordSearchActivityBundler.Keys.
     */
    public interface Keys {
        String M_WORKSHEET_ID = "m_worksheet_id";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_FILTER = "m_filter";
        String M_PERMISSION_TYE = "m_permission_tye";
        String M_GET_TYPE = "m_get_type";
        String M_WORKSHEET_ENTITY_NAME = "m_worksheet_entity_name";
        String M_TEMPLATE_ENTITY = "m_template_entity";
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
    }

    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    /**
     * For a null intent, returns a Parser over a null bundle; its has methods report false and its
     * getters return null or the caller's default.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Creates an empty Bundle if state is null and returns it unchanged; restoreState below reads
     * nothing back.
     */
    public static Bundle saveState(WorksheetRecycleBinActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(WorksheetRecycleBinActivity target, Bundle state) {
    }

    public static class Parser {

        /**
         * Null when no extras were supplied; each accessor guards with isNull().
         */
        private Bundle bundle;

        private Parser(Bundle extras) {
            bundle = extras;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorksheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
        }

        public String mWorksheetId() {
            if (!isNull()) {
                return bundle.getString(Keys.M_WORKSHEET_ID);
            }
            return null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Reads only after hasMClass() confirms the key. It forwards the Serializable to
         * Utils.silentCast with "java.lang.Class" as the expected type name and null as the
         * fallback.
         */
        public Class mClass() {
            if (hasMClass()) {
                return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            if (!isNull()) {
                return bundle.getString(Keys.M_ID);
            }
            return null;
        }

        public boolean hasMFilter() {
            return !isNull() && bundle.containsKey(Keys.M_FILTER);
        }

        /**
         * Returns null both when the bundle is missing and when m_filter is absent; hasMFilter()
         * separates those from a stored null.
         */
        public WorksheetRecordFilter mFilter() {
            if (!isNull()) {
                return bundle.getParcelable(Keys.M_FILTER);
            }
            return null;
        }

        public boolean hasMPermissionTye() {
            return !isNull() && bundle.containsKey(Keys.M_PERMISSION_TYE);
        }

        /**
         * Returns theDefaultValue when there are no extras or no m_permission_tye key. For
         * example, mPermissionTye(-1) on an empty Parser returns -1.
         */
        public int mPermissionTye(int theDefaultValue) {
            if (isNull()) {
                return theDefaultValue;
            }
            return bundle.getInt(Keys.M_PERMISSION_TYE, theDefaultValue);
        }

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * Same default rule as mPermissionTye, applied to the m_get_type key.
         */
        public int mGetType(int theDefaultValue) {
            if (isNull()) {
                return theDefaultValue;
            }
            return bundle.getInt(Keys.M_GET_TYPE, theDefaultValue);
        }

        public boolean hasMWorksheetEntityName() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ENTITY_NAME);
        }

        public String mWorksheetEntityName() {
            if (!isNull()) {
                return bundle.getString(Keys.M_WORKSHEET_ENTITY_NAME);
            }
            return null;
        }

        public boolean hasMTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mTemplateEntity() {
            if (!isNull()) {
                return bundle.getParcelable(Keys.M_TEMPLATE_ENTITY);
            }
            return null;
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (!isNull()) {
                return bundle.getString(Keys.M_APP_ID);
            }
            return null;
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            if (!isNull()) {
                return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
            }
            return null;
        }

        /**
         * Each field is overwritten only when its key exists, so the activity's own initial values
         * stand for anything the launcher omitted. target must be non-null.
         */
        public void into(WorksheetRecycleBinActivity target) {
            if (hasMWorksheetId()) {
                target.mWorksheetId = mWorksheetId();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMFilter()) {
                target.mFilter = mFilter();
            }
            if (hasMPermissionTye()) {
                // The field's current value is passed as the default. For example, starting at 1
                // with m_permission_tye = 4 in the extras, it becomes 4.
                target.mPermissionTye = mPermissionTye(target.mPermissionTye);
            }
            if (hasMGetType()) {
                target.mGetType = mGetType(target.mGetType);
            }
            if (hasMWorksheetEntityName()) {
                target.mWorksheetEntityName = mWorksheetEntityName();
            }
            if (hasMTemplateEntity()) {
                target.mTemplateEntity = mTemplateEntity();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
        }
    }

    /**
     * Argument fields default to null and are written only when non-null. The two int arguments
     * are boxed so that an explicit 0 is still sent.
     */
    public static class Builder {

        private String mWorksheetId;
        private Class mClass;
        private String mId;
        private WorksheetRecordFilter mFilter;
        /**
         * Null until mPermissionTye(int) is called. After mPermissionTye(0), the key
         * m_permission_tye is written with 0.
         */
        private Integer mPermissionTye;
        private Integer mGetType;
        private String mWorksheetEntityName;
        private WorksheetTemplateEntity mTemplateEntity;
        private String mAppId;
        private WorkSheetView mWorkSheetView;
        /**
         * ORed together by addFlag, then set on the Intent with setFlags, replacing any other
         * flags it held.
         */
        private int flags;

        /**
         * -1 marks an unset animation. start() calls overridePendingTransition only if either
         * value was changed from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        /**
         * Optional launch options; null selects the startActivity call without options.
         */
        private Bundle options = null;

        private Builder() {
        }

        public WorksheetRecycleBinActivityBundler.Builder mWorksheetId(String mWorksheetId) {
            this.mWorksheetId = mWorksheetId;
            return this;
        }

        public WorksheetRecycleBinActivityBundler.Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public WorksheetRecycleBinActivityBundler.Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public WorksheetRecycleBinActivityBundler.Builder mFilter(WorksheetRecordFilter mFilter) {
            this.mFilter = mFilter;
            return this;
        }

        public WorksheetRecycleBinActivityBundler.Builder mPermissionTye(int mPermissionTye) {
            this.mPermissionTye = mPermissionTye;
            return this;
        }

        public WorksheetRecycleBinActivityBundler.Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public WorksheetRecycleBinActivityBundler.Builder mWorksheetEntityName(String mWorksheetEntityName) {
            this.mWorksheetEntityName = mWorksheetEntityName;
            return this;
        }

        public WorksheetRecycleBinActivityBundler.Builder mTemplateEntity(WorksheetTemplateEntity mTemplateEntity) {
            this.mTemplateEntity = mTemplateEntity;
            return this;
        }

        public WorksheetRecycleBinActivityBundler.Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public WorksheetRecycleBinActivityBundler.Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public WorksheetRecycleBinActivityBundler.Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public WorksheetRecycleBinActivityBundler.Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public WorksheetRecycleBinActivityBundler.Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public WorksheetRecycleBinActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Each call returns a new Bundle containing only the non-null arguments. An argument that
         * was never set is simply absent, and the activity keeps its default for it.
         */
        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            if (mWorksheetId != null) {
                bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mFilter != null) {
                bundle.putParcelable(Keys.M_FILTER, mFilter);
            }
            if (mPermissionTye != null) {
                // Unboxes the Integer; the null check above guards it.
                bundle.putInt(Keys.M_PERMISSION_TYE, mPermissionTye);
            }
            if (mGetType != null) {
                bundle.putInt(Keys.M_GET_TYPE, mGetType);
            }
            if (mWorksheetEntityName != null) {
                bundle.putString(Keys.M_WORKSHEET_ENTITY_NAME, mWorksheetEntityName);
            }
            if (mTemplateEntity != null) {
                bundle.putParcelable(Keys.M_TEMPLATE_ENTITY, mTemplateEntity);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            return bundle;
        }

        /**
         * Explicit intent for WorksheetRecycleBinActivity, carrying bundle() as extras and exactly
         * the accumulated flags.
         */
        public Intent intent(Context context) {
            final Intent intent = new Intent(context, WorksheetRecycleBinActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Calls intent() anew, so the extras match the builder's state at this moment.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Transitions are overridden only when the context is an Activity; other contexts
            // start the activity without it.
            if (context instanceof Activity) {
                // If only one of the two animations was set, the other is still passed as -1.
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }
}
