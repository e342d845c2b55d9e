/*
 * Carries the launch arguments of WorkSheetReportFilterActivity through an Intent's extras Bundle,
 * under the string keys in Keys. Builder collects up to six optional values plus intent flags,
 * transition animations and start options. bundle() writes only the non-null values, intent()
 * wraps them with the flags, and start() launches the activity. On the receiving side, parse()
 * wraps the extras in a Parser, whose into() copies each present key onto the activity's fields.
 * Builder and Parser agree only through the shared Keys constants, so a renamed key needs changing
 * in just one place.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;

import java.util.ArrayList;

public class WorkSheetReportFilterActivityBundler {
    /**
     * Key names shared by Builder.bundle() and Parser. Each value's put and get calls must use the
     * same type: for example, M_ITEMS is written with putParcelableArrayList and read with
     * getParcelableArrayList.
     */
    public interface Keys {
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";

        String M_ITEMS = "m_items";

        String M_WORK_SHEET_REPORT = "m_work_sheet_report";

        String M_WORK_SHEET_ID = "m_work_sheet_id";

        String M_PROJECT_ID = "m_project_id";

        String M_APP_ID = "m_app_id";
    }

    /**
     * Read-only view over a Bundle that may be null. When the bundle is null, every has-check
     * returns false and every accessor returns null, so callers need not check the Intent or its
     * extras first.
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
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public boolean hasMItems() {
            return !isNull() && bundle.containsKey(Keys.M_ITEMS);
        }

        public ArrayList<WorkSheetFilterItem> mItems() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.M_ITEMS);
        }

        public boolean hasMWorkSheetReport() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_REPORT);
        }

        public WorkSheetReport mWorkSheetReport() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_WORK_SHEET_REPORT);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_APP_ID);
        }

        /**
         * Assigns only keys that are present, so a field the activity initialised itself keeps its
         * value when the launcher did not set it. Builder never writes a null value, because
         * bundle() skips nulls.
         */
        public void into(WorkSheetReportFilterActivity target) {
            if (hasMWorksheetTemplateEntity()) {
                target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            }
            if (hasMItems()) {
                target.mItems = mItems();
            }
            if (hasMWorkSheetReport()) {
                target.mWorkSheetReport = mWorkSheetReport();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
        }
    }

    /**
     * Fluent collector of launch arguments. Nothing is validated, and fields left null are simply
     * omitted from the Bundle.
     */
    public static class Builder {
        private WorksheetTemplateEntity mWorksheetTemplateEntity;
        private ArrayList<WorkSheetFilterItem> mItems;
        private WorkSheetReport mWorkSheetReport;
        private String mWorkSheetId;
        private String mProjectId;
        private String mAppId;

        /**
         * Bit set of Intent flags built up by addFlag; it starts at 0, meaning no flags.
         */
        private int flags;

        /**
         * -1 marks an animation as not set. start() overrides the transition when either of the
         * two has been set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() {
            // no-op
        }

        public Builder mWorksheetTemplateEntity(
                WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }

        public Builder mItems(ArrayList<WorkSheetFilterItem> mItems) {
            this.mItems = mItems;
            return this;
        }

        public Builder mWorkSheetReport(WorkSheetReport mWorkSheetReport) {
            this.mWorkSheetReport = mWorkSheetReport;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        /**
         * ORs the flag into the existing set, so repeated calls combine: adding 1 and then 4 gives
         * 5.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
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

        /**
         * Builds a fresh Bundle on each call. Null fields are skipped, so Parser's has-checks
         * report them as absent.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorksheetTemplateEntity != null) {
                bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }
            if (mItems != null) {
                bundle.putParcelableArrayList(Keys.M_ITEMS, mItems);
            }
            if (mWorkSheetReport != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_REPORT, mWorkSheetReport);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetReportFilterActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the accumulated set rather than
            // adding to them.
            intent.setFlags(flags);

            return intent;
        }

        public void start(Context context) {
            // When given, the options Bundle goes to startActivity as activity options, not as
            // extras.
            if (options != null) {
                context.startActivity(intent(context), options);
            } else {
                context.startActivity(intent(context));
            }
            // overridePendingTransition exists only on Activity, so a non-Activity context
            // launches with the default transition. The call follows startActivity so that it
            // applies to this launch.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static final String TAG = "WorkSheetReportFilterActivityBundler";

    /**
     * Stores no fields. It returns the given state, or a new empty Bundle when state is null, so
     * the result is never null.
     */
    public static Bundle saveState(WorkSheetReportFilterActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Returns at once on a null state, and otherwise restores nothing.
     */
    public static void restoreState(WorkSheetReportFilterActivity target, Bundle state) {
        if (state == null) {
            return;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent gives a Parser over a null Bundle, whose accessors all return null and whose
     * into() changes nothing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }
}
