/*
 * Builds the launch Intent for ProjectTaskStageViewActivity, reads its extras back, and saves and
 * restores the same two ids across state saves. Builder setters feed bundle, intent and start;
 * parse wraps the incoming extras, and Parser.into copies the present values into the activity's
 * projectId and companyId. saveState writes those fields under "projectId" and "companyId", which
 * differ from the extra keys in Keys, and restoreState reads back only those saved-state names.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectTaskStageViewActivityBundler {
  public static final String TAG = "ProjectTaskStageViewActivityBundler";

  /**
   * Extra names written by Builder.bundle and read by Parser; saved state uses its own camel-case
   * names instead.
   */
  public interface Keys {

    String PROJECT_ID = "project_id";

    String COMPANY_ID = "company_id";
  }

  /**
   * Reuses the incoming state bundle when one is given, otherwise makes one; null fields are
   * skipped, so after a restore the activity keeps whatever value it already had for them.
   */
  public static Bundle saveState(ProjectTaskStageViewActivity target, Bundle state) {
    Bundle bundleObject;

    bundleObject = state;

    if (bundleObject == null) {
      bundleObject = new Bundle();
    }
    if (target.projectId != null) {
        bundleObject.putString("projectId", target.projectId);
    }

    if (target.companyId != null) {
        bundleObject.putString("companyId", target.companyId);
    }

    return bundleObject;
  }

  /**
   * A null state leaves both fields as they are, and each field is assigned only when its key was
   * saved.
   */
  public static void restoreState(ProjectTaskStageViewActivity target, Bundle state) {
    if (state == null) {
      return;
    }

    Bundle bundleObject;
    bundleObject = state;

    if (bundleObject.containsKey("projectId")) {
      target.projectId = bundleObject.getString("projectId");
    }

    if (bundleObject.containsKey("companyId")) {
      target.companyId = bundleObject.getString("companyId");
    }

  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle param) {
    return new Parser(param);
  }

  /**
   * A null Intent or missing extras gives a Parser over null, so into changes nothing.
   */
  public static Parser parse(Intent param) {
    if (param == null || param.getExtras() == null) {
      return parse((Bundle) null);
    } else {
      return parse(param.getExtras());
    }
  }

  public static class Builder {

    private int mFlags;

    /**
     * -1 means unset; start overrides the transition when either animation differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle mOptions;

    private String projectId;

    private String companyId;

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

    /**
     * Flags are ORed together, e.g. 0x2 then 0x8 gives 0xA, and intent sets them in place of any
     * flags on the new Intent.
     */
    public Builder addFlag(int flag) {
      this.mFlags |= flag;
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
      this.mOptions = options;
      return this;
    }

    /**
     * Null ids are left out of the bundle, so the receiving Parser sees no key for them.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.projectId != null) {
        bundle.putString(ProjectTaskStageViewActivityBundler.Keys.PROJECT_ID, this.projectId);
      }

      if (this.companyId != null) {
        bundle.putString(ProjectTaskStageViewActivityBundler.Keys.COMPANY_ID, this.companyId);
      }

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ProjectTaskStageViewActivity.class);
      intent.putExtras(this.bundle());
      intent.setFlags(this.mFlags);
      return intent;
    }

    /**
     * Options go to startActivity only when set; the transition override must follow the start
     * call and applies only to an Activity context.
     */
    public void start(Context context) {
      if (this.mOptions == null) {
        context.startActivity(this.intent(context));
      } else {
        context.startActivity(this.intent(context), this.mOptions);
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

    /**
     * True whenever the key exists, even if its stored value is null.
     */
    public boolean hasProjectId() {
      return !this.isNull() && this.bundle.containsKey(ProjectTaskStageViewActivityBundler.Keys.PROJECT_ID);
    }

    public String projectId() {
      if (this.isNull()) {
        return null;
      }
      return this.bundle.getString(ProjectTaskStageViewActivityBundler.Keys.PROJECT_ID);
    }

    public boolean hasCompanyId() {
      return !this.isNull() && this.bundle.containsKey(ProjectTaskStageViewActivityBundler.Keys.COMPANY_ID);
    }

    public String companyId() {
      if (this.isNull()) {
        return null;
      }
      return this.bundle.getString(ProjectTaskStageViewActivityBundler.Keys.COMPANY_ID);
    }

    /**
     * Only ids whose keys are present overwrite the activity fields; the others keep their values.
     */
    public void into(ProjectTaskStageViewActivity target) {

      if (this.hasProjectId()) {
        target.projectId = this.projectId();
      }

      if (this.hasCompanyId()) {
        target.companyId = this.companyId();
      }
    }
  }
}
