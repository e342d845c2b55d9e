/*
 * Passes the draft screen's start arguments through an Intent: Builder writes each argument that
 * is set into a Bundle under a fixed key and starts WorkSheetDraftActivity, and Parser reads the
 * same keys back and, through into, copies them onto the activity's fields. Both sides share the
 * Keys constants, so a key renamed in one place must match the other. An argument left null is
 * never written, so the parser reports it as absent and into leaves that field at its default.
 * Saving and restoring state keeps nothing extra for this screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetDraftActivityBundler {
  public static final String TAG = "WorkSheetDraftActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Adds nothing of its own: it returns the given bundle, or a new empty one when state is null.
   */
  public static Bundle saveState(WorkSheetDraftActivity injectedSource, Bundle state) {
    Bundle hostState = state;
    if (hostState == null) {
      hostState = new Bundle();
    }
    return hostState;
  }

  public static void restoreState(WorkSheetDraftActivity injectedSource, Bundle state) {}

  /**
   * A null intent gives a Parser over a null bundle, whose has* checks all return false and whose
   * getters return null.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) return new Parser(null);
    Bundle bundle = intent.getExtras();
    return parse(bundle);
  }

  public interface Keys {
    String M_APP_ID = "m_app_id";
    String M_WORKSHEET_ID = "m_worksheet_id";
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_FROM_CLASS = "m_from_class";
    String WORKSHEET_VIEWID = "worksheet_viewid";
  }

  public static class Builder {
    private String mAppId;

    private String mWorksheetId;

    private Class mClass;

    private String mId;

    private Class mFromClass;

    private String worksheetViewid;

    /**
     * Bit flags are combined with OR, so addFlag(A) followed by addFlag(B) gives A | B, and the
     * result replaces any flags on the intent.
     */
    private int flags;

    // transition animation resources
    private int enterAnimRes = -1, exitAnimRes = -1;

    private Bundle options;

    private Builder() {}

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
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

    public Builder mFromClass(Class mFromClass) {
      this.mFromClass = mFromClass;
      return this;
    }

    public Builder worksheetViewid(String worksheetViewid) {
      this.worksheetViewid = worksheetViewid;
      return this;
    }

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
     * Null arguments are skipped instead of being stored as null values, which keeps the parser's
     * has* checks accurate. The two Class arguments are stored as Serializable.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if (mAppId != null) {
        bundler.putString(Keys.M_APP_ID, mAppId);
      }
      if (mWorksheetId != null) {
        bundler.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
      }
      if (mClass != null) {
        bundler.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundler.putString(Keys.M_ID, mId);
      }
      if (mFromClass != null) {
        bundler.putSerializable(Keys.M_FROM_CLASS, mFromClass);
      }
      if (worksheetViewid != null) {
        bundler.putString(Keys.WORKSHEET_VIEWID, worksheetViewid);
      }
      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetDraftActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Passes the options bundle to startActivity only when one was given. The transition is
     * overridden only for an Activity context with at least one animation set, and the other one
     * stays -1.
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

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasMAppId() {
      return (!isNull()) && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMWorksheetId() {
      return (!isNull()) && bundle.containsKey(Keys.M_WORKSHEET_ID);
    }

    public String mWorksheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORKSHEET_ID);
    }

    public boolean hasMClass() {
      return (!isNull()) && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Returns null when the key is missing; otherwise Utils.silentCast takes the stored
     * Serializable and is given null as the fallback value.
     */
    public Class mClass() {
      if (hasMClass()) {
        return (java.lang.Class) Utils.<java.lang.Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return (java.lang.Class) null;
    }

    public boolean hasMId() {
      return (!isNull()) && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ID);
    }

    public boolean hasMFromClass() {
      return (!isNull()) && bundle.containsKey(Keys.M_FROM_CLASS);
    }

    public Class mFromClass() {
      if (hasMFromClass()) {
        return (java.lang.Class) Utils.<java.lang.Class>silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG);
      }
      return (java.lang.Class) null;
    }

    public boolean hasWorksheetViewid() {
      return (!isNull()) && bundle.containsKey(Keys.WORKSHEET_VIEWID);
    }

    public String worksheetViewid() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.WORKSHEET_VIEWID);
    }

    /**
     * Only keys present in the bundle are copied, so fields whose arguments were not passed keep
     * their current values.
     */
    public void into(final WorkSheetDraftActivity injectedTarget) {
      if (hasMAppId()) injectedTarget.mAppId = mAppId();
      if (hasMWorksheetId()) injectedTarget.mWorksheetId = mWorksheetId();
      if (hasMClass()) injectedTarget.mClass = mClass();
      if (hasMId()) injectedTarget.mId = mId();
      if (hasMFromClass()) injectedTarget.mFromClass = mFromClass();
      if (hasWorksheetViewid()) injectedTarget.worksheetViewid = worksheetViewid();
    }
  }
}
