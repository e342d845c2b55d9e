/*
 * Carries the launch values for WorkflowDetailActivity in an Intent. Builder collects optional
 * values together with intent flags, transition animations and start options; bundle() writes each
 * value that was set under its key, and start launches the activity. On the receiving side, parse
 * wraps the Intent extras or a Bundle in a Parser whose getters fall back to null or to a
 * caller-supplied default. Parser.into copies onto the activity only the keys that are present,
 * leaving its other fields at their current values. saveState and restoreState move no fields.
 */
package com.lorbedor.presentation.ui.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;

import java.util.ArrayList;

public class WorkflowDetailActivityBundler {
    public static final String TAG = "WorkflowDetailActivityBundler";

    public static void restoreState(final com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity model, Bundle savedState) {
          if (savedState == null) { return; }

    }

    public static Bundle saveState(final com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity model, Bundle outState) {
        if (outState == null) { outState = new Bundle(); }

        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private java.lang.String mId;
        private java.lang.String mWorkId;
        /**
         * Boxed types let null mean "not set": the setters take primitives and bundle() skips
         * nulls, so an unset number is left out of the bundle rather than sent as 0.
         */
        private Integer mNodeType;
        private java.lang.Integer status;
        private java.util.ArrayList<com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity> currentWorkFlowNodes;
        private Boolean mIsFinished;
        private Boolean mIsMyCreated;

        /**
         * Starts at 0 (no flags) and gains bits through addFlag.
         */
        private int flags;
        /**
         * -1 marks an animation as not set.
         */
        private int enterAnimRes = -1, exitAnimRes = -1;
        /**
         * When non-null, these options are passed with startActivity.
         */
        private Bundle options;

        private Builder() {

        }

        public Builder mId(java.lang.String mId) {
            this.mId = mId;
            return this;
        }
        public Builder mWorkId(java.lang.String mWorkId) {
            this.mWorkId = mWorkId;
            return this;
        }
        public Builder mNodeType(int mNodeType) {
            this.mNodeType = mNodeType;
            return this;
        }
        public Builder status(int status) {
            this.status = status;
            return this;
        }
        public Builder currentWorkFlowNodes(java.util.ArrayList<com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity> currentWorkFlowNodes) {
            this.currentWorkFlowNodes = currentWorkFlowNodes;
            return this;
        }
        public Builder mIsFinished(boolean mIsFinished) {
            this.mIsFinished = mIsFinished;
            return this;
        }
        public Builder mIsMyCreated(boolean mIsMyCreated) {
            this.mIsMyCreated = mIsMyCreated;
            return this;
        }

        /**
         * Bits are ORed in, so adding 0x1 and then 0x2 leaves 0x3, and adding the same flag twice
         * changes nothing.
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
         * Only the values that were set are written; for example, mId("a").status(2) gives a
         * bundle holding just "m_id" and "status".
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mId != null) {
            bundle.putString("m_id", mId);
            }
            if (mWorkId != null) {
            bundle.putString("m_work_id", mWorkId);
            }
            if (mNodeType != null) {
            bundle.putInt("m_node_type", mNodeType);
            }
            if (status != null) {
            bundle.putInt("status", status);
            }
            if (currentWorkFlowNodes != null) {
            bundle.putParcelableArrayList("current_work_flow_nodes", currentWorkFlowNodes);
            }
            if (mIsFinished != null) {
            bundle.putBoolean("m_is_finished", mIsFinished);
            }
            if (mIsMyCreated != null) {
            bundle.putBoolean("m_is_my_created", mIsMyCreated);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkflowDetailActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the Intent, so the ORed builder flags are the only
            // ones set.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The Intent is built fresh from the builder's current state on each call.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition is overridden only for an Activity context and only when at least one
            // animation was set.
            if (context instanceof Activity) {
            if (enterAnimRes != -1 || exitAnimRes != -1) {
            ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent gives a Parser over no bundle, whose getters return null or the caller's
     * default.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() { return bundle == null; }
        /**
         * The has* checks tell an absent key apart from a stored value, which the getters alone
         * cannot do for numbers and booleans.
         */
        public boolean hasMId() {
            return !isNull() && bundle.containsKey("m_id");
        }

        public java.lang.String mId() {
            if (isNull()) {
            return null;
            }
            return bundle.getString("m_id");
        }

        public boolean hasMWorkId() {
            return !isNull() && bundle.containsKey("m_work_id");
        }

        public java.lang.String mWorkId() {
            if (isNull()) {
            return null;
            }
            return bundle.getString("m_work_id");
        }

        public boolean hasMNodeType() {
            return !isNull() && bundle.containsKey("m_node_type");
        }

        /**
         * Both an absent key and a null bundle return the default; for example, mNodeType(3)
         * returns 3 when "m_node_type" was never written.
         */
        public int mNodeType(int defaultValue) {
            if (isNull()) {
            return defaultValue;
            }

            return bundle.getInt("m_node_type", defaultValue);
        }

        public boolean hasStatus() {
            return !isNull() && bundle.containsKey("status");
        }

        public int status(int defaultValue) {
            if (isNull()) {
            return defaultValue;
            }

            return bundle.getInt("status", defaultValue);
        }

        public boolean hasCurrentWorkFlowNodes() {
            return !isNull() && bundle.containsKey("current_work_flow_nodes");
        }

        public java.util.ArrayList<com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity> currentWorkFlowNodes() {
            if (isNull()) {
            return null;
            }
            return bundle.getParcelableArrayList("current_work_flow_nodes");
        }

        public boolean hasMIsFinished() {
            return !isNull() && bundle.containsKey("m_is_finished");
        }

        public boolean mIsFinished(boolean defaultValue) {
            if (isNull()) {
            return defaultValue;
            }

            return bundle.getBoolean("m_is_finished", defaultValue);
        }

        public boolean hasMIsMyCreated() {
            return !isNull() && bundle.containsKey("m_is_my_created");
        }

        public boolean mIsMyCreated(boolean defaultValue) {
            if (isNull()) {
            return defaultValue;
            }

            return bundle.getBoolean("m_is_my_created", defaultValue);
        }
        /**
         * Every field is updated only when its key is present. The numeric and boolean fields pass
         * their current value as the default, so a key that holds another type leaves the field
         * unchanged.
         */
        public void into(com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity model) {
          if (hasMId()) {
            model.mId = mId();
          }
          if (hasMWorkId()) {
            model.mWorkId = mWorkId();
          }
          if (hasMNodeType()) {
            model.mNodeType = mNodeType(model.mNodeType);
          }
          if (hasStatus()) {
            model.status = status(model.status);
          }
          if (hasCurrentWorkFlowNodes()) {
            model.currentWorkFlowNodes = currentWorkFlowNodes();
          }
          if (hasMIsFinished()) {
            model.mIsFinished = mIsFinished(model.mIsFinished);
          }
          if (hasMIsMyCreated()) {
            model.mIsMyCreated = mIsMyCreated(model.mIsMyCreated);
          }
        }
    }

    /**
     * bundle() and Parser use these same strings as literals instead of these constants, so
     * renaming a key means changing it in all three places.
     */
    public interface Keys {
        String M_ID = "m_id";
        String M_WORK_ID = "m_work_id";
        String M_NODE_TYPE = "m_node_type";
        String STATUS = "status";
        String CURRENT_WORK_FLOW_NODES = "current_work_flow_nodes";
        String M_IS_FINISHED = "m_is_finished";
        String M_IS_MY_CREATED = "m_is_my_created";
    }
}
