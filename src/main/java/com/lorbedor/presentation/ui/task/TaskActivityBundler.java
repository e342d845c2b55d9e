/*
 * Builds and reads the launch extras for TaskActivity: an optional TaskFilter and an optional
 * mLoadRemember flag. Builder writes only the values that were set into a Bundle under Keys, then
 * starts the activity with the collected flags, options and transition animations. Parser reads a
 * Bundle or an Intent's extras, and into copies present keys onto the activity, keeping its own
 * values when keys are missing. saveState adds nothing and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;

public class TaskActivityBundler {
  public static final String TAG = "TaskActivityBundler";

  public static Bundle saveState(TaskActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(TaskActivity target, Bundle state) {
  }

  public static Parser parse(Bundle arg) {
    return new Parser(arg);
  }

  public static Parser parse(Intent arg) {
    if (arg == null) return new Parser(null);
    return parse(arg.getExtras());
  }

  public static Builder build() {
    return new Builder();
  }

  public interface Keys {
    String M_TASK_FILTER = "m_task_filter";
    String M_LOAD_REMEMBER = "m_load_remember";
  }

  public static class Builder {
    private TaskFilter mTaskFilter;

    /**
     * Boxed so that null means not set; only a value passed through mLoadRemember(boolean) is
     * written to the bundle, and false is written too.
     */
    private Boolean mLoadRemember;

    private int flags;

    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public Builder mTaskFilter(TaskFilter val) {
      mTaskFilter = val;
      return this;
    }

    public Builder mLoadRemember(boolean val) {
      mLoadRemember = val;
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

    public Bundle bundle() {
      Bundle state = new Bundle();
      if (mTaskFilter != null) {
        state.putParcelable(Keys.M_TASK_FILTER, mTaskFilter);
      }
      if (mLoadRemember != null) {
        state.putBoolean(Keys.M_LOAD_REMEMBER, mLoadRemember);
      }
      return state;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, TaskActivity.class);
      intent.putExtras(bundle());
      // The OR of every addFlag call replaces any other flags on the intent.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The animation override needs an Activity and at least one animation different from -1.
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

    public boolean hasMTaskFilter() {
      return !isNull() && bundle.containsKey(Keys.M_TASK_FILTER);
    }

    public TaskFilter mTaskFilter() {
      if (isNull()) return null;

      return (TaskFilter) bundle.getParcelable(Keys.M_TASK_FILTER);
    }

    public boolean hasMLoadRemember() {
      return !isNull() && bundle.containsKey(Keys.M_LOAD_REMEMBER);
    }

    /**
     * Returns defaultValue when there is no bundle, when the key is missing, or when the stored
     * entry is not a boolean.
     */
    public boolean mLoadRemember(boolean defaultValue) {
      if (isNull()) return defaultValue;

      return bundle.getBoolean(Keys.M_LOAD_REMEMBER, defaultValue);
    }

    public void into(TaskActivity target) {
      if (hasMTaskFilter()) {
        target.mTaskFilter = mTaskFilter();
      }
      if (hasMLoadRemember()) {
        // The target's current value is the default, so it is kept if the stored entry cannot be
        // read as a boolean.
        target.mLoadRemember = mLoadRemember(target.mLoadRemember);
      }
    }
  }
}
