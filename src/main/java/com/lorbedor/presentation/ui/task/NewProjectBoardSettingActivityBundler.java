/*
 * Carries the activity's inputs in Bundles. The Builder puts projectId, the project detail and the
 * stage config under the snake_case Keys and starts the activity, and the Parser reads those keys
 * back and copies them into an activity. saveState and restoreState keep projectId and the project
 * detail across recreation, using the field names as keys. Because the two key sets differ, a
 * bundle written by saveState cannot be read with a Parser, nor the reverse. The writers skip null
 * values, and into and restoreState skip absent keys, leaving the target's field untouched.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.ProjectDetail;

public class NewProjectBoardSettingActivityBundler {
  public static final String TAG = "NewProjectBoardSettingActivityBundler";

  public static Bundle saveState(NewProjectBoardSettingActivity target, Bundle bundle) {
    // A null bundle is replaced by a new one, so the caller has to use the returned bundle rather
    // than the one it passed in.
    if (bundle == null) {
      bundle = new Bundle();
    }
    if (target.projectId != null) {
      bundle.putString("projectId", target.projectId);
    }
    if (target.mProjectDetail != null) {
      bundle.putParcelable("mProjectDetail", target.mProjectDetail);
    }
    return bundle;
  }

  public static void restoreState(NewProjectBoardSettingActivity target, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    if (savedInstanceState.containsKey("projectId")) {
      target.projectId = savedInstanceState.getString("projectId");
    }

    if (savedInstanceState.containsKey("mProjectDetail")) {
      target.mProjectDetail = (ProjectDetail) savedInstanceState.getParcelable("mProjectDetail");
    }
  }

  public static interface Keys {
    static final String PROJECT_ID = "project_id";
    static final String M_PROJECT_DETAIL = "m_project_detail";
    static final String M_STAGE_CONFIG = "m_stage_config";
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Builder {

    private String projectId;
    private ProjectDetail mProjectDetail;
    /**
     * Boxed so that bundle() can tell an unset config (null, no extra written) from an explicit 0.
     */
    private Integer mStageConfig;
    private int flags;
    /**
     * -1 means no animation was chosen. start overrides the transition only when at least one of
     * the two is not -1.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options;

    private Builder() {
    }

    public Builder projectId(String val) {
      projectId = val;
      return this;
    }

    public Builder mProjectDetail(ProjectDetail val) {
      mProjectDetail = val;
      return this;
    }

    public Builder mStageConfig(int val) {
      mStageConfig = val;
      return this;
    }

    /**
     * Flags are ORed together, and intent() then replaces any flags already on the new intent with
     * this set.
     */
    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int val) {
      enterAnimRes = val;
      return this;
    }

    public Builder exitAnimRes(int val) {
      exitAnimRes = val;
      return this;
    }

    public Builder options(Bundle val) {
      options = val;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (projectId != null) {
        bundle.putString(Keys.PROJECT_ID, projectId);
      }
      if (mProjectDetail != null) {
        bundle.putParcelable(Keys.M_PROJECT_DETAIL, mProjectDetail);
      }
      if (mStageConfig != null) {
        bundle.putInt(Keys.M_STAGE_CONFIG, mStageConfig);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, NewProjectBoardSettingActivity.class);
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
      // The transition override needs an Activity, so starting from another kind of Context skips
      // it even when animations were set.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser over no bundle. Its has methods return false and its getters
    // return null or the given default.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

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
      if (isNull()) return null;
      return bundle.getString(Keys.PROJECT_ID);
    }

    public boolean hasMProjectDetail() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_DETAIL);
    }

    public ProjectDetail mProjectDetail() {
      if (isNull()) return null;
      return (ProjectDetail) bundle.getParcelable(Keys.M_PROJECT_DETAIL);
    }
    public boolean hasMStageConfig() {
      return !isNull() && bundle.containsKey(Keys.M_STAGE_CONFIG);
    }

    public int mStageConfig(int orElse) {
      if (isNull()) return orElse;
      return bundle.getInt(Keys.M_STAGE_CONFIG, orElse);
    }

    public void into(NewProjectBoardSettingActivity target) {
      if (hasProjectId()) {
        target.projectId = projectId();
      }
      if (hasMProjectDetail()) {
        target.mProjectDetail = mProjectDetail();
      }
      if (hasMStageConfig()) {
        // The current field value is passed as the fallback; hasMStageConfig has just confirmed
        // that the key is present.
        target.mStageConfig = mStageConfig(target.mStageConfig);
      }
    }
  }
}
