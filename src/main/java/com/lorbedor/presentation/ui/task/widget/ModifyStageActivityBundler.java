/*
 * Carries ModifyStageActivity's launch argument. Builder collects a Task, Intent flags, optional
 * activity options and transition animations, then starts the activity. Parser reads the Task back
 * out of an Intent or Bundle, and its into method copies it onto the activity's mTask field. Both
 * sides use the key in Keys. saveState and restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.task.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Task;

@SuppressWarnings("ALL")
public class ModifyStageActivityBundler {
    @SuppressWarnings("unused")
    public static final String TAG = ModifyStageActivityBundler.class.getSimpleName();

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser with no bundle: its isNull is true and its getters return
        // null instead of throwing.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public interface Keys {
        String M_TASK = "m_task";
    }

    public static void restoreState(ModifyStageActivity activity, Bundle bundle) {
    }

    public static Bundle saveState(ModifyStageActivity activity, Bundle bundle) {
        if (bundle == null)
            bundle = new Bundle();
        return bundle;
    }

    public static class Builder {
        private Task mTask;
        private int flags;
        /**
         * The value -1 marks an animation as not requested.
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

        public Builder addFlag(int flag) {
            // Flags are ORed together, so repeated calls add up: adding 0x1 and then 0x4 gives
            // 0x5. intent() then applies them all at once with setFlags.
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
            // A null task leaves the key out entirely. The receiving side's hasMTask then reports
            // false, and into leaves the field unchanged.
            if (mTask != null) {
                bundle.putParcelable(Keys.M_TASK, mTask);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ModifyStageActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options != null) {
                context.startActivity(intent(context), options);
            } else {
                context.startActivity(intent(context));
            }
            // overridePendingTransition exists only on Activity, so with any other Context the
            // requested animations are ignored.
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

        public boolean hasMTask() {
            return !isNull() && bundle.containsKey(Keys.M_TASK);
        }

        public Task mTask() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_TASK);
        }

        public void into(ModifyStageActivity activity) {
            // mTask is overwritten only when the key is present, so a bundle without the key keeps
            // whatever mTask already held.
            if (hasMTask()) {
                activity.mTask = mTask();
            }
        }
    }
}
