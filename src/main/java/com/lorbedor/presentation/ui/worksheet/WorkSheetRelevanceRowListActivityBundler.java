/*
 * Carries thirteen launch arguments for WorkSheetRelevanceRowListActivity through Intent extras:
 * seven id strings, the related controls as a Parcelable ArrayList, one int and four booleans.
 * Builder keeps the primitives in wrapper fields so that null means unset, and bundle() writes
 * only values that were set. Parser reads each key back, returning null for absent strings and the
 * caller's default for absent primitives. into() copies only present keys onto the activity.
 * Flags, animations and options affect only the launch in start() and never travel as extras.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

/**
 * Builds launch intents for WorkSheetRelevanceRowListActivity and reads their extras back into its fields.
 */
public class WorkSheetRelevanceRowListActivityBundler {
  public static final String TAG = "WorkSheetRelevanceRowListActivityBundler";

  /**
   * Empty: no field is restored from savedInstanceState here.
   */
  public static void restoreState(WorkSheetRelevanceRowListActivity target, Bundle savedInstanceState) {
  }

  public static Bundle saveState(WorkSheetRelevanceRowListActivity target, Bundle outState) {
    // Returns outState itself when given, without adding anything to it.
    return outState != null ? outState : new Bundle();
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null Intent and an Intent without extras both give a Parser over null, whose has* checks are
   * all false.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    private String mWorkSheetId;
    private String mRowId;
    /**
     * Written with putParcelableArrayList, so its elements travel as Parcelable
     * WorksheetTemplateControl values.
     */
    private ArrayList<WorksheetTemplateControl> mRelevanceControls;
    /**
     * Wrapper type: null means the caller never set it, and then no key is written.
     */
    private Boolean mHasPermission;
    private String mProjectId;
    /**
     * Integer so that an unset item differs from 0: calling mCurrentItem(0) writes
     * m_current_item=0, while never calling it writes nothing.
     */
    private Integer mCurrentItem;
    private String mAppId;
    private String mViewId;
    private Boolean mIsDropDown;
    private String mInstanceId;
    private String mWorkId;
    private Boolean mNeedLoadFromNet;
    private Boolean mNeedUploadData;

    /**
     * OR-ed by addFlag and applied with setFlags, which replaces the Intent's existing flags.
     */
    private int flags;

    /**
     * -1 marks an animation as unset.
     */
    private int enterAnimRes = -1, exitAnimRes = -1;

    private Bundle options;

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

    public Builder mRelevanceControls(ArrayList<WorksheetTemplateControl> mRelevanceControls) {
      this.mRelevanceControls = mRelevanceControls;
      return this;
    }

    public Builder mHasPermission(boolean mHasPermission) {
      this.mHasPermission = mHasPermission;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mCurrentItem(int mCurrentItem) {
      this.mCurrentItem = mCurrentItem;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mViewId(String mViewId) {
      this.mViewId = mViewId;
      return this;
    }

    public Builder mIsDropDown(boolean mIsDropDown) {
      this.mIsDropDown = mIsDropDown;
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

    public Builder mNeedLoadFromNet(boolean mNeedLoadFromNet) {
      this.mNeedLoadFromNet = mNeedLoadFromNet;
      return this;
    }

    public Builder mNeedUploadData(boolean mNeedUploadData) {
      this.mNeedUploadData = mNeedUploadData;
      return this;
    }

    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int res) {
      enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      exitAnimRes = res;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * With only mRowId("r1") and mHasPermission(false) set, the Bundle holds exactly m_row_id="r1"
     * and m_has_permission=false; false is still written because the wrapper is non-null.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mRowId != null) {
        bundle.putString(Keys.M_ROW_ID, mRowId);
      }
      if (mRelevanceControls != null) {
        // The receiver reads this list with getParcelableArrayList under the same key.
        bundle.putParcelableArrayList(Keys.M_RELEVANCE_CONTROLS, mRelevanceControls);
      }
      if (mHasPermission != null) {
        bundle.putBoolean(Keys.M_HAS_PERMISSION, mHasPermission);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mCurrentItem != null) {
        // Unboxing is reached only after the null check above, so it cannot throw.
        bundle.putInt(Keys.M_CURRENT_ITEM, mCurrentItem);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mViewId != null) {
        bundle.putString(Keys.M_VIEW_ID, mViewId);
      }
      if (mIsDropDown != null) {
        bundle.putBoolean(Keys.M_IS_DROP_DOWN, mIsDropDown);
      }
      if (mInstanceId != null) {
        bundle.putString(Keys.M_INSTANCE_ID, mInstanceId);
      }
      if (mWorkId != null) {
        bundle.putString(Keys.M_WORK_ID, mWorkId);
      }
      if (mNeedLoadFromNet != null) {
        bundle.putBoolean(Keys.M_NEED_LOAD_FROM_NET, mNeedLoadFromNet);
      }
      if (mNeedUploadData != null) {
        bundle.putBoolean(Keys.M_NEED_UPLOAD_DATA, mNeedUploadData);
      }
      return bundle;
    }

    /**
     * Extras come from a fresh bundle() call, reflecting the Builder's values at this moment.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetRelevanceRowListActivity.class);
      intent.putExtras(bundle());
      // Only flags added through addFlag end up on the Intent; zero leaves it with none.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Uses the options overload only when options were set, and overrides the transition only for
     * an Activity context with at least one animation different from -1.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  /**
   * Holds the Bundle as given; when it is null, every has* check is false and every getter returns
   * null or its default.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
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

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasMRelevanceControls() {
      return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_CONTROLS);
    }

    public ArrayList<WorksheetTemplateControl> mRelevanceControls() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList(Keys.M_RELEVANCE_CONTROLS);
    }

    public boolean hasMHasPermission() {
      return !isNull() && bundle.containsKey(Keys.M_HAS_PERMISSION);
    }

    /**
     * Returns defaultValue both when the Bundle is null and when the key is missing.
     */
    public boolean mHasPermission(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_HAS_PERMISSION, defaultValue);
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

    public boolean hasMCurrentItem() {
      return !isNull() && bundle.containsKey(Keys.M_CURRENT_ITEM);
    }

    /**
     * Example: with no extras, mCurrentItem(2) returns 2; with extras holding m_current_item=5, it
     * returns 5 whatever default is passed.
     */
    public int mCurrentItem(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.M_CURRENT_ITEM, defaultValue);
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

    public boolean hasMIsDropDown() {
      return !isNull() && bundle.containsKey(Keys.M_IS_DROP_DOWN);
    }

    public boolean mIsDropDown(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_IS_DROP_DOWN, defaultValue);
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

    public boolean mNeedLoadFromNet(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_NEED_LOAD_FROM_NET, defaultValue);
    }

    public boolean hasMNeedUploadData() {
      return !isNull() && bundle.containsKey(Keys.M_NEED_UPLOAD_DATA);
    }

    public boolean mNeedUploadData(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_NEED_UPLOAD_DATA, defaultValue);
    }

    /**
     * Each assignment is guarded by its has* check, so an absent key keeps the field's initial
     * value. For the four booleans and mCurrentItem, the field's own value is also passed as the
     * getter's default.
     */
    public void into(WorkSheetRelevanceRowListActivity target) {
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasMRowId()) {
        target.mRowId = mRowId();
      }
      if (hasMRelevanceControls()) {
        target.mRelevanceControls = mRelevanceControls();
      }
      if (hasMHasPermission()) {
        target.mHasPermission = mHasPermission(target.mHasPermission);
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMCurrentItem()) {
        target.mCurrentItem = mCurrentItem(target.mCurrentItem);
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMViewId()) {
        target.mViewId = mViewId();
      }
      if (hasMIsDropDown()) {
        target.mIsDropDown = mIsDropDown(target.mIsDropDown);
      }
      if (hasMInstanceId()) {
        target.mInstanceId = mInstanceId();
      }
      if (hasMWorkId()) {
        target.mWorkId = mWorkId();
      }
      if (hasMNeedLoadFromNet()) {
        target.mNeedLoadFromNet = mNeedLoadFromNet(target.mNeedLoadFromNet);
      }
      if (hasMNeedUploadData()) {
        target.mNeedUploadData = mNeedUploadData(target.mNeedUploadData);
      }
    }
  }

  /**
   * Both Builder.bundle() and Parser use these constants, so an Intent built by other code must
   * use the same strings for its values to be read.
   */
  public interface Keys {
    String M_WORK_SHEET_ID = "m_work_sheet_id";
    String M_ROW_ID = "m_row_id";
    String M_RELEVANCE_CONTROLS = "m_relevance_controls";
    String M_HAS_PERMISSION = "m_has_permission";
    String M_PROJECT_ID = "m_project_id";
    String M_CURRENT_ITEM = "m_current_item";
    String M_APP_ID = "m_app_id";
    String M_VIEW_ID = "m_view_id";
    String M_IS_DROP_DOWN = "m_is_drop_down";
    String M_INSTANCE_ID = "m_instance_id";
    String M_WORK_ID = "m_work_id";
    String M_NEED_LOAD_FROM_NET = "m_need_load_from_net";
    String M_NEED_UPLOAD_DATA = "m_need_upload_data";
  }
}
