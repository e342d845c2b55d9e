/*
 * Packs the arguments of a TaskFilterFragment into a Bundle and unpacks them onto its fields.
 * Builder records the page type, the subordinate flag, the start flag and the TaskFilter in
 * nullable fields. bundle() writes only the values that were set, and create() makes the fragment
 * with that Bundle as its arguments. Parser wraps an arguments Bundle that may be null, and into()
 * assigns a field only when its key is present. The keys are the same as those in
 * TaskFilterContainerFragmentBundler, and saveState returns the given Bundle or a new empty one.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;

public class TaskFilterFragmentBundler {
  public static final String TAG = "TaskFilterFragmentBundler";

  public static void restoreState(TaskFilterFragment target, Bundle state) {
  }

  public static Bundle saveState(TaskFilterFragment target, Bundle state) {
    if (state == null) state = new Bundle();
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  public interface Keys {
    String M_TYPE = "m_type";

    String IS_SUBORDINATE = "is_subordinate";

    String IS_START_TASK = "is_start_task";

    String M_TASK_FILTER = "m_task_filter";
  }

  public static class Builder {
    private Builder() {
    }

    private Integer mType;

    private Boolean isSubordinate;

    /**
     * Null until isStartTask is called; after that, bundle() writes "is_start_task" even when the
     * value is false.
     */
    private Boolean isStartTask;

    private TaskFilter mTaskFilter;

    public Builder mType(int mType) {
      this.mType = mType;
      return this;
    }

    public Builder isSubordinate(boolean isSubordinate) {
      this.isSubordinate = isSubordinate;
      return this;
    }

    public Builder isStartTask(boolean isStartTask) {
      this.isStartTask = isStartTask;
      return this;
    }

    public Builder mTaskFilter(TaskFilter mTaskFilter) {
      this.mTaskFilter = mTaskFilter;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mType != null) bundle.putInt("m_type", mType);
      if (isSubordinate != null) bundle.putBoolean("is_subordinate", isSubordinate);
      if (isStartTask != null) bundle.putBoolean("is_start_task", isStartTask);
      // putParcelable needs TaskFilter to be a Parcelable.
      if (mTaskFilter != null) bundle.putParcelable("m_task_filter", mTaskFilter);
      return bundle;
    }

    public TaskFilterFragment create() {
      TaskFilterFragment target = new TaskFilterFragment();
      target.setArguments(bundle());
      return target;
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

    public boolean hasMType() {
      return !isNull() && bundle.containsKey("m_type");
    }

    /**
     * getInt returns defaultValue for a missing key; for example, mType(0) on an empty Bundle
     * returns 0.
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

    public boolean hasIsStartTask() {
      return !isNull() && bundle.containsKey("is_start_task");
    }

    public boolean isStartTask(boolean defaultValue) {
      if (isNull()) return defaultValue;
      return bundle.getBoolean("is_start_task", defaultValue);
    }

    public boolean hasMTaskFilter() {
      return !isNull() && bundle.containsKey("m_task_filter");
    }

    /**
     * Returns null both for a null Bundle and for a missing key. into calls it only after
     * hasMTaskFilter, so a missing filter never replaces an existing one.
     */
    public TaskFilter mTaskFilter() {
      if (isNull()) return null;
      return (TaskFilter) bundle.getParcelable("m_task_filter");
    }

    /**
     * The order of assignments does not matter, since each field is read from its own key.
     */
    public void into(TaskFilterFragment target) {
      if (hasMType()) target.mType = mType(target.mType);
      if (hasIsSubordinate()) target.isSubordinate = isSubordinate(target.isSubordinate);
      if (hasIsStartTask()) target.isStartTask = isStartTask(target.isStartTask);
      if (hasMTaskFilter()) target.mTaskFilter = mTaskFilter();
    }
  }
}
