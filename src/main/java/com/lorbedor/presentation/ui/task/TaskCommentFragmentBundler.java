/*
 * Packs a task id and task name into a Bundle for a TaskCommentFragment and reads them back.
 * Callers chain the Builder setters, then call bundle() or create(), which sets that bundle as the
 * arguments of a new fragment. On the receiving side, parse(bundle) returns a Parser whose into()
 * copies each stored value onto the fragment's fields. Both sides use the strings in Keys, so a
 * key only has to change there.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class TaskCommentFragmentBundler {
    public static final String TAG = "TaskCommentFragmentBundler";

    public static Bundle saveState(TaskCommentFragment objectToBind, Bundle state) {
        // A null state gives a fresh empty Bundle, so the result is never null; a non-null state
        // comes back unchanged, with nothing added to it.
        if (state == null) return new Bundle();
        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static void restoreState(TaskCommentFragment objectToUnBind, Bundle savedInstanceState) {
    }

    public static class Builder {
        private String mTaskId;
        private String mTaskName;

        private Builder() {
        }

    public Builder mTaskId(String mTaskId) {
        this.mTaskId = mTaskId;
        return this;
    }

    public Builder mTaskName(String mTaskName) {
        this.mTaskName = mTaskName;
        return this;
    }

    public Bundle bundle() {
        Bundle bundle = new Bundle();
        // Null values are left out instead of stored, so Parser.hasMTaskId() reports false for
        // them and into() leaves the fragment's field alone.
        if (mTaskId != null) {
            bundle.putString(Keys.M_TASK_ID, mTaskId);
        }
        if (mTaskName != null) {
            bundle.putString(Keys.M_TASK_NAME, mTaskName);
        }
        return bundle;
    }

    public TaskCommentFragment create() {
        TaskCommentFragment fragment = new TaskCommentFragment();
        fragment.setArguments(bundle());
        return fragment;
    }
}

    public static class Parser {
        private Bundle bundle;

        /**
         * The bundle may be null, for example when a fragment has no arguments; every getter
         * checks isNull() first and then returns null or false.
         */
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMTaskId() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_ID);
        }

    public String mTaskId() {
        if (isNull()) return null;
        return bundle.getString(Keys.M_TASK_ID);
    }

    public boolean hasMTaskName() {
        return !isNull() && bundle.containsKey(Keys.M_TASK_NAME);
    }

    public String mTaskName() {
        if (isNull()) return null;
        return bundle.getString(Keys.M_TASK_NAME);
    }

    /**
     * Only keys present in the bundle are copied, so a field already set keeps its value when its
     * key is absent.
     */
    public void into(TaskCommentFragment objectToBind) {
        if (hasMTaskId()) {
            objectToBind.mTaskId = mTaskId();
        }
        if (hasMTaskName()) {
            objectToBind.mTaskName = mTaskName();
        }
    }
}

    public interface Keys {
        String M_TASK_ID = "m_task_id";
        String M_TASK_NAME = "m_task_name";
    }
}
