/*
 * Passes a task id and a class string to NewTaskDetailCheckListActivity through Intent extras.
 * Builder collects those values, launch flags, transition animations and an options bundle;
 * bundle, intent and start turn them into extras, an Intent or a launch. Parser reads the same two
 * keys back from a Bundle or an Intent, and into copies the ones that are present onto the
 * activity's fields. saveState and restoreState keep nothing of their own across recreation.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NewTaskDetailCheckListActivityBundler {
  /**
   * Simple class name, available to callers that need a tag for this helper.
   */
  public static final String TAG = NewTaskDetailCheckListActivityBundler.class.getSimpleName();

  /**
   * The two extra keys; bundle() and Parser write the same strings out as literals, so any rename
   * has to change both places.
   */
  public interface Keys {
    String M_TASK_ID = "m_task_id";

    String M_CLASS = "m_class";
  }

  /**
   * Empty body, so restoring saved state changes nothing on target.
   */
  public static void restoreState(NewTaskDetailCheckListActivity target, Bundle savedState) {
  }

  /**
   * Returns outState unchanged, or a new empty Bundle when given null, so callers always get a
   * non-null Bundle back.
   */
  public static Bundle saveState(NewTaskDetailCheckListActivity target, Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static NewTaskDetailCheckListActivityBundler.Builder build() {
    return new NewTaskDetailCheckListActivityBundler.Builder();
  }

  public static NewTaskDetailCheckListActivityBundler.Parser parse(Bundle bundle) {
    return new NewTaskDetailCheckListActivityBundler.Parser(bundle);
  }

  /**
   * A null intent gives a Parser over null, so isNull is true and both getters return null without
   * throwing.
   */
  public static NewTaskDetailCheckListActivityBundler.Parser parse(Intent intent) {
    if (intent == null) {
      return new NewTaskDetailCheckListActivityBundler.Parser(null);
    } else {
      // An intent with no extras behaves the same way, since getExtras then returns null.
      return parse(intent.getExtras());
    }
  }

  /**
   * Accumulates launch values through chained setters; a field left unset is not written to the
   * extras.
   */
  public static class Builder {
    private String mTaskId;

    private String mClass;

    /**
     * Starts at 0, so with no addFlag calls setFlags(0) applies no launch flags.
     */
    private int flags;

    /**
     * -1 means no animation was chosen; start overrides the transition only when at least one of
     * the two is not -1.
     */
    private int enterAnimRes = -1;

    private int exitAnimRes = -1;

    private Bundle options;

    private Builder() {
    }

    public NewTaskDetailCheckListActivityBundler.Builder mTaskId(String mTaskId) {
      this.mTaskId = mTaskId;
      return this;
    }

    public NewTaskDetailCheckListActivityBundler.Builder mClass(String mClass) {
      this.mClass = mClass;
      return this;
    }

    public NewTaskDetailCheckListActivityBundler.Builder addFlag(int flag) {
      // Flags are OR-ed together, so addFlag(1) then addFlag(4) gives 5, and adding the same flag
      // twice changes nothing.
      this.flags |= flag;
      return this;
    }

    public NewTaskDetailCheckListActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public NewTaskDetailCheckListActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public NewTaskDetailCheckListActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are skipped, so on the receiving side hasMTaskId and hasMClass report false
      // instead of finding a key that holds null.
      if (this.mTaskId != null) bundle.putString("m_task_id", this.mTaskId);
      if (this.mClass != null) bundle.putString("m_class", this.mClass);
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, NewTaskDetailCheckListActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces every flag on the intent with the accumulated value.
      intent.setFlags(this.flags);
      return intent;
    }

    /**
     * Launches the activity from context, passing options only when some were set.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override needs an Activity, so with any other context the chosen animations
      // are dropped silently.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  /**
   * Read-only view over an extras Bundle; every accessor first checks for a null bundle.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * True only when the bundle exists and contains the key, even if the stored value is null.
     */
    public boolean hasMTaskId() {
      return !isNull() && bundle.containsKey("m_task_id");
    }

    /**
     * Returns null when there is no bundle or when the key is absent.
     */
    public String mTaskId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_task_id");
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey("m_class");
    }

    public String mClass() {
      if (isNull()) {
        return null;
      }
      return bundle.getString("m_class");
    }

    /**
     * Only keys that are present overwrite the activity's fields, so a missing extra keeps
     * whatever value the field already held.
     */
    public void into(NewTaskDetailCheckListActivity target) {
      if (hasMTaskId()) { target.mTaskId = mTaskId(); }
      if (hasMClass()) { target.mClass = mClass(); }
    }
  }
}
