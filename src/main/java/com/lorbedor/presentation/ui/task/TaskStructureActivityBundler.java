/*
 * Carries the launch arguments of TaskStructureActivity through an Intent: a Task and two
 * booleans, mCanEdit and mIsSubTskInto. Builder holds them along with intent flags, transition
 * animations and start options, writes only the set values into a Bundle under the names in Keys,
 * and starts the activity. Parser reads the received extras back, and into copies each present
 * value onto the activity. The builder boxes the booleans so that an unset one leaves its key out
 * entirely instead of writing false.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Task;

public class TaskStructureActivityBundler {
    public static final String TAG = "TaskStructureActivityBundler";

    /**
     * Hands back state, creating an empty Bundle when state is null, without storing any field.
     */
    public static Bundle saveState(TaskStructureActivity taskStructureActivity, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(TaskStructureActivity taskStructureActivity, Bundle savedInstanceState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    /**
     * A null Intent or missing extras give a Parser over null. Its has-checks are false and its
     * getters return null or the supplied default.
     */
    public static Parser parse(Intent source) {
        if (source == null) return new Parser(null);
        else return parse(source.getExtras());
    }

    public interface Keys {
        String M_TASK = "m_task";

        String M_CAN_EDIT = "m_can_edit";

        String M_IS_SUB_TSK_INTO = "m_is_sub_tsk_into";
    }

    /**
     * Builds the arguments and the intent for starting {@link TaskStructureActivity}.
     */
    public static class Builder {
        private Task mTask;

        /**
         * Null means not set, and bundle() then omits M_CAN_EDIT; mCanEdit(false) instead writes
         * an explicit false, which into will copy.
         */
        private Boolean mCanEdit;

        private Boolean mIsSubTskInto;

        private int flags;

        /**
         * -1 stands for no animation chosen; start overrides the transition only when one of the
         * two values differs from it.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() {
        }

        public Builder mTask(Task mTask) {
            this.mTask = mTask;
            return this;
        }

        public Builder mCanEdit(boolean mCanEdit) {
            this.mCanEdit = mCanEdit;
            return this;
        }

        public Builder mIsSubTskInto(boolean mIsSubTskInto) {
            this.mIsSubTskInto = mIsSubTskInto;
            return this;
        }

        /**
         * ORs into the flags; for example, addFlag(1) then addFlag(2) leaves 3.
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
            if(this.mTask != null) bundle.putParcelable(Keys.M_TASK, this.mTask);

            // Unboxing happens only after the null check, so unset booleans are skipped instead of
            // throwing.
            if(this.mCanEdit != null) bundle.putBoolean(Keys.M_CAN_EDIT, this.mCanEdit);

            if(this.mIsSubTskInto != null) bundle.putBoolean(Keys.M_IS_SUB_TSK_INTO, this.mIsSubTskInto);

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, TaskStructureActivity.class);
            intent.putExtras(this.bundle());
            // Replaces all intent flags with the accumulated value.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Overriding the transition requires an Activity context and at least one animation
            // other than -1.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    /**
     * Reads the arguments of {@link TaskStructureActivity} from a bundle.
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

        public boolean hasMTask() {
            return !this.isNull() && bundle.containsKey(Keys.M_TASK);
        }

        public Task mTask() {
            if (isNull()) {
                return null;
            }

            // Returns null when the key is missing.
            return bundle.getParcelable(Keys.M_TASK);
        }

        public boolean hasMCanEdit() {
            return !this.isNull() && bundle.containsKey(Keys.M_CAN_EDIT);
        }

        public boolean mCanEdit(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            // defaultValue applies when the key is missing; for example, mCanEdit(true) on a
            // bundle without M_CAN_EDIT gives true.
            return bundle.getBoolean(Keys.M_CAN_EDIT, defaultValue);
        }

        public boolean hasMIsSubTskInto() {
            return !this.isNull() && bundle.containsKey(Keys.M_IS_SUB_TSK_INTO);
        }

        public boolean mIsSubTskInto(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getBoolean(Keys.M_IS_SUB_TSK_INTO, defaultValue);
        }

        /**
         * Assigns only values whose keys exist, so absent arguments leave the activity's field
         * values untouched. For example, a bundle holding only M_TASK sets mTask and keeps both
         * booleans as they were.
         */
        public void into(TaskStructureActivity taskStructureActivity) {
            if(hasMTask()) taskStructureActivity.mTask = mTask();

            if(hasMCanEdit()) taskStructureActivity.mCanEdit = mCanEdit(taskStructureActivity.mCanEdit);

            if(hasMIsSubTskInto()) taskStructureActivity.mIsSubTskInto = mIsSubTskInto(taskStructureActivity.mIsSubTskInto);
        }
    }
}
