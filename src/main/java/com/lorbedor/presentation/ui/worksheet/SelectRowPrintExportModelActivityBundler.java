/*
 * Carries this activity's eight launch arguments from a caller to the activity as Bundle extras,
 * stored under the string keys in Keys. A caller chains Builder setters and then calls bundle,
 * intent or start. On the activity side, a Parser wraps the Intent extras or a saved Bundle, and
 * into copies the values onto the @Arg fields. Parser methods accept a null Bundle and then return
 * null or false. restoreState and saveState keep no state of their own.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import in.workarounds.bundler.annotations.Utils;

public class SelectRowPrintExportModelActivityBundler {
  public static final String TAG = "SelectRowPrintExportModelActivityBundler";

  /**
   * Builder.bundle writes and Parser reads under these same strings, so the two sides match only
   * while both use this interface.
   */
  public interface Keys {
    String M_APP_ID = "m_app_id";

    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_WORK_SHEET_VIEW = "m_work_sheet_view";

    String M_ROW_ID = "m_row_id";

    String M_ROW_NAME = "m_row_name";

    String M_CLASS = "m_class";

    String M_EVENT_BUS_ID = "m_event_bus_id";

    String M_PROJECT_ID = "m_project_id";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedInstanceState) {
    return new Parser(savedInstanceState);
  }

  /**
   * A null Intent yields a Parser over no Bundle, so every has-method returns false and every
   * getter returns null.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static void restoreState(SelectRowPrintExportModelActivity target,
      Bundle savedInstanceState) {
  }

  /**
   * Writes nothing into the state. A null argument yields a new empty Bundle, so the result is
   * never null.
   */
  public static Bundle saveState(SelectRowPrintExportModelActivity target, Bundle state) {
    if (state == null) {
      return new Bundle();
    }
    return state;
  }

  public static class Builder {
    private Bundle options;

    private int flags;

    /**
     * -1 means no animation was set; start compares against it before overriding the transition.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private String mAppId;

    private String mWorkSheetId;

    private WorkSheetView mWorkSheetView;

    private String mRowId;

    private String mRowName;

    private Class mClass;

    private String mEventBusId;

    private String mProjectId;

    private Builder() {
    }

    public Builder mAppId(String value) {
      mAppId = value;
      return this;
    }

    public Builder mWorkSheetId(String value) {
      mWorkSheetId = value;
      return this;
    }

    public Builder mWorkSheetView(WorkSheetView value) {
      mWorkSheetView = value;
      return this;
    }

    public Builder mRowId(String value) {
      mRowId = value;
      return this;
    }

    public Builder mRowName(String value) {
      mRowName = value;
      return this;
    }

    public Builder mClass(Class value) {
      mClass = value;
      return this;
    }

    public Builder mEventBusId(String value) {
      mEventBusId = value;
      return this;
    }

    public Builder mProjectId(String value) {
      mProjectId = value;
      return this;
    }

    /**
     * Flags add up by bitwise OR, so two addFlag calls with different flags keep both. intent
     * later applies them with setFlags, which replaces any flags the Intent already had.
     */
    public Builder addFlag(int value) {
      flags |= value;
      return this;
    }

    public Builder enterAnimRes(int value) {
      enterAnimRes = value;
      return this;
    }

    public Builder exitAnimRes(int value) {
      exitAnimRes = value;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Only non-null values are written, so an argument that was never set is left out of the
     * Bundle rather than stored as null. The Class goes in as Serializable and the WorkSheetView
     * as Parcelable.
     */
    public Bundle bundle() {
      Bundle bundle_ = new Bundle();
      if (mAppId != null) {
        bundle_.putString(Keys.M_APP_ID, mAppId);
      }
      if (mWorkSheetId != null) {
        bundle_.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mWorkSheetView != null) {
        bundle_.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
      }
      if (mRowId != null) {
        bundle_.putString(Keys.M_ROW_ID, mRowId);
      }
      if (mRowName != null) {
        bundle_.putString(Keys.M_ROW_NAME, mRowName);
      }
      if (mClass != null) {
        bundle_.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mEventBusId != null) {
        bundle_.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (mProjectId != null) {
        bundle_.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      return bundle_;
    }

    public Intent intent(Context context) {
      Intent intent_ = new Intent(context, SelectRowPrintExportModelActivity.class);
      intent_.putExtras(bundle());
      intent_.setFlags(flags);
      return intent_;
    }

    /**
     * When options were given, they are passed to startActivity along with the Intent.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context),options);
      }
      // The transition override needs an Activity and runs when either resource was set. If only
      // one was set, the other is passed as -1.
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

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      return isNull() ? null : bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMWorkSheetView() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
    }

    public WorkSheetView mWorkSheetView() {
      return isNull() ? null : (WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasMRowName() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_NAME);
    }

    public String mRowName() {
      return isNull() ? null : bundle.getString(Keys.M_ROW_NAME);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      Class value = null;
      // The Class is read back through Utils.silentCast, with the field name and TAG, rather than
      // by a direct cast. It stays null when the key is absent.
      if (hasMClass()) {
        value = Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
      }
      return value;
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
    }

    /**
     * Copies only keys present in the Bundle, so a missing argument leaves the activity's field as
     * it was. A key that is present with a null value does overwrite the field with null.
     */
    public void into(SelectRowPrintExportModelActivity target) {
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasMWorkSheetView()) {
        target.mWorkSheetView = mWorkSheetView();
      }
      if (hasMRowId()) {
        target.mRowId = mRowId();
      }
      if (hasMRowName()) {
        target.mRowName = mRowName();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
    }
  }
}
