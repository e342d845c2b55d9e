/*
 * Builds the launch Intent for ProjectTaskListSearchActivity and reads its two string extras back.
 * Callers chain the Builder setters, then call intent or start, which put the project and company
 * ids under the Keys names. On the receiving side, parse wraps the Intent extras and Parser.into
 * copies each present value into the activity's fields. saveState and restoreState keep no fields,
 * so both ids live only in the launch extras.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectTaskListSearchActivityBundler {
  public static final String TAG = "ProjectTaskListSearchActivityBundler";

  /**
   * Extra names used by both Builder.bundle and Parser; a key changed on one side and not the
   * other would make the value vanish silently.
   */
  public interface Keys {

    String PROJECT_ID = "project_id";

    String COMPANY_ID = "company_id";
  }

  /**
   * Returns the given state, or a new Bundle when it is null, without writing any activity field.
   */
  public static Bundle saveState(ProjectTaskListSearchActivity target, Bundle state) {
    Bundle bundleObject;

    bundleObject = state;

    if (bundleObject == null) {
      bundleObject = new Bundle();
    }

    return bundleObject;
  }

  public static void restoreState(ProjectTaskListSearchActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle param) {
    return new Parser(param);
  }

  /**
   * A null Intent, or one without extras, yields a Parser over null, whose getters return null and
   * whose into leaves the target untouched.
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
     * -1 marks an animation as unset; start skips the transition override only when both
     * animations stay -1.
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
     * Flags accumulate by bitwise OR, e.g. adding 0x1 then 0x4 gives 0x5; intent later replaces
     * the Intent's flags with this value, which is 0 if none were added.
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
     * Only non-null ids are put, so a Parser over the result reports hasProjectId false for an id
     * that was never set.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.projectId != null) {
        bundle.putString(ProjectTaskListSearchActivityBundler.Keys.PROJECT_ID, this.projectId);
      }

      if (this.companyId != null) {
        bundle.putString(ProjectTaskListSearchActivityBundler.Keys.COMPANY_ID, this.companyId);
      }

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ProjectTaskListSearchActivity.class);
      intent.putExtras(this.bundle());
      intent.setFlags(this.mFlags);
      return intent;
    }

    /**
     * The transition override runs after startActivity and only when the context is an Activity;
     * if just one animation was set, the other is passed as -1.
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
     * Key presence, not a non-null value, decides whether into overwrites the field.
     */
    public boolean hasProjectId() {
      return !this.isNull() && this.bundle.containsKey(ProjectTaskListSearchActivityBundler.Keys.PROJECT_ID);
    }

    public String projectId() {
      if (this.isNull()) {
        return null;
      }
      return this.bundle.getString(ProjectTaskListSearchActivityBundler.Keys.PROJECT_ID);
    }

    public boolean hasCompanyId() {
      return !this.isNull() && this.bundle.containsKey(ProjectTaskListSearchActivityBundler.Keys.COMPANY_ID);
    }

    public String companyId() {
      if (this.isNull()) {
        return null;
      }
      return this.bundle.getString(ProjectTaskListSearchActivityBundler.Keys.COMPANY_ID);
    }

    /**
     * Fields whose key is absent keep their current values.
     */
    public void into(ProjectTaskListSearchActivity target) {

      if (this.hasProjectId()) {
        target.projectId = this.projectId();
      }

      if (this.hasCompanyId()) {
        target.companyId = this.companyId();
      }
    }
  }
}
