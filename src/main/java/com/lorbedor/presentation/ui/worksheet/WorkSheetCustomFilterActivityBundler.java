/*
 * Carries the launch arguments of WorkSheetCustomFilterActivity through an Intent and reads them
 * back on the other side. Callers chain setters on a Builder from build(), and bundle() writes
 * only the values that were set under the Keys strings; intent() and start() wrap that Bundle with
 * the flags and launch the activity. The activity side calls parse() to wrap its extras in a
 * Parser, whose into() copies onto the activity's fields only the keys that are actually present.
 * Because both halves read the same Keys constants, a value survives the trip only when writer and
 * reader agree on the key string.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

import java.util.ArrayList;

public class WorkSheetCustomFilterActivityBundler {
    public static final String TAG = "WorkSheetCustomFilterActivityBundler";

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Every getter checks this first, so a Parser built from a null Intent or from an Intent
         * without extras returns null or the caller's default instead of throwing.
         */
        public boolean isNull() {return bundle == null;}

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            if (isNull())
                return null;
            return bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public boolean hasMItems() {
            return !isNull() && bundle.containsKey(Keys.M_ITEMS);
        }

        public ArrayList<WorkSheetFilterItem> mItems() {
            if (isNull())
                return null;
            return bundle.getParcelableArrayList(Keys.M_ITEMS);
        }

        public boolean hasMType() {
            return !isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        /**
         * mData is the fallback, returned when there is no bundle or no M_TYPE entry; for example,
         * with 3 stored it returns 3, and with nothing stored a call of mType(0) returns 0.
         */
        public int mType(int mData) {
            if (isNull())
                return mData;
            return bundle.getInt(Keys.M_TYPE, mData);
        }

        public boolean hasMWorkSheetFilterList() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_FILTER_LIST);
        }

        public WorkSheetFilterList mWorkSheetFilterList() {
            if (isNull())
                return null;
            return bundle.getParcelable(Keys.M_WORK_SHEET_FILTER_LIST);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull())
                return null;
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMCanSavePublic() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_SAVE_PUBLIC);
        }

        /**
         * Works like mType: mData comes back unchanged when the bundle or the M_CAN_SAVE_PUBLIC
         * entry is missing.
         */
        public boolean mCanSavePublic(boolean mData) {
            if (isNull())
                return mData;
            return bundle.getBoolean(Keys.M_CAN_SAVE_PUBLIC, mData);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull())
                return null;
            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull())
                return null;
            return bundle.getString(Keys.M_APP_ID);
        }

        /**
         * Each assignment is guarded by its has* check, so a key that is absent leaves the
         * activity's existing field value in place rather than overwriting it with null or zero.
         * For the primitive fields, the activity's current value is also passed as the fallback.
         */
        public void into(WorkSheetCustomFilterActivity target) {
            if (hasMWorksheetTemplateEntity()) target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            if (hasMItems()) target.mItems = mItems();
            if (hasMType()) target.mType = mType(target.mType);
            if (hasMWorkSheetFilterList()) target.mWorkSheetFilterList = mWorkSheetFilterList();
            if (hasMProjectId()) target.mProjectId = mProjectId();
            if (hasMCanSavePublic()) target.mCanSavePublic = mCanSavePublic(target.mCanSavePublic);
            if (hasMWorkSheetId()) target.mWorkSheetId = mWorkSheetId();
            if (hasMAppId()) target.mAppId = mAppId();
        }
    }

    /**
     * The Builder writes under these names and the Parser reads under them. Changing a string here
     * changes both sides together, but it breaks any Intent built with the old string.
     */
    public interface Keys {
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_ITEMS = "m_items";
        String M_TYPE = "m_type";
        String M_WORK_SHEET_FILTER_LIST = "m_work_sheet_filter_list";
        String M_PROJECT_ID = "m_project_id";
        String M_CAN_SAVE_PUBLIC = "m_can_save_public";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_APP_ID = "m_app_id";
    }

    /**
     * Adds no entries. The result is the caller's state unchanged, or a new empty Bundle when
     * state is null.
     */
    public static Bundle saveState(WorkSheetCustomFilterActivity target, Bundle state) {
        Bundle stateBundle = new Bundle();
        stateBundle = state == null ? stateBundle : state;
        return stateBundle;
    }

    /**
     * Reads nothing from state and changes nothing on target.
     */
    public static void restoreState(WorkSheetCustomFilterActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    @SuppressWarnings("unused")
    public static class Builder {
        private WorksheetTemplateEntity mWorksheetTemplateEntity;
        private ArrayList<WorkSheetFilterItem> mItems;
        /**
         * Boxed so that null can mean "not set" and bundle() can leave the key out; a plain int
         * would always be written, even as 0.
         */
        private Integer mType;
        private WorkSheetFilterList mWorkSheetFilterList;
        private String mProjectId;
        /**
         * Boxed for the same reason as mType: null keeps M_CAN_SAVE_PUBLIC out of the Bundle.
         */
        private Boolean mCanSavePublic;
        private String mWorkSheetId;
        private String mAppId;

        /**
         * Collected by addFlag and applied by intent() through setFlags; it stays 0 when addFlag
         * is never called.
         */
        private int flags;
        /**
         * -1 marks "no custom animation"; start() calls overridePendingTransition only when at
         * least one of the two fields differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }

        public Builder mItems(ArrayList<WorkSheetFilterItem> mItems) {
            this.mItems = mItems;
            return this;
        }

        public Builder mType(int mType) {
            this.mType = mType;
            return this;
        }

        public Builder mWorkSheetFilterList(WorkSheetFilterList mWorkSheetFilterList) {
            this.mWorkSheetFilterList = mWorkSheetFilterList;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mCanSavePublic(boolean mCanSavePublic) {
            this.mCanSavePublic = mCanSavePublic;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        /**
         * Flags are OR-ed together, so the calls add up. For example, adding 1 and then 4 leaves
         * flags at 5, and adding the same flag twice has no further effect.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        /**
         * Custom animation on enter.
         */
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        /**
         * Custom animation on exit.
         */
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        /**
         * Additional options for how the Activity should be started. May be null if there are no options.
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Builds a new Bundle on every call. A null field produces no key at all, which makes the
         * matching Parser.has* method return false on the receiving side.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorksheetTemplateEntity != null) bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            if (mItems != null) bundle.putParcelableArrayList(Keys.M_ITEMS, mItems);
            if (mType != null) bundle.putInt(Keys.M_TYPE, mType);
            if (mWorkSheetFilterList != null) bundle.putParcelable(Keys.M_WORK_SHEET_FILTER_LIST, mWorkSheetFilterList);
            if (mProjectId != null) bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            if (mCanSavePublic != null) bundle.putBoolean(Keys.M_CAN_SAVE_PUBLIC, mCanSavePublic);
            if (mWorkSheetId != null) bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            if (mAppId != null) bundle.putString(Keys.M_APP_ID, mAppId);
            return bundle;
        }

        /**
         * setFlags replaces the Intent's flags with the accumulated value, so 0 means no launch
         * flags.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetCustomFilterActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The options Bundle decides which startActivity overload is used. The transition is
         * overridden after the launch and only when context is an Activity, because
         * overridePendingTransition exists only on Activity.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (!(context instanceof Activity)) {
                return;
            }
            if (enterAnimRes != -1 || exitAnimRes != -1) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * A null Intent gives a Parser over a null bundle. getExtras() returning null has the same
     * result, so every has* method then reports false.
     */
    public static Parser parse(Intent intent) {
        if (intent != null) {
            return parse(intent.getExtras());
        } else {
            return new Parser(null);
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

}
