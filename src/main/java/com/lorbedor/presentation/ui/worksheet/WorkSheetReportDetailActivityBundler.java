/*
 * Carries the launch arguments of WorkSheetReportDetailActivity inside an Android Bundle: a
 * report, a template entity, a project id and an app id. A caller chains Builder setters from
 * build() and then calls bundle(), intent() or start(); only non-null values are written under the
 * strings in Keys. parse() wraps the received extras in a Parser whose into() copies each value
 * that is present onto the activity's fields. restoreState and saveState move no fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;

public class WorkSheetReportDetailActivityBundler {
  public static final String TAG = "WorkSheetReportDetailActivityBundler";

  /**
   * The body is empty, so nothing in state is restored onto the activity.
   */
  public static void restoreState(WorkSheetReportDetailActivity injectionTarget, Bundle state) {
  }

  /**
   * Returns state as given, or a new empty Bundle when it is null; no activity field is stored in
   * it.
   */
  public static Bundle saveState(WorkSheetReportDetailActivity injectionTarget, Bundle state) {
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
   * A null intent, or an intent with no extras, gives a Parser whose isNull() is true, so every
   * has method returns false and every getter returns null.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * Builder.bundle() writes these strings and Parser reads them; they must match exactly for a
   * value to reach the activity.
   */
  public interface Keys {
    String WORK_SHEET_REPORT = "work_sheet_report";
    String M_TEMPLATE_ENTITY = "m_template_entity";
    String M_PROJECT_ID = "m_project_id";
    String M_APP_ID = "m_app_id";
  }

  public static class Builder {
    private WorkSheetReport workSheetReport;

    private WorksheetTemplateEntity mTemplateEntity;

    private String mProjectId;

    private String mAppId;

    /**
     * Starts at 0, is OR-ed by addFlag, and replaces the intent's flags in intent().
     */
    private int flags;

    /**
     * -1 marks "not chosen"; start() overrides the transition only if at least one of the two
     * differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
      // Instances are created through build()
    }

    public Builder workSheetReport(WorkSheetReport workSheetReport) {
      this.workSheetReport = workSheetReport;
      return this;
    }

    public Builder mTemplateEntity(WorksheetTemplateEntity mTemplateEntity) {
      this.mTemplateEntity = mTemplateEntity;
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

    /**
     * OR keeps earlier flags: adding 0x2 and then 0x8 leaves 0xA.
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
     * Both model objects are stored as Parcelables and the ids as strings; a null value is left
     * out, so the matching has method reports false.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if (workSheetReport != null) {
        bundler.putParcelable(Keys.WORK_SHEET_REPORT, workSheetReport);
      }
      if (mTemplateEntity != null) {
        bundler.putParcelable(Keys.M_TEMPLATE_ENTITY, mTemplateEntity);
      }
      if (mProjectId != null) {
        bundler.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mAppId != null) {
        bundler.putString(Keys.M_APP_ID, mAppId);
      }
      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetReportDetailActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * The options bundle is used only when it was set. The transition override happens after
     * startActivity, and only when the context is an Activity and an animation was chosen.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      }
      else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  /**
   * Wraps a Bundle that may be null; each accessor checks isNull() before touching it.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasWorkSheetReport() {
      return !isNull() && bundle.containsKey(Keys.WORK_SHEET_REPORT);
    }

    public WorkSheetReport workSheetReport() {
      if (isNull()) {
        return null;
      }
      // The Parcelable is returned with its type inferred from the method's return type; null if
      // the key is absent.
      return bundle.getParcelable(Keys.WORK_SHEET_REPORT);
    }

    public boolean hasMTemplateEntity() {
      return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_ENTITY);
    }

    public WorksheetTemplateEntity mTemplateEntity() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_TEMPLATE_ENTITY);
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

    /**
     * Inject values from the bundle in to the fields of target.
     */
    public void into(WorkSheetReportDetailActivity target) {
      // Only keys that are present are copied, so absent values leave the activity's own field
      // values in place.
      if (hasWorkSheetReport()) {
        target.workSheetReport = workSheetReport();
      }
      if (hasMTemplateEntity()) {
        target.mTemplateEntity = mTemplateEntity();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
    }
  }
}
