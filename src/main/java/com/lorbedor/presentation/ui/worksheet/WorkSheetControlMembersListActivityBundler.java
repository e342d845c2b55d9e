/*
 * Carries WorkSheetControlMembersListActivity's launch values through an Intent. Builder collects
 * the values and writes only those that were set into a Bundle under the Keys names. Parser reads
 * the same keys back and copies each one that is present into the activity's fields. start builds
 * the intent, applies options, flags and transition animations, and then launches it. saveState
 * and restoreState write and read no fields, so this class keeps nothing in saved instance state.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorkSheetControlMembersListActivityBundler {
  public static final String TAG = "WorkSheetControlMembersListActivityBundler";

  /**
   * Returns the given bundle, or a new empty one when state is null, without adding any field.
   */
  public static Bundle saveState(WorkSheetControlMembersListActivity target, Bundle state) {
    Bundle bundle = state;
    if (state == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(WorkSheetControlMembersListActivity target, Bundle state) {

  }

  public static WorkSheetControlMembersListActivityBundler.Builder build() {
    return new WorkSheetControlMembersListActivityBundler.Builder();
  }

  public static WorkSheetControlMembersListActivityBundler.Parser parse(Bundle bundle) {
    return new WorkSheetControlMembersListActivityBundler.Parser(bundle);
  }

  public static WorkSheetControlMembersListActivityBundler.Parser parse(Intent intent) {
    // A null intent gives a Parser over null. Its getters return null or the default, and its into
    // changes nothing.
    if (intent == null) return new WorkSheetControlMembersListActivityBundler.Parser(null);
    return parse(intent.getExtras());
  }

  /**
   * Extra names shared by Builder.bundle and Parser. Renaming one stops extras written under the
   * old name from being read.
   */
  public interface Keys {
    String M_DATA_LIST = "m_data_list";

    String HAS_EDIT_PERMISSION = "has_edit_permission";

    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_WORK_SHEET_CONTROL = "m_work_sheet_control";

    String M_PROJECT_ID = "m_project_id";

    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_APP_ID = "m_app_id";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMDataList() {
      return !isNull() && bundle.containsKey(Keys.M_DATA_LIST);
    }

    /**
     * Returns null when the bundle is null or the key is missing.
     */
    public ArrayList<Contact> mDataList() {
      if (isNull()) return null;
      return bundle.getParcelableArrayList(Keys.M_DATA_LIST);
    }

    public boolean hasHasEditPermission() {
      return !isNull() && bundle.containsKey(Keys.HAS_EDIT_PERMISSION);
    }

    /**
     * def is returned when there is no bundle or no such key. into passes the target's current
     * value as def, so a missing flag leaves that value unchanged.
     */
    public boolean hasEditPermission(boolean def) {
      if (isNull()) return def;
      return bundle.getBoolean(Keys.HAS_EDIT_PERMISSION, def);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Checks for the key itself rather than only for the bundle, then passes the stored
     * Serializable through Utils.silentCast with the expected type name.
     */
    public Class mClass() {
      if (!hasMClass()) return null;
      return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "WorkSheetControlMembersListActivityBundler");
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMWorkSheetControl() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_CONTROL);
    }

    public WorksheetTemplateControl mWorkSheetControl() {
      if (isNull()) return null;
      return (WorksheetTemplateControl) bundle.getParcelable(Keys.M_WORK_SHEET_CONTROL);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_APP_ID);
    }

    /**
     * Only keys present in the bundle are copied; all other fields keep their current values. For
     * example, an intent that carries only m_id updates mId and leaves mDataList as it was.
     */
    public void into(WorkSheetControlMembersListActivity target) {
      if (hasMDataList()) {
        target.mDataList = mDataList();
      }
      if (hasHasEditPermission()) {
        target.hasEditPermission = hasEditPermission(target.hasEditPermission);
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMWorkSheetControl()) {
        target.mWorkSheetControl = mWorkSheetControl();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
    }
  }

  public static class Builder {
    private java.util.ArrayList<com.lorbedor.data.model.local.Contact> mDataList;

    /**
     * Boxed so that, if hasEditPermission is never called, the value stays null and no key is
     * written, which is not the same as writing false.
     */
    private Boolean hasEditPermission;

    private Class mClass;

    private String mId;

    private WorksheetTemplateControl mWorkSheetControl;

    private String mProjectId;

    private String mWorkSheetId;

    private String mAppId;

    /**
     * Accumulated by addFlag and set on the intent, replacing any flags the intent already had.
     */
    private int flags;

    /**
     * -1 means not set; start checks for it.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    /**
     * Stores the list reference. bundle() writes it as a Parcelable array list, so Contact entries
     * travel as parcelables.
     */
    public Builder mDataList(java.util.ArrayList<com.lorbedor.data.model.local.Contact> dataList) {
      this.mDataList = dataList;
      return this;
    }

    public Builder hasEditPermission(boolean hasEditPermission) {
      this.hasEditPermission = hasEditPermission;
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

    public Builder mWorkSheetControl(WorksheetTemplateControl mWorkSheetControl) {
      this.mWorkSheetControl = mWorkSheetControl;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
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

    public WorkSheetControlMembersListActivityBundler.Builder addFlag(int flag) {
      // Flags are combined with OR, so addFlag(a).addFlag(b) yields a | b, and no flag can be
      // cleared once added.
      this.flags |= flag;
      return this;
    }

    public WorkSheetControlMembersListActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public WorkSheetControlMembersListActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public WorkSheetControlMembersListActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Builds a new Bundle on each call and skips null values. Unset values therefore produce no
     * key, and the Parser's has-checks return false for them.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mDataList != null) {
        bundle.putParcelableArrayList(Keys.M_DATA_LIST, mDataList);
      }
      if (hasEditPermission != null) {
        bundle.putBoolean(Keys.HAS_EDIT_PERMISSION, hasEditPermission);
      }
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mWorkSheetControl != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET_CONTROL, mWorkSheetControl);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      return bundle;
    }

    /**
     * Names the activity class explicitly and copies every extra from bundle().
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetControlMembersListActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Options are passed to startActivity only when they were supplied.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition is overridden only when the context is an Activity and at least one
      // animation was set.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
