/*
 * Packs launch arguments for WorkSheetRecordDetailTabFragment into an Android Bundle and copies
 * them back onto that fragment's fields. A caller starts with build(), chains setters on Builder,
 * then calls bundle() for the raw arguments or create() for a new fragment with those arguments
 * already attached. On the receiving side, parse() wraps a bundle in a Parser, whose into() copies
 * each present value onto the matching fragment field. Keys holds the string names that both sides
 * share, and saveState and restoreState read or write no entries.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

// Fragment class: com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment
public class WorkSheetRecordDetailTabFragmentBundler {
    public static final String TAG = "WorkSheetRecordDetailTabFragmentBundler";

    /**
     * Bundle key names shared by Builder.bundle() and Parser: a value is found only if both sides
     * use the same constant, so renaming one value changes the key that Builder writes and Parser
     * reads alike. Each key has one Builder field and setter and one has/getter pair in Parser.
     */
    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ROW_ID = "m_row_id";
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_PROJECT_ID = "m_project_id";
        String M_GET_TYPE = "m_get_type";
        String M_INSTANCE_ID = "m_instance_id";
        String M_WORK_ID = "m_work_id";
        String M_SOURCE_ID = "m_source_id";
        /**
         * Unlike the other keys, this one holds a Class object, so it is written with
         * putSerializable and read back with getSerializable followed by a cast.
         */
        String M_CLASS = "m_class";
        String M_WORK_SHEET_DETAIL = "m_work_sheet_detail";
        String IS_FROM_HISTORY_LIST = "is_from_history_list";
        String M_RELEVANCE_WORK_SHEET_ID = "m_relevance_work_sheet_id";
        String M_RELEVANCE_SOURCE_CONTROL_ID = "m_relevance_source_control_id";
        String M_INTO_COMMENT_ACTIVITY = "m_into_comment_activity";
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_STAGE_VIEW_GROUP_CONTROL = "m_stage_view_group_control";
        String M_WORK_SHEET_ROW_BTN = "m_work_sheet_row_btn";
        String M_BTN_ID = "m_btn_id";
        String M_WORKFLOW_FORM_PROPERTIES = "m_workflow_form_properties";
        String M_REVERSE_RELEVANCE_ROW_ID = "m_reverse_relevance_row_id";
        String M_SHOW_CONTINUE_CREATE = "m_show_continue_create";
        /**
         * The int keys (this one, M_GET_TYPE, M_UPDATE_SUN_ROW_POSITION, M_SHEET_RECORD_TYPE) and
         * the long key M_CALENDAR_TIME_IN_MILLIS are read with a caller-supplied default, not a
         * null return.
         */
        String M_AUTO_COUNT = "m_auto_count";
        String M_SOURCE_WORK_SHEET_ID = "m_source_work_sheet_id";
        String M_IS_ADD_SUN_RELEVANCE = "m_is_add_sun_relevance";
        String M_NEED_UPLOAD_SUN_RELEVANCE = "m_need_upload_sun_relevance";
        String M_MASTER_ROW_ID = "m_master_row_id";
        String M_MASTER_CONTROL_ID = "m_master_control_id";
        String M_UPDATE_SUN_ROW_POSITION = "m_update_sun_row_position";
        String M_SUN_ROW_TITLE = "m_sun_row_title";
        String M_WORK_FLOW_FINISH = "m_work_flow_finish";
        String M_HAS_EDIT_SUN_ROW_PERMISSION = "m_has_edit_sun_row_permission";
        String M_MASTER_RECORD = "m_master_record";
        String M_SHEET_RECORD_TYPE = "m_sheet_record_type";
        String M_SUN_ROW_ID = "m_sun_row_id";
        String M_SHARED_URL = "m_shared_url";
        String M_CALENDAR_TIME_IN_MILLIS = "m_calendar_time_in_millis";
        String M_CAN_SCROLL_TO_NEXT_ROW = "m_can_scroll_to_next_row";
        /**
         * Holds an ArrayList of String, written with putStringArrayList and read with
         * getStringArrayList; the other list key, M_WORKFLOW_FORM_PROPERTIES, uses the Parcelable
         * list methods.
         */
        String M_NEXT_ROW_IDS = "m_next_row_ids";
    }

    /**
     * Returns a fresh Builder with every field unset, so nothing carries over from an earlier
     * build; each call to build() gives an independent set of arguments.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Accepts any bundle, including null; a null bundle makes every has method return false and
     * every getter return null or the given default, so callers need not check for null first.
     */
    public static Parser parse(Bundle savedInstanceState) {
        return new Parser(savedInstanceState);
    }

    /**
     * Writes no entries: with a null savedState it returns a new empty Bundle, otherwise it
     * returns the same bundle unchanged, so the fragment argument is not read here.
     */
    public static Bundle saveState(WorkSheetRecordDetailTabFragment injectable,
            Bundle savedState) {
        // Choosing the caller's bundle when one is given lets this be called on the bundle the
        // framework hands in without replacing it.
        Bundle state = savedState == null ? new Bundle() : savedState;
        return state;
    }

    /**
     * Reads nothing back from savedState and leaves the fragment untouched; the fragment's fields
     * are filled only through Parser.into.
     */
    public static void restoreState(WorkSheetRecordDetailTabFragment injectable,
            Bundle savedState) {
    }

    /**
     * Read-only view over one bundle. Each key has a has method that tests for the key and a
     * getter that returns the stored value; into() combines the two to copy only keys that were
     * actually written.
     */
    public static class Parser {

        /**
         * May be null; every method checks for that through isNull() or a has method before
         * touching the bundle.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Checks containsKey, not the value, so a key written by Builder is reported present even
         * when its stored value is false or 0. This is what lets into() tell "set to false" apart
         * from "never set".
         */
        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        /**
         * getString returns null both for a missing key and for a null stored value, so use
         * hasMWorkSheetId() when the difference matters.
         */
        public String mWorkSheetId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        /**
         * getParcelable casts the stored value to the declared type; the object is whatever
         * Builder put under this key.
         */
        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * Returns defaultValue both when the bundle is null and when the key is missing. For
         * example, with M_GET_TYPE absent, mGetType(3) returns 3; with M_GET_TYPE stored as 0, it
         * returns 0. A value stored under this key as another type also makes Bundle.getInt return
         * the default.
         */
        public int mGetType(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_GET_TYPE, defaultValue);
        }

        public boolean hasMInstanceId() {
            return !isNull() && bundle.containsKey(Keys.M_INSTANCE_ID);
        }

        public String mInstanceId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_INSTANCE_ID);
        }

        public boolean hasMWorkId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_ID);
        }

        public String mWorkId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_WORK_ID);
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        public String mSourceId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters, this one tests hasMClass() rather than isNull(), so a missing
         * key returns null without calling silentCast at all.
         */
        public Class mClass() {
            if (hasMClass()) {
                // getSerializable returns an untyped Serializable, so the value is passed through
                // silentCast with the field name, expected type name and this class name before it
                // is returned as Class.
                return Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "WorkSheetRecordDetailTabFragmentBundler");
            }
            return null;
        }

        public boolean hasMWorkSheetDetail() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_DETAIL);
        }

        public WorkSheetDetail mWorkSheetDetail() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_WORK_SHEET_DETAIL);
        }

        public boolean hasIsFromHistoryList() {
            return !isNull() && bundle.containsKey(Keys.IS_FROM_HISTORY_LIST);
        }

        /**
         * Same default rule as the int getters: a null bundle or missing key yields defaultValue,
         * so isFromHistoryList(true) returns true when nothing was stored.
         */
        public boolean isFromHistoryList(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.IS_FROM_HISTORY_LIST, defaultValue);
        }

        public boolean hasMRelevanceWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_WORK_SHEET_ID);
        }

        public String mRelevanceWorkSheetId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_RELEVANCE_WORK_SHEET_ID);
        }

        public boolean hasMRelevanceSourceControlId() {
            return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_SOURCE_CONTROL_ID);
        }

        public String mRelevanceSourceControlId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_RELEVANCE_SOURCE_CONTROL_ID);
        }

        public boolean hasMIntoCommentActivity() {
            return !isNull() && bundle.containsKey(Keys.M_INTO_COMMENT_ACTIVITY);
        }

        public boolean mIntoCommentActivity(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.M_INTO_COMMENT_ACTIVITY, defaultValue);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMStageViewGroupControl() {
            return !isNull() && bundle.containsKey(Keys.M_STAGE_VIEW_GROUP_CONTROL);
        }

        public WorksheetTemplateControl mStageViewGroupControl() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_STAGE_VIEW_GROUP_CONTROL);
        }

        public boolean hasMWorkSheetRowBtn() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ROW_BTN);
        }

        public WorkSheetRowBtn mWorkSheetRowBtn() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_WORK_SHEET_ROW_BTN);
        }

        public boolean hasMBtnId() {
            return !isNull() && bundle.containsKey(Keys.M_BTN_ID);
        }

        public String mBtnId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_BTN_ID);
        }

        public boolean hasMWorkflowFormProperties() {
            return !isNull() && bundle.containsKey(Keys.M_WORKFLOW_FORM_PROPERTIES);
        }

        /**
         * Returns the stored list object, typed by the caller's expected element type; null when
         * the bundle is null or the key is missing.
         */
        public ArrayList<WorkflowFormProperties> mWorkflowFormProperties() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.M_WORKFLOW_FORM_PROPERTIES);
        }

        public boolean hasMReverseRelevanceRowId() {
            return !isNull() && bundle.containsKey(Keys.M_REVERSE_RELEVANCE_ROW_ID);
        }

        public String mReverseRelevanceRowId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_REVERSE_RELEVANCE_ROW_ID);
        }

        public boolean hasMShowContinueCreate() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_CONTINUE_CREATE);
        }

        public boolean mShowContinueCreate(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.M_SHOW_CONTINUE_CREATE, defaultValue);
        }

        public boolean hasMAutoCount() {
            return !isNull() && bundle.containsKey(Keys.M_AUTO_COUNT);
        }

        public int mAutoCount(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_AUTO_COUNT, defaultValue);
        }

        public boolean hasMSourceWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_WORK_SHEET_ID);
        }

        public String mSourceWorkSheetId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_SOURCE_WORK_SHEET_ID);
        }

        public boolean hasMIsAddSunRelevance() {
            return !isNull() && bundle.containsKey(Keys.M_IS_ADD_SUN_RELEVANCE);
        }

        public boolean mIsAddSunRelevance(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.M_IS_ADD_SUN_RELEVANCE, defaultValue);
        }

        public boolean hasMNeedUploadSunRelevance() {
            return !isNull() && bundle.containsKey(Keys.M_NEED_UPLOAD_SUN_RELEVANCE);
        }

        public boolean mNeedUploadSunRelevance(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.M_NEED_UPLOAD_SUN_RELEVANCE, defaultValue);
        }

        public boolean hasMMasterRowId() {
            return !isNull() && bundle.containsKey(Keys.M_MASTER_ROW_ID);
        }

        public String mMasterRowId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_MASTER_ROW_ID);
        }

        public boolean hasMMasterControlId() {
            return !isNull() && bundle.containsKey(Keys.M_MASTER_CONTROL_ID);
        }

        public String mMasterControlId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_MASTER_CONTROL_ID);
        }

        public boolean hasMUpdateSunRowPosition() {
            return !isNull() && bundle.containsKey(Keys.M_UPDATE_SUN_ROW_POSITION);
        }

        public int mUpdateSunRowPosition(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_UPDATE_SUN_ROW_POSITION, defaultValue);
        }

        public boolean hasMSunRowTitle() {
            return !isNull() && bundle.containsKey(Keys.M_SUN_ROW_TITLE);
        }

        public String mSunRowTitle() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_SUN_ROW_TITLE);
        }

        public boolean hasMWorkFlowFinish() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_FLOW_FINISH);
        }

        public boolean mWorkFlowFinish(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.M_WORK_FLOW_FINISH, defaultValue);
        }

        public boolean hasMHasEditSunRowPermission() {
            return !isNull() && bundle.containsKey(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION);
        }

        public boolean mHasEditSunRowPermission(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION, defaultValue);
        }

        public boolean hasMMasterRecord() {
            return !isNull() && bundle.containsKey(Keys.M_MASTER_RECORD);
        }

        public AddRowMasterRecord mMasterRecord() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_MASTER_RECORD);
        }

        public boolean hasMSheetRecordType() {
            return !isNull() && bundle.containsKey(Keys.M_SHEET_RECORD_TYPE);
        }

        public int mSheetRecordType(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_SHEET_RECORD_TYPE, defaultValue);
        }

        public boolean hasMSunRowId() {
            return !isNull() && bundle.containsKey(Keys.M_SUN_ROW_ID);
        }

        public String mSunRowId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_SUN_ROW_ID);
        }

        public boolean hasMSharedUrl() {
            return !isNull() && bundle.containsKey(Keys.M_SHARED_URL);
        }

        public String mSharedUrl() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_SHARED_URL);
        }

        public boolean hasMCalendarTimeInMillis() {
            return !isNull() && bundle.containsKey(Keys.M_CALENDAR_TIME_IN_MILLIS);
        }

        /**
         * Long counterpart of the int getters: with the key absent, mCalendarTimeInMillis(0L)
         * returns 0L, and a stored value is returned as is.
         */
        public long mCalendarTimeInMillis(long defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getLong(Keys.M_CALENDAR_TIME_IN_MILLIS, defaultValue);
        }

        public boolean hasMCanScrollToNextRow() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_SCROLL_TO_NEXT_ROW);
        }

        public boolean mCanScrollToNextRow(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.M_CAN_SCROLL_TO_NEXT_ROW, defaultValue);
        }

        public boolean hasMNextRowIds() {
            return !isNull() && bundle.containsKey(Keys.M_NEXT_ROW_IDS);
        }

        /**
         * Read with getStringArrayList to match putStringArrayList in Builder.bundle(); null when
         * the bundle is null or the key is absent.
         */
        public ArrayList<String> mNextRowIds() {
            if (isNull()) return null;
            return bundle.getStringArrayList(Keys.M_NEXT_ROW_IDS);
        }

        /**
         * Copies arguments onto the fragment's fields, which must be visible from this package
         * since they are assigned directly. Fields whose key is absent keep whatever value the
         * fragment already holds, so defaults set in the fragment survive partial bundles. The
         * assignments are independent, so their order does not matter. With a null bundle every
         * has check is false and nothing changes.
         */
        public void into(WorkSheetRecordDetailTabFragment injectable) {
            // The has check guards every assignment below; without it a missing String key would
            // overwrite the field with null.
            if (hasMWorkSheetId()) {
                injectable.mWorkSheetId = mWorkSheetId();
            }
            if (hasMRowId()) {
                injectable.mRowId = mRowId();
            }
            if (hasMWorksheetTemplateEntity()) {
                injectable.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            }
            if (hasMProjectId()) {
                injectable.mProjectId = mProjectId();
            }
            // The fragment's current value is passed as the default, so if the key is present but
            // Bundle.getInt cannot read it as an int, the field keeps its value instead of
            // dropping to 0.
            if (hasMGetType()) {
                injectable.mGetType = mGetType(injectable.mGetType);
            }
            if (hasMInstanceId()) {
                injectable.mInstanceId = mInstanceId();
            }
            if (hasMWorkId()) {
                injectable.mWorkId = mWorkId();
            }
            if (hasMSourceId()) {
                injectable.mSourceId = mSourceId();
            }
            // mClass() already returns null for a missing key, but the outer check still keeps an
            // existing field value when the key is absent.
            if (hasMClass()) {
                injectable.mClass = mClass();
            }
            if (hasMWorkSheetDetail()) {
                injectable.mWorkSheetDetail = mWorkSheetDetail();
            }
            if (hasIsFromHistoryList()) {
                // Same pattern for booleans: the existing field value is the fallback, so a key
                // that is present but not readable as a boolean leaves the field unchanged.
                injectable.isFromHistoryList = isFromHistoryList(injectable.isFromHistoryList);
            }
            if (hasMRelevanceWorkSheetId()) {
                injectable.mRelevanceWorkSheetId = mRelevanceWorkSheetId();
            }
            if (hasMRelevanceSourceControlId()) {
                injectable.mRelevanceSourceControlId = mRelevanceSourceControlId();
            }
            if (hasMIntoCommentActivity()) {
                injectable.mIntoCommentActivity = mIntoCommentActivity(injectable.mIntoCommentActivity);
            }
            if (hasMAppId()) {
                injectable.mAppId = mAppId();
            }
            if (hasMWorkSheetView()) {
                injectable.mWorkSheetView = mWorkSheetView();
            }
            if (hasMStageViewGroupControl()) {
                injectable.mStageViewGroupControl = mStageViewGroupControl();
            }
            if (hasMWorkSheetRowBtn()) {
                injectable.mWorkSheetRowBtn = mWorkSheetRowBtn();
            }
            if (hasMBtnId()) {
                injectable.mBtnId = mBtnId();
            }
            // Assigns the list object that the bundle returns; note that changes made through the
            // fragment field act on that object.
            if (hasMWorkflowFormProperties()) {
                injectable.mWorkflowFormProperties = mWorkflowFormProperties();
            }
            if (hasMReverseRelevanceRowId()) {
                injectable.mReverseRelevanceRowId = mReverseRelevanceRowId();
            }
            if (hasMShowContinueCreate()) {
                injectable.mShowContinueCreate = mShowContinueCreate(injectable.mShowContinueCreate);
            }
            if (hasMAutoCount()) {
                injectable.mAutoCount = mAutoCount(injectable.mAutoCount);
            }
            if (hasMSourceWorkSheetId()) {
                injectable.mSourceWorkSheetId = mSourceWorkSheetId();
            }
            if (hasMIsAddSunRelevance()) {
                injectable.mIsAddSunRelevance = mIsAddSunRelevance(injectable.mIsAddSunRelevance);
            }
            if (hasMNeedUploadSunRelevance()) {
                injectable.mNeedUploadSunRelevance = mNeedUploadSunRelevance(injectable.mNeedUploadSunRelevance);
            }
            if (hasMMasterRowId()) {
                injectable.mMasterRowId = mMasterRowId();
            }
            if (hasMMasterControlId()) {
                injectable.mMasterControlId = mMasterControlId();
            }
            if (hasMUpdateSunRowPosition()) {
                injectable.mUpdateSunRowPosition = mUpdateSunRowPosition(injectable.mUpdateSunRowPosition);
            }
            if (hasMSunRowTitle()) {
                injectable.mSunRowTitle = mSunRowTitle();
            }
            if (hasMWorkFlowFinish()) {
                injectable.mWorkFlowFinish = mWorkFlowFinish(injectable.mWorkFlowFinish);
            }
            if (hasMHasEditSunRowPermission()) {
                injectable.mHasEditSunRowPermission = mHasEditSunRowPermission(injectable.mHasEditSunRowPermission);
            }
            if (hasMMasterRecord()) {
                injectable.mMasterRecord = mMasterRecord();
            }
            if (hasMSheetRecordType()) {
                injectable.mSheetRecordType = mSheetRecordType(injectable.mSheetRecordType);
            }
            if (hasMSunRowId()) {
                injectable.mSunRowId = mSunRowId();
            }
            if (hasMSharedUrl()) {
                injectable.mSharedUrl = mSharedUrl();
            }
            if (hasMCalendarTimeInMillis()) {
                // Long field, same fallback as the int and boolean fields: the current
                // mCalendarTimeInMillis is used only when the stored entry cannot be read as a
                // long.
                injectable.mCalendarTimeInMillis = mCalendarTimeInMillis(injectable.mCalendarTimeInMillis);
            }
            if (hasMCanScrollToNextRow()) {
                injectable.mCanScrollToNextRow = mCanScrollToNextRow(injectable.mCanScrollToNextRow);
            }
            // Last key; when M_NEXT_ROW_IDS was never written, mNextRowIds keeps the fragment's
            // own value, which may be null.
            if (hasMNextRowIds()) {
                injectable.mNextRowIds = mNextRowIds();
            }
        }
    }

    /**
     * Collects arguments before they are written to a bundle. Each field starts as null, meaning
     * "not set", and only set fields produce bundle entries, so a Builder with no setters called
     * yields an empty bundle.
     */
    public static class Builder {
        private String mWorkSheetId;
        private String mRowId;
        private WorksheetTemplateEntity mWorksheetTemplateEntity;
        private String mProjectId;
        /**
         * Boxed Integer rather than int so that null can mark "never set"; a plain int would
         * default to 0 and always be written. The Boolean and Long fields below use wrapper types
         * for the same reason.
         */
        private Integer mGetType;
        private String mInstanceId;
        private String mWorkId;
        private String mSourceId;
        /**
         * Raw Class reference, written with putSerializable; Class implements Serializable, so no
         * conversion is needed.
         */
        private Class mClass;
        private WorkSheetDetail mWorkSheetDetail;
        private Boolean isFromHistoryList;
        private String mRelevanceWorkSheetId;
        private String mRelevanceSourceControlId;
        private Boolean mIntoCommentActivity;
        private String mAppId;
        private WorkSheetView mWorkSheetView;
        private WorksheetTemplateControl mStageViewGroupControl;
        private WorkSheetRowBtn mWorkSheetRowBtn;
        private String mBtnId;
        private ArrayList<WorkflowFormProperties> mWorkflowFormProperties;
        private String mReverseRelevanceRowId;
        private Boolean mShowContinueCreate;
        private Integer mAutoCount;
        private String mSourceWorkSheetId;
        private Boolean mIsAddSunRelevance;
        private Boolean mNeedUploadSunRelevance;
        private String mMasterRowId;
        private String mMasterControlId;
        private Integer mUpdateSunRowPosition;
        private String mSunRowTitle;
        private Boolean mWorkFlowFinish;
        private Boolean mHasEditSunRowPermission;
        private AddRowMasterRecord mMasterRecord;
        private Integer mSheetRecordType;
        private String mSunRowId;
        private String mSharedUrl;
        private Long mCalendarTimeInMillis;
        private Boolean mCanScrollToNextRow;
        private ArrayList<String> mNextRowIds;

        /**
         * Private, so a Builder can only be obtained through
         * WorkSheetRecordDetailTabFragmentBundler.build().
         */
        private Builder() {
        }

        /**
         * Setters return this so calls can be chained; calling one again replaces the earlier
         * value, and passing null for an object setter clears it so no entry is written.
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
         * The int argument is autoboxed, so after this call the field is non-null and M_GET_TYPE
         * is always written, even for 0. For example, mGetType(0) leads to putInt("m_get_type",
         * 0), and the Parser then reports hasMGetType() as true and sets the fragment field to 0.
         */
        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public Builder mInstanceId(String mInstanceId) {
            this.mInstanceId = mInstanceId;
            return this;
        }

        public Builder mWorkId(String mWorkId) {
            this.mWorkId = mWorkId;
            return this;
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mWorkSheetDetail(WorkSheetDetail mWorkSheetDetail) {
            this.mWorkSheetDetail = mWorkSheetDetail;
            return this;
        }

        /**
         * Autoboxed like the int setters: isFromHistoryList(false) stores Boolean.FALSE, so the
         * key is written and into() will set the fragment field to false rather than keeping its
         * own default.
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

        public Builder mWorkSheetRowBtn(WorkSheetRowBtn mWorkSheetRowBtn) {
            this.mWorkSheetRowBtn = mWorkSheetRowBtn;
            return this;
        }

        public Builder mBtnId(String mBtnId) {
            this.mBtnId = mBtnId;
            return this;
        }

        /**
         * Keeps the caller's list reference; entries added to that list before bundle() is called
         * end up in the bundle.
         */
        public Builder mWorkflowFormProperties(
                ArrayList<WorkflowFormProperties> mWorkflowFormProperties) {
            this.mWorkflowFormProperties = mWorkflowFormProperties;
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

        public Builder mWorkFlowFinish(boolean mWorkFlowFinish) {
            this.mWorkFlowFinish = mWorkFlowFinish;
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

        public Builder mSheetRecordType(int mSheetRecordType) {
            this.mSheetRecordType = mSheetRecordType;
            return this;
        }

        public Builder mSunRowId(String mSunRowId) {
            this.mSunRowId = mSunRowId;
            return this;
        }

        public Builder mSharedUrl(String mSharedUrl) {
            this.mSharedUrl = mSharedUrl;
            return this;
        }

        /**
         * Boxed to Long so that, like the other primitive setters, calling it with 0 still writes
         * the key.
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
         * Stored by reference, so later changes to the caller's list before bundle() runs are seen
         * when the bundle is built.
         */
        public Builder mNextRowIds(ArrayList<String> mNextRowIds) {
            this.mNextRowIds = mNextRowIds;
            return this;
        }

        /**
         * Builds a new Bundle on each call, writing one entry per non-null field. Because the
         * checks test for null rather than for a value, false, 0 and empty strings or lists are
         * all written, while unset or null fields are left out. This gives the Parser the "present
         * versus absent" signal it uses in into().
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            // Skipping null strings keeps the key absent, so the receiving fragment keeps its own
            // field value instead of being set to null.
            if (mWorkSheetId != null) {

                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mRowId != null) {

                bundle.putString(Keys.M_ROW_ID, mRowId);
            }
            if (mWorksheetTemplateEntity != null) {

                bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }
            if (mProjectId != null) {

                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            // Auto-unboxing in putInt is only safe because of this null check; passing a null
            // Integer would throw NullPointerException.
            if (mGetType != null) {

                bundle.putInt(Keys.M_GET_TYPE, mGetType);
            }
            if (mInstanceId != null) {

                bundle.putString(Keys.M_INSTANCE_ID, mInstanceId);
            }
            if (mWorkId != null) {

                bundle.putString(Keys.M_WORK_ID, mWorkId);
            }
            if (mSourceId != null) {

                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }
            // Written as Serializable, which matches the getSerializable read in Parser.mClass().
            if (mClass != null) {

                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mWorkSheetDetail != null) {

                bundle.putParcelable(Keys.M_WORK_SHEET_DETAIL, mWorkSheetDetail);
            }
            // Null check required before unboxing into putBoolean, same as the Integer and Long
            // fields.
            if (isFromHistoryList != null) {

                bundle.putBoolean(Keys.IS_FROM_HISTORY_LIST, isFromHistoryList);
            }
            if (mRelevanceWorkSheetId != null) {

                bundle.putString(Keys.M_RELEVANCE_WORK_SHEET_ID, mRelevanceWorkSheetId);
            }
            if (mRelevanceSourceControlId != null) {

                bundle.putString(Keys.M_RELEVANCE_SOURCE_CONTROL_ID, mRelevanceSourceControlId);
            }
            if (mIntoCommentActivity != null) {

                bundle.putBoolean(Keys.M_INTO_COMMENT_ACTIVITY, mIntoCommentActivity);
            }
            if (mAppId != null) {

                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mWorkSheetView != null) {

                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mStageViewGroupControl != null) {

                bundle.putParcelable(Keys.M_STAGE_VIEW_GROUP_CONTROL, mStageViewGroupControl);
            }
            if (mWorkSheetRowBtn != null) {

                bundle.putParcelable(Keys.M_WORK_SHEET_ROW_BTN, mWorkSheetRowBtn);
            }
            if (mBtnId != null) {

                bundle.putString(Keys.M_BTN_ID, mBtnId);
            }
            // Uses the Parcelable list method, so the elements must be WorkflowFormProperties
            // objects as the field type requires.
            if (mWorkflowFormProperties != null) {

                bundle.putParcelableArrayList(Keys.M_WORKFLOW_FORM_PROPERTIES, mWorkflowFormProperties);
            }
            if (mReverseRelevanceRowId != null) {

                bundle.putString(Keys.M_REVERSE_RELEVANCE_ROW_ID, mReverseRelevanceRowId);
            }
            if (mShowContinueCreate != null) {

                bundle.putBoolean(Keys.M_SHOW_CONTINUE_CREATE, mShowContinueCreate);
            }
            if (mAutoCount != null) {

                bundle.putInt(Keys.M_AUTO_COUNT, mAutoCount);
            }
            if (mSourceWorkSheetId != null) {

                bundle.putString(Keys.M_SOURCE_WORK_SHEET_ID, mSourceWorkSheetId);
            }
            if (mIsAddSunRelevance != null) {

                bundle.putBoolean(Keys.M_IS_ADD_SUN_RELEVANCE, mIsAddSunRelevance);
            }
            if (mNeedUploadSunRelevance != null) {

                bundle.putBoolean(Keys.M_NEED_UPLOAD_SUN_RELEVANCE, mNeedUploadSunRelevance);
            }
            if (mMasterRowId != null) {

                bundle.putString(Keys.M_MASTER_ROW_ID, mMasterRowId);
            }
            if (mMasterControlId != null) {

                bundle.putString(Keys.M_MASTER_CONTROL_ID, mMasterControlId);
            }
            if (mUpdateSunRowPosition != null) {

                bundle.putInt(Keys.M_UPDATE_SUN_ROW_POSITION, mUpdateSunRowPosition);
            }
            if (mSunRowTitle != null) {

                bundle.putString(Keys.M_SUN_ROW_TITLE, mSunRowTitle);
            }
            if (mWorkFlowFinish != null) {

                bundle.putBoolean(Keys.M_WORK_FLOW_FINISH, mWorkFlowFinish);
            }
            if (mHasEditSunRowPermission != null) {

                bundle.putBoolean(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION, mHasEditSunRowPermission);
            }
            if (mMasterRecord != null) {

                bundle.putParcelable(Keys.M_MASTER_RECORD, mMasterRecord);
            }
            if (mSheetRecordType != null) {

                bundle.putInt(Keys.M_SHEET_RECORD_TYPE, mSheetRecordType);
            }
            if (mSunRowId != null) {

                bundle.putString(Keys.M_SUN_ROW_ID, mSunRowId);
            }
            if (mSharedUrl != null) {

                bundle.putString(Keys.M_SHARED_URL, mSharedUrl);
            }
            // Unboxed into putLong, so the null check is what keeps an unset time from throwing
            // here.
            if (mCalendarTimeInMillis != null) {

                bundle.putLong(Keys.M_CALENDAR_TIME_IN_MILLIS, mCalendarTimeInMillis);
            }
            if (mCanScrollToNextRow != null) {

                bundle.putBoolean(Keys.M_CAN_SCROLL_TO_NEXT_ROW, mCanScrollToNextRow);
            }
            // String lists use putStringArrayList, matching getStringArrayList in the Parser.
            if (mNextRowIds != null) {

                bundle.putStringArrayList(Keys.M_NEXT_ROW_IDS, mNextRowIds);
            }
            // The returned bundle is not kept by the Builder; each call to bundle() returns a
            // separate Bundle built from the current fields.
            return bundle;
        }

        /**
         * Creates the fragment through its no-argument constructor and attaches the arguments, so
         * the fragment can later read them with parse(getArguments()).into(this).
         */
        public WorkSheetRecordDetailTabFragment create() {
            WorkSheetRecordDetailTabFragment fragment = new WorkSheetRecordDetailTabFragment();
            // Arguments are set on a fragment that is not yet added anywhere; Android only allows
            // setArguments before the fragment's state is saved, so doing it right after
            // construction meets that rule.
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
