/*
 * Carries navigation arguments for WorkSheetRecordDetailFragment in an Android Bundle and copies
 * them back onto the fragment's fields. A caller chains Builder setters, then calls bundle() or
 * create(); create() attaches that Bundle as the fragment's arguments. On the receiving side,
 * parse(bundle) wraps a Bundle in a Parser, and Parser.into(fragment) assigns each value whose key
 * is present. Builder and Parser agree only through the string constants in Keys, so each value
 * must be written and read under the same key and with the same Bundle type (String, int, boolean,
 * long, Parcelable, Serializable or list). Values that were never set are not written, so the
 * fragment keeps its own field initializers for them.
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

/**
 * Static entry points: build() starts an argument Builder and parse() starts a Parser over a
 * received Bundle. saveState and restoreState take part in state saving without reading or writing
 * any fragment field.
 */
public class WorkSheetRecordDetailFragmentBundler {
  /**
   * Logging tag passed to Utils.silentCast when Parser.mClass() converts the stored Serializable
   * back to a Class.
   */
  public static final String TAG =
      "WorkSheetRecordDetailFragmentBundler";

  /**
   * Leaves both the fragment and savedState untouched; no code in this class reads savedState.
   */
  public static void restoreState(WorkSheetRecordDetailFragment object, Bundle savedState) {
    
  }

  /**
   * Returns outState unchanged when it is non-null, otherwise a fresh empty Bundle, so callers
   * always get a non-null Bundle back; no fragment field is written into it.
   */
  public static Bundle saveState(WorkSheetRecordDetailFragment object, Bundle outState) {
    Bundle state = outState;
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Each call returns a new Builder with every field null, so values set for one navigation do not
   * leak into another.
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * The bundle may be null, for example for a fragment created without arguments; Parser checks
   * this through isNull() in every accessor instead of failing.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Collects argument values before they are turned into a Bundle. Every field uses a boxed type
   * so that null means not set; bundle() writes only non-null fields, which keeps an explicit 0 or
   * false apart from a value that was never given. Setters return this for chaining and may be
   * called again to overwrite a value.
   */
  public static class Builder {
    /**
     * String identifiers are written with putString only when non-null; calling a String setter
     * with null clears the value so the key is left out of the Bundle.
     */
    private String mWorkSheetId;

    private String mRowId;

    private WorksheetTemplateEntity mWorksheetTemplateEntity;

    private String mProjectId;

    /**
     * Boxed so an unset value stays null; mGetType(0) still stores 0 because bundle() tests for
     * null, not for zero.
     */
    private Integer mGetType;

    private String mInstanceId;

    private String mWorkId;

    private String mSourceId;

    /**
     * Raw Class object; bundle() stores it with putSerializable, which works because
     * java.lang.Class implements Serializable.
     */
    private Class mClass;

    private WorkSheetDetail mWorkSheetDetail;

    /**
     * Unlike its neighbours this field has no m prefix; its key is IS_FROM_HISTORY_LIST and the
     * fragment field it fills is also named isFromHistoryList.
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

    /**
     * The caller's list reference itself is kept, not a copy, so items added to that list before
     * bundle() runs end up in the Bundle.
     */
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

    /**
     * Boxed Long so that a time of 0 can still be passed and is distinguishable from no value at
     * all.
     */
    private Long mCalendarTimeInMillis;

    private Boolean mCanScrollToNextRow;

    /**
     * Kept by reference like mWorkflowFormProperties; the list object given to the setter is the
     * one written by bundle().
     */
    private ArrayList<String> mNextRowIds;

    private Boolean mNeedHandleCreateSetting;

    private Boolean mUseLastContent;

    private Integer mUseLastContentType;

    private Boolean mNeedCheckSunRowLock;

    private Boolean mIsAddSingleRelevance;

    /**
     * Private so that instances come only from WorkSheetRecordDetailFragmentBundler.build().
     */
    private Builder() {
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity
        mWorksheetTemplateEntity) {
      this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    /**
     * Takes a primitive int and autoboxes it, so through this setter the field can only go from
     * null to a number, never back to null.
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
     * Primitive parameter: once this is called the flag is non-null and bundle() will write it,
     * even when it is false.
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

    public Builder mStageViewGroupControl(WorksheetTemplateControl
        mStageViewGroupControl) {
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

    /**
     * Like the other int setters this autoboxes; the value is written with putInt and read back
     * through Parser.mAutoCount, which needs a caller default.
     */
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
     * Primitive long autoboxed into the Long field; read back with Parser.mCalendarTimeInMillis,
     * which also takes a caller default.
     */
    public Builder mCalendarTimeInMillis(long mCalendarTimeInMillis) {
      this.mCalendarTimeInMillis = mCalendarTimeInMillis;
      return this;
    }

    public Builder mCanScrollToNextRow(boolean mCanScrollToNextRow) {
      this.mCanScrollToNextRow = mCanScrollToNextRow;
      return this;
    }

    public Builder mNextRowIds(ArrayList<String> mNextRowIds) {
      this.mNextRowIds = mNextRowIds;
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

    public Builder mIsAddSingleRelevance(boolean mIsAddSingleRelevance) {
      this.mIsAddSingleRelevance = mIsAddSingleRelevance;
      return this;
    }

    /**
     * Builds a new Bundle on each call from the current field values, writing a key only for
     * fields that are non-null. Example:
     * build().mRowId("r1").mGetType(0).isFromHistoryList(false).bundle() yields exactly three
     * entries, m_row_id = "r1", m_get_type = 0 and is_from_history_list = false, and no other
     * keys. Calling it twice gives two separate Bundles holding the same values.
     */
    public Bundle bundle() {
      Bundle bundle_ = new Bundle();
      // Each null check keeps an unset field out of the Bundle, so the matching Parser hasX()
      // reports false and into() leaves that fragment field alone.
      if (mWorkSheetId != null) {
        bundle_.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mRowId != null) {
        bundle_.putString(Keys.M_ROW_ID, mRowId);
      }
      // Written with putParcelable, so Parser must read it back with getParcelable under the same
      // key.
      if (mWorksheetTemplateEntity != null) {
        bundle_.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
      }
      if (mProjectId != null) {
        bundle_.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      // Unboxing cannot throw here because the null check runs first; 0 is a valid stored value.
      if (mGetType != null) {
        bundle_.putInt(Keys.M_GET_TYPE, mGetType);
      }
      if (mInstanceId != null) {
        bundle_.putString(Keys.M_INSTANCE_ID, mInstanceId);
      }
      if (mWorkId != null) {
        bundle_.putString(Keys.M_WORK_ID, mWorkId);
      }
      if (mSourceId != null) {
        bundle_.putString(Keys.M_SOURCE_ID, mSourceId);
      }
      // Class goes through the Serializable path; Parser.mClass is the only getter that checks the
      // key before reading and converts through Utils.silentCast.
      if (mClass != null) {
        bundle_.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mWorkSheetDetail != null) {
        bundle_.putParcelable(Keys.M_WORK_SHEET_DETAIL, mWorkSheetDetail);
      }
      // A false flag is still written, so the receiver sees the key and into() overwrites the
      // fragment's default with false.
      if (isFromHistoryList != null) {
        bundle_.putBoolean(Keys.IS_FROM_HISTORY_LIST, isFromHistoryList);
      }
      if (mRelevanceWorkSheetId != null) {
        bundle_.putString(Keys.M_RELEVANCE_WORK_SHEET_ID, mRelevanceWorkSheetId);
      }
      if (mRelevanceSourceControlId != null) {
        bundle_.putString(Keys.M_RELEVANCE_SOURCE_CONTROL_ID, mRelevanceSourceControlId);
      }
      if (mIntoCommentActivity != null) {
        bundle_.putBoolean(Keys.M_INTO_COMMENT_ACTIVITY, mIntoCommentActivity);
      }
      if (mAppId != null) {
        bundle_.putString(Keys.M_APP_ID, mAppId);
      }
      if (mWorkSheetView != null) {
        bundle_.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
      }
      if (mStageViewGroupControl != null) {
        bundle_.putParcelable(Keys.M_STAGE_VIEW_GROUP_CONTROL, mStageViewGroupControl);
      }
      if (mWorkSheetRowBtn != null) {
        bundle_.putParcelable(Keys.M_WORK_SHEET_ROW_BTN, mWorkSheetRowBtn);
      }
      if (mBtnId != null) {
        bundle_.putString(Keys.M_BTN_ID, mBtnId);
      }
      // List of Parcelables written with putParcelableArrayList; Parser reads it with the matching
      // getParcelableArrayList.
      if (mWorkflowFormProperties != null) {
        bundle_.putParcelableArrayList(Keys.M_WORKFLOW_FORM_PROPERTIES, mWorkflowFormProperties);
      }
      if (mReverseRelevanceRowId != null) {
        bundle_.putString(Keys.M_REVERSE_RELEVANCE_ROW_ID, mReverseRelevanceRowId);
      }
      if (mShowContinueCreate != null) {
        bundle_.putBoolean(Keys.M_SHOW_CONTINUE_CREATE, mShowContinueCreate);
      }
      if (mAutoCount != null) {
        bundle_.putInt(Keys.M_AUTO_COUNT, mAutoCount);
      }
      if (mSourceWorkSheetId != null) {
        bundle_.putString(Keys.M_SOURCE_WORK_SHEET_ID, mSourceWorkSheetId);
      }
      if (mIsAddSunRelevance != null) {
        bundle_.putBoolean(Keys.M_IS_ADD_SUN_RELEVANCE, mIsAddSunRelevance);
      }
      if (mNeedUploadSunRelevance != null) {
        bundle_.putBoolean(Keys.M_NEED_UPLOAD_SUN_RELEVANCE, mNeedUploadSunRelevance);
      }
      if (mMasterRowId != null) {
        bundle_.putString(Keys.M_MASTER_ROW_ID, mMasterRowId);
      }
      if (mMasterControlId != null) {
        bundle_.putString(Keys.M_MASTER_CONTROL_ID, mMasterControlId);
      }
      if (mUpdateSunRowPosition != null) {
        bundle_.putInt(Keys.M_UPDATE_SUN_ROW_POSITION, mUpdateSunRowPosition);
      }
      if (mSunRowTitle != null) {
        bundle_.putString(Keys.M_SUN_ROW_TITLE, mSunRowTitle);
      }
      if (mWorkFlowFinish != null) {
        bundle_.putBoolean(Keys.M_WORK_FLOW_FINISH, mWorkFlowFinish);
      }
      if (mHasEditSunRowPermission != null) {
        bundle_.putBoolean(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION, mHasEditSunRowPermission);
      }
      if (mMasterRecord != null) {
        bundle_.putParcelable(Keys.M_MASTER_RECORD, mMasterRecord);
      }
      if (mSheetRecordType != null) {
        bundle_.putInt(Keys.M_SHEET_RECORD_TYPE, mSheetRecordType);
      }
      if (mSunRowId != null) {
        bundle_.putString(Keys.M_SUN_ROW_ID, mSunRowId);
      }
      if (mSharedUrl != null) {
        bundle_.putString(Keys.M_SHARED_URL, mSharedUrl);
      }
      // Stored with putLong and matched by getLong in Parser; this is the only long-typed entry in
      // the Bundle.
      if (mCalendarTimeInMillis != null) {
        bundle_.putLong(Keys.M_CALENDAR_TIME_IN_MILLIS, mCalendarTimeInMillis);
      }
      if (mCanScrollToNextRow != null) {
        bundle_.putBoolean(Keys.M_CAN_SCROLL_TO_NEXT_ROW, mCanScrollToNextRow);
      }
      // String lists use putStringArrayList and come back through getStringArrayList.
      if (mNextRowIds != null) {
        bundle_.putStringArrayList(Keys.M_NEXT_ROW_IDS, mNextRowIds);
      }
      if (mNeedHandleCreateSetting != null) {
        bundle_.putBoolean(Keys.M_NEED_HANDLE_CREATE_SETTING, mNeedHandleCreateSetting);
      }
      if (mUseLastContent != null) {
        bundle_.putBoolean(Keys.M_USE_LAST_CONTENT, mUseLastContent);
      }
      if (mUseLastContentType != null) {
        bundle_.putInt(Keys.M_USE_LAST_CONTENT_TYPE, mUseLastContentType);
      }
      if (mNeedCheckSunRowLock != null) {
        bundle_.putBoolean(Keys.M_NEED_CHECK_SUN_ROW_LOCK, mNeedCheckSunRowLock);
      }
      if (mIsAddSingleRelevance != null) {
        bundle_.putBoolean(Keys.M_IS_ADD_SINGLE_RELEVANCE, mIsAddSingleRelevance);
      }
      return bundle_;
    }

    /**
     * Creates a new fragment and sets bundle() as its arguments straight after construction,
     * before any caller can add it. The Builder can be reused: each call gives a new fragment with
     * its own new Bundle built from the same field values.
     */
    public WorkSheetRecordDetailFragment create() {
      WorkSheetRecordDetailFragment fragment_ =  new WorkSheetRecordDetailFragment();
      fragment_.setArguments(bundle());
      return fragment_;
    }
  }

  /**
   * Read-only view over a Bundle that may be null. For each key it offers hasX(), true only when
   * the Bundle exists and holds the key, and a getter. Object getters return null when the Bundle
   * is null or the key is missing; primitive getters take a default and return it in those cases.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Every other method checks this first, directly or through hasX(), so a Parser over a null
     * Bundle never throws and reports every key as absent.
     */
    public boolean isNull() {
      return bundle == null;
    }

    /**
     * containsKey is true even if the stored value is null; Builder.bundle() never writes null,
     * but a Bundle filled elsewhere could.
     */
    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    /**
     * Returns null both when the Bundle is null and when the key is missing; hasMWorkSheetId()
     * tells those cases apart from a stored value.
     */
    public String mWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return (java.lang.String) bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      if (isNull()) {
        return null;
      }
      return (java.lang.String) bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasMWorksheetTemplateEntity() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }

    /**
     * The cast throws ClassCastException if this key holds a Parcelable of another type.
     */
    public WorksheetTemplateEntity mWorksheetTemplateEntity() {
      if (isNull()) {
        return null;
      }
      return (WorksheetTemplateEntity) bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) {
        return null;
      }
      return (java.lang.String) bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMGetType() {
      return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
    }

    /**
     * Returns defaultMInt when the Bundle is null or the key is absent; for example, with no
     * m_get_type key, mGetType(-1) returns -1.
     */
    public int mGetType(int defaultMInt) {
      if (isNull()) {
        return defaultMInt;
      }
      return bundle.getInt(Keys.M_GET_TYPE, defaultMInt);
    }

    public boolean hasMInstanceId() {
      return !isNull() && bundle.containsKey(Keys.M_INSTANCE_ID);
    }

    public String mInstanceId() {
      if (isNull()) {
        return null;
      }
      return (java.lang.String) bundle.getString(Keys.M_INSTANCE_ID);
    }

    public boolean hasMWorkId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_ID);
    }

    public String mWorkId() {
      if (isNull()) {
        return null;
      }
      return (java.lang.String) bundle.getString(Keys.M_WORK_ID);
    }

    public boolean hasMSourceId() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
    }

    public String mSourceId() {
      if (isNull()) {
        return null;
      }
      return (java.lang.String) bundle.getString(Keys.M_SOURCE_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Unlike the other getters this checks key presence first and then hands the raw Serializable
     * to Utils.silentCast together with the field name, the expected type name, null as the
     * fallback and TAG; with the key missing it returns null without calling it.
     */
    public Class mClass() {
      if (hasMClass()) {
        return Utils.<java.lang.Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      } else {
        return null;
      }
    }

    public boolean hasMWorkSheetDetail() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_DETAIL);
    }

    public WorkSheetDetail mWorkSheetDetail() {
      if (isNull()) {
        return null;
      }
      return (WorkSheetDetail) bundle.getParcelable(Keys.M_WORK_SHEET_DETAIL);
    }

    public boolean hasIsFromHistoryList() {
      return !isNull() && bundle.containsKey(Keys.IS_FROM_HISTORY_LIST);
    }

    /**
     * Boolean getters follow the int pattern: the caller's default comes back when the Bundle is
     * null or the key is absent, so a false result alone does not show that false was stored.
     */
    public boolean isFromHistoryList(boolean defaultIsFromHistoryList) {
      if (isNull()) {
        return defaultIsFromHistoryList;
      }
      return bundle.getBoolean(Keys.IS_FROM_HISTORY_LIST, defaultIsFromHistoryList);
    }

    public boolean hasMRelevanceWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_WORK_SHEET_ID);
    }

    public String mRelevanceWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return (java.lang.String) bundle.getString(Keys.M_RELEVANCE_WORK_SHEET_ID);
    }

    public boolean hasMRelevanceSourceControlId() {
      return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_SOURCE_CONTROL_ID);
    }

    public String mRelevanceSourceControlId() {
      if (isNull()) {
        return null;
      }
      return (java.lang.String) bundle.getString(Keys.M_RELEVANCE_SOURCE_CONTROL_ID);
    }

    public boolean hasMIntoCommentActivity() {
      return !isNull() && bundle.containsKey(Keys.M_INTO_COMMENT_ACTIVITY);
    }

    public boolean mIntoCommentActivity(boolean defaultMIntoCommentActivity) {
      if (isNull()) {
        return defaultMIntoCommentActivity;
      }
      return bundle.getBoolean(Keys.M_INTO_COMMENT_ACTIVITY, defaultMIntoCommentActivity);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) {
        return null;
      }
      return (java.lang.String) bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMWorkSheetView() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
    }

    public WorkSheetView mWorkSheetView() {
      if (isNull()) {
        return null;
      }
      return (WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
    }

    public boolean hasMStageViewGroupControl() {
      return !isNull() && bundle.containsKey(Keys.M_STAGE_VIEW_GROUP_CONTROL);
    }

    public WorksheetTemplateControl mStageViewGroupControl() {
      if (isNull()) {
        return null;
      }
      return (WorksheetTemplateControl) bundle.getParcelable(Keys.M_STAGE_VIEW_GROUP_CONTROL);
    }

    public boolean hasMWorkSheetRowBtn() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ROW_BTN);
    }

    public WorkSheetRowBtn mWorkSheetRowBtn() {
      if (isNull()) {
        return null;
      }
      return (WorkSheetRowBtn) bundle.getParcelable(Keys.M_WORK_SHEET_ROW_BTN);
    }

    public boolean hasMBtnId() {
      return !isNull() && bundle.containsKey(Keys.M_BTN_ID);
    }

    public String mBtnId() {
      if (isNull()) {
        return null;
      }
      return (java.lang.String) bundle.getString(Keys.M_BTN_ID);
    }

    public boolean hasMWorkflowFormProperties() {
      return !isNull() && bundle.containsKey(Keys.M_WORKFLOW_FORM_PROPERTIES);
    }

    /**
     * Typed read of the list written by putParcelableArrayList; returns null when the Bundle or
     * the key is missing.
     */
    public ArrayList<WorkflowFormProperties> mWorkflowFormProperties() {
      if (isNull()) {
        return null;
      }
      return bundle.<com.lorbedor.data.model.net.workflow.WorkflowFormProperties>getParcelableArrayList(Keys.M_WORKFLOW_FORM_PROPERTIES);
    }

    public boolean hasMReverseRelevanceRowId() {
      return !isNull() && bundle.containsKey(Keys.M_REVERSE_RELEVANCE_ROW_ID);
    }

    public String mReverseRelevanceRowId() {
      if (isNull()) {
        return null;
      }
      return (java.lang.String) bundle.getString(Keys.M_REVERSE_RELEVANCE_ROW_ID);
    }

    public boolean hasMShowContinueCreate() {
      return !isNull() && bundle.containsKey(Keys.M_SHOW_CONTINUE_CREATE);
    }

    public boolean mShowContinueCreate(boolean defaultMShowContinueCreate) {
      if (isNull()) {
        return defaultMShowContinueCreate;
      }
      return bundle.getBoolean(Keys.M_SHOW_CONTINUE_CREATE, defaultMShowContinueCreate);
    }

    public boolean hasMAutoCount() {
      return !isNull() && bundle.containsKey(Keys.M_AUTO_COUNT);
    }

    public int mAutoCount(int defaultMInt) {
      if (isNull()) {
        return defaultMInt;
      }
      return bundle.getInt(Keys.M_AUTO_COUNT, defaultMInt);
    }

    public boolean hasMSourceWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_WORK_SHEET_ID);
    }

    public String mSourceWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return (java.lang.String) bundle.getString(Keys.M_SOURCE_WORK_SHEET_ID);
    }

    public boolean hasMIsAddSunRelevance() {
      return !isNull() && bundle.containsKey(Keys.M_IS_ADD_SUN_RELEVANCE);
    }

    public boolean mIsAddSunRelevance(boolean defaultMIsAddSunRelevance) {
      if (isNull()) {
        return defaultMIsAddSunRelevance;
      }
      return bundle.getBoolean(Keys.M_IS_ADD_SUN_RELEVANCE, defaultMIsAddSunRelevance);
    }

    public boolean hasMNeedUploadSunRelevance() {
      return !isNull() && bundle.containsKey(Keys.M_NEED_UPLOAD_SUN_RELEVANCE);
    }

    public boolean mNeedUploadSunRelevance(boolean defaultMNeedUploadSunRelevance) {
      if (isNull()) {
        return defaultMNeedUploadSunRelevance;
      }
      return bundle.getBoolean(Keys.M_NEED_UPLOAD_SUN_RELEVANCE, defaultMNeedUploadSunRelevance);
    }

    public boolean hasMMasterRowId() {
      return !isNull() && bundle.containsKey(Keys.M_MASTER_ROW_ID);
    }

    public String mMasterRowId() {
      if (isNull()) {
        return null;
      }
      return (java.lang.String) bundle.getString(Keys.M_MASTER_ROW_ID);
    }

    public boolean hasMMasterControlId() {
      return !isNull() && bundle.containsKey(Keys.M_MASTER_CONTROL_ID);
    }

    public String mMasterControlId() {
      if (isNull()) {
        return null;
      }
      return (java.lang.String) bundle.getString(Keys.M_MASTER_CONTROL_ID);
    }

    public boolean hasMUpdateSunRowPosition() {
      return !isNull() && bundle.containsKey(Keys.M_UPDATE_SUN_ROW_POSITION);
    }

    public int mUpdateSunRowPosition(int defaultMInt) {
      if (isNull()) {
        return defaultMInt;
      }
      return bundle.getInt(Keys.M_UPDATE_SUN_ROW_POSITION, defaultMInt);
    }

    public boolean hasMSunRowTitle() {
      return !isNull() && bundle.containsKey(Keys.M_SUN_ROW_TITLE);
    }

    public String mSunRowTitle() {
      if (isNull()) {
        return null;
      }
      return (java.lang.String) bundle.getString(Keys.M_SUN_ROW_TITLE);
    }

    public boolean hasMWorkFlowFinish() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_FLOW_FINISH);
    }

    public boolean mWorkFlowFinish(boolean defaultMWorkFlowFinish) {
      if (isNull()) {
        return defaultMWorkFlowFinish;
      }
      return bundle.getBoolean(Keys.M_WORK_FLOW_FINISH, defaultMWorkFlowFinish);
    }

    public boolean hasMHasEditSunRowPermission() {
      return !isNull() && bundle.containsKey(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION);
    }

    public boolean mHasEditSunRowPermission(boolean defaultMHasEditSunRowPermission) {
      if (isNull()) {
        return defaultMHasEditSunRowPermission;
      }
      return bundle.getBoolean(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION, defaultMHasEditSunRowPermission);
    }

    public boolean hasMMasterRecord() {
      return !isNull() && bundle.containsKey(Keys.M_MASTER_RECORD);
    }

    public AddRowMasterRecord mMasterRecord() {
      if (isNull()) {
        return null;
      }
      return (AddRowMasterRecord) bundle.getParcelable(Keys.M_MASTER_RECORD);
    }

    public boolean hasMSheetRecordType() {
      return !isNull() && bundle.containsKey(Keys.M_SHEET_RECORD_TYPE);
    }

    public int mSheetRecordType(int defaultMInt) {
      if (isNull()) {
        return defaultMInt;
      }
      return bundle.getInt(Keys.M_SHEET_RECORD_TYPE, defaultMInt);
    }

    public boolean hasMSunRowId() {
      return !isNull() && bundle.containsKey(Keys.M_SUN_ROW_ID);
    }

    public String mSunRowId() {
      if (isNull()) {
        return null;
      }
      return (java.lang.String) bundle.getString(Keys.M_SUN_ROW_ID);
    }

    public boolean hasMSharedUrl() {
      return !isNull() && bundle.containsKey(Keys.M_SHARED_URL);
    }

    public String mSharedUrl() {
      if (isNull()) {
        return null;
      }
      return (java.lang.String) bundle.getString(Keys.M_SHARED_URL);
    }

    public boolean hasMCalendarTimeInMillis() {
      return !isNull() && bundle.containsKey(Keys.M_CALENDAR_TIME_IN_MILLIS);
    }

    /**
     * Returns the caller default when nothing is stored; into() passes the fragment's current
     * value so the field stays unchanged in that case.
     */
    public long mCalendarTimeInMillis(long defaultMCalendarTimeInMillis) {
      if (isNull()) {
        return defaultMCalendarTimeInMillis;
      }
      return bundle.getLong(Keys.M_CALENDAR_TIME_IN_MILLIS, defaultMCalendarTimeInMillis);
    }

    public boolean hasMCanScrollToNextRow() {
      return !isNull() && bundle.containsKey(Keys.M_CAN_SCROLL_TO_NEXT_ROW);
    }

    public boolean mCanScrollToNextRow(boolean defaultMCanScrollToNextRow) {
      if (isNull()) {
        return defaultMCanScrollToNextRow;
      }
      return bundle.getBoolean(Keys.M_CAN_SCROLL_TO_NEXT_ROW, defaultMCanScrollToNextRow);
    }

    public boolean hasMNextRowIds() {
      return !isNull() && bundle.containsKey(Keys.M_NEXT_ROW_IDS);
    }

    /**
     * The cast only restates the return type of getStringArrayList; null comes back when the key
     * is missing.
     */
    public ArrayList<String> mNextRowIds() {
      if (isNull()) {
        return null;
      }
      return (java.util.ArrayList<java.lang.String>) bundle.getStringArrayList(Keys.M_NEXT_ROW_IDS);
    }

    public boolean hasMNeedHandleCreateSetting() {
      return !isNull() && bundle.containsKey(Keys.M_NEED_HANDLE_CREATE_SETTING);
    }

    public boolean mNeedHandleCreateSetting(boolean defaultMNeedHandleCreateSetting) {
      if (isNull()) {
        return defaultMNeedHandleCreateSetting;
      }
      return bundle.getBoolean(Keys.M_NEED_HANDLE_CREATE_SETTING, defaultMNeedHandleCreateSetting);
    }

    public boolean hasMUseLastContent() {
      return !isNull() && bundle.containsKey(Keys.M_USE_LAST_CONTENT);
    }

    public boolean mUseLastContent(boolean defaultMUseLastContent) {
      if (isNull()) {
        return defaultMUseLastContent;
      }
      return bundle.getBoolean(Keys.M_USE_LAST_CONTENT, defaultMUseLastContent);
    }

    public boolean hasMUseLastContentType() {
      return !isNull() && bundle.containsKey(Keys.M_USE_LAST_CONTENT_TYPE);
    }

    public int mUseLastContentType(int defaultMInt) {
      if (isNull()) {
        return defaultMInt;
      }
      return bundle.getInt(Keys.M_USE_LAST_CONTENT_TYPE, defaultMInt);
    }

    public boolean hasMNeedCheckSunRowLock() {
      return !isNull() && bundle.containsKey(Keys.M_NEED_CHECK_SUN_ROW_LOCK);
    }

    public boolean mNeedCheckSunRowLock(boolean defaultMNeedCheckSunRowLock) {
      if (isNull()) {
        return defaultMNeedCheckSunRowLock;
      }
      return bundle.getBoolean(Keys.M_NEED_CHECK_SUN_ROW_LOCK, defaultMNeedCheckSunRowLock);
    }

    public boolean hasMIsAddSingleRelevance() {
      return !isNull() && bundle.containsKey(Keys.M_IS_ADD_SINGLE_RELEVANCE);
    }

    public boolean mIsAddSingleRelevance(boolean defaultMIsAddSingleRelevance) {
      if (isNull()) {
        return defaultMIsAddSingleRelevance;
      }
      return bundle.getBoolean(Keys.M_IS_ADD_SINGLE_RELEVANCE, defaultMIsAddSingleRelevance);
    }

    /**
     * Copies every value whose key is present onto the fragment, assigning its fields directly, so
     * those fields must be accessible from this package. Absent keys leave the field as it is,
     * which makes the fragment's own initializers act as defaults. Example: a Bundle holding only
     * m_row_id = "r1" changes mRowId to "r1" and nothing else, and a null Bundle changes nothing.
     * The order of assignments does not matter because each key is handled on its own.
     */
    public void into(WorkSheetRecordDetailFragment object) {
      if (hasMWorkSheetId()) {
        object.mWorkSheetId = mWorkSheetId();
      }
      if (hasMRowId()) {
        object.mRowId = mRowId();
      }
      if (hasMWorksheetTemplateEntity()) {
        object.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
      }
      if (hasMProjectId()) {
        object.mProjectId = mProjectId();
      }
      if (hasMGetType()) {
        // The current field value is passed as the default, but since hasMGetType() already
        // confirmed the key, the stored value is what normally comes back.
        object.mGetType = mGetType(object.mGetType);
      }
      if (hasMInstanceId()) {
        object.mInstanceId = mInstanceId();
      }
      if (hasMWorkId()) {
        object.mWorkId = mWorkId();
      }
      if (hasMSourceId()) {
        object.mSourceId = mSourceId();
      }
      // Goes through the silentCast conversion in mClass() rather than a plain cast.
      if (hasMClass()) {
        object.mClass = mClass();
      }
      if (hasMWorkSheetDetail()) {
        object.mWorkSheetDetail = mWorkSheetDetail();
      }
      if (hasIsFromHistoryList()) {
        // Boolean fields use the same pattern: the existing value is only a fallback and the
        // stored flag replaces it.
        object.isFromHistoryList = isFromHistoryList(object.isFromHistoryList);
      }
      if (hasMRelevanceWorkSheetId()) {
        object.mRelevanceWorkSheetId = mRelevanceWorkSheetId();
      }
      if (hasMRelevanceSourceControlId()) {
        object.mRelevanceSourceControlId = mRelevanceSourceControlId();
      }
      if (hasMIntoCommentActivity()) {
        object.mIntoCommentActivity = mIntoCommentActivity(object.mIntoCommentActivity);
      }
      if (hasMAppId()) {
        object.mAppId = mAppId();
      }
      if (hasMWorkSheetView()) {
        object.mWorkSheetView = mWorkSheetView();
      }
      if (hasMStageViewGroupControl()) {
        object.mStageViewGroupControl = mStageViewGroupControl();
      }
      if (hasMWorkSheetRowBtn()) {
        object.mWorkSheetRowBtn = mWorkSheetRowBtn();
      }
      if (hasMBtnId()) {
        object.mBtnId = mBtnId();
      }
      if (hasMWorkflowFormProperties()) {
        // The fragment field receives the list object returned by the Bundle.
        object.mWorkflowFormProperties = mWorkflowFormProperties();
      }
      if (hasMReverseRelevanceRowId()) {
        object.mReverseRelevanceRowId = mReverseRelevanceRowId();
      }
      if (hasMShowContinueCreate()) {
        object.mShowContinueCreate = mShowContinueCreate(object.mShowContinueCreate);
      }
      if (hasMAutoCount()) {
        object.mAutoCount = mAutoCount(object.mAutoCount);
      }
      if (hasMSourceWorkSheetId()) {
        object.mSourceWorkSheetId = mSourceWorkSheetId();
      }
      if (hasMIsAddSunRelevance()) {
        object.mIsAddSunRelevance = mIsAddSunRelevance(object.mIsAddSunRelevance);
      }
      if (hasMNeedUploadSunRelevance()) {
        object.mNeedUploadSunRelevance = mNeedUploadSunRelevance(object.mNeedUploadSunRelevance);
      }
      if (hasMMasterRowId()) {
        object.mMasterRowId = mMasterRowId();
      }
      if (hasMMasterControlId()) {
        object.mMasterControlId = mMasterControlId();
      }
      if (hasMUpdateSunRowPosition()) {
        object.mUpdateSunRowPosition = mUpdateSunRowPosition(object.mUpdateSunRowPosition);
      }
      if (hasMSunRowTitle()) {
        object.mSunRowTitle = mSunRowTitle();
      }
      if (hasMWorkFlowFinish()) {
        object.mWorkFlowFinish = mWorkFlowFinish(object.mWorkFlowFinish);
      }
      if (hasMHasEditSunRowPermission()) {
        object.mHasEditSunRowPermission = mHasEditSunRowPermission(object.mHasEditSunRowPermission);
      }
      if (hasMMasterRecord()) {
        object.mMasterRecord = mMasterRecord();
      }
      if (hasMSheetRecordType()) {
        object.mSheetRecordType = mSheetRecordType(object.mSheetRecordType);
      }
      if (hasMSunRowId()) {
        object.mSunRowId = mSunRowId();
      }
      if (hasMSharedUrl()) {
        object.mSharedUrl = mSharedUrl();
      }
      if (hasMCalendarTimeInMillis()) {
        // The long field follows the same pattern, with its current value as the fallback.
        object.mCalendarTimeInMillis = mCalendarTimeInMillis(object.mCalendarTimeInMillis);
      }
      if (hasMCanScrollToNextRow()) {
        object.mCanScrollToNextRow = mCanScrollToNextRow(object.mCanScrollToNextRow);
      }
      if (hasMNextRowIds()) {
        object.mNextRowIds = mNextRowIds();
      }
      if (hasMNeedHandleCreateSetting()) {
        object.mNeedHandleCreateSetting = mNeedHandleCreateSetting(object.mNeedHandleCreateSetting);
      }
      if (hasMUseLastContent()) {
        object.mUseLastContent = mUseLastContent(object.mUseLastContent);
      }
      if (hasMUseLastContentType()) {
        object.mUseLastContentType = mUseLastContentType(object.mUseLastContentType);
      }
      if (hasMNeedCheckSunRowLock()) {
        object.mNeedCheckSunRowLock = mNeedCheckSunRowLock(object.mNeedCheckSunRowLock);
      }
      if (hasMIsAddSingleRelevance()) {
        object.mIsAddSingleRelevance = mIsAddSingleRelevance(object.mIsAddSingleRelevance);
      }
    }
  }

  /**
   * Bundle keys shared by Builder.bundle() and Parser; each value must be written and read under
   * the same constant. Changing a string here means any Bundle built with the old string is no
   * longer matched by Parser, and into() then keeps the fragment defaults without any error.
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
     * Holds the Serializable Class value, read only through Parser.mClass().
     */
    String M_CLASS = "m_class";

    String M_WORK_SHEET_DETAIL = "m_work_sheet_detail";

    /**
     * The only key without the m_ prefix, matching the Builder and fragment field
     * isFromHistoryList.
     */
    String IS_FROM_HISTORY_LIST = "is_from_history_list";

    String M_RELEVANCE_WORK_SHEET_ID = "m_relevance_work_sheet_id";

    String M_RELEVANCE_SOURCE_CONTROL_ID = "m_relevance_source_control_id";

    String M_INTO_COMMENT_ACTIVITY = "m_into_comment_activity";

    String M_APP_ID = "m_app_id";

    String M_WORK_SHEET_VIEW = "m_work_sheet_view";

    String M_STAGE_VIEW_GROUP_CONTROL = "m_stage_view_group_control";

    String M_WORK_SHEET_ROW_BTN = "m_work_sheet_row_btn";

    String M_BTN_ID = "m_btn_id";

    /**
     * List-valued key written with putParcelableArrayList; reading it with any other getter will
     * not return the list.
     */
    String M_WORKFLOW_FORM_PROPERTIES = "m_workflow_form_properties";

    String M_REVERSE_RELEVANCE_ROW_ID = "m_reverse_relevance_row_id";

    String M_SHOW_CONTINUE_CREATE = "m_show_continue_create";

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

    /**
     * Stored with putLong; every other numeric key here is written and read as an int.
     */
    String M_CALENDAR_TIME_IN_MILLIS = "m_calendar_time_in_millis";

    String M_CAN_SCROLL_TO_NEXT_ROW = "m_can_scroll_to_next_row";

    /**
     * Holds a String list written with putStringArrayList.
     */
    String M_NEXT_ROW_IDS = "m_next_row_ids";

    String M_NEED_HANDLE_CREATE_SETTING = "m_need_handle_create_setting";

    String M_USE_LAST_CONTENT = "m_use_last_content";

    String M_USE_LAST_CONTENT_TYPE = "m_use_last_content_type";

    String M_NEED_CHECK_SUN_ROW_LOCK = "m_need_check_sun_row_lock";

    String M_IS_ADD_SINGLE_RELEVANCE = "m_is_add_single_relevance";
  }
}
