package com.lorbedor.presentation.ui.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Builds launch intents for {@link WorkflowTodoActivity} and parses its arguments.
 */
public class WorkflowTodoActivityBundler {

    public static final String TAG = "WorkflowTodoActivityBundler";

    /**
     * Extra keys; changing them breaks intents built before the change.
     */
    public interface Keys {
        String M_TODO_COUNT = "m_todo_count";
        String M_COMPLETED = "m_completed";
    }

    /**
     * Returns the given Bundle, or a new one if it is {@code null}. No state is stored in it.
     *
     * @param workflowTodoActivity Target for injection
     * @param outState             Bundle to store the state, can be {@code null}
     * @return The state Bundle
     */
    public static @NonNull
    Bundle saveState(@NonNull WorkflowTodoActivity workflowTodoActivity,
                     @Nullable Bundle outState) {
        // Returns a Bundle that is never null, so callers can write into it.
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    /**
     * Does nothing; this Activity has no saved state fields.
     *
     * @param workflowTodoActivity Target for injection
     * @param savedInstanceState   Saved state Bundle
     */
    public static void restoreState(@NonNull WorkflowTodoActivity workflowTodoActivity,
                                    @Nullable Bundle savedInstanceState) {
    }

    /** Create a builder for {@link WorkflowTodoActivity} */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Create a parser for {@link WorkflowTodoActivity}
     *
     * @param bundle Bundle in savedInstanceState
     * @return A parser to retrieve saved data from {@link WorkflowTodoActivity}
     */
    public static Parser parse(@Nullable Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Create a parser for {@link WorkflowTodoActivity}
     *
     * @param intent Intent sent to the Activity
     * @return A parser to retrieve launch arguments of the {@link WorkflowTodoActivity}
     */
    public static Parser parse(@Nullable Intent intent) {
        // A null intent gives an empty parser, whose getters return their defaults.
        return intent == null
                ? new Parser(null)
                : parse(intent.getExtras());
    }

    /** Builder for {@link WorkflowTodoActivity} */
    public static class Builder {
        /**
         * Boxed so that an argument never set is left out of the bundle instead of written as 0 or
         * false.
         */
        private Integer mTodoCount;
        private Boolean mCompleted;

        private int flags;
        /**
         * -1 means unset; the transition is overridden only if either one is set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        /**
         * Sets value for mTodoCount argument
         *
         * @param value Parameter TODO_COUNT of activity {@link WorkflowTodoActivity}
         * @return This builder
         */
        public Builder mTodoCount(int value) {
            mTodoCount = value;
            return this;
        }

        /**
         * Sets value for mCompleted argument
         *
         * @param value Parameter COMPLETED of activity {@link WorkflowTodoActivity}
         * @return This builder
         */
        public Builder mCompleted(boolean value) {
            mCompleted = value;
            return this;
        }

        /**
         * Add an Intent flag to result intent
         *
         * @param flag An intent flag to put to the result intent
         * @return This builder
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        /**
         * Set enter activity transition animation
         *
         * @param enterAnim Animation res when enter activity
         * @return This builder
         */
        public Builder enterAnimRes(int enterAnim) {
            enterAnimRes = enterAnim;
            return this;
        }

        /**
         * Set exit activity transition animation
         *
         * @param exitAnim Animation res when exit activity
         * @return This builder
         */
        public Builder exitAnimRes(int exitAnim) {
            exitAnimRes = exitAnim;
            return this;
        }

        /**
         * Set a custom {@link android.app.ActivityOptions}
         *
         * @param activityOptions An {@link android.app.ActivityOptions} bundle
         * @return This builder
         */
        public Builder options(Bundle activityOptions) {
            options = activityOptions;
            return this;
        }

        /**
         * Create a {@link Bundle} using data provided by the builder.
         *
         * @return A populated {@link Bundle}
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mTodoCount != null) {
                bundle.putInt(Keys.M_TODO_COUNT, mTodoCount);
            }
            if (mCompleted != null) {
                bundle.putBoolean(Keys.M_COMPLETED, mCompleted);
            }
            return bundle;
        }

        /**
         * Create an {@link Intent} to start {@link WorkflowTodoActivity}.
         *
         * @param context Context to to create the Intent
         * @return A populated Intent.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkflowTodoActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the intent with the ones gathered by addFlag.
            intent.setFlags(flags);
            return intent;
        }

        /** Start a {@link WorkflowTodoActivity} with the configured intent */
        public void start(@NonNull Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // A transition can only be overridden from an Activity; any other context skips it.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    /** Retrieve injection values {@link WorkflowTodoActivity} from a source Bundle */
    public static class Parser {

        /**
         * May be null; every getter then returns the given default.
         */
        private Bundle bundle;

        private Parser(@Nullable Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMTodoCount() {
            return !isNull() && bundle.containsKey(Keys.M_TODO_COUNT);
        }

        public int mTodoCount(int def) {
            return isNull() ? def : bundle.getInt(Keys.M_TODO_COUNT, def);
        }

        public boolean hasMCompleted() {
            return !isNull() && bundle.containsKey(Keys.M_COMPLETED);
        }

        public boolean mCompleted(boolean def) {
            return isNull() ? def : bundle.getBoolean(Keys.M_COMPLETED, def);
        }

        /**
         * Inject mapped values to Object mapped by the Parser
         *
         * @param target The object to inject the values to
         */
        public void into(@NonNull WorkflowTodoActivity target) {
            // Only keys that are present overwrite a field, so missing arguments keep the field's
            // current value, which is also the default.
            if (hasMTodoCount()) {
                target.mTodoCount = mTodoCount(target.mTodoCount);
            }
            if (hasMCompleted()) {
                target.mCompleted = mCompleted(target.mCompleted);
            }
        }
    }
}
