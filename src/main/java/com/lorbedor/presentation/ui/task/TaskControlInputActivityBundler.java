/*
 * Carries the inputs of TaskControlInputActivity through an Intent and reads them back: a
 * TaskCustomControl, a task id, a control id and a Class. Builder collects these values along with
 * launch flags, options and transition animations. start() then builds the Intent and launches it.
 * On the activity side, parse(intent) followed by into() copies each extra that is present onto
 * the activity's fields. Keys holds the extra names that both sides share.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.TaskCustomControl;

import in.workarounds.bundler.annotations.Utils;

public class TaskControlInputActivityBundler {
    public interface Keys {
        String M_CONTROL = "m_control";
        String M_TASK_ID = "m_task_id";
        String M_CONTROL_ID = "m_control_id";
        String M_CLASS = "m_class";
    }

    public static final String TAG = "TaskControlInputActivityBundler";

    public static Bundle saveState(TaskControlInputActivity objectToBind, Bundle state) {
        // A null state gives a new empty Bundle; otherwise the given state is returned as it is.
        if (state == null) return new Bundle();
        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null Intent gives a Parser over a null bundle, so every has-method returns false and
        // every getter returns null.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static void restoreState(TaskControlInputActivity objectToUnBind, Bundle savedInstanceState) {
    }

    public static class Builder {
        private TaskCustomControl mControl;
        private String mTaskId;
        private String mControlId;
        private Class mClass;

        private Builder() {
        }

    public Builder mControl(TaskCustomControl mControl) {
        this.mControl = mControl;
        return this;
    }

    public Builder mTaskId(String mTaskId) {
        this.mTaskId = mTaskId;
        return this;
    }

    public Builder mControlId(String mControlId) {
        this.mControlId = mControlId;
        return this;
    }

    public Builder mClass(Class mClass) {
        this.mClass = mClass;
        return this;
    }

    public Bundle bundle() {
        Bundle bundle = new Bundle();
        if (mControl != null) {
            // The control is stored as a Parcelable and the Class as a Serializable; null values
            // are skipped, so their has-methods stay false.
            bundle.putParcelable(Keys.M_CONTROL, mControl);
        }
        if (mTaskId != null) {
            bundle.putString(Keys.M_TASK_ID, mTaskId);
        }
        if (mControlId != null) {
            bundle.putString(Keys.M_CONTROL_ID, mControlId);
        }
        if (mClass != null) {
            bundle.putSerializable(Keys.M_CLASS, mClass);
        }
        return bundle;
    }

    public Intent intent(Context context) {
        Intent intent = new Intent(context, TaskControlInputActivity.class);
        intent.putExtras(bundle());
        // setFlags replaces any existing flags with the ones OR-ed together by addFlag, and is 0
        // if none were added.
        intent.setFlags(flags);
        return intent;
    }

    public void start(Context context) {
        // Options are passed only when set. The transition is overridden only for an Activity
        // context and only if at least one animation was given; -1 means unset, and an unset side
        // is passed through as -1.
        if (options == null) {
            context.startActivity(intent(context));
        } else {
            context.startActivity(intent(context), options);
        }
        if (context instanceof Activity) {
            if (enterAnimRes != -1 || exitAnimRes != -1) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * Launch settings used only by intent() and start(); none of them go into the bundle.
     */
    private int flags;
    private Bundle options;
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;


    public Builder addFlag(int flag) {
        // Flags accumulate by OR, so adding FLAG_ACTIVITY_NEW_TASK and then
        // FLAG_ACTIVITY_CLEAR_TOP keeps both.
        flags |= flag;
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
}

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }


    public boolean isNull() {
        return bundle == null;
    }

    public boolean hasMControl() {
        return !isNull() && bundle.containsKey(Keys.M_CONTROL);
    }

    public TaskCustomControl mControl() {
        if (isNull()) return null;
        // The stored value must have been put under this key as a TaskCustomControl for the cast
        // to hold.
        return (TaskCustomControl) bundle.getParcelable(Keys.M_CONTROL);
    }

    public boolean hasMTaskId() {
        return !isNull() && bundle.containsKey(Keys.M_TASK_ID);
    }

    public String mTaskId() {
        if (isNull()) return null;
        return bundle.getString(Keys.M_TASK_ID);
    }

    public boolean hasMControlId() {
        return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
    }

    public String mControlId() {
        if (isNull()) return null;
        return bundle.getString(Keys.M_CONTROL_ID);
    }

    public boolean hasMClass() {
        return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
        // Unlike the other getters, this one checks that the key exists before passing the stored
        // value through Utils.silentCast to Class, with null as the default.
        if (!hasMClass()) return null;
        return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "TaskControlInputActivityBundler");
    }

    /**
     * Copies only the extras that are present and leaves the other fields as they were.
     */
    public void into(TaskControlInputActivity objectToBind) {
        if (hasMControl()) {
            objectToBind.mControl = mControl();
        }
        if (hasMTaskId()) {
            objectToBind.mTaskId = mTaskId();
        }
        if (hasMControlId()) {
            objectToBind.mControlId = mControlId();
        }
        if (hasMClass()) {
            objectToBind.mClass = mClass();
        }
    }
}
}
