/*
 * Carries the launch arguments of TaskParentListActivity, a source class and a Task, through an
 * Intent. Builder records these values plus intent flags, transition animations and start options,
 * writes the set values into a Bundle under the names in Keys, and starts the activity. Parser
 * wraps the received extras and reads the values back, and into copies the present keys onto the
 * activity's fields. The key strings equal the matching keys in TaskMemberActivityBundler.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Task;

import in.workarounds.bundler.annotations.Utils;

public class TaskParentListActivityBundler {
    public static final String TAG = "TaskParentListActivityBundler";

    /**
     * Returns state, or a new empty Bundle when state is null, with nothing added.
     */
    public static Bundle saveState(TaskParentListActivity taskParentListActivity, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(TaskParentListActivity taskParentListActivity, Bundle savedInstanceState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    /**
     * A null Intent or one without extras yields a Parser over null, whose getters return null.
     */
    public static Parser parse(Intent source) {
        if (source == null) return new Parser(null);
        else return parse(source.getExtras());
    }

    public interface Keys {
        String M_FROM_CLASS = "m_from_class";

        String M_TASK = "m_task";
    }

    /**
     * Builds the arguments and the intent for starting {@link TaskParentListActivity}.
     */
    public static class Builder {
        /**
         * Null until set; bundle() writes only arguments that are not null.
         */
        private Class mFromClass;

        private Task mTask;

        private int flags;

        /**
         * -1 means no animation was chosen; start overrides the transition only when either value
         * differs from -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() {
        }

        public Builder mFromClass(Class mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        public Builder mTask(Task mTask) {
            this.mTask = mTask;
            return this;
        }

        /**
         * Flags are ORed together; for example, addFlag(2) then addFlag(8) gives 10.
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
            if(this.mFromClass != null) bundle.putSerializable(Keys.M_FROM_CLASS, this.mFromClass);

            if(this.mTask != null) bundle.putParcelable(Keys.M_TASK, this.mTask);

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, TaskParentListActivity.class);
            intent.putExtras(this.bundle());
            // Replaces the intent's flags with the accumulated value, which is 0 if addFlag was
            // never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override its pending transition, so for other contexts the
            // animations are skipped.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    /**
     * Reads the arguments of {@link TaskParentListActivity} from a bundle.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Returns true if there is no bundle to read from
         *
         * @return true if null, otherwise false
         */
        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMFromClass() {
            return !this.isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
        }

        /**
         * Returns null when the key is absent; otherwise the serialized value goes through
         * Utils.silentCast, with the field name and TAG, and is cast to Class.
         */
        public Class mFromClass() {
            return hasMFromClass() ? (Class) Utils.silentCast(
                    "mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null,
                    TAG) : null;
        }

        public boolean hasMTask() {
            return !this.isNull() && bundle.containsKey(Keys.M_TASK);
        }

        public Task mTask() {
            if (isNull()) {
                return null;
            }

            // Null when the key is absent.
            return bundle.getParcelable(Keys.M_TASK);
        }

        /**
         * Fields whose keys are missing keep their current values.
         */
        public void into(TaskParentListActivity taskParentListActivity) {
            if(hasMFromClass()) taskParentListActivity.mFromClass = mFromClass();

            if(hasMTask()) taskParentListActivity.mTask = mTask();
        }
    }
}
