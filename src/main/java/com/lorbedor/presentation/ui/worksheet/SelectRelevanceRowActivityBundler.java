/*
 * Turns the launch arguments of SelectRelevanceRowActivity into Intent extras and back again. A
 * caller chains setters on a Builder, then calls bundle, intent or start, and bundle writes only
 * the values that were set, each under a constant from Keys. On the receiving side parse wraps the
 * extras in a Parser. Its has and getter pairs read single values, and into copies every present
 * value onto the activity's fields. Builder and Parser agree only through the Keys strings, so a
 * key must be read back with the same type it was written with.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * Builds launch intents for SelectRelevanceRowActivity and reads their extras back into its fields.
 */
public class SelectRelevanceRowActivityBundler {
  /**
   * Log tag handed to Utils.silentCast when the mClass extra is read back.
   */
  public static final String TAG = "SelectRelevanceRowActivityBundler";

  public static void restoreState(SelectRelevanceRowActivity target, Bundle savedInstanceState) {
  }

  /**
   * Hands back the given bundle unchanged, or a new empty one when it is null, so callers always
   * get a non-null Bundle.
   */
  public static Bundle saveState(SelectRelevanceRowActivity target, Bundle outState) {
    return outState != null ? outState : new Bundle();
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * The bundle may be null; the Parser then answers every has method with false and every getter
   * with null or the caller's default.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent and an intent whose getExtras returns null both end as a Parser over a null
   * bundle.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * Collects launch values in fields that start out null. The boxed Boolean and Integer types let
   * an unset flag be told apart from false or 0, so bundle writes no key for it and the activity
   * keeps its own field default after into.
   */
  public static class Builder {
    private String mWorkSheetId;
    private String mSelectedRowJson;
    private Boolean isSingleSelect;
    private String entityName;
    private String mId;
    private Class mClass;
    private String mProjectId;
    private String mRelevanceWorkSheetId;
    private String mRelevanceSourceControlId;
    private String mAppId;
    private String mViewId;
    private String mRowId;
    private String mRelevanceAppId;
    private WorksheetTemplateControl mRelevancedControl;
    private String mSearchKey;
    private ArrayList<String> mSelectedIds;
    private Boolean mOnlySelectRow;
    private Boolean mShowContinueCreate;
    private Integer mAutoCount;

    /**
     * Intent flags OR-ed together by addFlag and copied onto the intent in intent; 0 when none
     * were added.
     */
    private int flags;

    /**
     * -1 marks an animation as not chosen; start overrides the pending transition only when at
     * least one of the two differs from -1.
     */
    private int enterAnimRes = -1, exitAnimRes = -1;

    /**
     * Activity options for startActivity; null selects the overload without options.
     */
    private Bundle options;

    private Builder() {
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mSelectedRowJson(String mSelectedRowJson) {
      this.mSelectedRowJson = mSelectedRowJson;
      return this;
    }

    /**
     * The primitive argument is boxed on storage, so calling this with false still marks the value
     * as set and writes the key.
     */
    public Builder isSingleSelect(boolean isSingleSelect) {
      this.isSingleSelect = isSingleSelect;
      return this;
    }

    public Builder entityName(String entityName) {
      this.entityName = entityName;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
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

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mViewId(String mViewId) {
      this.mViewId = mViewId;
      return this;
    }

    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    public Builder mRelevanceAppId(String mRelevanceAppId) {
      this.mRelevanceAppId = mRelevanceAppId;
      return this;
    }

    public Builder mRelevancedControl(WorksheetTemplateControl mRelevancedControl) {
      this.mRelevancedControl = mRelevancedControl;
      return this;
    }

    public Builder mSearchKey(String mSearchKey) {
      this.mSearchKey = mSearchKey;
      return this;
    }

    /**
     * The list reference itself is kept, so changes made to that list before bundle is called end
     * up in the extras.
     */
    public Builder mSelectedIds(ArrayList<String> mSelectedIds) {
      this.mSelectedIds = mSelectedIds;
      return this;
    }

    public Builder mOnlySelectRow(boolean mOnlySelectRow) {
      this.mOnlySelectRow = mOnlySelectRow;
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

    /**
     * Bitwise OR accumulates, so repeated calls add bits and never clear one; for example, adding
     * FLAG_ACTIVITY_NEW_TASK and then FLAG_ACTIVITY_CLEAR_TOP leaves both set.
     */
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
     * Builds a new Bundle on each call and skips every null field, so a key exists only for values
     * passed to a setter; the Parser's has methods rely on that to tell set from unset.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mSelectedRowJson != null) {
        bundle.putString(Keys.M_SELECTED_ROW_JSON, mSelectedRowJson);
      }
      if (isSingleSelect != null) {
        bundle.putBoolean(Keys.IS_SINGLE_SELECT, isSingleSelect);
      }
      if (entityName != null) {
        bundle.putString(Keys.ENTITY_NAME, entityName);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      // Class implements Serializable, so the class object is stored as a serializable value and
      // read back by the Parser's mClass through Utils.silentCast.
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mRelevanceWorkSheetId != null) {
        bundle.putString(Keys.M_RELEVANCE_WORK_SHEET_ID, mRelevanceWorkSheetId);
      }
      if (mRelevanceSourceControlId != null) {
        bundle.putString(Keys.M_RELEVANCE_SOURCE_CONTROL_ID, mRelevanceSourceControlId);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mViewId != null) {
        bundle.putString(Keys.M_VIEW_ID, mViewId);
      }
      if (mRowId != null) {
        bundle.putString(Keys.M_ROW_ID, mRowId);
      }
      if (mRelevanceAppId != null) {
        bundle.putString(Keys.M_RELEVANCE_APP_ID, mRelevanceAppId);
      }
      if (mRelevancedControl != null) {
        // WorksheetTemplateControl is a Parcelable, as putParcelable requires, and the Parser
        // reads it back with getParcelable.
        bundle.putParcelable(Keys.M_RELEVANCED_CONTROL, mRelevancedControl);
      }
      if (mSearchKey != null) {
        bundle.putString(Keys.M_SEARCH_KEY, mSearchKey);
      }
      if (mSelectedIds != null) {
        bundle.putStringArrayList(Keys.M_SELECTED_IDS, mSelectedIds);
      }
      if (mOnlySelectRow != null) {
        bundle.putBoolean(Keys.M_ONLY_SELECT_ROW, mOnlySelectRow);
      }
      if (mShowContinueCreate != null) {
        bundle.putBoolean(Keys.M_SHOW_CONTINUE_CREATE, mShowContinueCreate);
      }
      if (mAutoCount != null) {
        bundle.putInt(Keys.M_AUTO_COUNT, mAutoCount);
      }
      return bundle;
    }

    /**
     * The intent names SelectRelevanceRowActivity explicitly, and setFlags puts the accumulated
     * flag value on the new intent.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectRelevanceRowActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Starts from the given context, using the options overload only when options were supplied.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition exists only on Activity, so a non-Activity context such as an
      // application context skips the animation override.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  /**
   * Read-only view over one extras bundle; every accessor first checks for a null bundle, so a
   * missing intent or missing extras never throws here.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * containsKey is true for any value stored under the key, whatever its type; Builder never
     * stores a null value.
     */
    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMSelectedRowJson() {
      return !isNull() && bundle.containsKey(Keys.M_SELECTED_ROW_JSON);
    }

    public String mSelectedRowJson() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_SELECTED_ROW_JSON);
    }

    public boolean hasIsSingleSelect() {
      return !isNull() && bundle.containsKey(Keys.IS_SINGLE_SELECT);
    }

    /**
     * The default is returned both when there is no bundle and when the key is absent;
     * Bundle.getBoolean also returns it when the key holds a value of another type.
     */
    public boolean isSingleSelect(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.IS_SINGLE_SELECT, defaultValue);
    }

    public boolean hasEntityName() {
      return !isNull() && bundle.containsKey(Keys.ENTITY_NAME);
    }

    public String entityName() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.ENTITY_NAME);
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      if (isNull()) {
        return null;
      }
      // The serializable value is passed to Utils.silentCast together with the field name, the
      // expected type name and TAG.
      return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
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

    public boolean hasMRelevanceWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_WORK_SHEET_ID);
    }

    public String mRelevanceWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_RELEVANCE_WORK_SHEET_ID);
    }

    public boolean hasMRelevanceSourceControlId() {
      return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_SOURCE_CONTROL_ID);
    }

    public String mRelevanceSourceControlId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_RELEVANCE_SOURCE_CONTROL_ID);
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

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasMRelevanceAppId() {
      return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_APP_ID);
    }

    public String mRelevanceAppId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_RELEVANCE_APP_ID);
    }

    public boolean hasMRelevancedControl() {
      return !isNull() && bundle.containsKey(Keys.M_RELEVANCED_CONTROL);
    }

    public WorksheetTemplateControl mRelevancedControl() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_RELEVANCED_CONTROL);
    }

    public boolean hasMSearchKey() {
      return !isNull() && bundle.containsKey(Keys.M_SEARCH_KEY);
    }

    public String mSearchKey() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_SEARCH_KEY);
    }

    public boolean hasMSelectedIds() {
      return !isNull() && bundle.containsKey(Keys.M_SELECTED_IDS);
    }

    public ArrayList<String> mSelectedIds() {
      if (isNull()) {
        return null;
      }
      // getStringArrayList yields null when the key is absent, the same result as a missing
      // bundle.
      return bundle.getStringArrayList(Keys.M_SELECTED_IDS);
    }

    public boolean hasMOnlySelectRow() {
      return !isNull() && bundle.containsKey(Keys.M_ONLY_SELECT_ROW);
    }

    public boolean mOnlySelectRow(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_ONLY_SELECT_ROW, defaultValue);
    }

    public boolean hasMShowContinueCreate() {
      return !isNull() && bundle.containsKey(Keys.M_SHOW_CONTINUE_CREATE);
    }

    public boolean mShowContinueCreate(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_SHOW_CONTINUE_CREATE, defaultValue);
    }

    public boolean hasMAutoCount() {
      return !isNull() && bundle.containsKey(Keys.M_AUTO_COUNT);
    }

    /**
     * As with the boolean getters, the default covers a missing bundle or key; a 0 written by
     * Builder comes back as 0, not as the default.
     */
    public int mAutoCount(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.M_AUTO_COUNT, defaultValue);
    }

    /**
     * Copies only the keys that are present, so each activity field not supplied at launch keeps
     * the value it had before the call. For primitive fields the current field value is passed as
     * the default, so a value of an unexpected type also leaves the field unchanged.
     */
    public void into(SelectRelevanceRowActivity target) {
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasMSelectedRowJson()) {
        target.mSelectedRowJson = mSelectedRowJson();
      }
      if (hasIsSingleSelect()) {
        // Example: launched with isSingleSelect(true), the key exists and the field becomes true;
        // launched without calling isSingleSelect, the has check fails and the field keeps its
        // initializer.
        target.isSingleSelect = isSingleSelect(target.isSingleSelect);
      }
      if (hasEntityName()) {
        target.entityName = entityName();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMRelevanceWorkSheetId()) {
        target.mRelevanceWorkSheetId = mRelevanceWorkSheetId();
      }
      if (hasMRelevanceSourceControlId()) {
        target.mRelevanceSourceControlId = mRelevanceSourceControlId();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMViewId()) {
        target.mViewId = mViewId();
      }
      if (hasMRowId()) {
        target.mRowId = mRowId();
      }
      if (hasMRelevanceAppId()) {
        target.mRelevanceAppId = mRelevanceAppId();
      }
      if (hasMRelevancedControl()) {
        target.mRelevancedControl = mRelevancedControl();
      }
      if (hasMSearchKey()) {
        target.mSearchKey = mSearchKey();
      }
      if (hasMSelectedIds()) {
        target.mSelectedIds = mSelectedIds();
      }
      if (hasMOnlySelectRow()) {
        target.mOnlySelectRow = mOnlySelectRow(target.mOnlySelectRow);
      }
      if (hasMShowContinueCreate()) {
        target.mShowContinueCreate = mShowContinueCreate(target.mShowContinueCreate);
      }
      if (hasMAutoCount()) {
        target.mAutoCount = mAutoCount(target.mAutoCount);
      }
    }
  }

  /**
   * Extra names shared by Builder.bundle and the Parser; renaming one string means intents built
   * with the former name no longer fill that field.
   */
  public interface Keys {
    String M_WORK_SHEET_ID = "m_work_sheet_id";
    String M_SELECTED_ROW_JSON = "m_selected_row_json";
    String IS_SINGLE_SELECT = "is_single_select";
    String ENTITY_NAME = "entity_name";
    String M_ID = "m_id";
    String M_CLASS = "m_class";
    String M_PROJECT_ID = "m_project_id";
    String M_RELEVANCE_WORK_SHEET_ID = "m_relevance_work_sheet_id";
    String M_RELEVANCE_SOURCE_CONTROL_ID = "m_relevance_source_control_id";
    String M_APP_ID = "m_app_id";
    String M_VIEW_ID = "m_view_id";
    String M_ROW_ID = "m_row_id";
    String M_RELEVANCE_APP_ID = "m_relevance_app_id";
    String M_RELEVANCED_CONTROL = "m_relevanced_control";
    String M_SEARCH_KEY = "m_search_key";
    String M_SELECTED_IDS = "m_selected_ids";
    String M_ONLY_SELECT_ROW = "m_only_select_row";
    String M_SHOW_CONTINUE_CREATE = "m_show_continue_create";
    String M_AUTO_COUNT = "m_auto_count";
  }
}
