/*
 * Carries the launch arguments of TaskMemberActivity through an Intent. Builder collects a source
 * class, a Task and an integer type, plus intent flags, transition animations and start options.
 * It writes only the values that were set into a Bundle under the names in Keys and starts the
 * activity. Parser wraps the Bundle taken from the received Intent, reads each value back, and
 * into copies only the keys that are present onto the activity's fields. Both sides depend on the
 * same Keys strings, so a key renamed on one side looks missing to the other.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Task;

import in.workarounds.bundler.annotations.Utils;

public class TaskMemberActivityBundler {
    public static final String TAG = "TaskMemberActivityBundler";

    /**
     * Returns the given state bundle, or a new empty one when state is null, without adding any
     * entries, so the caller always gets a non-null Bundle.
     */
    public static Bundle saveState(TaskMemberActivity taskMemberActivity, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(TaskMemberActivity taskMemberActivity, Bundle savedInstanceState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    /**
     * A null Intent and an Intent without extras both give a Parser over null. On that Parser
     * isNull is true and every getter returns null or its default.
     */
    public static Parser parse(Intent source) {
        if (source == null) return new Parser(null);
        else return parse(source.getExtras());
    }

    public interface Keys {
        String M_FROM_CLASS = "m_from_class";

        String M_TASK = "m_task";

        String M_TYPE = "m_type";
    }

    /**
     * Builds the arguments and the intent for starting {@link TaskMemberActivity}.
     */
    public static class Builder {
        /**
         * Reference-typed fields stay null until their setter is called, which is how bundle()
         * tells unset arguments from set ones.
         */
        private Class mFromClass;

        private Task mTask;

        /**
         * Boxed so that an unset type stays null and no M_TYPE entry is written; a primitive int
         * would always write 0.
         */
        private Integer mType;

        private int flags;

        /**
         * -1 marks an animation as not chosen; start overrides the transition only when at least
         * one of the two values differs from -1.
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

        public Builder mType(int mType) {
            this.mType = mType;
            return this;
        }

        /**
         * Flags accumulate by bitwise OR, so addFlag(1) then addFlag(4) leaves flags at 5; no
         * method removes a flag once added.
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

        /**
         * Each argument is written only when set, so a Parser later sees hasX as false for
         * anything the caller skipped, rather than reading a null or zero value.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if(this.mFromClass != null) bundle.putSerializable(Keys.M_FROM_CLASS, this.mFromClass);

            if(this.mTask != null) bundle.putParcelable(Keys.M_TASK, this.mTask);

            if(this.mType != null) bundle.putInt(Keys.M_TYPE, this.mType);

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, TaskMemberActivity.class);
            intent.putExtras(this.bundle());
            // setFlags replaces the intent's flags with the accumulated value, which is 0 if
            // addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Builds a fresh intent on each call; options are passed to startActivity only when they
         * were supplied.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override needs an Activity, so with any other kind of Context the
            // animation settings are ignored.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    /**
     * Reads the arguments of {@link TaskMemberActivity} from a bundle.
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
            // False both when there is no bundle and when the key was never written.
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

        public boolean hasMType() {
            return !this.isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        public int mType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            // Falls back to defaultValue when the key is absent; for example, mType(3) on a bundle
            // without M_TYPE returns 3.
            return bundle.getInt(Keys.M_TYPE, defaultValue);
        }

        /**
         * Each field is assigned only when its key is present, so missing arguments leave the
         * activity's current values in place; mType passes the activity's own value as the
         * default.
         */
        public void into(TaskMemberActivity taskMemberActivity) {
            if(hasMFromClass()) taskMemberActivity.mFromClass = mFromClass();

            if(hasMTask()) taskMemberActivity.mTask = mTask();

            if(hasMType()) taskMemberActivity.mType = mType(taskMemberActivity.mType);
        }
    }
}
