/*
 * Carries the three task-list values (projectId, companyId and mFolderName) between a
 * ProjectTaskListActivity and Android Bundles and Intents. saveState and restoreState copy the
 * activity's fields to and from a saved-instance Bundle, using the field names as keys. Builder
 * and Parser use the separate Keys constants for intent extras, so a Builder-made bundle is read
 * back with Parser and not with restoreState. A typical path is build(), the setters, then
 * start(), and on the receiving side parse(getIntent()).into(activity).
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectTaskListActivityBundler {
  public static final String TAG = "ProjectTaskListActivityBundler";

  /**
   * Fills the caller's Bundle, or a new one when it is null, and returns it; null fields get no
   * entry, so restoreState later leaves those fields as they already are.
   */
  public static Bundle saveState(ProjectTaskListActivity activity, Bundle inState) {
    if (inState == null) {
      inState = new Bundle();
    }
    if (activity.projectId != null) {
      inState.putString("projectId", activity.projectId);
    }
    if (activity.companyId != null) {
      inState.putString("companyId", activity.companyId);
    }
    if (activity.mFolderName != null) {
      inState.putString("mFolderName", activity.mFolderName);
    }
    return inState;
  }

  /**
   * Overwrites only the fields whose keys are present; a null Bundle, as on a first launch,
   * changes nothing.
   */
  public static void restoreState(ProjectTaskListActivity activity, Bundle savedState) {
    if (savedState == null) return;
    if (savedState.containsKey("projectId")) {
      activity.projectId = savedState.getString("projectId");
    }
    if (savedState.containsKey("companyId")) {
      activity.companyId = savedState.getString("companyId");
    }
    if (savedState.containsKey("mFolderName")) {
      activity.mFolderName = savedState.getString("mFolderName");
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent gives a Parser over a null Bundle, so every has method returns false and every
   * getter returns null instead of throwing.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return ProjectTaskListActivityBundler.parse(intent.getExtras());
  }

  public interface Keys {
    String PROJECT_ID = "project_id";

    String COMPANY_ID = "company_id";

    String M_FOLDER_NAME = "m_folder_name";
  }

  /**
   * Read-only view over a possibly null Bundle; each getter checks for null first, so callers need
   * not check isNull themselves.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasProjectId() {
      return !isNull() && bundle.containsKey(Keys.PROJECT_ID);
    }

    public String projectId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.PROJECT_ID);
    }

    public boolean hasCompanyId() {
      return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
    }

    public String companyId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.COMPANY_ID);
    }

    public boolean hasMFolderName() {
      return !isNull() && bundle.containsKey(Keys.M_FOLDER_NAME);
    }

    public String mFolderName() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_FOLDER_NAME);
    }

    /**
     * Copies only keys that are present, so absent extras keep the activity's defaults; a key
     * stored with a null value still sets its field to null.
     */
    public void into(ProjectTaskListActivity activity) {
      if (hasProjectId()){
        activity.projectId = projectId();
      }
      if (hasCompanyId()){
        activity.companyId = companyId();
      }
      if (hasMFolderName()){
        activity.mFolderName = mFolderName();
      }
    }
  }

  /**
   * Collects launch arguments; enterAnimRes and exitAnimRes use -1 to mean "not set", and flags
   * starts at 0.
   */
  public static class Builder {
    private String projectId;

    private String companyId;

    private String mFolderName;

    private int flags;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder projectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    public Builder companyId(String companyId) {
      this.companyId = companyId;
      return this;
    }

    public Builder mFolderName(String mFolderName) {
      this.mFolderName = mFolderName;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are ORed together, so repeated calls add to the set, e.g. 0x10000000 then 0x04000000
      // gives 0x14000000.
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
     * Builds a fresh Bundle on each call, leaving out null values, so a receiving Parser sees
     * those keys as absent.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (projectId != null) {
        bundle.putString(Keys.PROJECT_ID, this.projectId);
      }
      if (companyId != null) {
        bundle.putString(Keys.COMPANY_ID, this.companyId);
      }
      if (mFolderName != null) {
        bundle.putString(Keys.M_FOLDER_NAME, this.mFolderName);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ProjectTaskListActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the Intent with the accumulated value, which is 0 if
      // addFlag was never called.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * The options Bundle is passed to startActivity only when it was set; the transition override
     * applies only when the context is an Activity and at least one animation was given.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }
}
