/*
 * Carries the launch arguments of WorkSheetRecordDetailFragmentActivity through an Android Bundle,
 * in both directions. A caller gets a Builder from build(), sets any of the optional values plus
 * intent flags, transition animations and start options, then calls bundle(), intent() or start();
 * only values that were actually set reach the Bundle. On the receiving side, parse() wraps an
 * Intent's extras or a plain Bundle in a Parser, whose has and getter pairs tolerate a missing
 * Bundle, and into() copies each present key onto the activity's fields. Both directions share the
 * string constants in Keys, and saveState and restoreState carry no fields at all.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorkSheetRecordDetailFragmentActivityBundler {
    /**
     * Passed to Utils.silentCast when mClass is read, so anything that call reports is labelled
     * with this class name; no other method here uses it.
     */
    public static final String TAG = "WorkSheetRecordDetailFragmentActivityBundler";

    /**
     * Builder.bundle writes every key from these constants and Parser reads every key from them,
     * so the two sides stay matched as long as both go through Keys; a Bundle filled elsewhere
     * with literal strings has to spell each key exactly as here, including
     * m_is_sun_row_can_deelte.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ROW_ID = "m_row_id";
        /**
         * Holds a Parcelable: written with putParcelable and read with getParcelable, like the
         * other model-object keys in this interface.
         */
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_PROJECT_ID = "m_project_id";
        String M_GET_TYPE = "m_get_type";
        String M_SHEET_RECORD_TYPE = "m_sheet_record_type";
        String M_SOURCE_ID = "m_source_id";
        /**
         * Holds a Class object, stored with putSerializable because Class is Serializable but not
         * Parcelable; this is the only key read back through Utils.silentCast.
         */
        String M_CLASS = "m_class";
        String M_WORK_SHEET_DETAIL = "m_work_sheet_detail";
        String IS_FROM_HISTORY_LIST = "is_from_history_list";
        String M_RELEVANCE_WORK_SHEET_ID = "m_relevance_work_sheet_id";
        String M_RELEVANCE_SOURCE_CONTROL_ID = "m_relevance_source_control_id";
        String M_INTO_COMMENT_ACTIVITY = "m_into_comment_activity";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_STAGE_VIEW_GROUP_CONTROL = "m_stage_view_group_control";
        String M_WORK_SHEET_ROW_BTN = "m_work_sheet_row_btn";
        String M_BTN_ID = "m_btn_id";
        String M_REVERSE_RELEVANCE_ROW_ID = "m_reverse_relevance_row_id";
        String M_SHOW_CONTINUE_CREATE = "m_show_continue_create";
        String M_AUTO_COUNT = "m_auto_count";
        String M_SOURCE_WORK_SHEET_ID = "m_source_work_sheet_id";
        String M_IS_ADD_SUN_RELEVANCE = "m_is_add_sun_relevance";
        String M_SUN_ROW_ID = "m_sun_row_id";
        String M_IS_ADD_SINGLE_RELEVANCE = "m_is_add_single_relevance";
        String M_SUN_RELEVANCE_CONTROL_NAME = "m_sun_relevance_control_name";
        String M_NEED_UPLOAD_SUN_RELEVANCE = "m_need_upload_sun_relevance";
        String M_MASTER_ROW_ID = "m_master_row_id";
        String M_MASTER_CONTROL_ID = "m_master_control_id";
        String M_UPDATE_SUN_ROW_POSITION = "m_update_sun_row_position";
        String M_SUN_ROW_TITLE = "m_sun_row_title";
        String M_HAS_EDIT_SUN_ROW_PERMISSION = "m_has_edit_sun_row_permission";
        String M_MASTER_RECORD = "m_master_record";
        String M_SHARED_URL = "m_shared_url";
        /**
         * Holds a long, the only key written with putLong and read with getLong.
         */
        String M_CALENDAR_TIME_IN_MILLIS = "m_calendar_time_in_millis";
        String M_CAN_SCROLL_TO_NEXT_ROW = "m_can_scroll_to_next_row";
        /**
         * Holds an ArrayList of String, written with putStringArrayList and read with
         * getStringArrayList.
         */
        String M_NEXT_ROW_IDS = "m_next_row_ids";
        String M_KANBAN_KEY = "m_kanban_key";
        String M_SORT_STRING = "m_sort_string";
        String M_FILTER_STRING = "m_filter_string";
        String M_IS_SUN_ROW_CAN_DEELTE = "m_is_sun_row_can_deelte";
        String M_NEED_HANDLE_CREATE_SETTING = "m_need_handle_create_setting";
        String M_USE_LAST_CONTENT = "m_use_last_content";
        String M_USE_LAST_CONTENT_TYPE = "m_use_last_content_type";
        String M_NEED_CHECK_SUN_ROW_LOCK = "m_need_check_sun_row_lock";
    }

    /**
     * Each call returns a fresh Builder with every value unset, so no state carries over from one
     * launch to the next.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * A null Intent yields a Parser over no Bundle instead of throwing. An Intent without extras
     * passes whatever getExtras returns, which is null in that case. Either way isNull() is true
     * and every getter falls back.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * No copy is made: the Parser keeps this Bundle reference and reads it on every call, so
     * changes made to the Bundle later show through the getters.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Deliberately empty. No activity field is restored through this class, so anything the
     * activity needs after recreation has to come from elsewhere, for example by parsing its
     * Intent again.
     */
    public static void restoreState(WorkSheetRecordDetailFragmentActivity target, Bundle state) {
    }

    /**
     * Writes nothing into the state. It returns the Bundle it was given, or a new empty Bundle
     * when given null, so the caller always receives a non-null Bundle.
     */
    public static Bundle saveState(WorkSheetRecordDetailFragmentActivity target, Bundle state) {
        if(state != null) {
            return state;
        }
        return new Bundle();
    }

    /**
     * Read-only view over one Bundle, created only through parse(). Each argument has a has method
     * that tests for the key and a getter that reads it. When there is no Bundle, object getters
     * return null and primitive getters return the default the caller passes in.
     */
    public static class Parser {

        /**
         * May be null; isNull() reports that, and every accessor below checks it before touching
         * the Bundle.
         */
        private Bundle bundle;

        /**
         * Private so that Parsers come only from the parse() methods, which are where a missing
         * Intent or missing extras turn into a null Bundle.
         */
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorkSheetId() {
            // False when there is no Bundle. Otherwise true whenever the key exists at all, even
            // if it was stored with a null value or under another type, so true does not promise
            // that mWorkSheetId() returns a usable String.
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if(this.isNull()) {
                return null;
            }
            // Bundle.getString returns null for a missing key and for a value that is not a
            // String, so a null result here covers absence, a null entry and a type mismatch
            // alike.
            return this.bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMRowId() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            if(this.isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasMWorksheetTemplateEntity() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        /**
         * Returns null with no Bundle or no key; otherwise it returns the object stored under the
         * key, typed as WorksheetTemplateEntity through getParcelable's generic return.
         */
        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            if(this.isNull()) {
                return null;
            }
            return this.bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public boolean hasMProjectId() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if(this.isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMGetType() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * The caller's default is returned both when there is no Bundle and when the key is
         * absent. For example, mGetType(-1) on an Intent built without mGetType gives -1, while
         * one built with mGetType(0) gives 0.
         */
        public int mGetType(int defaultValue) {
            if(this.isNull()) {
                return defaultValue;
            }
            return this.bundle.getInt(Keys.M_GET_TYPE, defaultValue);
        }

        public boolean hasMSheetRecordType() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_SHEET_RECORD_TYPE);
        }

        /**
         * Never returns null. Bundle.getInt also falls back to defaultValue when the key holds
         * something other than an int, so a mistyped entry looks the same as a missing one;
         * hasMSheetRecordType() is the only way to tell them apart.
         */
        public int mSheetRecordType(int defaultValue) {
            if(this.isNull()) {
                return defaultValue;
            }
            return this.bundle.getInt(Keys.M_SHEET_RECORD_TYPE, defaultValue);
        }

        public boolean hasMSourceId() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_SOURCE_ID);
        }

        public String mSourceId() {
            if(this.isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMClass() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters, this tests hasMClass() rather than isNull(), so a missing key
         * returns null before any cast is attempted.
         */
        public Class mClass() {
            if(!this.hasMClass()) {
                return null;
            }
            // getSerializable returns only a Serializable, so the raw value is handed to
            // Utils.silentCast to narrow it to Class. The call receives the field name, the
            // expected type name, a null fallback and TAG.
            return Utils.<Class>silentCast("mClass", this.bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMWorkSheetDetail() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_WORK_SHEET_DETAIL);
        }

        public WorkSheetDetail mWorkSheetDetail() {
            if(this.isNull()) {
                return null;
            }
            return this.bundle.getParcelable(Keys.M_WORK_SHEET_DETAIL);
        }

        public boolean hasIsFromHistoryList() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.IS_FROM_HISTORY_LIST);
        }

        /**
         * Boolean getters follow the same rule: isFromHistoryList(false) gives false with no
         * Bundle or no key, and the stored value otherwise.
         */
        public boolean isFromHistoryList(boolean defaultValue) {
            if(this.isNull()) {
                return defaultValue;
            }
            return this.bundle.getBoolean(Keys.IS_FROM_HISTORY_LIST, defaultValue);
        }

        public boolean hasMRelevanceWorkSheetId() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_RELEVANCE_WORK_SHEET_ID);
        }

        public String mRelevanceWorkSheetId() {
            if(this.isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_RELEVANCE_WORK_SHEET_ID);
        }

        public boolean hasMRelevanceSourceControlId() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_RELEVANCE_SOURCE_CONTROL_ID);
        }

        public String mRelevanceSourceControlId() {
            if(this.isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_RELEVANCE_SOURCE_CONTROL_ID);
        }

        public boolean hasMIntoCommentActivity() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_INTO_COMMENT_ACTIVITY);
        }

        /**
         * An explicit false stored by the Builder and an absent key both yield false when the
         * default is false; only hasMIntoCommentActivity() distinguishes them.
         */
        public boolean mIntoCommentActivity(boolean defaultValue) {
            if(this.isNull()) {
                return defaultValue;
            }
            return this.bundle.getBoolean(Keys.M_INTO_COMMENT_ACTIVITY, defaultValue);
        }

        public boolean hasMAppId() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_APP_ID);
        }

        /**
         * Key order in Keys has no effect on reading; each key is looked up independently by name.
         */
        public String mAppId() {
            if(this.isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetView() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        /**
         * Returns the WorkSheetView object stored under the key, or null when there is no Bundle
         * or no such entry.
         */
        public WorkSheetView mWorkSheetView() {
            if(this.isNull()) {
                return null;
            }
            return this.bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMStageViewGroupControl() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_STAGE_VIEW_GROUP_CONTROL);
        }

        /**
         * The key and field speak of a stage view group control, and the value is returned as the
         * WorksheetTemplateControl model type.
         */
        public WorksheetTemplateControl mStageViewGroupControl() {
            if(this.isNull()) {
                return null;
            }
            return this.bundle.getParcelable(Keys.M_STAGE_VIEW_GROUP_CONTROL);
        }

        public boolean hasMWorkSheetRowBtn() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_WORK_SHEET_ROW_BTN);
        }

        public WorkSheetRowBtn mWorkSheetRowBtn() {
            if(this.isNull()) {
                return null;
            }
            // Returns the WorkSheetRowBtn object the Builder stored, or null; callers that need a
            // button id alone can use mBtnId(), which is kept under its own key.
            return this.bundle.getParcelable(Keys.M_WORK_SHEET_ROW_BTN);
        }

        public boolean hasMBtnId() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_BTN_ID);
        }

        public String mBtnId() {
            if(this.isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_BTN_ID);
        }

        public boolean hasMReverseRelevanceRowId() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_REVERSE_RELEVANCE_ROW_ID);
        }

        public String mReverseRelevanceRowId() {
            if(this.isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_REVERSE_RELEVANCE_ROW_ID);
        }

        public boolean hasMShowContinueCreate() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_SHOW_CONTINUE_CREATE);
        }

        public boolean mShowContinueCreate(boolean defaultValue) {
            if(this.isNull()) {
                return defaultValue;
            }
            return this.bundle.getBoolean(Keys.M_SHOW_CONTINUE_CREATE, defaultValue);
        }

        public boolean hasMAutoCount() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_AUTO_COUNT);
        }

        /**
         * Any int is accepted with no range check; with no Bundle or no key, the result is
         * whatever default the caller passes.
         */
        public int mAutoCount(int defaultValue) {
            if(this.isNull()) {
                return defaultValue;
            }
            return this.bundle.getInt(Keys.M_AUTO_COUNT, defaultValue);
        }

        public boolean hasMSourceWorkSheetId() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_SOURCE_WORK_SHEET_ID);
        }

        public String mSourceWorkSheetId() {
            if(this.isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_SOURCE_WORK_SHEET_ID);
        }

        public boolean hasMIsAddSunRelevance() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_IS_ADD_SUN_RELEVANCE);
        }

        public boolean mIsAddSunRelevance(boolean defaultValue) {
            if(this.isNull()) {
                return defaultValue;
            }
            return this.bundle.getBoolean(Keys.M_IS_ADD_SUN_RELEVANCE, defaultValue);
        }

        public boolean hasMSunRowId() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_SUN_ROW_ID);
        }

        public String mSunRowId() {
            if(this.isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_SUN_ROW_ID);
        }

        public boolean hasMIsAddSingleRelevance() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_IS_ADD_SINGLE_RELEVANCE);
        }

        public boolean mIsAddSingleRelevance(boolean defaultValue) {
            if(this.isNull()) {
                return defaultValue;
            }
            return this.bundle.getBoolean(Keys.M_IS_ADD_SINGLE_RELEVANCE, defaultValue);
        }

        public boolean hasMSunRelevanceControlName() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_SUN_RELEVANCE_CONTROL_NAME);
        }

        public String mSunRelevanceControlName() {
            if(this.isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_SUN_RELEVANCE_CONTROL_NAME);
        }

        public boolean hasMNeedUploadSunRelevance() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_NEED_UPLOAD_SUN_RELEVANCE);
        }

        public boolean mNeedUploadSunRelevance(boolean defaultValue) {
            if(this.isNull()) {
                return defaultValue;
            }
            // Same fallback rule as the other booleans; a true passed as the default comes back
            // true whenever the key is missing.
            return this.bundle.getBoolean(Keys.M_NEED_UPLOAD_SUN_RELEVANCE, defaultValue);
        }

        public boolean hasMMasterRowId() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_MASTER_ROW_ID);
        }

        public String mMasterRowId() {
            if(this.isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_MASTER_ROW_ID);
        }

        public boolean hasMMasterControlId() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_MASTER_CONTROL_ID);
        }

        public String mMasterControlId() {
            if(this.isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_MASTER_CONTROL_ID);
        }

        public boolean hasMUpdateSunRowPosition() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_UPDATE_SUN_ROW_POSITION);
        }

        /**
         * Positions are plain ints and this method does not check them. A caller that needs to
         * recognise "not set" can pass a default outside the valid range, such as -1, and compare
         * against it, or ask hasMUpdateSunRowPosition() first.
         */
        public int mUpdateSunRowPosition(int defaultValue) {
            if(this.isNull()) {
                return defaultValue;
            }
            return this.bundle.getInt(Keys.M_UPDATE_SUN_ROW_POSITION, defaultValue);
        }

        public boolean hasMSunRowTitle() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_SUN_ROW_TITLE);
        }

        public String mSunRowTitle() {
            if(this.isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_SUN_ROW_TITLE);
        }

        public boolean hasMHasEditSunRowPermission() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION);
        }

        public boolean mHasEditSunRowPermission(boolean defaultValue) {
            if(this.isNull()) {
                return defaultValue;
            }
            return this.bundle.getBoolean(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION, defaultValue);
        }

        public boolean hasMMasterRecord() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_MASTER_RECORD);
        }

        public AddRowMasterRecord mMasterRecord() {
            if(this.isNull()) {
                return null;
            }
            // Returns the stored AddRowMasterRecord object, or null when there is no Bundle or no
            // such key.
            return this.bundle.getParcelable(Keys.M_MASTER_RECORD);
        }

        public boolean hasMSharedUrl() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_SHARED_URL);
        }

        public String mSharedUrl() {
            if(this.isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_SHARED_URL);
        }

        public boolean hasMCalendarTimeInMillis() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_CALENDAR_TIME_IN_MILLIS);
        }

        public long mCalendarTimeInMillis(long defaultValue) {
            if(this.isNull()) {
                return defaultValue;
            }
            // Read with getLong. An int stored under this key is not widened: Bundle.getLong falls
            // back to defaultValue on a type mismatch, so the Builder's long setter must be the
            // writer.
            return this.bundle.getLong(Keys.M_CALENDAR_TIME_IN_MILLIS, defaultValue);
        }

        public boolean hasMCanScrollToNextRow() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_CAN_SCROLL_TO_NEXT_ROW);
        }

        public boolean mCanScrollToNextRow(boolean defaultValue) {
            if(this.isNull()) {
                return defaultValue;
            }
            return this.bundle.getBoolean(Keys.M_CAN_SCROLL_TO_NEXT_ROW, defaultValue);
        }

        public boolean hasMNextRowIds() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_NEXT_ROW_IDS);
        }

        /**
         * Returns the list held in the Bundle, or null when there is no Bundle or the key is
         * absent, so callers should test for null before iterating.
         */
        public ArrayList<String> mNextRowIds() {
            if(this.isNull()) {
                return null;
            }
            // getStringArrayList also returns null when the key holds something other than a list
            // of strings.
            return this.bundle.getStringArrayList(Keys.M_NEXT_ROW_IDS);
        }

        public boolean hasMKanbanKey() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_KANBAN_KEY);
        }

        public String mKanbanKey() {
            if(this.isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_KANBAN_KEY);
        }

        public boolean hasMSortString() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_SORT_STRING);
        }

        public String mSortString() {
            if(this.isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_SORT_STRING);
        }

        public boolean hasMFilterString() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_FILTER_STRING);
        }

        public String mFilterString() {
            if(this.isNull()) {
                return null;
            }
            return this.bundle.getString(Keys.M_FILTER_STRING);
        }

        public boolean hasMIsSunRowCanDeelte() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_IS_SUN_ROW_CAN_DEELTE);
        }

        public boolean mIsSunRowCanDeelte(boolean defaultValue) {
            if(this.isNull()) {
                return defaultValue;
            }
            // Reads the key spelled deelte, which must match the Builder side exactly; both go
            // through the same constant.
            return this.bundle.getBoolean(Keys.M_IS_SUN_ROW_CAN_DEELTE, defaultValue);
        }

        public boolean hasMNeedHandleCreateSetting() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_NEED_HANDLE_CREATE_SETTING);
        }

        public boolean mNeedHandleCreateSetting(boolean defaultValue) {
            if(this.isNull()) {
                return defaultValue;
            }
            return this.bundle.getBoolean(Keys.M_NEED_HANDLE_CREATE_SETTING, defaultValue);
        }

        public boolean hasMUseLastContent() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_USE_LAST_CONTENT);
        }

        public boolean mUseLastContent(boolean defaultValue) {
            if(this.isNull()) {
                return defaultValue;
            }
            return this.bundle.getBoolean(Keys.M_USE_LAST_CONTENT, defaultValue);
        }

        public boolean hasMUseLastContentType() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_USE_LAST_CONTENT_TYPE);
        }

        public int mUseLastContentType(int defaultValue) {
            if(this.isNull()) {
                return defaultValue;
            }
            return this.bundle.getInt(Keys.M_USE_LAST_CONTENT_TYPE, defaultValue);
        }

        public boolean hasMNeedCheckSunRowLock() {
            return this.isNull() || this.bundle == null? false : this.bundle.containsKey(Keys.M_NEED_CHECK_SUN_ROW_LOCK);
        }

        public boolean mNeedCheckSunRowLock(boolean defaultValue) {
            if(this.isNull()) {
                return defaultValue;
            }
            // The last of the getters. Like every primitive getter here, it returns the caller's
            // default when there is no Bundle.
            return this.bundle.getBoolean(Keys.M_NEED_CHECK_SUN_ROW_LOCK, defaultValue);
        }

        /**
         * Copies onto target only those fields whose keys are present, so a field keeps its
         * initial value for any argument the launcher did not set. Primitive getters receive the
         * target's current value as their default, so a present key holding the wrong type leaves
         * that field unchanged. Object fields, by contrast, are overwritten with whatever the
         * getter returns, including null. target must not be null. On a Parser with no Bundle this
         * changes nothing, because every has method returns false.
         */
        public void into(WorkSheetRecordDetailFragmentActivity target) {
            if (this.hasMWorkSheetId()) {
                // A key that exists with a null value still passes the has test, so the field
                // becomes null here even if the activity had given it a default.
                target.mWorkSheetId = this.mWorkSheetId();
            }
            if (this.hasMRowId()) {
                target.mRowId = this.mRowId();
            }
            if (this.hasMWorksheetTemplateEntity()) {
                target.mWorksheetTemplateEntity = this.mWorksheetTemplateEntity();
            }
            if (this.hasMProjectId()) {
                target.mProjectId = this.mProjectId();
            }
            if (this.hasMGetType()) {
                // Passing the field as the default: if the activity starts mGetType at 2 and the
                // Bundle holds a String under this key, getInt falls back and the field stays 2.
                target.mGetType = this.mGetType(target.mGetType);
            }
            if (this.hasMSheetRecordType()) {
                target.mSheetRecordType = this.mSheetRecordType(target.mSheetRecordType);
            }
            if (this.hasMSourceId()) {
                target.mSourceId = this.mSourceId();
            }
            if (this.hasMClass()) {
                // Goes through mClass(), so the field receives whatever Utils.silentCast returns
                // for the stored value, with null as the fallback argument.
                target.mClass = this.mClass();
            }
            if (this.hasMWorkSheetDetail()) {
                target.mWorkSheetDetail = this.mWorkSheetDetail();
            }
            if (this.hasIsFromHistoryList()) {
                // With the key present, this assigns the stored boolean; a missing key never
                // reaches this line, so the activity's own initial value survives.
                target.isFromHistoryList = this.isFromHistoryList(target.isFromHistoryList);
            }
            if (this.hasMRelevanceWorkSheetId()) {
                target.mRelevanceWorkSheetId = this.mRelevanceWorkSheetId();
            }
            if (this.hasMRelevanceSourceControlId()) {
                target.mRelevanceSourceControlId = this.mRelevanceSourceControlId();
            }
            if (this.hasMIntoCommentActivity()) {
                target.mIntoCommentActivity = this.mIntoCommentActivity(target.mIntoCommentActivity);
            }
            if (this.hasMAppId()) {
                target.mAppId = this.mAppId();
            }
            if (this.hasMWorkSheetView()) {
                target.mWorkSheetView = this.mWorkSheetView();
            }
            if (this.hasMStageViewGroupControl()) {
                target.mStageViewGroupControl = this.mStageViewGroupControl();
            }
            if (this.hasMWorkSheetRowBtn()) {
                target.mWorkSheetRowBtn = this.mWorkSheetRowBtn();
            }
            if (this.hasMBtnId()) {
                target.mBtnId = this.mBtnId();
            }
            if (this.hasMReverseRelevanceRowId()) {
                target.mReverseRelevanceRowId = this.mReverseRelevanceRowId();
            }
            if (this.hasMShowContinueCreate()) {
                target.mShowContinueCreate = this.mShowContinueCreate(target.mShowContinueCreate);
            }
            if (this.hasMAutoCount()) {
                // Same pattern for an int: a present key of the right type overwrites the field,
                // and a mistyped one leaves it as it was.
                target.mAutoCount = this.mAutoCount(target.mAutoCount);
            }
            if (this.hasMSourceWorkSheetId()) {
                target.mSourceWorkSheetId = this.mSourceWorkSheetId();
            }
            if (this.hasMIsAddSunRelevance()) {
                target.mIsAddSunRelevance = this.mIsAddSunRelevance(target.mIsAddSunRelevance);
            }
            if (this.hasMSunRowId()) {
                target.mSunRowId = this.mSunRowId();
            }
            if (this.hasMIsAddSingleRelevance()) {
                target.mIsAddSingleRelevance = this.mIsAddSingleRelevance(target.mIsAddSingleRelevance);
            }
            if (this.hasMSunRelevanceControlName()) {
                target.mSunRelevanceControlName = this.mSunRelevanceControlName();
            }
            if (this.hasMNeedUploadSunRelevance()) {
                target.mNeedUploadSunRelevance = this.mNeedUploadSunRelevance(target.mNeedUploadSunRelevance);
            }
            if (this.hasMMasterRowId()) {
                target.mMasterRowId = this.mMasterRowId();
            }
            if (this.hasMMasterControlId()) {
                target.mMasterControlId = this.mMasterControlId();
            }
            if (this.hasMUpdateSunRowPosition()) {
                target.mUpdateSunRowPosition = this.mUpdateSunRowPosition(target.mUpdateSunRowPosition);
            }
            if (this.hasMSunRowTitle()) {
                target.mSunRowTitle = this.mSunRowTitle();
            }
            if (this.hasMHasEditSunRowPermission()) {
                target.mHasEditSunRowPermission = this.mHasEditSunRowPermission(target.mHasEditSunRowPermission);
            }
            if (this.hasMMasterRecord()) {
                // Parcelable model objects are assigned as returned, so a present key whose value
                // is not this type ends in the getter rather than in a silent fallback.
                target.mMasterRecord = this.mMasterRecord();
            }
            if (this.hasMSharedUrl()) {
                target.mSharedUrl = this.mSharedUrl();
            }
            if (this.hasMCalendarTimeInMillis()) {
                // The only long field: a Bundle entry written through putLong is copied, and any
                // other type under this key leaves the field unchanged.
                target.mCalendarTimeInMillis = this.mCalendarTimeInMillis(target.mCalendarTimeInMillis);
            }
            if (this.hasMCanScrollToNextRow()) {
                target.mCanScrollToNextRow = this.mCanScrollToNextRow(target.mCanScrollToNextRow);
            }
            if (this.hasMNextRowIds()) {
                // Assigns the list or null; the activity receives exactly the list reference that
                // getStringArrayList returns.
                target.mNextRowIds = this.mNextRowIds();
            }
            if (this.hasMKanbanKey()) {
                target.mKanbanKey = this.mKanbanKey();
            }
            if (this.hasMSortString()) {
                target.mSortString = this.mSortString();
            }
            if (this.hasMFilterString()) {
                target.mFilterString = this.mFilterString();
            }
            if (this.hasMIsSunRowCanDeelte()) {
                target.mIsSunRowCanDeelte = this.mIsSunRowCanDeelte(target.mIsSunRowCanDeelte);
            }
            if (this.hasMNeedHandleCreateSetting()) {
                target.mNeedHandleCreateSetting = this.mNeedHandleCreateSetting(target.mNeedHandleCreateSetting);
            }
            if (this.hasMUseLastContent()) {
                target.mUseLastContent = this.mUseLastContent(target.mUseLastContent);
            }
            if (this.hasMUseLastContentType()) {
                target.mUseLastContentType = this.mUseLastContentType(target.mUseLastContentType);
            }
            if (this.hasMNeedCheckSunRowLock()) {
                // The final copy. into() has no early exit, so it tests every key in this fixed
                // sequence on each call, and calling it twice with the same Bundle gives the same
                // result.
                target.mNeedCheckSunRowLock = this.mNeedCheckSunRowLock(target.mNeedCheckSunRowLock);
            }
        }
    }

    /**
     * Collects launch arguments one setter at a time. Each setter returns this so calls can be
     * chained, and nothing is written to a Bundle until bundle(), intent() or start() runs, so
     * values can be set in any order and overwritten before then.
     */
    public static class Builder {
        private String mWorkSheetId;
        private String mRowId;
        private WorksheetTemplateEntity mWorksheetTemplateEntity;
        private String mProjectId;
        /**
         * Boxed Integer rather than int so that null means not set. A value of 0 set through
         * mGetType(0) is still written, while an untouched field adds no key at all.
         */
        private Integer mGetType;
        private Integer mSheetRecordType;
        private String mSourceId;
        /**
         * Raw Class type matching the activity's field; it travels as a Serializable.
         */
        private Class mClass;
        private WorkSheetDetail mWorkSheetDetail;
        /**
         * Boxed Boolean, so null means not set. Calling isFromHistoryList(false) writes an
         * explicit false, which into() then copies over the activity's default.
         */
        private Boolean isFromHistoryList;
        private String mRelevanceWorkSheetId;
        private String mRelevanceSourceControlId;
        private Boolean mIntoCommentActivity;
        private String mAppId;
        private WorkSheetView mWorkSheetView;
        private WorksheetTemplateControl mStageViewGroupControl;
        private WorkSheetRowBtn mWorkSheetRowBtn;
        private String mBtnId;
        private String mReverseRelevanceRowId;
        private Boolean mShowContinueCreate;
        private Integer mAutoCount;
        private String mSourceWorkSheetId;
        private Boolean mIsAddSunRelevance;
        private String mSunRowId;
        private Boolean mIsAddSingleRelevance;
        private String mSunRelevanceControlName;
        private Boolean mNeedUploadSunRelevance;
        private String mMasterRowId;
        private String mMasterControlId;
        private Integer mUpdateSunRowPosition;
        private String mSunRowTitle;
        private Boolean mHasEditSunRowPermission;
        private AddRowMasterRecord mMasterRecord;
        private String mSharedUrl;
        /**
         * Boxed Long with the same null-means-unset rule as the Integer and Boolean fields.
         */
        private Long mCalendarTimeInMillis;
        private Boolean mCanScrollToNextRow;
        private ArrayList<String> mNextRowIds;
        private String mKanbanKey;
        private String mSortString;
        private String mFilterString;
        private Boolean mIsSunRowCanDeelte;
        private Boolean mNeedHandleCreateSetting;
        private Boolean mUseLastContent;
        private Integer mUseLastContentType;
        private Boolean mNeedCheckSunRowLock;
        /**
         * Starts at 0 and only grows through addFlag. intent() applies it with setFlags, which
         * replaces whatever flags the new Intent had.
         */
        private int flags;
        /**
         * -1 marks that no animation was chosen. start() overrides the transition only when at
         * least one of the two values differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        /**
         * When non-null, start() passes this to startActivity as the activity options; it is never
         * placed into the extras.
         */
        private Bundle options;

        /**
         * Reachable only through build().
         */
        private Builder() {
        }

        /**
         * Passing null here leaves the key out of bundle(), exactly as if this setter had never
         * been called.
         */
        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        /**
         * The int is autoboxed, so any call, even one with 0, marks the value as set and makes the
         * key appear in the Bundle.
         */
        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public Builder mSheetRecordType(int mSheetRecordType) {
            this.mSheetRecordType = mSheetRecordType;
            return this;
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        /**
         * The Class is stored with putSerializable and comes back through Parser.mClass().
         */
        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mWorkSheetDetail(WorkSheetDetail mWorkSheetDetail) {
            this.mWorkSheetDetail = mWorkSheetDetail;
            return this;
        }

        /**
         * Takes a primitive, so once this has been called the Builder cannot return the value to
         * unset; the key is always written afterwards.
         */
        public Builder isFromHistoryList(boolean isFromHistoryList) {
            this.isFromHistoryList = isFromHistoryList;
            return this;
        }

        public Builder mRelevanceWorkSheetId(String mRelevanceWorkSheetId) {
            this.mRelevanceWorkSheetId = mRelevanceWorkSheetId;
            return this;
        }

        public Builder mRelevanceSourceControlId(String mRelevanceSourceControlId) {
            this.mRelevanceSourceControlId = mRelevanceSourceControlId;
            return this;
        }

        public Builder mIntoCommentActivity(boolean mIntoCommentActivity) {
            this.mIntoCommentActivity = mIntoCommentActivity;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder mStageViewGroupControl(WorksheetTemplateControl mStageViewGroupControl) {
            this.mStageViewGroupControl = mStageViewGroupControl;
            return this;
        }

        /**
         * Stored with putParcelable under its own key, independent of mBtnId.
         */
        public Builder mWorkSheetRowBtn(WorkSheetRowBtn mWorkSheetRowBtn) {
            this.mWorkSheetRowBtn = mWorkSheetRowBtn;
            return this;
        }

        public Builder mBtnId(String mBtnId) {
            this.mBtnId = mBtnId;
            return this;
        }

        public Builder mReverseRelevanceRowId(String mReverseRelevanceRowId) {
            this.mReverseRelevanceRowId = mReverseRelevanceRowId;
            return this;
        }

        public Builder mShowContinueCreate(boolean mShowContinueCreate) {
            this.mShowContinueCreate = mShowContinueCreate;
            return this;
        }

        public Builder mAutoCount(int mAutoCount) {
            this.mAutoCount = mAutoCount;
            return this;
        }

        public Builder mSourceWorkSheetId(String mSourceWorkSheetId) {
            this.mSourceWorkSheetId = mSourceWorkSheetId;
            return this;
        }

        public Builder mIsAddSunRelevance(boolean mIsAddSunRelevance) {
            this.mIsAddSunRelevance = mIsAddSunRelevance;
            return this;
        }

        public Builder mSunRowId(String mSunRowId) {
            this.mSunRowId = mSunRowId;
            return this;
        }

        public Builder mIsAddSingleRelevance(boolean mIsAddSingleRelevance) {
            this.mIsAddSingleRelevance = mIsAddSingleRelevance;
            return this;
        }

        public Builder mSunRelevanceControlName(String mSunRelevanceControlName) {
            this.mSunRelevanceControlName = mSunRelevanceControlName;
            return this;
        }

        public Builder mNeedUploadSunRelevance(boolean mNeedUploadSunRelevance) {
            this.mNeedUploadSunRelevance = mNeedUploadSunRelevance;
            return this;
        }

        public Builder mMasterRowId(String mMasterRowId) {
            this.mMasterRowId = mMasterRowId;
            return this;
        }

        public Builder mMasterControlId(String mMasterControlId) {
            this.mMasterControlId = mMasterControlId;
            return this;
        }

        public Builder mUpdateSunRowPosition(int mUpdateSunRowPosition) {
            this.mUpdateSunRowPosition = mUpdateSunRowPosition;
            return this;
        }

        public Builder mSunRowTitle(String mSunRowTitle) {
            this.mSunRowTitle = mSunRowTitle;
            return this;
        }

        public Builder mHasEditSunRowPermission(boolean mHasEditSunRowPermission) {
            this.mHasEditSunRowPermission = mHasEditSunRowPermission;
            return this;
        }

        public Builder mMasterRecord(AddRowMasterRecord mMasterRecord) {
            this.mMasterRecord = mMasterRecord;
            return this;
        }

        public Builder mSharedUrl(String mSharedUrl) {
            this.mSharedUrl = mSharedUrl;
            return this;
        }

        /**
         * Autoboxed to Long and later written with putLong, which is what
         * Parser.mCalendarTimeInMillis expects.
         */
        public Builder mCalendarTimeInMillis(long mCalendarTimeInMillis) {
            this.mCalendarTimeInMillis = mCalendarTimeInMillis;
            return this;
        }

        public Builder mCanScrollToNextRow(boolean mCanScrollToNextRow) {
            this.mCanScrollToNextRow = mCanScrollToNextRow;
            return this;
        }

        /**
         * The list is held by reference until bundle() runs, so changes made to it before that
         * call are what get written.
         */
        public Builder mNextRowIds(ArrayList<String> mNextRowIds) {
            this.mNextRowIds = mNextRowIds;
            return this;
        }

        public Builder mKanbanKey(String mKanbanKey) {
            this.mKanbanKey = mKanbanKey;
            return this;
        }

        public Builder mSortString(String mSortString) {
            this.mSortString = mSortString;
            return this;
        }

        public Builder mFilterString(String mFilterString) {
            this.mFilterString = mFilterString;
            return this;
        }

        public Builder mIsSunRowCanDeelte(boolean mIsSunRowCanDeelte) {
            this.mIsSunRowCanDeelte = mIsSunRowCanDeelte;
            return this;
        }

        public Builder mNeedHandleCreateSetting(boolean mNeedHandleCreateSetting) {
            this.mNeedHandleCreateSetting = mNeedHandleCreateSetting;
            return this;
        }

        public Builder mUseLastContent(boolean mUseLastContent) {
            this.mUseLastContent = mUseLastContent;
            return this;
        }

        public Builder mUseLastContentType(int mUseLastContentType) {
            this.mUseLastContentType = mUseLastContentType;
            return this;
        }

        public Builder mNeedCheckSunRowLock(boolean mNeedCheckSunRowLock) {
            this.mNeedCheckSunRowLock = mNeedCheckSunRowLock;
            return this;
        }

        /**
         * Combines with bitwise OR, so repeated calls accumulate: addFlag(0x1) then addFlag(0x4)
         * leaves flags at 0x5, and adding the same flag twice changes nothing. No call can remove
         * a flag.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        /**
         * Expects an animation resource id. Setting only this one and leaving exitAnimRes at -1
         * still triggers the override in start(), with -1 passed for the exit side.
         */
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        /**
         * Only start() reads this; intent() ignores it, so callers who launch the returned Intent
         * themselves must pass their own options.
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Builds a new Bundle on every call and writes one entry for each field that is not null,
         * using the put method for its type. Unset fields leave no key, which is what makes the
         * Parser's has methods return false for them. Two calls give two separate Bundles with the
         * same entries.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Strings are skipped only when null. An empty string is written and will make
            // hasMWorkSheetId() true on the receiving side.
            if (this.mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, this.mWorkSheetId);
            }
            if (this.mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, this.mRowId);
            }
            if (this.mWorksheetTemplateEntity != null) {
                bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, this.mWorksheetTemplateEntity);
            }
            if (this.mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, this.mProjectId);
            }
            if (this.mGetType != null) {
                // The null check above means unboxing always has a value to read here.
                bundle.putInt(Keys.M_GET_TYPE, this.mGetType);
            }
            if (this.mSheetRecordType != null) {
                bundle.putInt(Keys.M_SHEET_RECORD_TYPE, this.mSheetRecordType);
            }
            if (this.mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, this.mSourceId);
            }
            if (this.mClass != null) {
                // putSerializable is the only way a Class fits into a Bundle; the Parser side
                // reads it with getSerializable.
                bundle.putSerializable(Keys.M_CLASS, this.mClass);
            }
            if (this.mWorkSheetDetail != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_DETAIL, this.mWorkSheetDetail);
            }
            if (this.isFromHistoryList != null) {
                bundle.putBoolean(Keys.IS_FROM_HISTORY_LIST, this.isFromHistoryList);
            }
            if (this.mRelevanceWorkSheetId != null) {
                bundle.putString(Keys.M_RELEVANCE_WORK_SHEET_ID, this.mRelevanceWorkSheetId);
            }
            if (this.mRelevanceSourceControlId != null) {
                bundle.putString(Keys.M_RELEVANCE_SOURCE_CONTROL_ID, this.mRelevanceSourceControlId);
            }
            if (this.mIntoCommentActivity != null) {
                bundle.putBoolean(Keys.M_INTO_COMMENT_ACTIVITY, this.mIntoCommentActivity);
            }
            if (this.mAppId != null) {
                bundle.putString(Keys.M_APP_ID, this.mAppId);
            }
            if (this.mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, this.mWorkSheetView);
            }
            if (this.mStageViewGroupControl != null) {
                bundle.putParcelable(Keys.M_STAGE_VIEW_GROUP_CONTROL, this.mStageViewGroupControl);
            }
            if (this.mWorkSheetRowBtn != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_ROW_BTN, this.mWorkSheetRowBtn);
            }
            if (this.mBtnId != null) {
                bundle.putString(Keys.M_BTN_ID, this.mBtnId);
            }
            if (this.mReverseRelevanceRowId != null) {
                bundle.putString(Keys.M_REVERSE_RELEVANCE_ROW_ID, this.mReverseRelevanceRowId);
            }
            if (this.mShowContinueCreate != null) {
                bundle.putBoolean(Keys.M_SHOW_CONTINUE_CREATE, this.mShowContinueCreate);
            }
            if (this.mAutoCount != null) {
                bundle.putInt(Keys.M_AUTO_COUNT, this.mAutoCount);
            }
            if (this.mSourceWorkSheetId != null) {
                bundle.putString(Keys.M_SOURCE_WORK_SHEET_ID, this.mSourceWorkSheetId);
            }
            if (this.mIsAddSunRelevance != null) {
                bundle.putBoolean(Keys.M_IS_ADD_SUN_RELEVANCE, this.mIsAddSunRelevance);
            }
            if (this.mSunRowId != null) {
                bundle.putString(Keys.M_SUN_ROW_ID, this.mSunRowId);
            }
            if (this.mIsAddSingleRelevance != null) {
                bundle.putBoolean(Keys.M_IS_ADD_SINGLE_RELEVANCE, this.mIsAddSingleRelevance);
            }
            if (this.mSunRelevanceControlName != null) {
                bundle.putString(Keys.M_SUN_RELEVANCE_CONTROL_NAME, this.mSunRelevanceControlName);
            }
            if (this.mNeedUploadSunRelevance != null) {
                bundle.putBoolean(Keys.M_NEED_UPLOAD_SUN_RELEVANCE, this.mNeedUploadSunRelevance);
            }
            if (this.mMasterRowId != null) {
                bundle.putString(Keys.M_MASTER_ROW_ID, this.mMasterRowId);
            }
            if (this.mMasterControlId != null) {
                bundle.putString(Keys.M_MASTER_CONTROL_ID, this.mMasterControlId);
            }
            if (this.mUpdateSunRowPosition != null) {
                bundle.putInt(Keys.M_UPDATE_SUN_ROW_POSITION, this.mUpdateSunRowPosition);
            }
            if (this.mSunRowTitle != null) {
                bundle.putString(Keys.M_SUN_ROW_TITLE, this.mSunRowTitle);
            }
            if (this.mHasEditSunRowPermission != null) {
                bundle.putBoolean(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION, this.mHasEditSunRowPermission);
            }
            if (this.mMasterRecord != null) {
                bundle.putParcelable(Keys.M_MASTER_RECORD, this.mMasterRecord);
            }
            if (this.mSharedUrl != null) {
                bundle.putString(Keys.M_SHARED_URL, this.mSharedUrl);
            }
            if (this.mCalendarTimeInMillis != null) {
                // Unboxed to a long for putLong, matching the getLong read in the Parser.
                bundle.putLong(Keys.M_CALENDAR_TIME_IN_MILLIS, this.mCalendarTimeInMillis);
            }
            if (this.mCanScrollToNextRow != null) {
                bundle.putBoolean(Keys.M_CAN_SCROLL_TO_NEXT_ROW, this.mCanScrollToNextRow);
            }
            if (this.mNextRowIds != null) {
                // Written as a string list so that getStringArrayList can read it back under the
                // same key.
                bundle.putStringArrayList(Keys.M_NEXT_ROW_IDS, this.mNextRowIds);
            }
            if (this.mKanbanKey != null) {
                bundle.putString(Keys.M_KANBAN_KEY, this.mKanbanKey);
            }
            if (this.mSortString != null) {
                bundle.putString(Keys.M_SORT_STRING, this.mSortString);
            }
            if (this.mFilterString != null) {
                bundle.putString(Keys.M_FILTER_STRING, this.mFilterString);
            }
            if (this.mIsSunRowCanDeelte != null) {
                bundle.putBoolean(Keys.M_IS_SUN_ROW_CAN_DEELTE, this.mIsSunRowCanDeelte);
            }
            if (this.mNeedHandleCreateSetting != null) {
                bundle.putBoolean(Keys.M_NEED_HANDLE_CREATE_SETTING, this.mNeedHandleCreateSetting);
            }
            if (this.mUseLastContent != null) {
                bundle.putBoolean(Keys.M_USE_LAST_CONTENT, this.mUseLastContent);
            }
            if (this.mUseLastContentType != null) {
                bundle.putInt(Keys.M_USE_LAST_CONTENT_TYPE, this.mUseLastContentType);
            }
            if (this.mNeedCheckSunRowLock != null) {
                bundle.putBoolean(Keys.M_NEED_CHECK_SUN_ROW_LOCK, this.mNeedCheckSunRowLock);
            }
            // Returned Bundle holds only the set values; it carries no flags, animations or
            // options.
            return bundle;
        }

        /**
         * Targets WorkSheetRecordDetailFragmentActivity explicitly by class, fills the extras from
         * a fresh bundle() call and sets the accumulated flags. The options Bundle and animations
         * are not part of the Intent and take effect only through start().
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetRecordDetailFragmentActivity.class);
            // putExtras copies the entries of the newly built Bundle into the Intent's extras.
            intent.putExtras(this.bundle());
            // setFlags replaces rather than adds, so the flags collected through addFlag are the
            // complete set; with no addFlag call the Intent ends up with 0.
            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * Launches the activity from the given Context, with options when they were supplied, then
         * applies a custom transition only if the Context is an Activity, since
         * overridePendingTransition exists only there. A non-Activity Context still starts the
         * activity but ignores both animation values. Launching from such a Context normally also
         * needs the new-task flag, which only an explicit addFlag call adds here.
         */
        public void start(Context context) {
            if (this.options == null) {
                // No options were set, so the single-argument startActivity is used.
                context.startActivity(this.intent(context));
            } else {
                // A fresh Intent is built here as well, so calling start() twice launches twice
                // with identical extras.
                context.startActivity(this.intent(context), this.options);
            }
            // The cast below depends on this check; without it a Service or Application context
            // would throw.
            if (context instanceof Activity) {
                // Runs right after startActivity so the override applies to this launch. If only
                // one animation was set, the other -1 is passed as it stands.
                if (this.enterAnimRes != -1 || this.exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
                }
            }
        }
    }
}
