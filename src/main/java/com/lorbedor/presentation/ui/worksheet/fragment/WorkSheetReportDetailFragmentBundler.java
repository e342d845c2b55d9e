/*
 * Carries the start-up arguments of a WorkSheetReportDetailFragment through an Android Bundle, in
 * the same shape as WorkSheetRelevanceRowListFragmentBundler. Builder writes only the values that
 * were set, under the names in Keys, and create attaches them as the fragment's arguments. Parser
 * reads them back with null-safe getters, and into copies the present keys onto the fragment.
 * Besides strings and flags it carries two Parcelable objects, a WorkSheetReport and a
 * WorksheetTemplateEntity.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;

public class WorkSheetReportDetailFragmentBundler {
  public static final String TAG = "WorkSheetReportDetailFragmentBundler";

  /**
   * Hands back the given Bundle, or a fresh empty one when null is passed, writing no fragment
   * fields into it.
   */
  public static Bundle saveState(WorkSheetReportDetailFragment workSheetReportDetailFragment, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(WorkSheetReportDetailFragment workSheetReportDetailFragment, Bundle bundle) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Some keys, such as m_work_sheet_id, m_project_id and m_app_id, share their strings with
   * WorkSheetRelevanceRowListFragmentBundler; each fragment reads its own arguments Bundle, so
   * they do not collide.
   */
  public interface Keys {
    String WORK_SHEET_REPORT = "work_sheet_report";

    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_TEMPLATE_ENTITY = "m_template_entity";

    String M_PROJECT_ID = "m_project_id";

    String IS_FIRST_TABLE = "is_first_table";

    String IS_LAST_TABLE = "is_last_table";

    String M_IS_ADMIN_OR_OWNER = "m_is_admin_or_owner";

    String M_APP_ID = "m_app_id";
  }

  /**
   * The Boolean fields stay null until their setter runs, letting bundle() omit flags that were
   * never set rather than write false.
   */
  public static class Builder {
    private Boolean isFirstTable;

    private Boolean isLastTable;

    private Boolean mIsAdminOrOwner;

    private WorkSheetReport workSheetReport;

    private String mWorkSheetId;

    private WorksheetTemplateEntity mTemplateEntity;

    private String mProjectId;

    private String mAppId;

    private Builder() {
    }

    /**
     * Passing null clears the report, so no work_sheet_report entry is written.
     */
    public WorkSheetReportDetailFragmentBundler.Builder workSheetReport(WorkSheetReport workSheetReport) {
      this.workSheetReport = workSheetReport;
      return this;
    }

    public WorkSheetReportDetailFragmentBundler.Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public WorkSheetReportDetailFragmentBundler.Builder mTemplateEntity(
        WorksheetTemplateEntity mTemplateEntity) {
      this.mTemplateEntity = mTemplateEntity;
      return this;
    }

    public WorkSheetReportDetailFragmentBundler.Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public WorkSheetReportDetailFragmentBundler.Builder isFirstTable(boolean isFirstTable) {
      this.isFirstTable = isFirstTable;
      return this;
    }

    public WorkSheetReportDetailFragmentBundler.Builder isLastTable(boolean isLastTable) {
      this.isLastTable = isLastTable;
      return this;
    }

    public WorkSheetReportDetailFragmentBundler.Builder mIsAdminOrOwner(boolean mIsAdminOrOwner) {
      this.mIsAdminOrOwner = mIsAdminOrOwner;
      return this;
    }

    public WorkSheetReportDetailFragmentBundler.Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    /**
     * Builds a new Bundle on each call. For example,
     * build().mWorkSheetId("w1").isFirstTable(true).isLastTable(false).bundle() holds three
     * entries, and the report, template, project, admin flag and app id keys are all absent.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (workSheetReport != null) {
        // Stored with putParcelable, so WorkSheetReport must implement Parcelable for this call to
        // compile.
        bundle.putParcelable(WorkSheetReportDetailFragmentBundler.Keys.WORK_SHEET_REPORT, workSheetReport);
      }
      if (mWorkSheetId != null) {
        bundle.putString(WorkSheetReportDetailFragmentBundler.Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mTemplateEntity != null) {
        bundle.putParcelable(WorkSheetReportDetailFragmentBundler.Keys.M_TEMPLATE_ENTITY, mTemplateEntity);
      }
      if (mProjectId != null) {
        bundle.putString(WorkSheetReportDetailFragmentBundler.Keys.M_PROJECT_ID, mProjectId);
      }
      if (isFirstTable != null) {
        bundle.putBoolean(WorkSheetReportDetailFragmentBundler.Keys.IS_FIRST_TABLE, isFirstTable);
      }
      if (isLastTable != null) {
        bundle.putBoolean(WorkSheetReportDetailFragmentBundler.Keys.IS_LAST_TABLE, isLastTable);
      }
      if (mIsAdminOrOwner != null) {
        bundle.putBoolean(WorkSheetReportDetailFragmentBundler.Keys.M_IS_ADMIN_OR_OWNER, mIsAdminOrOwner);
      }
      if (mAppId != null) {
        bundle.putString(WorkSheetReportDetailFragmentBundler.Keys.M_APP_ID, mAppId);
      }
      return bundle;
    }

    /**
     * Each fragment gets its own Bundle from a fresh bundle() call.
     */
    public WorkSheetReportDetailFragment create() {
      WorkSheetReportDetailFragment fragment = new WorkSheetReportDetailFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * Wraps a possibly null Bundle; every getter checks isNull first and returns null or the given
   * default instead of throwing.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle=bundle;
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
      // getParcelable is generic, so the result is cast to WorkSheetReport on return; a different
      // Parcelable type stored under this key fails here with ClassCastException.
      return bundle.getParcelable(Keys.WORK_SHEET_REPORT);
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

    public boolean hasIsFirstTable() {
      return !isNull() && bundle.containsKey(Keys.IS_FIRST_TABLE);
    }

    /**
     * Bundle.getBoolean returns defaultVal when the key is absent or holds a value that is not a
     * boolean.
     */
    public boolean isFirstTable(boolean defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      return bundle.getBoolean(Keys.IS_FIRST_TABLE, defaultVal);
    }

    public boolean hasIsLastTable() {
      return !isNull() && bundle.containsKey(Keys.IS_LAST_TABLE);
    }

    public boolean isLastTable(boolean defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      return bundle.getBoolean(Keys.IS_LAST_TABLE, defaultVal);
    }

    public boolean hasMIsAdminOrOwner() {
      return !isNull() && bundle.containsKey(Keys.M_IS_ADMIN_OR_OWNER);
    }

    public boolean mIsAdminOrOwner(boolean defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      return bundle.getBoolean(Keys.M_IS_ADMIN_OR_OWNER, defaultVal);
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
     * Sets only the fields whose keys are present and leaves the rest of the fragment unchanged.
     * The three flags pass their current value as the default, so an entry of the wrong type also
     * keeps the current value.
     */
    public void into(WorkSheetReportDetailFragment workSheetReportDetailFragment) {
      if (hasWorkSheetReport()) {
        workSheetReportDetailFragment.workSheetReport = workSheetReport();
      }
      if (hasMWorkSheetId()) {
        workSheetReportDetailFragment.mWorkSheetId = mWorkSheetId();
      }
      if (hasMTemplateEntity()) {
        workSheetReportDetailFragment.mTemplateEntity = mTemplateEntity();
      }
      if (hasMProjectId()) {
        workSheetReportDetailFragment.mProjectId = mProjectId();
      }
      if (hasIsFirstTable()) {
        // Example: a Bundle built from isFirstTable(true) alone sets isFirstTable to true and
        // leaves isLastTable and mIsAdminOrOwner at whatever the fragment already held.
        workSheetReportDetailFragment.isFirstTable = isFirstTable(workSheetReportDetailFragment.isFirstTable);
      }
      if (hasIsLastTable()) {
        workSheetReportDetailFragment.isLastTable = isLastTable(workSheetReportDetailFragment.isLastTable);
      }
      if (hasMIsAdminOrOwner()) {
        workSheetReportDetailFragment.mIsAdminOrOwner = mIsAdminOrOwner(workSheetReportDetailFragment.mIsAdminOrOwner);
      }
      if (hasMAppId()) {
        workSheetReportDetailFragment.mAppId = mAppId();
      }
    }
  }
}
