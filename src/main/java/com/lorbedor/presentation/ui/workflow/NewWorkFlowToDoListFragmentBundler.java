/*
 * Carries the fragment's three arguments, the list type, the finished flag and the unread
 * counters, through a Bundle. Builder collects the values, and create makes a fragment with them
 * as its arguments; Parser reads a Bundle back, and into copies the values onto the fragment's
 * fields. saveState and restoreState keep none of the fragment's fields.
 */
package com.lorbedor.presentation.ui.workflow;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;

@SuppressWarnings({"unused", "WeakerAccess"})
public class NewWorkFlowToDoListFragmentBundler {
    public static final String TAG = "NewWorkFlowToDoListFragmentBundler";

    public interface Keys {
        /**
         * Keys shared by Builder.bundle and Parser; renaming one stops arguments written under the
         * old key from being read.
         */
        String M_TO_DO_TYPE = "m_to_do_type";
        String M_IS_FINISHED = "m_is_finished";
        String M_WORK_FLOW_UNREAD_COUNT = "m_work_flow_unread_count";
    }

    // Returns the given bundle, or a new one when state is null, without adding anything.
    public static Bundle saveState(NewWorkFlowToDoListFragment fragment, Bundle state) {
        Bundle bundle = state == null ? new Bundle() : state;

        return bundle;
    }

    public static void restoreState(NewWorkFlowToDoListFragment out, Bundle inState) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {

        /**
         * Boxed, so a value never set stays null and its key is left out of the bundle.
         */
        private Integer mToDoType;
        private Boolean mIsFinished;
        private WorkFlowUnreadCount mWorkFlowUnreadCount;



        private Builder() {

        }

        public Builder mToDoType(int mToDoType) {
            this.mToDoType = (mToDoType);
            return this;
        }
        public Builder mIsFinished(boolean mIsFinished) {
            this.mIsFinished = (mIsFinished);
            return this;
        }
        public Builder mWorkFlowUnreadCount(WorkFlowUnreadCount mWorkFlowUnreadCount) {
            this.mWorkFlowUnreadCount = (mWorkFlowUnreadCount);
            return this;
        }



        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mToDoType != null) {
                bundle.putInt(Keys.M_TO_DO_TYPE, mToDoType);
            }
            if (mIsFinished != null) {
                bundle.putBoolean(Keys.M_IS_FINISHED, mIsFinished);
            }
            if (mWorkFlowUnreadCount != null) {
                // The counters object is stored as a Parcelable.
                bundle.putParcelable(Keys.M_WORK_FLOW_UNREAD_COUNT, mWorkFlowUnreadCount);
            }

            return bundle;
        }

        /**
         * Each call builds a new fragment with a fresh argument bundle.
         */
        public NewWorkFlowToDoListFragment create() {
            NewWorkFlowToDoListFragment target = new NewWorkFlowToDoListFragment();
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

        public boolean hasMToDoType() {
            return !isNull() && bundle.containsKey(Keys.M_TO_DO_TYPE);
        }

        /**
         * Falls back to defaultValue both for a null bundle and for a missing key.
         */
        public int mToDoType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.M_TO_DO_TYPE,defaultValue);
        }

        public boolean hasMIsFinished() {
            return !isNull() && bundle.containsKey(Keys.M_IS_FINISHED);
        }

        public boolean mIsFinished(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_IS_FINISHED,defaultValue);
        }

        public boolean hasMWorkFlowUnreadCount() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_FLOW_UNREAD_COUNT);
        }

        /**
         * Returns null both for a null bundle and for a missing key.
         */
        public WorkFlowUnreadCount mWorkFlowUnreadCount() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_WORK_FLOW_UNREAD_COUNT);
        }



        /**
         * Only keys present in the bundle overwrite fields; a missing type or flag leaves the
         * field as it was, and that current value is also passed as the default.
         */
        public void into(NewWorkFlowToDoListFragment target) {

            if (hasMToDoType()) {
                target.mToDoType = mToDoType(target.mToDoType);
            }
            if (hasMIsFinished()) {
                target.mIsFinished = mIsFinished(target.mIsFinished);
            }
            if (hasMWorkFlowUnreadCount()) {
                target.mWorkFlowUnreadCount = mWorkFlowUnreadCount();
            }

        }

    }

}
