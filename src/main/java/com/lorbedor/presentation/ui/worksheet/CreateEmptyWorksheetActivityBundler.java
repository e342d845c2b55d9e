/*
 * Builds and reads the launch extras of CreateEmptyWorksheetActivity. Builder collects an optional
 * WorkSheet, project id and project name, plus intent flags, transition animations and start
 * options. It writes only the non-null values into a Bundle and starts the activity. Parser wraps
 * the received Bundle, answers whether each key is present, and copies present values onto the
 * activity's fields with into.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorkSheet;

public class CreateEmptyWorksheetActivityBundler { 
  public static final String TAG = "CreateEmptyWorksheetActivityBundler";
    

  /**
   * Extra names shared by Builder.bundle and Parser; both sides must use the same strings.
   */
  public interface Keys { 
    String M_WORK_SHEET = "m_work_sheet";
    String M_PROJECT_ID = "m_project_id";
    String M_PROJECT_NAME = "m_project_name";
  }

  public static class Builder { 
    private WorkSheet mWorkSheet;
    private String mProjectId;
    private String mProjectName;
    private int flags;
    /**
     * -1 means no animation was set; start skips overridePendingTransition while both remain -1.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options;

    private Builder() {
    }

    public Builder mWorkSheet(WorkSheet mWorkSheet) {
      this.mWorkSheet = mWorkSheet;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mProjectName(String mProjectName) {
      this.mProjectName = mProjectName;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are ORed, so repeated calls add up, and intent replaces any existing flags with this
      // total.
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

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are left out, so the Parser has... methods report them as absent rather than
      // present with null.
      if (mWorkSheet != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET, mWorkSheet);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mProjectName != null) {
        bundle.putString(Keys.M_PROJECT_NAME, mProjectName);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CreateEmptyWorksheetActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions can only be overridden on an Activity. If just one resource is set, the other
      // is passed as 0, no animation.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes == -1 ? 0 : enterAnimRes,
              exitAnimRes == -1 ? 0 : exitAnimRes);
        }
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A Parser built from a null intent or bundle answers false for every has... method and null
     * for every value.
     */
    public boolean isNull() {
      return bundle == null;
    }
    public boolean hasMWorkSheet() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET);
    }

    public WorkSheet mWorkSheet() {
      return isNull() ? null : (WorkSheet) bundle.getParcelable(Keys.M_WORK_SHEET);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMProjectName() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_NAME);
    }

    public String mProjectName() {
      return isNull() ? null : bundle.getString(Keys.M_PROJECT_NAME);
    }

    /**
     * Only keys present in the bundle overwrite the target fields, so absent extras keep whatever
     * the fields already hold.
     */
    public void into(CreateEmptyWorksheetActivity target) {
      if (hasMWorkSheet()) {
        target.mWorkSheet = mWorkSheet();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMProjectName()) {
        target.mProjectName = mProjectName();
      }
    }
  }

  public static Parser parse(Intent intent) {
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * No fields are saved or restored here; saveState only guarantees that a non-null Bundle is
   * returned.
   */
  public static void restoreState(CreateEmptyWorksheetActivity target, Bundle state) {
  }

  public static Bundle saveState(CreateEmptyWorksheetActivity target, Bundle state) {
    if (null == state) {
      state = new Bundle();
    }
    return state;
  }
}
