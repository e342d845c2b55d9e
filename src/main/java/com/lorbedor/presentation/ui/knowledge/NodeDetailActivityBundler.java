/*
 * Carries the activity's single argument, the node id, in and out of Bundles. Builder puts it into
 * an Intent under the node_id key and starts the activity with optional flags, options and
 * transition animations. Parser reads the same key back from a Bundle or Intent and can copy it
 * into the activity. saveState and restoreState store the field across recreation under a separate
 * key.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Arg  Bundler
 */
public class NodeDetailActivityBundler {

    public static final String TAG = NodeDetailActivityBundler.class.getSimpleName();


    /**
     * The intent-extra key that Builder and Parser share; it is different from the nodeId key used
     * for saved state.
     */
    public interface Keys {
        String NODE_ID = "node_id";
    }

    /**
     * save state
     */
    public static Bundle saveState(NodeDetailActivity target, Bundle state) {
        // Writes into the caller's Bundle when one is given and creates a new one otherwise; a
        // null nodeId leaves the bundle untouched.
        Bundle bundler = state;
        if (bundler == null) {
            bundler = new Bundle();
        }
        if (target.nodeId != null) {
            bundler.putString("nodeId", target.nodeId);
        }
        return bundler;
    }

    /**
     * restore state
     */
    public static void restoreState(NodeDetailActivity target, Bundle state) {
        // A missing state or a missing key leaves the current nodeId as it is, so an
        // intent-supplied id is not wiped out.
        if (state == null) {
            return;
        }
        if (state.containsKey("nodeId")) {
            target.nodeId = state.getString("nodeId");
        }
    }

    /**
     * get builder
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * parse bundle
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * parse intent
     */
    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle, whose getters then report no data
        // instead of failing.
        if (intent == null) {
            return parse((Bundle) null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Fluent launcher: set any fields, then call bundle, intent or start. Every setter returns the
     * same builder.
     */
    public static class Builder {

        private String nodeId;

        private int flags;

        /**
         * -1 means no animation was requested; start overrides the transition only when at least
         * one of the two is set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;


        private Builder() {
        }


        public Builder nodeId(String nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR, so repeated calls add to each other rather than
            // replace.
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
            if (nodeId != null) {
                bundle.putString(Keys.NODE_ID, nodeId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NodeDetailActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the accumulated set.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Options go to the two-argument startActivity only when they were supplied.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition can be overridden only on an Activity context; with any other context
            // the animation settings are ignored.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    /**
     * Reads the arguments from a Bundle that may be null; each accessor checks isNull first.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }


        /**
         * Key presence is tested separately from the value, so an explicitly stored null still
         * counts as present.
         */
        public boolean hasNodeId() {
            return !isNull() && bundle.containsKey(Keys.NODE_ID);
        }

        public String nodeId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.NODE_ID);
        }

        /**
         * Copies the id only when its key is present, so an absent argument keeps the target's
         * existing value.
         */
        public void into(NodeDetailActivity target) {

            if (hasNodeId()) {
                target.nodeId = nodeId();
            }
        }

    }
}
