/*
 * Passes the task id and the selected tags to AddTaskTagActivity through intent extras. Builder
 * writes only the values that were set into a Bundle, wraps it in an Intent and starts the
 * activity, and Parser reads the same keys back and, through into, assigns only the fields whose
 * keys are present. saveState and restoreState carry no fields for this activity.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

import java.util.ArrayList;

public class AddTaskTagActivityBundler {
    public static final String TAG = "AddTaskTagActivityBundler";

    /**
     * The string values match the literal keys used by Parser and Builder.
     */
    public interface Keys {
        String M_TASK_ID = "m_task_id";
        String M_SELECTED_TAG_LIST = "m_selected_tag_list";
    }

    public static Bundle saveState(AddTaskTagActivity target, Bundle state) {
        Bundle bundle = state;
        // No fields are stored: the given bundle is returned, or a new empty one when null.
        if (state == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(AddTaskTagActivity target, Bundle savedState){
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a parser over no bundle, whose accessors then return null.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;
        private Parser(Bundle bundle) { this.bundle = bundle; }
        public boolean isNull() { return bundle == null; }

        public boolean hasMTaskId() { return !isNull() && bundle.containsKey("m_task_id"); }
        @Nullable public String mTaskId() {
            if (isNull()) { return null; }
            return bundle.getString("m_task_id");
        }
        public boolean hasMSelectedTagList() { return !isNull() && bundle.containsKey("m_selected_tag_list"); }
        @Nullable public ArrayList<TaskTagVM> mSelectedTagList() {
            if (isNull()) { return null; }
            return bundle.getParcelableArrayList("m_selected_tag_list");
        }

        /**
         * Fields whose keys are absent keep their current values, such as the empty list that
         * mSelectedTagList starts with.
         */
        public void into(AddTaskTagActivity target) {
            if (hasMTaskId()) { target.mTaskId = mTaskId(); }
            if (hasMSelectedTagList()) { target.mSelectedTagList = mSelectedTagList(); }
        }
    }

    public static class Builder {
        private String mTaskId;
        private ArrayList<TaskTagVM> mSelectedTagList;
        private int flags;
        /**
         * -1 means no animation resource was set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {  }

        public Builder mTaskId(String mTaskId) {
            this.mTaskId = mTaskId;
            return this;
        }

        public Builder mSelectedTagList(ArrayList<TaskTagVM> mSelectedTagList) {
            this.mSelectedTagList = mSelectedTagList;
            return this;
        }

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
            // Null values are left out, so Parser.has… returns false for them and the target's
            // field keeps its initializer.
            if (mTaskId != null) { bundle.putString("m_task_id", mTaskId); }
            if (mSelectedTagList != null) { bundle.putParcelableArrayList("m_selected_tag_list", mSelectedTagList); }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AddTaskTagActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces all flags with those accumulated by addFlag.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            }else{
                context.startActivity(intent(context), options);
            }
            // The transition override needs an Activity and runs only when at least one animation
            // was set.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
