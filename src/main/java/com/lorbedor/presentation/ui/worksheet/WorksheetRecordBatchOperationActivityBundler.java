/*
 * Carries the launch arguments of the batch operation screen through an Intent's extras. build()
 * returns a Builder whose setters fill nullable fields, and bundle() copies only the ones that
 * were set under the Keys constants. intent() or start() wraps that Bundle in an Intent for
 * WorksheetRecordBatchOperationActivity. On the receiving side, parse() wraps the extras in a
 * Parser, and into() writes each value that is present onto the activity's fields, leaving absent
 * ones at their current values. Builder and Parser share nothing but the Keys strings.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * Builds launch intents for WorksheetRecordBatchOperationActivity and reads their extras back into its fields.
 */
public class WorksheetRecordBatchOperationActivityBundler {
  /**
   * Passed to Utils.silentCast when mClass is read back.
   */
  public static final String TAG = "WorksheetRecordBatchOperationActivityBundler";

  /**
   * Reads nothing from savedInstanceState; no field of the activity is restored here.
   */
  public static void restoreState(WorksheetRecordBatchOperationActivity target, Bundle savedInstanceState) {
  }

  /**
   * Writes no fields and returns outState itself, or a new empty Bundle when outState is null, so
   * the caller always gets a non-null Bundle.
   */
  public static Bundle saveState(WorksheetRecordBatchOperationActivity target, Bundle outState) {
    return outState != null ? outState : new Bundle();
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * A null bundle is accepted: the resulting Parser reports isNull(), and every getter returns
   * null or the default it was given.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent gives the same null-backed Parser, and so does an intent without extras, since
   * getExtras() then returns null.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    /**
     * Every argument is held as a nullable object, with the int and the booleans boxed, so
     * bundle() can tell an unset value from 0 or false and skip it.
     */
    private String mWorksheetId;
    private Class mClass;
    private String mId;
    private WorksheetRecordFilter mFilter;
    private Integer mGetType;
    private String mAppId;
    private String mViewId;
    private WorksheetTemplateEntity mTemplateEntity;
    private WorkSheetView mWorkSheetView;
    private ArrayList<WorkSheetControlPermission> mControlPermissions;
    private Boolean mCanEdit;
    private Boolean mCanRemove;
    private String mEntityname;
    private String mProjectId;

    /**
     * Intent flags gathered by addFlag and applied in intent(); 0 when none were added.
     */
    private int flags;

    /**
     * -1 means no animation was given; start() overrides the transition only when at least one of
     * the two differs from -1.
     */
    private int enterAnimRes = -1, exitAnimRes = -1;

    /**
     * Activity options for startActivity; null selects the overload that takes no options.
     */
    private Bundle options;

    private Builder() {
    }

    public Builder mWorksheetId(String mWorksheetId) {
      this.mWorksheetId = mWorksheetId;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mFilter(WorksheetRecordFilter mFilter) {
      this.mFilter = mFilter;
      return this;
    }

    /**
     * Boxes the primitive, so once this is called the value is always written, 0 included.
     */
    public Builder mGetType(int mGetType) {
      this.mGetType = mGetType;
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

    public Builder mTemplateEntity(WorksheetTemplateEntity mTemplateEntity) {
      this.mTemplateEntity = mTemplateEntity;
      return this;
    }

    public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
      this.mWorkSheetView = mWorkSheetView;
      return this;
    }

    public Builder mControlPermissions(ArrayList<WorkSheetControlPermission> mControlPermissions) {
      this.mControlPermissions = mControlPermissions;
      return this;
    }

    /**
     * Once called, false is written as well, and into() then overwrites the activity's field with
     * false instead of keeping its default.
     */
    public Builder mCanEdit(boolean mCanEdit) {
      this.mCanEdit = mCanEdit;
      return this;
    }

    public Builder mCanRemove(boolean mCanRemove) {
      this.mCanRemove = mCanRemove;
      return this;
    }

    public Builder mEntityname(String mEntityname) {
      this.mEntityname = mEntityname;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    /**
     * ORs the flag into those already added, so calls accumulate: addFlag(0x1) then addFlag(0x4)
     * leaves flags at 0x5. A flag cannot be removed once added.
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
     * Builds a new Bundle on each call. A null field gets no key at all, which is what Parser's
     * has methods and into() rely on to keep the activity's own defaults.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mWorksheetId != null) {
        bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
      }
      if (mClass != null) {
        // Class is Serializable, so it is stored as a Serializable and read back through
        // Parser.mClass().
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mFilter != null) {
        bundle.putParcelable(Keys.M_FILTER, mFilter);
      }
      if (mGetType != null) {
        bundle.putInt(Keys.M_GET_TYPE, mGetType);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mViewId != null) {
        bundle.putString(Keys.M_VIEW_ID, mViewId);
      }
      if (mTemplateEntity != null) {
        bundle.putParcelable(Keys.M_TEMPLATE_ENTITY, mTemplateEntity);
      }
      if (mWorkSheetView != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
      }
      if (mControlPermissions != null) {
        bundle.putParcelableArrayList(Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
      }
      if (mCanEdit != null) {
        bundle.putBoolean(Keys.M_CAN_EDIT, mCanEdit);
      }
      if (mCanRemove != null) {
        bundle.putBoolean(Keys.M_CAN_REMOVE, mCanRemove);
      }
      if (mEntityname != null) {
        bundle.putString(Keys.M_ENTITYNAME, mEntityname);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      // Explicit intent for the batch operation activity, with a fresh Bundle from bundle() on
      // each call.
      Intent intent = new Intent(context, WorksheetRecordBatchOperationActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags already on the intent with the gathered value.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Runs right after startActivity, and only when the context is an Activity, because
      // overridePendingTransition belongs to Activity. With any other Context the animation values
      // are ignored.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {
    /**
     * May be null. Every accessor checks isNull() first, so reads from a Parser built from a null
     * Intent or Bundle do not throw.
     */
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMWorksheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
    }

    public String mWorksheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORKSHEET_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      if (isNull()) {
        return null;
      }
      // Reads the stored Serializable and hands it to Utils.silentCast together with the field
      // name, the expected type name and TAG, to obtain it as a Class.
      return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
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

    public boolean hasMFilter() {
      return !isNull() && bundle.containsKey(Keys.M_FILTER);
    }

    public WorksheetRecordFilter mFilter() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_FILTER);
    }

    public boolean hasMGetType() {
      return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
    }

    /**
     * Returns defaultValue when the bundle is null, when the key is missing, or when the key holds
     * a non-int value, as Bundle.getInt does.
     */
    public int mGetType(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.M_GET_TYPE, defaultValue);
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

    public boolean hasMTemplateEntity() {
      return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_ENTITY);
    }

    public WorksheetTemplateEntity mTemplateEntity() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_TEMPLATE_ENTITY);
    }

    public boolean hasMWorkSheetView() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
    }

    public WorkSheetView mWorkSheetView() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
    }

    public boolean hasMControlPermissions() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_PERMISSIONS);
    }

    public ArrayList<WorkSheetControlPermission> mControlPermissions() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelableArrayList(Keys.M_CONTROL_PERMISSIONS);
    }

    public boolean hasMCanEdit() {
      return !isNull() && bundle.containsKey(Keys.M_CAN_EDIT);
    }

    public boolean mCanEdit(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_CAN_EDIT, defaultValue);
    }

    public boolean hasMCanRemove() {
      return !isNull() && bundle.containsKey(Keys.M_CAN_REMOVE);
    }

    public boolean mCanRemove(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_CAN_REMOVE, defaultValue);
    }

    public boolean hasMEntityname() {
      return !isNull() && bundle.containsKey(Keys.M_ENTITYNAME);
    }

    public String mEntityname() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ENTITYNAME);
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

    /**
     * Only copies keys that are present in the bundle, so a key missing from the intent leaves the
     * matching field of the activity as it was.
     */
    public void into(WorksheetRecordBatchOperationActivity target) {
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
      if (hasMGetType()) {
        // The activity's current value is passed as the default, so it survives only if the stored
        // value is not an int.
        target.mGetType = mGetType(target.mGetType);
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMViewId()) {
        target.mViewId = mViewId();
      }
      if (hasMTemplateEntity()) {
        target.mTemplateEntity = mTemplateEntity();
      }
      if (hasMWorkSheetView()) {
        target.mWorkSheetView = mWorkSheetView();
      }
      if (hasMControlPermissions()) {
        target.mControlPermissions = mControlPermissions();
      }
      if (hasMCanEdit()) {
        target.mCanEdit = mCanEdit(target.mCanEdit);
      }
      if (hasMCanRemove()) {
        target.mCanRemove = mCanRemove(target.mCanRemove);
      }
      if (hasMEntityname()) {
        target.mEntityname = mEntityname();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
    }
  }

  /**
   * Builder and Parser both read these constants, so a key changed here changes on the writing and
   * the reading side together.
   */
  public interface Keys {
    String M_WORKSHEET_ID = "m_worksheet_id";
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_FILTER = "m_filter";
    String M_GET_TYPE = "m_get_type";
    String M_APP_ID = "m_app_id";
    String M_VIEW_ID = "m_view_id";
    String M_TEMPLATE_ENTITY = "m_template_entity";
    String M_WORK_SHEET_VIEW = "m_work_sheet_view";
    String M_CONTROL_PERMISSIONS = "m_control_permissions";
    String M_CAN_EDIT = "m_can_edit";
    String M_CAN_REMOVE = "m_can_remove";
    String M_ENTITYNAME = "m_entityname";
    String M_PROJECT_ID = "m_project_id";
  }
}
