/*
 * Carries eight launch arguments for the stage-field picker through an Intent's extras. Builder
 * collects the values, bundle() writes only the ones that were set, and intent() or start() wraps
 * them in an Intent aimed at SelectWorkSheetStageViewFiledActivity. On the receiving side, parse()
 * wraps the extras in a Parser. Its has* checks and getters tolerate a missing Bundle, and into()
 * copies each present key onto the activity's fields. Both sides read the same string constants in
 * Keys, and restoreState and saveState move no values at all.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import in.workarounds.bundler.annotations.Utils;

/**
 * Builds launch intents for SelectWorkSheetStageViewFiledActivity and reads their extras back into its fields.
 */
public class SelectWorkSheetStageViewFiledActivityBundler {
  /**
   * Label handed to Utils.silentCast when Parser.mClass() reads the Class extra.
   */
  public static final String TAG = "SelectWorkSheetStageViewFiledActivityBundler";

  /**
   * Empty: no activity field is restored from savedInstanceState by this class.
   */
  public static void restoreState(SelectWorkSheetStageViewFiledActivity target, Bundle savedInstanceState) {
  }

  public static Bundle saveState(SelectWorkSheetStageViewFiledActivity target, Bundle outState) {
    // Gives back the caller's bundle untouched, or a new empty one when it is null, so the result
    // is never null.
    return outState != null ? outState : new Bundle();
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null Intent yields a Parser over null, and so does an Intent without extras, since
   * getExtras() then returns null; either way every has* check is false.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    private WorksheetTemplateEntity mWorksheetTemplateEntity;
    private String mSelectedControlId;
    /**
     * Boolean rather than boolean, so null can mean "never set"; bundle() then omits M_IS_ADD and
     * into() leaves the activity's field as it was.
     */
    private Boolean mIsAdd;
    private String mProjectId;
    private String mAppId;
    private String mWorkSheetId;
    private String mId;
    /**
     * Written as a Serializable under M_CLASS and read back with a checked cast.
     */
    private Class mClass;

    /**
     * Accumulated by addFlag and applied with setFlags, which replaces whatever flags the Intent
     * had; zero means no flags.
     */
    private int flags;

    /**
     * -1 marks an animation as unset; start() overrides the transition only when at least one of
     * the two differs from -1.
     */
    private int enterAnimRes = -1, exitAnimRes = -1;

    /**
     * When non-null, start() uses the startActivity overload that takes these options.
     */
    private Bundle options;

    private Builder() {
    }

    public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
      this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
      return this;
    }

    public Builder mSelectedControlId(String mSelectedControlId) {
      this.mSelectedControlId = mSelectedControlId;
      return this;
    }

    public Builder mIsAdd(boolean mIsAdd) {
      this.mIsAdd = mIsAdd;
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

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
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

    /**
     * Flags combine with OR, so addFlag(A).addFlag(B) leaves A | B, and adding the same flag twice
     * changes nothing.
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
     * Only non-null values get a key, so an unset value is indistinguishable from one never meant
     * to be sent: with only mAppId("a") set, the Bundle holds the single key m_app_id and every
     * other has* check on the receiver is false.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mWorksheetTemplateEntity != null) {
        // The template entity goes in as a Parcelable and is rebuilt from the Bundle on the
        // receiving side.
        bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
      }
      if (mSelectedControlId != null) {
        bundle.putString(Keys.M_SELECTED_CONTROL_ID, mSelectedControlId);
      }
      if (mIsAdd != null) {
        bundle.putBoolean(Keys.M_IS_ADD, mIsAdd);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mClass != null) {
        // java.lang.Class implements Serializable, so the class object itself can be stored here.
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      // Explicit component: the target activity is fixed whatever context is passed.
      Intent intent = new Intent(context, SelectWorkSheetStageViewFiledActivity.class);
      // bundle() runs on every intent() call, so a Builder changed between calls produces Intents
      // with the new values.
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * overridePendingTransition exists only on Activity, so the override is skipped for other
     * contexts, and it is called after startActivity so it applies to this launch.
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
   * Read-only view over a Bundle that may be null; every getter checks for null first and never
   * throws for a missing Bundle.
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
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }

    public boolean hasMSelectedControlId() {
      return !isNull() && bundle.containsKey(Keys.M_SELECTED_CONTROL_ID);
    }

    public String mSelectedControlId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_SELECTED_CONTROL_ID);
    }

    public boolean hasMIsAdd() {
      return !isNull() && bundle.containsKey(Keys.M_IS_ADD);
    }

    /**
     * A primitive boolean cannot signal absence, so the caller supplies the value returned both
     * for a null Bundle and for a missing key.
     */
    public boolean mIsAdd(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_IS_ADD, defaultValue);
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

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORK_SHEET_ID);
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
      // The raw Serializable goes through Utils.silentCast with the expected type name, null as
      // the fallback value and TAG.
      return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
    }

    /**
     * Each assignment is guarded by its has* check, so absent keys leave the activity's field
     * initializers in place; for mIsAdd, the field's current value also serves as the getter's
     * default.
     */
    public void into(SelectWorkSheetStageViewFiledActivity target) {
      if (hasMWorksheetTemplateEntity()) {
        target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
      }
      if (hasMSelectedControlId()) {
        target.mSelectedControlId = mSelectedControlId();
      }
      if (hasMIsAdd()) {
        target.mIsAdd = mIsAdd(target.mIsAdd);
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
    }
  }

  /**
   * Both Builder.bundle() and Parser read these constants, so writer and reader agree on every
   * key.
   */
  public interface Keys {
    String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
    String M_SELECTED_CONTROL_ID = "m_selected_control_id";
    String M_IS_ADD = "m_is_add";
    String M_PROJECT_ID = "m_project_id";
    String M_APP_ID = "m_app_id";
    String M_WORK_SHEET_ID = "m_work_sheet_id";
    String M_ID = "m_id";
    String M_CLASS = "m_class";
  }
}
