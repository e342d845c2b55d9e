package com.lorbedor.presentation.ui.workflow;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;

@SuppressWarnings({"unused", "WeakerAccess"})
public class NewWorkFlowToDoFragmentBundler {
    public static final String TAG = "NewWorkFlowToDoFragmentBundler";

    public interface Keys {
        String M_WORK_FLOW_UNREAD_COUNT = "m_work_flow_unread_count";
    }

    public static Bundle saveState(NewWorkFlowToDoFragment fragment, Bundle state) {
        Bundle bundle = state == null ? new Bundle() : state;

        return bundle;
    }

    public static void restoreState(NewWorkFlowToDoFragment out, Bundle inState) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {

        private WorkFlowUnreadCount mWorkFlowUnreadCount;

        private Builder() {

        }

        public Builder mWorkFlowUnreadCount(WorkFlowUnreadCount mWorkFlowUnreadCount) {
            this.mWorkFlowUnreadCount = (mWorkFlowUnreadCount);
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mWorkFlowUnreadCount != null) {
                bundle.putParcelable(Keys.M_WORK_FLOW_UNREAD_COUNT, mWorkFlowUnreadCount);
            }

            return bundle;
        }

        public NewWorkFlowToDoFragment create() {
            NewWorkFlowToDoFragment target = new NewWorkFlowToDoFragment();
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

        public boolean hasMWorkFlowUnreadCount() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_FLOW_UNREAD_COUNT);
        }

        public WorkFlowUnreadCount mWorkFlowUnreadCount() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_WORK_FLOW_UNREAD_COUNT);
        }

        public void into(NewWorkFlowToDoFragment target) {
            if (hasMWorkFlowUnreadCount()) {
                target.mWorkFlowUnreadCount = mWorkFlowUnreadCount();
            }
        }
    }
}
