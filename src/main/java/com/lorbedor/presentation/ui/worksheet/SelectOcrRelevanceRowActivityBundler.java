/*
 * Carries SelectOcrRelevanceRowActivity's launch arguments in intent extras. Builder gathers
 * values, writes only the non-null ones under the Keys names, and can build the Intent or start
 * the activity. Parser wraps a Bundle, and its into method copies each present key onto the
 * activity's fields. saveState and restoreState store and restore nothing, so the fields come only
 * from the launching intent.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class SelectOcrRelevanceRowActivityBundler {
  public static final String TAG = "SelectOcrRelevanceRowActivityBundler";

  /**
   * Shared names for writing and reading. Builder.bundle and Parser must use the same strings, or
   * values silently go missing.
   */
  public interface Keys {
    String M_CONTROL_ID = "m_control_id";

    String M_EVENT_BUS_ID = "m_event_bus_id";

    String M_CLASS = "m_class";

    String M_MULTIPLE_SELECT = "m_multiple_select";

    String M_WORK_SHEET_ID = "m_work_sheet_id";
  }

  /**
   * Returns the given Bundle, or a new empty one when it is null, with no fields added.
   */
  public static Bundle saveState(SelectOcrRelevanceRowActivity object, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(SelectOcrRelevanceRowActivity target, Bundle state) {
  }

  public static Parser parse(Bundle savedInstanceState) {
    return new Parser(savedInstanceState);
  }

  /**
   * A null intent gives a parser over no Bundle, whose getters return null or the default.
   */
  public static Parser parse(Intent intent) {
    if(intent == null) {
      return new Parser(null);
    }

    return parse(intent.getExtras());
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Every getter checks this first, so a missing Bundle reads as if each key were absent.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMControlId() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_CONTROL_ID);
    }

    public String mControlId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_CONTROL_ID);
    }

    public boolean hasMEventBusId() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMClass() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Goes through hasMClass, which is also false for a null Bundle. Builder stored the Class with
     * putSerializable, so it is read back the same way.
     */
    public Class mClass() {
      if(hasMClass()) {
        return (Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }

      return null;
    }

    public boolean hasMMultipleSelect() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_MULTIPLE_SELECT);
    }

    /**
     * getBoolean returns defValue when the key is absent.
     */
    public boolean mMultipleSelect(boolean defValue) {
      if (isNull()) return defValue;
      return bundle.getBoolean(Keys.M_MULTIPLE_SELECT, defValue);
    }

    public boolean hasMWorkSheetId() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      if (isNull()) return null;
      return bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    /**
     * Only keys that are present overwrite fields, so absent ones keep the activity's initial
     * values. For mMultipleSelect the current field value is the fallback.
     */
    public void into(SelectOcrRelevanceRowActivity target) {
      if (hasMControlId()) {
        target.mControlId = mControlId();
      }
      if (hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMMultipleSelect()) {
        target.mMultipleSelect = mMultipleSelect(target.mMultipleSelect);
      }
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
    }
  }

  public static class Builder {
    /**
     * addFlag ORs bits in here. intent() then sets them with setFlags, replacing any flags the
     * Intent had.
     */
    private int flags;

    private String mControlId;

    private String mEventBusId;

    private Class mClass;

    /**
     * Boxed so that "not set" can be told apart from false. Only an explicitly set value is
     * written.
     */
    private Boolean mMultipleSelect;

    private String mWorkSheetId;

    private Bundle options;

    /**
     * -1 means no transition override was requested.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Builder() {
    }

    public Builder mControlId(String mControlId) {
      this.mControlId = mControlId;
      return this;
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mMultipleSelect(boolean mMultipleSelect) {
      this.mMultipleSelect = mMultipleSelect;
      return this;
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder addFlag(int flag) {
      flags |= flag;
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
     * Null values are skipped, so a parser's has methods report false for them.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mControlId != null) {
        bundle.putString(Keys.M_CONTROL_ID, mControlId);
      }
      if (mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mMultipleSelect != null) {
        bundle.putBoolean(Keys.M_MULTIPLE_SELECT, mMultipleSelect);
      }
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectOcrRelevanceRowActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * When options is set, it goes to startActivity as the activity options Bundle.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition exists only on Activity. It runs when at least one animation id
      // was set, and both ids are passed.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }
}
