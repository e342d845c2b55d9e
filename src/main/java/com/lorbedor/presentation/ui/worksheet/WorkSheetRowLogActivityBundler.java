/*
 * Carries WorkSheetRowLogActivity's two launch arguments, the worksheet id and the row id, as
 * String extras. Builder collects them along with launch flags, animations and options, and turns
 * them into a Bundle, an Intent or a started activity. Parser reads them back from an Intent or
 * Bundle, and into() copies them onto the activity. The key strings in Keys are the only link
 * between writer and reader. saveState and restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WorkSheetRowLogActivityBundler {
  public static final String TAG = "WorkSheetRowLogActivityBundler";

  /**
   * Returns a non-null bundle, creating one only when given null.
   */
  public static Bundle saveState(WorkSheetRowLogActivity activity, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  public static void restoreState(WorkSheetRowLogActivity activity, Bundle bundle) {
  }

  public static WorkSheetRowLogActivityBundler.Builder build() {
    return new WorkSheetRowLogActivityBundler.Builder();
  }

  public static WorkSheetRowLogActivityBundler.Parser parse(Bundle bundle) {
    return new WorkSheetRowLogActivityBundler.Parser(bundle);
  }

  /**
   * A null Intent, or one without extras, gives a Parser whose getters return null.
   */
  public static WorkSheetRowLogActivityBundler.Parser parse(Intent intent) {
    if (intent == null) {
      return new WorkSheetRowLogActivityBundler.Parser((Bundle) null);
    } else {
      return parse(intent.getExtras());
    }
  }

  public interface Keys {
    String M_WORK_SHEET_ID = "m_work_sheet_id";
    String M_ROW_ID = "m_row_id";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && this.bundle.containsKey(WorkSheetRowLogActivityBundler.Keys.M_WORK_SHEET_ID);
    }

    /**
     * Returns null both when there is no bundle and when the key is missing, so a null result
     * cannot tell the two apart; hasMWorkSheetId can.
     */
    public String mWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(WorkSheetRowLogActivityBundler.Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMRowId() {
      return !isNull() && this.bundle.containsKey(WorkSheetRowLogActivityBundler.Keys.M_ROW_ID);
    }

    public String mRowId() {
      if (isNull()) {
        return null;
      }
      return this.bundle.getString(WorkSheetRowLogActivityBundler.Keys.M_ROW_ID);
    }

    /**
     * Assigns only the keys that are present, so missing extras leave the activity's fields
     * unchanged.
     */
    public void into(WorkSheetRowLogActivity activity) {
      if (this.hasMWorkSheetId()) {
        activity.mWorkSheetId = mWorkSheetId();
      }
      if (this.hasMRowId()) {
        activity.mRowId = mRowId();
      }
    }
  }

  public static class Builder {
    private String mWorkSheetId;

    private String mRowId;

    /**
     * -1 means no animation was set; start() checks for it before overriding the transition.
     */
    private int enterAnim = -1;

    private int exitAnim = -1;

    private Bundle options;

    private int flags;

    private Builder() {
    }

    public WorkSheetRowLogActivityBundler.Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public WorkSheetRowLogActivityBundler.Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    /**
     * Combines flags by bitwise OR, so addFlag(0x1).addFlag(0x4) leaves 0x5.
     */
    public WorkSheetRowLogActivityBundler.Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public WorkSheetRowLogActivityBundler.Builder enterAnimRes(int enterAnim) {
      this.enterAnim = enterAnim;
      return this;
    }

    public WorkSheetRowLogActivityBundler.Builder exitAnimRes(int exitAnim) {
      this.exitAnim = exitAnim;
      return this;
    }

    public WorkSheetRowLogActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Null ids are left out of the bundle rather than stored, so Parser.has...() reports them as
     * absent.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mWorkSheetId != null) {
        bundle.putString(WorkSheetRowLogActivityBundler.Keys.M_WORK_SHEET_ID, this.mWorkSheetId);
      }
      if (mRowId != null) {
        bundle.putString(WorkSheetRowLogActivityBundler.Keys.M_ROW_ID, this.mRowId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetRowLogActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * When options are set, the launch goes through the overload that passes them along.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override needs an Activity context and at least one animation set; an unset
      // one is passed as -1.
      if (context instanceof Activity) {
        if (enterAnim != -1 || exitAnim != -1) {
          ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
      }
    }
  }
}
