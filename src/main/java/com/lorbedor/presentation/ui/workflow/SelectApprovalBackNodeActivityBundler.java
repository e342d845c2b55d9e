/*
 * Carries an ArrayList of WorkflowFlowNodeEntity to SelectApprovalBackNodeActivity through intent
 * extras. Builder stores the list together with flags, launch options and enter/exit animations;
 * start() calls intent(), which calls bundle(). Parser reads the list back from a Bundle or an
 * Intent, and into() assigns it to the activity's public field. Builder writes the key as a
 * literal and Parser reads it through Keys, so both strings must match. saveState and restoreState
 * carry no fields.
 */
package com.lorbedor.presentation.ui.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;

import java.util.ArrayList;

/**
 * 打回选择节点
 */
public class SelectApprovalBackNodeActivityBundler {
    public static final String TAG = "SelectApprovalBackNodeActivityBundler";

    public interface Keys {
        /**
         * The only extra key; it must equal the literal in Builder.bundle().
         */
        String M_FLOW_NODE_ENTITIES = "m_flow_node_entities";
    }

    /**
     * Returns state, or a fresh Bundle when state is null; target is not read.
     */
    public static Bundle saveState(SelectApprovalBackNodeActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent or one without extras gives a Parser whose getters report absence.
     */
    public static Parser parse(Intent intent) {
        if(intent == null) {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    public static void restoreState(SelectApprovalBackNodeActivity target, Bundle state) {

    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMFlowNodeEntities() {
            // Checks isNull first so containsKey never runs on a null bundle.
            return !isNull() && bundle.containsKey(Keys.M_FLOW_NODE_ENTITIES);
        }

        /**
         * Returns null when the bundle or the key is missing.
         */
        public ArrayList<WorkflowFlowNodeEntity> mFlowNodeEntities() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelableArrayList(Keys.M_FLOW_NODE_ENTITIES);
        }

        public void into(SelectApprovalBackNodeActivity target) {
            // Assigns only when the key exists, so without the extra the activity keeps its
            // initial empty list.
            if (hasMFlowNodeEntities()) {
                target.mFlowNodeEntities = mFlowNodeEntities();
            }
        }
    }

    public static class Builder {
        private ArrayList<WorkflowFlowNodeEntity> mFlowNodeEntities;
        private int flags;
        /**
         * -1 means unset; only a changed value triggers overridePendingTransition in start().
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Builder mFlowNodeEntities(ArrayList<WorkflowFlowNodeEntity> mFlowNodeEntities) {
            this.mFlowNodeEntities = mFlowNodeEntities;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are OR-ed: addFlag(2) then addFlag(8) gives 10.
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

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null list is left out of the bundle, so the receiving Parser sees no key at all.
            if (mFlowNodeEntities != null) {
                bundle.putParcelableArrayList("m_flow_node_entities", mFlowNodeEntities);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectApprovalBackNodeActivity.class);
            intent.putExtras(bundle());
            // The accumulated flags replace whatever the intent carried; with no addFlag calls
            // this is 0.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (context instanceof Activity) {
                // Transitions apply only to an Activity context, and only if at least one
                // animation was set.
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }
}
