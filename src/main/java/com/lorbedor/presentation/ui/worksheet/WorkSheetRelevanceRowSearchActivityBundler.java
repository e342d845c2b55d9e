/*
 * Carries the launch arguments of WorkSheetRelevanceRowSearchActivity from a caller to the
 * activity inside an Android Bundle. A caller gets a Builder from build(), sets any of the twelve
 * values plus flags, animations and options, and then calls bundle(), intent() or start(). Only
 * non-null values are written, each under its string in Keys. On the receiving side, parse() wraps
 * the extras in a Parser whose into() copies each value that is present onto the activity's
 * fields. The Builder, Keys and Parser must therefore agree on each key's name and value type.
 * restoreState and saveState move no fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetRelevanceRowSearchActivityBundler {
  /**
   * Passed to Utils.silentCast, together with the key name, when m_class is read in
   * Parser.mClass().
   */
  public static final String TAG = "WorkSheetRelevanceRowSearchActivityBundler";

  /**
   * The body is empty, so nothing in state is written back onto the activity.
   */
  public static void restoreState(WorkSheetRelevanceRowSearchActivity injectionTarget,
      Bundle state) {
  }

  /**
   * Returns state unchanged, or a new empty Bundle when state is null, so the caller always gets a
   * non-null Bundle; no activity field is stored in it.
   */
  public static Bundle saveState(WorkSheetRelevanceRowSearchActivity injectionTarget, Bundle state) {
    if(state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle input) {
    return new Parser(input);
  }

  /**
   * A null intent gives a Parser over null: isNull() is then true, every has method returns false,
   * and the getters return null or the given default instead of throwing. Intent.getExtras() can
   * also return null, with the same result.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * Builder.bundle() writes under these strings and Parser reads under them; renaming one on only
   * one side would silently stop the value from arriving.
   */
  public interface Keys {
    String M_CONTROL = "m_control";
    String M_APP_ID = "m_app_id";
    String M_WORK_SHEET_ID = "m_work_sheet_id";
    String M_VIEW_ID = "m_view_id";
    String M_ROW_ID = "m_row_id";
    String M_PROJECT_ID = "m_project_id";
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_HAS_PERMISSION = "m_has_permission";
    String M_INSTANCE_ID = "m_instance_id";
    String M_WORK_ID = "m_work_id";
    String M_SHEET_RECORD_TYPE = "m_sheet_record_type";
  }

  /**
   * Reference fields start as null, meaning "not set"; bundle() skips them, so the activity keeps
   * its own default for any value the caller never set.
   */
  public static class Builder {
    private WorksheetTemplateControl mControl;

    private String mAppId;

    private String mWorkSheetId;

    private String mViewId;

    private String mRowId;

    private String mProjectId;

    private Class mClass;

    private String mId;

    /**
     * Boxed so that null can mean "never set"; after mHasPermission(false) the field is non-null,
     * and false is still written.
     */
    private Boolean mHasPermission;

    private String mInstanceId;

    private String mWorkId;

    /**
     * Boxed for the same reason as mHasPermission: a set value of 0 is still written, while an
     * unset one is skipped.
     */
    private Integer mSheetRecordType;

    /**
     * Starts at 0 and is built up by addFlag; intent() applies it with setFlags.
     */
    private int flags;

    /**
     * -1 means "no animation chosen"; start() overrides the transition only when at least one of
     * the two is not -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
      // Instances are created through build()
    }

    public Builder mControl(WorksheetTemplateControl mControl) {
      this.mControl = mControl;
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

    public Builder mViewId(String mViewId) {
      this.mViewId = mViewId;
      return this;
    }

    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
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

    /**
     * The primitive argument is autoboxed, so after any call the field is non-null and bundle()
     * includes it.
     */
    public Builder mHasPermission(boolean mHasPermission) {
      this.mHasPermission = mHasPermission;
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

    public Builder mSheetRecordType(int mSheetRecordType) {
      this.mSheetRecordType = mSheetRecordType;
      return this;
    }

    /**
     * Bitwise OR adds to the flags already set rather than replacing them: addFlag(0x1) followed
     * by addFlag(0x4) leaves 0x5, and repeating a flag changes nothing.
     */
    public Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Each call builds a fresh Bundle. A null value is left out entirely rather than stored as
     * null, so the matching Parser has method returns false for it.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if (mControl != null) {
        bundler.putParcelable(Keys.M_CONTROL, mControl);
      }
      if (mAppId != null) {
        bundler.putString(Keys.M_APP_ID, mAppId);
      }
      if (mWorkSheetId != null) {
        bundler.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mViewId != null) {
        bundler.putString(Keys.M_VIEW_ID, mViewId);
      }
      if (mRowId != null) {
        bundler.putString(Keys.M_ROW_ID, mRowId);
      }
      if (mProjectId != null) {
        bundler.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mClass != null) {
        // Class implements Serializable, so it is stored with putSerializable; Parser.mClass()
        // reads it back with getSerializable.
        bundler.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundler.putString(Keys.M_ID, mId);
      }
      if (mHasPermission != null) {
        bundler.putBoolean(Keys.M_HAS_PERMISSION, mHasPermission);
      }
      if (mInstanceId != null) {
        bundler.putString(Keys.M_INSTANCE_ID, mInstanceId);
      }
      if (mWorkId != null) {
        bundler.putString(Keys.M_WORK_ID, mWorkId);
      }
      // Reached only when the value is non-null, so unboxing for putInt cannot throw.
      if (mSheetRecordType != null) {
        bundler.putInt(Keys.M_SHEET_RECORD_TYPE, mSheetRecordType);
      }
      return bundler;
    }

    /**
     * An explicit intent to the activity class. setFlags replaces any flags on the new intent with
     * the value built up by addFlag.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetRelevanceRowSearchActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * The options bundle goes to the two-argument startActivity only when it was set.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      }
      else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition exists only on Activity, so for any other Context the animation
      // values are ignored. It is called after startActivity, and only when at least one animation
      // was chosen.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  /**
   * A read-only view over a Bundle that may be null; every accessor checks for null first, so a
   * Parser is usable even when there are no extras.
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
     * The has methods test whether the key is present, while the getters return null when it is
     * absent; into() relies on the has methods, so that a missing key leaves the target field
     * untouched.
     */
    public boolean hasMControl() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL);
    }

    public WorksheetTemplateControl mControl() {
      if (isNull()) {
        return null;
      }
      // The return type is inferred from the method's declared type; a value of another Parcelable
      // type under this key would fail only where it is assigned.
      return bundle.getParcelable(Keys.M_CONTROL);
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
     * Return true if bundle contains a value for key m_class.
     * @see Keys#M_CLASS
     */
    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Read the value stored in the bundle for key m_class.
     * @see Keys#M_CLASS
     */
    @SuppressWarnings("unchecked")
    public Class mClass() {
      // Unlike the other getters, this one checks hasMClass(), so it returns null both for a null
      // bundle and for a missing key. A stored value goes through Utils.silentCast, with the
      // expected type name and null as the fallback.
      if(hasMClass()) {
        return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return null;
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

    public boolean hasMHasPermission() {
      return !isNull() && bundle.containsKey(Keys.M_HAS_PERMISSION);
    }

    /**
     * Primitive values take a caller-supplied default, which is returned when the bundle is null
     * or the key is missing.
     */
    public boolean mHasPermission(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.M_HAS_PERMISSION, defaultValue);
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

    public boolean hasMSheetRecordType() {
      return !isNull() && bundle.containsKey(Keys.M_SHEET_RECORD_TYPE);
    }

    public int mSheetRecordType(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      // Bundle.getInt returns defaultValue when the key is missing or holds a value of another
      // type.
      return bundle.getInt(Keys.M_SHEET_RECORD_TYPE, defaultValue);
    }

    /**
     * Inject values from the bundle in to the fields of target.
     */
    @SuppressWarnings("unchecked")
    public void into(WorkSheetRelevanceRowSearchActivity target) {
      // Each field is assigned only when its key is present, so into() can be called on an
      // activity that already holds defaults without wiping them.
      if (hasMControl()) {
        target.mControl = mControl();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasMViewId()) {
        target.mViewId = mViewId();
      }
      if (hasMRowId()) {
        target.mRowId = mRowId();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMHasPermission()) {
        // The target's current value serves as the default; since the key is known to be present,
        // it is used only if the stored value is not a boolean, in which case Bundle.getBoolean
        // falls back to it.
        target.mHasPermission = mHasPermission(target.mHasPermission);
      }
      if (hasMInstanceId()) {
        target.mInstanceId = mInstanceId();
      }
      if (hasMWorkId()) {
        target.mWorkId = mWorkId();
      }
      if (hasMSheetRecordType()) {
        // Works the same way as mHasPermission: the existing field value is kept if the stored
        // value is not an int.
        target.mSheetRecordType = mSheetRecordType(target.mSheetRecordType);
      }
    }
  }
}
