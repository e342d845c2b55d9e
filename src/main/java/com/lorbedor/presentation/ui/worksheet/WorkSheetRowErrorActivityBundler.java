/*
 * Carries the three launch arguments of WorkSheetRowErrorActivity (an int result code, a worksheet
 * id and an entity name) through an Intent's extras and back. A caller chains Builder setters,
 * then calls bundle(), intent() or start(). The receiving side calls parse() on the Intent or
 * Bundle, then Parser.into() to copy the values onto the activity's fields. Writer and reader are
 * linked only by the key strings in Keys. saveState and restoreState keep no fields of their own.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WorkSheetRowErrorActivityBundler {
  public static final String TAG = "WorkSheetRowErrorActivityBundler";

  /**
   * Returns the given bundle unchanged, or a new empty one when it is null, so the result is never
   * null.
   */
  public static Bundle saveState(WorkSheetRowErrorActivity activity, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  public static void restoreState(WorkSheetRowErrorActivity activity, Bundle bundle) {
  }

  public static WorkSheetRowErrorActivityBundler.Builder build() {
    return new WorkSheetRowErrorActivityBundler.Builder();
  }

  public static WorkSheetRowErrorActivityBundler.Parser parse(Bundle bundle) {
    return new WorkSheetRowErrorActivityBundler.Parser(bundle);
  }

  /**
   * A null Intent gives a Parser over no bundle, whose getters return their defaults instead of
   * throwing. An Intent without extras ends the same way, because getExtras returns null in that
   * case.
   */
  public static WorkSheetRowErrorActivityBundler.Parser parse(Intent intent) {
    if (intent == null) {
      return new WorkSheetRowErrorActivityBundler.Parser((Bundle) null);
    } else {
      return parse(intent.getExtras());
    }
  }

  /**
   * Builder.bundle() writes under these strings and Parser reads under them, so changing one stops
   * older bundles from being read.
   */
  public interface Keys {
    String M_RESULT_CODE = "m_result_code";
    String M_WORKSHEET_ID = "m_worksheet_id";
    String M_ENTITY_NAME = "m_entity_name";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasMResultCode() {
      return !isNull() && this.bundle.containsKey(WorkSheetRowErrorActivityBundler.Keys.M_RESULT_CODE);
    }

    /**
     * Falls back to defaultValue both when there is no bundle and when the key is absent. For
     * example, mResultCode(-1) on an empty bundle gives -1.
     */
    public int mResultCode(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return this.bundle.getInt(WorkSheetRowErrorActivityBundler.Keys.M_RESULT_CODE, defaultValue);
    }

    public boolean hasMWorksheetId() {
      return !isNull() && this.bundle.containsKey(WorkSheetRowErrorActivityBundler.Keys.M_WORKSHEET_ID);
    }

    public String mWorksheetId() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(WorkSheetRowErrorActivityBundler.Keys.M_WORKSHEET_ID);
    }

    public boolean hasMEntityName() {
      return !isNull() && this.bundle.containsKey(WorkSheetRowErrorActivityBundler.Keys.M_ENTITY_NAME);
    }

    public String mEntityName() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(WorkSheetRowErrorActivityBundler.Keys.M_ENTITY_NAME);
    }

    /**
     * Overwrites only the fields whose keys are present, so a missing extra keeps the activity's
     * current value. Passing activity.mResultCode as the default also keeps it when the stored
     * value cannot be read as an int. A key that is present with a null String still sets the
     * field to null.
     */
    public void into(WorkSheetRowErrorActivity activity) {
      if (this.hasMResultCode()) {
        activity.mResultCode = mResultCode(activity.mResultCode);
      }
      if (this.hasMWorksheetId()) {
        activity.mWorksheetId = mWorksheetId();
      }
      if (this.hasMEntityName()) {
        activity.mEntityName = mEntityName();
      }
    }
  }

  public static class Builder {
    /**
     * Boxed so that null means "not set", which lets bundle() leave the key out and the receiver
     * keep its own default.
     */
    private Integer mResultCode;

    private String mWorksheetId;

    private String mEntityName;

    /**
     * -1 means no animation was requested; start() overrides the transition only when either value
     * differs from -1.
     */
    private int enterAnim = -1;

    private int exitAnim = -1;

    private Bundle options;

    private int flags;

    private Builder() {
    }

    public WorkSheetRowErrorActivityBundler.Builder mResultCode(int mResultCode) {
      this.mResultCode = mResultCode;
      return this;
    }

    public WorkSheetRowErrorActivityBundler.Builder mWorksheetId(String mWorksheetId) {
      this.mWorksheetId = mWorksheetId;
      return this;
    }

    public WorkSheetRowErrorActivityBundler.Builder mEntityName(String mEntityName) {
      this.mEntityName = mEntityName;
      return this;
    }

    /**
     * ORs each flag into the set collected so far, so repeated calls combine:
     * addFlag(0x1).addFlag(0x4) leaves 0x5.
     */
    public WorkSheetRowErrorActivityBundler.Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public WorkSheetRowErrorActivityBundler.Builder enterAnimRes(int enterAnim) {
      this.enterAnim = enterAnim;
      return this;
    }

    public WorkSheetRowErrorActivityBundler.Builder exitAnimRes(int exitAnim) {
      this.exitAnim = exitAnim;
      return this;
    }

    public WorkSheetRowErrorActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Builds a new Bundle on every call and writes only the values that were set, so unset
     * arguments are absent rather than stored as null.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mResultCode != null) {
        bundle.putInt(WorkSheetRowErrorActivityBundler.Keys.M_RESULT_CODE, this.mResultCode);
      }
      if (mWorksheetId != null) {
        bundle.putString(WorkSheetRowErrorActivityBundler.Keys.M_WORKSHEET_ID, this.mWorksheetId);
      }
      if (mEntityName != null) {
        bundle.putString(WorkSheetRowErrorActivityBundler.Keys.M_ENTITY_NAME, this.mEntityName);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetRowErrorActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags already on the Intent with the collected set.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * A non-null options bundle selects the startActivity overload that passes launch options
     * along.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition exists only on Activity, so a non-Activity context skips the
      // animations. It is called right after startActivity so that it applies to this launch. If
      // only one animation was set, the other is passed as -1.
      if (context instanceof Activity) {
        if (enterAnim != -1 || exitAnim != -1) {
          ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
      }
    }
  }
}
