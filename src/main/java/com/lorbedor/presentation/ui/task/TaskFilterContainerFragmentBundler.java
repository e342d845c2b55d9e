/*
 * Carries TaskFilterContainerFragment arguments in a Bundle. Builder collects the page type, the
 * subordinate flag, the start flag and a Parcelable TaskFilter, writes only the values that were
 * set, and create() attaches that Bundle to a new fragment. Parser reads the same keys back, and
 * into() copies each present key onto the fragment's fields while leaving the rest at their
 * initial values. saveState only makes sure a non-null Bundle is returned, and restoreState does
 * nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;

public class TaskFilterContainerFragmentBundler {
  public static final String TAG = "TaskFilterContainerFragmentBundler";

  public static void restoreState(TaskFilterContainerFragment target, Bundle state) {
  }

  public static Bundle saveState(TaskFilterContainerFragment target, Bundle state) {
    if (state == null) state = new Bundle();
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  /**
   * These constants match the string literals that bundle() and Parser use, so callers can read
   * the arguments directly.
   */
  public interface Keys {
    String M_TYPE = "m_type";

    String IS_SUBORDINATE = "is_subordinate";

    String M_TASK_FILTER = "m_task_filter";

    String IS_START_TASK = "is_start_task";
  }

  public static class Builder {
    private Builder() {
    }

    /**
     * Boxed so that null means not set; for example, calling only mType(2) yields a Bundle that
     * holds just "m_type" = 2.
     */
    private Integer mType;

    private Boolean isSubordinate;

    private TaskFilter mTaskFilter;

    private Boolean isStartTask;

    public Builder mType(int mType) {
      this.mType = mType;
      return this;
    }

    public Builder isSubordinate(boolean isSubordinate) {
      this.isSubordinate = isSubordinate;
      return this;
    }

    public Builder mTaskFilter(TaskFilter mTaskFilter) {
      this.mTaskFilter = mTaskFilter;
      return this;
    }

    public Builder isStartTask(boolean isStartTask) {
      this.isStartTask = isStartTask;
      return this;
    }

    /**
     * Each call builds a fresh Bundle, so one Builder can create several fragments.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mType != null) bundle.putInt("m_type", mType);
      if (isSubordinate != null) bundle.putBoolean("is_subordinate", isSubordinate);
      if (mTaskFilter != null) bundle.putParcelable("m_task_filter", mTaskFilter);
      if (isStartTask != null) bundle.putBoolean("is_start_task", isStartTask);
      return bundle;
    }

    public TaskFilterContainerFragment create() {
      TaskFilterContainerFragment target = new TaskFilterContainerFragment();
      target.setArguments(bundle());
      return target;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * With a null Bundle every has method returns false and every getter returns its default or
     * null, so into changes nothing.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMType() {
      return !isNull() && bundle.containsKey("m_type");
    }

    /**
     * Also returns defaultValue when the key is missing; into passes the current field value, so
     * that value comes back unchanged.
     */
    public int mType(int defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getInt("m_type", defaultValue);
    }

    public boolean hasIsSubordinate() {
      return !isNull() && bundle.containsKey("is_subordinate");
    }

    public boolean isSubordinate(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean("is_subordinate", defaultValue);
    }

    public boolean hasMTaskFilter() {
      return !isNull() && bundle.containsKey("m_task_filter");
    }

    public TaskFilter mTaskFilter() {
      if (isNull()) return null;
      return (TaskFilter) bundle.getParcelable("m_task_filter");
    }

    public boolean hasIsStartTask() {
      return !isNull() && bundle.containsKey("is_start_task");
    }

    public boolean isStartTask(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean("is_start_task", defaultValue);
    }

    /**
     * The has checks keep absent keys from overwriting field initializers; for example,
     * isSubordinate keeps false when "is_subordinate" was never put.
     */
    public void into(TaskFilterContainerFragment target) {
      if (hasMType()) target.mType = mType(target.mType);
      if (hasIsSubordinate()) target.isSubordinate = isSubordinate(target.isSubordinate);
      if (hasMTaskFilter()) target.mTaskFilter = mTaskFilter();
      if (hasIsStartTask()) target.isStartTask = isStartTask(target.isStartTask);
    }
  }
}
