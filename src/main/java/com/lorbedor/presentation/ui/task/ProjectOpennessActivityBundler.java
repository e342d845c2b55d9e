/*
 * Moves ProjectOpennessActivity's projectDetail, selectedGroup and isSelectAll in and out of
 * Bundles. Builder gathers values and launch options into an Intent. Parser reads an intent's
 * extras, and its into method copies the keys that are present onto the activity. saveState and
 * restoreState handle instance state. The two paths use different keys: extras use the snake_case
 * Keys, while saved state uses the field names, so each side reads back only what its own writer
 * stored.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.ProjectDetail;

import java.util.ArrayList;

public class ProjectOpennessActivityBundler {

  public static final String TAG = "ProjectOpennessActivityBundler";

  /**
   * Writes into the given bundle or a new one; null fields are skipped, so restoreState later
   * leaves those fields untouched.
   */
  public static Bundle saveState(ProjectOpennessActivity target, Bundle state) {
    Bundle bundle = state != null ? state : new Bundle();

    if (target.projectDetail != null) {
      bundle.putParcelable("projectDetail", target.projectDetail);
    }

    if (target.selectedGroup != null) {
      bundle.putStringArrayList("selectedGroup", target.selectedGroup);
    }

    // The boolean is always written, unlike the two object fields.
    bundle.putBoolean("isSelectAll", target.isSelectAll);

    return bundle;
  }

  public static void restoreState(ProjectOpennessActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    if (state.containsKey("projectDetail")) {
      target.projectDetail = (ProjectDetail) state.getParcelable("projectDetail");
    }
    if (state.containsKey("selectedGroup")) {
      target.selectedGroup = state.getStringArrayList("selectedGroup");
    }
    // The current field value is the default, so a missing key keeps it.
    target.isSelectAll = state.getBoolean("isSelectAll", target.isSelectAll);
  }

  /**
   * Key names used for intent extras by Builder and Parser.
   */
  public static interface Keys {
    public static final String PROJECT_DETAIL = "project_detail";
    public static final String SELECTED_GROUP = "selected_group";
    public static final String IS_SELECT_ALL = "is_select_all";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent gives a parser over a null bundle, whose getters return null or the given
   * default.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    } else {
      return parse(intent.getExtras());
    }
  }

  public static class Builder {
    private ProjectDetail projectDetail;

    private ArrayList<String> selectedGroup;

    /**
     * Boxed so that an unset value stays null; bundle() writes the key only when it was set, and
     * only then does Parser.into overwrite the field.
     */
    private Boolean isSelectAll;

    private int flags;

    /**
     * -1 means no animation was chosen; start compares against it.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    /**
     * key: project_detail
     */
    public Builder projectDetail(com.lorbedor.data.model.net.task.ProjectDetail projectDetail) {
      this.projectDetail = projectDetail;
      return this;
    }

    /**
     * key: selected_group
     */
    public Builder selectedGroup(java.util.ArrayList<String> selectedGroup) {
      this.selectedGroup = selectedGroup;
      return this;
    }

    /**
     * key: is_select_all
     */
    public Builder isSelectAll(boolean isSelectAll) {
      this.isSelectAll = isSelectAll;
      return this;
    }


    /**
     * Flags are OR-ed together, so each call adds to the earlier ones; intent() then applies them
     * with setFlags, replacing any flags already on the Intent.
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

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (projectDetail != null) {
        bundle.putParcelable("project_detail", projectDetail);
      }
      if (selectedGroup != null) {
        bundle.putStringArrayList("selected_group", selectedGroup);
      }
      if (isSelectAll != null) {
        bundle.putBoolean("is_select_all", isSelectAll);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ProjectOpennessActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    /**
     * The transition is overridden only when the context is an Activity and at least one animation
     * was set.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

    public boolean hasProjectDetail() {
      return !isNull() && bundle.containsKey(Keys.PROJECT_DETAIL);
    }

    /* nullable */
    public com.lorbedor.data.model.net.task.ProjectDetail projectDetail() {
      if (isNull()) {
        return null;
      }
      return (ProjectDetail) bundle.getParcelable(Keys.PROJECT_DETAIL);
    }

    public boolean hasSelectedGroup() {
      return !isNull() && bundle.containsKey(Keys.SELECTED_GROUP);
    }

    /* nullable */
    public java.util.ArrayList<String> selectedGroup() {
      if (isNull()) {
        return null;
      }
      return bundle.getStringArrayList(Keys.SELECTED_GROUP);
    }

    public boolean hasIsSelectAll() {
      return !isNull() && bundle.containsKey(Keys.IS_SELECT_ALL);
    }

    public boolean isSelectAll(boolean defaultValue) {
      if (isNull()) {
        return defaultValue;
      }
      return bundle.getBoolean(Keys.IS_SELECT_ALL, defaultValue);
    }

    /**
     * Copies only the keys that are present, so absent extras keep the field's current value, for
     * example the empty selectedGroup list.
     */
    public void into(ProjectOpennessActivity target) {
      if (hasProjectDetail()) {
        target.projectDetail = projectDetail();
      }
      if (hasSelectedGroup()) {
        target.selectedGroup = selectedGroup();
      }
      if (hasIsSelectAll()) {
        target.isSelectAll = isSelectAll(target.isSelectAll);
      }
    }
  }
}
