/*
 * Carries the start-up arguments of a WorkSheetRelevanceRowListFragment through an Android Bundle.
 * Builder collects up to thirteen optional values, writes only the ones that were set under the
 * names in Keys, and create attaches that Bundle as the fragment's arguments. Parser wraps a
 * Bundle, possibly null, and offers a presence check and a getter for each key. into copies just
 * the keys that are present onto the fragment's fields, so missing ones keep whatever the fragment
 * already holds. Keys is the contract between both sides, so a key renamed on one side stops that
 * value from arriving.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class WorkSheetRelevanceRowListFragmentBundler {
  public static final String TAG = "WorkSheetRelevanceRowListFragmentBundler";

  /**
   * Returns the given Bundle, or a new empty one when null is passed, so callers always get a
   * non-null Bundle back; it writes no fragment fields into it.
   */
  public static Bundle saveState(WorkSheetRelevanceRowListFragment workSheetRelevanceRowListFragment, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(WorkSheetRelevanceRowListFragment workSheetRelevanceRowListFragment, Bundle bundle) {
  }

  /**
   * Each call starts a new Builder with every value unset.
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * The Bundle may be null, as for a fragment given no arguments; the Parser then answers every
   * query with null or the caller's default.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Key strings shared by Builder.bundle and Parser; a value round-trips only when both sides use
   * the same constant.
   */
  public interface Keys {
    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_ROW_ID = "m_row_id";

    String M_CONTROL_ID = "m_control_id";

    String M_HAS_PERMISSION = "m_has_permission";

    String M_PROJECT_ID = "m_project_id";

    String M_APP_ID = "m_app_id";

    String M_VIEW_ID = "m_view_id";

    String M_INSTANCE_ID = "m_instance_id";

    String M_WORK_ID = "m_work_id";

    String M_NEED_LOAD_FROM_NET = "m_need_load_from_net";

    String M_NEED_UPLOAD_DATA = "m_need_upload_data";

    String M_NEED_HIDE_ADD_RECORD = "m_need_hide_add_record";

    String M_SHEET_RECORD_TYPE = "m_sheet_record_type";
  }

  /**
   * Fields are boxed types so that null means never set; bundle() skips null fields, which is how
   * an unset flag differs from one set to false.
   */
  public static class Builder {
    private Boolean mHasPermission;

    private Boolean mNeedLoadFromNet;

    private Boolean mNeedUploadData;

    private Boolean mNeedHideAddRecord;

    private String mWorkSheetId;

    private String mRowId;

    private String mControlId;

    private String mProjectId;

    private String mAppId;

    private String mViewId;

    private String mInstanceId;

    private String mWorkId;

    private Integer mSheetRecordType;

    /**
     * Private, so a Builder can only be obtained through build().
     */
    private Builder() {
    }

    /**
     * Setters return this for chaining; passing null to a String setter clears it, so that key is
     * left out of the Bundle.
     */
    public WorkSheetRelevanceRowListFragmentBundler.Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public WorkSheetRelevanceRowListFragmentBundler.Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    public WorkSheetRelevanceRowListFragmentBundler.Builder mControlId(String mControlId) {
      this.mControlId = mControlId;
      return this;
    }

    /**
     * The primitive argument is boxed, so once this is called the flag is always written, even
     * when false, and it cannot be unset again on this Builder.
     */
    public WorkSheetRelevanceRowListFragmentBundler.Builder mHasPermission(boolean mHasPermission) {
      this.mHasPermission = mHasPermission;
      return this;
    }

    public WorkSheetRelevanceRowListFragmentBundler.Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public WorkSheetRelevanceRowListFragmentBundler.Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public WorkSheetRelevanceRowListFragmentBundler.Builder mViewId(String mViewId) {
      this.mViewId = mViewId;
      return this;
    }

    public WorkSheetRelevanceRowListFragmentBundler.Builder mInstanceId(String mInstanceId) {
      this.mInstanceId = mInstanceId;
      return this;
    }

    public WorkSheetRelevanceRowListFragmentBundler.Builder mWorkId(String mWorkId) {
      this.mWorkId = mWorkId;
      return this;
    }

    public WorkSheetRelevanceRowListFragmentBundler.Builder mNeedLoadFromNet(
        boolean mNeedLoadFromNet) {
      this.mNeedLoadFromNet = mNeedLoadFromNet;
      return this;
    }

    public WorkSheetRelevanceRowListFragmentBundler.Builder mNeedUploadData(
        boolean mNeedUploadData) {
      this.mNeedUploadData = mNeedUploadData;
      return this;
    }

    public WorkSheetRelevanceRowListFragmentBundler.Builder mNeedHideAddRecord(boolean mNeedHideAddRecord) {
      this.mNeedHideAddRecord = mNeedHideAddRecord;
      return this;
    }

    /**
     * Boxed like the flags, so 0 is written as a real value and is not treated as unset.
     */
    public WorkSheetRelevanceRowListFragmentBundler.Builder mSheetRecordType(int mSheetRecordType) {
      this.mSheetRecordType = mSheetRecordType;
      return this;
    }

    /**
     * Builds a new Bundle from the current field values on every call. For example,
     * build().mRowId("r1").mHasPermission(false).bundle() holds exactly two entries, m_row_id
     * mapped to "r1" and m_has_permission mapped to false, because each check tests for null, not
     * for the value.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mWorkSheetId != null) {
        bundle.putString(WorkSheetRelevanceRowListFragmentBundler.Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mRowId != null) {
        bundle.putString(WorkSheetRelevanceRowListFragmentBundler.Keys.M_ROW_ID, mRowId);
      }
      if (mControlId != null) {
        bundle.putString(WorkSheetRelevanceRowListFragmentBundler.Keys.M_CONTROL_ID, mControlId);
      }
      if (mHasPermission != null) {
        bundle.putBoolean(WorkSheetRelevanceRowListFragmentBundler.Keys.M_HAS_PERMISSION, mHasPermission);
      }
      if (mProjectId != null) {
        bundle.putString(WorkSheetRelevanceRowListFragmentBundler.Keys.M_PROJECT_ID, mProjectId);
      }
      if (mAppId != null) {
        bundle.putString(WorkSheetRelevanceRowListFragmentBundler.Keys.M_APP_ID, mAppId);
      }
      if (mViewId != null) {
        bundle.putString(WorkSheetRelevanceRowListFragmentBundler.Keys.M_VIEW_ID, mViewId);
      }
      if (mInstanceId != null) {
        bundle.putString(WorkSheetRelevanceRowListFragmentBundler.Keys.M_INSTANCE_ID, mInstanceId);
      }
      if (mWorkId != null) {
        bundle.putString(WorkSheetRelevanceRowListFragmentBundler.Keys.M_WORK_ID, mWorkId);
      }
      if (mNeedLoadFromNet != null) {
        bundle.putBoolean(WorkSheetRelevanceRowListFragmentBundler.Keys.M_NEED_LOAD_FROM_NET, mNeedLoadFromNet);
      }
      if (mNeedUploadData != null) {
        bundle.putBoolean(WorkSheetRelevanceRowListFragmentBundler.Keys.M_NEED_UPLOAD_DATA, mNeedUploadData);
      }
      if (mNeedHideAddRecord != null) {
        bundle.putBoolean(WorkSheetRelevanceRowListFragmentBundler.Keys.M_NEED_HIDE_ADD_RECORD, mNeedHideAddRecord);
      }
      if (mSheetRecordType != null) {
        // Unboxed here; the null check above keeps the unboxing from throwing.
        bundle.putInt(WorkSheetRelevanceRowListFragmentBundler.Keys.M_SHEET_RECORD_TYPE, mSheetRecordType);
      }
      return bundle;
    }

    /**
     * Calling create twice gives two fragments with separate Bundles, since bundle() builds a new
     * one each time.
     */
    public WorkSheetRelevanceRowListFragment create() {
      WorkSheetRelevanceRowListFragment fragment = new WorkSheetRelevanceRowListFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * Reads values laid out by Builder. Every getter checks isNull first, so a null Bundle never
   * throws: String getters return null and the others return the default passed in.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle=bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * The presence checks let into tell a missing key from one whose stored value happens to equal
     * the default.
     */
    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    /**
     * Returns null both for a null Bundle and for an absent key, so hasMWorkSheetId is needed to
     * tell those cases from a stored value.
     */
    public String mWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasMControlId() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
    }

    public String mControlId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_CONTROL_ID);
    }

    public boolean hasMHasPermission() {
      return !isNull() && bundle.containsKey(Keys.M_HAS_PERMISSION);
    }

    /**
     * Bundle.getBoolean falls back to defaultVal when the key is absent or holds a value that is
     * not a boolean.
     */
    public boolean mHasPermission(boolean defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      return bundle.getBoolean(Keys.M_HAS_PERMISSION, defaultVal);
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

    public boolean hasMViewId() {
      return !isNull() && bundle.containsKey(Keys.M_VIEW_ID);
    }

    public String mViewId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_VIEW_ID);
    }

    public boolean hasMInstanceId() {
      return !isNull() && bundle.containsKey(Keys.M_INSTANCE_ID);
    }

    public String mInstanceId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_INSTANCE_ID);
    }

    public boolean hasMWorkId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_ID);
    }

    public String mWorkId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORK_ID);
    }

    public boolean hasMNeedLoadFromNet() {
      return !isNull() && bundle.containsKey(Keys.M_NEED_LOAD_FROM_NET);
    }

    public boolean mNeedLoadFromNet(boolean defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      return bundle.getBoolean(Keys.M_NEED_LOAD_FROM_NET, defaultVal);
    }

    public boolean hasMNeedUploadData() {
      return !isNull() && bundle.containsKey(Keys.M_NEED_UPLOAD_DATA);
    }

    public boolean mNeedUploadData(boolean defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      return bundle.getBoolean(Keys.M_NEED_UPLOAD_DATA, defaultVal);
    }

    public boolean hasMNeedHideAddRecord() {
      return !isNull() && bundle.containsKey(Keys.M_NEED_HIDE_ADD_RECORD);
    }

    public boolean mNeedHideAddRecord(boolean defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      return bundle.getBoolean(Keys.M_NEED_HIDE_ADD_RECORD, defaultVal);
    }

    public boolean hasMSheetRecordType() {
      return !isNull() && bundle.containsKey(Keys.M_SHEET_RECORD_TYPE);
    }

    /**
     * Like the boolean getters, getInt yields defaultVal when the key is missing or holds another
     * type.
     */
    public int mSheetRecordType(int defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      return bundle.getInt(Keys.M_SHEET_RECORD_TYPE, defaultVal);
    }

    /**
     * Copies each present key onto the fragment and leaves fields for absent keys untouched, so an
     * empty or null Bundle changes nothing. For primitive fields the field's current value is
     * passed as the default, so a key holding the wrong type also leaves the field as it was.
     */
    public void into(WorkSheetRelevanceRowListFragment workSheetRelevanceRowListFragment) {
      if (hasMWorkSheetId()) {
        workSheetRelevanceRowListFragment.mWorkSheetId = mWorkSheetId();
      }
      if (hasMRowId()) {
        workSheetRelevanceRowListFragment.mRowId = mRowId();
      }
      if (hasMControlId()) {
        workSheetRelevanceRowListFragment.mControlId = mControlId();
      }
      if (hasMHasPermission()) {
        // Example: with mHasPermission currently true and the Bundle holding m_has_permission as
        // false, the field becomes false; if the key held a String instead, getBoolean would
        // return the passed true and the field would stay true.
        workSheetRelevanceRowListFragment.mHasPermission = mHasPermission(workSheetRelevanceRowListFragment.mHasPermission);
      }
      if (hasMProjectId()) {
        workSheetRelevanceRowListFragment.mProjectId = mProjectId();
      }
      if (hasMAppId()) {
        workSheetRelevanceRowListFragment.mAppId = mAppId();
      }
      if (hasMViewId()) {
        workSheetRelevanceRowListFragment.mViewId = mViewId();
      }
      if (hasMInstanceId()) {
        workSheetRelevanceRowListFragment.mInstanceId = mInstanceId();
      }
      if (hasMWorkId()) {
        workSheetRelevanceRowListFragment.mWorkId = mWorkId();
      }
      if (hasMNeedLoadFromNet()) {
        workSheetRelevanceRowListFragment.mNeedLoadFromNet = mNeedLoadFromNet(workSheetRelevanceRowListFragment.mNeedLoadFromNet);
      }
      if (hasMNeedUploadData()) {
        workSheetRelevanceRowListFragment.mNeedUploadData = mNeedUploadData(workSheetRelevanceRowListFragment.mNeedUploadData);
      }
      if (hasMNeedHideAddRecord()) {
        workSheetRelevanceRowListFragment.mNeedHideAddRecord = mNeedHideAddRecord(workSheetRelevanceRowListFragment.mNeedHideAddRecord);
      }
      if (hasMSheetRecordType()) {
        workSheetRelevanceRowListFragment.mSheetRecordType = mSheetRecordType(workSheetRelevanceRowListFragment.mSheetRecordType);
      }
    }
  }
}
