/*
 * Passes ProjectBoardSettingActivity its inputs through Intent extras and saves or restores them
 * across state changes. Callers use build() to set the project id, project detail, stage config,
 * flags, animations and options, and then start the activity. Inside the activity, parse() reads
 * the extras back, and Parser.into copies each present value onto the activity's fields. saveState
 * and restoreState write their own key strings ("projectId", "mProjectDetail"), which differ from
 * the Keys constants used for extras. Neither of them writes or reads mStageConfig.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.ProjectDetail;

public class ProjectBoardSettingActivityBundler {
  public static final String TAG = "ProjectBoardSettingActivityBundler";

  /**
   * The caller's bundle is reused when one is given. Null fields are skipped, so restoreState
   * leaves those fields unchanged.
   */
  public static Bundle saveState(ProjectBoardSettingActivity target, Bundle state) {
    Bundle bundle = state;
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

  /**
   * A null state does nothing, and only keys that are present overwrite fields.
   */
  public static void restoreState(ProjectBoardSettingActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    if (state.containsKey("projectId")) {
      target.projectId = state.getString("projectId");
    }
    if (state.containsKey("mProjectDetail")) {
      target.mProjectDetail = state.getParcelable("mProjectDetail");
    }
  }

  public static ProjectBoardSettingActivityBundler.Builder build() {
    return new ProjectBoardSettingActivityBundler.Builder();
  }

  public static ProjectBoardSettingActivityBundler.Parser parse(
      Bundle extras) {
    return new ProjectBoardSettingActivityBundler.Parser(extras);
  }

  /**
   * A null intent yields a parser over a null bundle; its getters then return null or the given
   * default.
   */
  public static ProjectBoardSettingActivityBundler.Parser parse(Intent intent) {
    if (intent == null) {
      return new ProjectBoardSettingActivityBundler.Parser(null);
    } else {
      return parse(intent.getExtras());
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

    public boolean hasProjectId() {
      return !isNull() && bundle.containsKey(Keys.PROJECT_ID);
    }

    public String projectId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.PROJECT_ID);
    }

    public boolean hasMProjectDetail() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_DETAIL);
    }

    public ProjectDetail mProjectDetail() {
      if (isNull()) {
        return null;
      }
      return bundle.getParcelable(Keys.M_PROJECT_DETAIL);
    }

    public boolean hasMStageConfig() {
      return !isNull() && bundle.containsKey(Keys.M_STAGE_CONFIG);
    }

    /**
     * Bundle.getInt also returns defaultValue when the key is absent.
     */
    public int mStageConfig(int defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getInt(Keys.M_STAGE_CONFIG, defaultValue);
    }

    /**
     * Each field is assigned only when its key exists, so values the activity already holds
     * survive missing extras. The stage config passes the field's current value as its fallback.
     */
    public void into(ProjectBoardSettingActivity target) {
      if (hasProjectId()) {
        target.projectId = projectId();
      }
      if (hasMProjectDetail()) {
        target.mProjectDetail = mProjectDetail();
      }
      if (hasMStageConfig()) {
        target.mStageConfig = mStageConfig(target.mStageConfig);
      }
    }
  }

  public static class Builder {
    private String projectId;

    /**
     * -1 means no transition override; start checks for it.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private int flags;

    private Bundle options;

    private ProjectDetail mProjectDetail;

    /**
     * Boxed so that an unset value is left out of the bundle, while an explicit 0 is still
     * written.
     */
    private Integer mStageConfig;

    private Builder() {
    }

    public ProjectBoardSettingActivityBundler.Builder projectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    public ProjectBoardSettingActivityBundler.Builder mProjectDetail(
        ProjectDetail mProjectDetail) {
      this.mProjectDetail = mProjectDetail;
      return this;
    }

    public ProjectBoardSettingActivityBundler.Builder mStageConfig(int mStageConfig) {
      this.mStageConfig = mStageConfig;
      return this;
    }

    public ProjectBoardSettingActivityBundler.Builder addFlag(int flag) {
      // Flags are OR-ed together, so repeated calls accumulate. For example, adding 0x4 and then
      // 0x8 gives 0xC.
      this.flags |= flag;
      return this;
    }

    public ProjectBoardSettingActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public ProjectBoardSettingActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public ProjectBoardSettingActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if (projectId != null) {
        bundler.putString(Keys.PROJECT_ID, projectId);
      }
      if (mProjectDetail != null) {
        bundler.putParcelable(Keys.M_PROJECT_DETAIL, mProjectDetail);
      }
      if (mStageConfig != null) {
        bundler.putInt(Keys.M_STAGE_CONFIG, mStageConfig);
      }
      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ProjectBoardSettingActivity.class);
      intent.putExtras(bundle());
      // This replaces the intent's flags with the accumulated set; if no flags were added, it is
      // 0.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition is overridden only when the context is an Activity and at least one
      // animation was set. An unset side is passed as -1.
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public interface Keys {
    String M_STAGE_CONFIG = "m_stage_config";

    String PROJECT_ID = "project_id";

    String M_PROJECT_DETAIL = "m_project_detail";
  }
}
