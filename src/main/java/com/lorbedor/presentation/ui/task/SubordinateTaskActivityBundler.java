/*
 * Builds and reads the launch extras for SubordinateTaskActivity. Builder collects a project id
 * and a list of SubordniteTaskSetting. It writes only the non-null values into a Bundle under
 * Keys, then starts the activity with the collected flags, optional start options and optional
 * transition animations. Parser wraps an incoming Bundle, or an Intent's extras, and into copies
 * only the keys that are present onto the activity's fields. saveState and restoreState keep no
 * state of their own.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.SubordniteTaskSetting;

import java.util.ArrayList;

public class SubordinateTaskActivityBundler {
  public static final String TAG = "SubordinateTaskActivityBundler";

  /**
   * Writes nothing: it returns the given bundle unchanged, or a new empty one when the caller
   * passes null.
   */
  public static Bundle saveState(SubordinateTaskActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SubordinateTaskActivity target, Bundle state) {
    if (state == null) {
      return;
    }
  }

  public static Parser parse(Bundle arg) {
    return new Parser(arg);
  }

  public static Parser parse(Intent arg) {
    // A null intent yields a Parser over null, so every getter returns null, every has check
    // returns false, and into leaves the target unchanged.
    if (arg == null) return new Parser(null);
    return parse(arg.getExtras());
  }

  public static Builder build() {
    return new Builder();
  }

  public interface Keys {
    String M_PROJECT_ID = "m_project_id";
    String M_SUBORDNITE_TASK_SETTINGS = "m_subordnite_task_settings";
  }

  public static class Builder {
    private String mProjectId;

    private ArrayList<SubordniteTaskSetting> mSubordniteTaskSettings;

    private int flags;

    /**
     * -1 marks the animation as unset; start only overrides the transition when at least one of
     * the two differs from -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mProjectId(String val) {
      mProjectId = val;
      return this;
    }

    public Builder mSubordniteTaskSettings(ArrayList<SubordniteTaskSetting> val) {
      mSubordniteTaskSettings = val;
      return this;
    }

    public Builder addFlag(int flag) {
      flags = flags | flag;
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

    /**
     * Only values that were set are written. For example, build().mProjectId("p").bundle() holds
     * m_project_id alone, so a Parser's hasMSubordniteTaskSettings returns false for it.
     */
    public Bundle bundle() {
      Bundle state = new Bundle();
      if (mProjectId != null) {
        state.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mSubordniteTaskSettings != null) {
        state.putParcelableArrayList(Keys.M_SUBORDNITE_TASK_SETTINGS, mSubordniteTaskSettings);
      }
      return state;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SubordinateTaskActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent, so the OR of every addFlag call becomes the
      // intent's whole flag set; zero means no flags.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override needs an Activity; for any other Context the animation values are
      // ignored.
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

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if (isNull()) return null;

      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMSubordniteTaskSettings() {
      return !isNull() && bundle.containsKey(Keys.M_SUBORDNITE_TASK_SETTINGS);
    }

    public ArrayList<SubordniteTaskSetting> mSubordniteTaskSettings() {
      if (isNull()) return null;

      return bundle.getParcelableArrayList(Keys.M_SUBORDNITE_TASK_SETTINGS);
    }

    /**
     * A field is assigned only when its key is present, so values the activity already holds
     * survive a bundle that lacks them.
     */
    public void into(SubordinateTaskActivity target) {
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMSubordniteTaskSettings()) {
        target.mSubordniteTaskSettings = mSubordniteTaskSettings();
      }
    }
  }
}
