/*
 * Carries the activity's four string arguments through an Intent. Builder collects them along with
 * optional flags, animations and launch options, and writes each non-null value into a Bundle
 * under the Keys names. Parser reads them back from a Bundle or from an Intent's extras, and into
 * copies each key that is present onto the activity's fields. saveState only returns the given
 * bundle or a new empty one, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class OCRScanResultListActivityBundler {
  public static final String TAG = "OCRScanResultListActivityBundler";

  public static Bundle saveState(OCRScanResultListActivity target, Bundle state) {
    Bundle bundle = state;
    // A null state gives a new empty Bundle, so the result is never null.
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(OCRScanResultListActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if (intent == null) {
      // A null intent gives a Parser over null: its getters return null and its has-checks return
      // false.
      return new Parser(null);
    } else {
      return parse(intent.getExtras());
    }
  }

  public static class Builder {
    /**
     * -1 means unset; start overrides the transition only when at least one of the two animations
     * is set.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    /**
     * addFlag combines flags with bitwise OR, and intent applies them with setFlags, which
     * replaces the Intent's existing flags.
     */
    private int flags;

    private String mAppId;

    private String mEventBusId;

    private String mRelevanceWorkSheetId;

    private String mRowId;

    private Builder() {
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    public Builder mRelevanceWorkSheetId(String mRelevanceWorkSheetId) {
      this.mRelevanceWorkSheetId = mRelevanceWorkSheetId;
      return this;
    }

    public Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int resId) {
      this.enterAnimRes = resId;
      return this;
    }

    public Builder exitAnimRes(int resId) {
      this.exitAnimRes = resId;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are left out, so Parser reports the key as absent and into leaves the matching
      // field unchanged.
      if (mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mRowId != null) {
        bundle.putString(Keys.M_ROW_ID, mRowId);
      }
      if (mRelevanceWorkSheetId != null) {
        bundle.putString(Keys.M_RELEVANCE_WORK_SHEET_ID, mRelevanceWorkSheetId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, OCRScanResultListActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Launch options are passed only when they were given.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition needs an Activity, so the animations have no effect for other
      // contexts. If only one animation is set, the other is passed as -1.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * 事件总线ID
     *
     * * @return true if bundle has key, otherwise return false.
     */
    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    /**
     * 事件总线ID
     */
    public String mEventBusId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    /**
     * 应用ID
     *
     * * @return true if bundle has key, otherwise return false.
     */
    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    /**
     * 应用ID
     */
    public String mAppId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_APP_ID);
    }

    /**
     * 记录ID
     *
     * * @return true if bundle has key, otherwise return false.
     */
    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    /**
     * 记录ID
     */
    public String mRowId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ROW_ID);
    }

    /**
     * 关联表ID
     *
     * * @return true if bundle has key, otherwise return false.
     */
    public boolean hasMRelevanceWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_WORK_SHEET_ID);
    }

    /**
     * 关联表ID
     */
    public String mRelevanceWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_RELEVANCE_WORK_SHEET_ID);
    }

    /**
     * Only keys present in the bundle are copied, so a missing key keeps the field's current
     * value. A key stored with a null value is still copied as null.
     */
    public void into(OCRScanResultListActivity target) {
      if (hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMRowId()) {
        target.mRowId = mRowId();
      }
      if (hasMRelevanceWorkSheetId()) {
        target.mRelevanceWorkSheetId = mRelevanceWorkSheetId();
      }
    }
  }

  /**
   * Key names shared by Builder and Parser. Renaming one stops extras written under the old name
   * from being read.
   */
  public interface Keys {
    String M_EVENT_BUS_ID = "m_event_bus_id";

    String M_APP_ID = "m_app_id";

    String M_ROW_ID = "m_row_id";

    String M_RELEVANCE_WORK_SHEET_ID = "m_relevance_work_sheet_id";
  }
}
