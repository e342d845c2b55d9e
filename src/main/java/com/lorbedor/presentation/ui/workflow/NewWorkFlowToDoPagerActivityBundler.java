/*
 * Carries one WorkFlowUnreadCount value from a caller to NewWorkFlowToDoPagerActivity through
 * intent extras. Builder collects that value together with intent flags, launch options and
 * transition animations; start() calls intent(), which calls bundle(). Parser reads the same key
 * back from a Bundle or an Intent, and into() copies it onto the activity's field. Builder writes
 * the key as a literal while Parser reads it through Keys, so the two strings must stay identical.
 * saveState only guarantees a non-null Bundle, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;

public class NewWorkFlowToDoPagerActivityBundler {
    public static final String TAG = "NewWorkFlowToDoPagerActivityBundler";

    public interface Keys {
        /**
         * The single extra key; it must match the literal used in Builder.bundle().
         */
        String M_WORK_FLOW_UNREAD_COUNT = "m_work_flow_unread_count";
    }

    /**
     * Returns the given state, or a new empty Bundle when state is null; nothing is read from
     * target.
     */
    public static Bundle saveState(NewWorkFlowToDoPagerActivity target, Bundle state) {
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
     * A null intent gives a Parser over null, so every getter reports absence instead of throwing;
     * an intent with no extras ends up the same way through getExtras().
     */
    public static Parser parse(Intent intent) {
        if(intent == null) {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    public static void restoreState(NewWorkFlowToDoPagerActivity target, Bundle state) {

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
            // isNull is checked first so containsKey is never called on a null bundle.
            return !isNull() && bundle.containsKey(Keys.M_WORK_FLOW_UNREAD_COUNT);
        }

        /**
         * Returns null both when there is no bundle and when the key is absent.
         */
        public WorkFlowUnreadCount mWorkFlowUnreadCount() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelable(Keys.M_WORK_FLOW_UNREAD_COUNT);
        }

        public void into(NewWorkFlowToDoPagerActivity target) {
            // The field is overwritten only when the key is present, so any value the activity
            // already holds is kept when the extra is missing.
            if (hasMWorkFlowUnreadCount()) {
                target.mWorkFlowUnreadCount = mWorkFlowUnreadCount();
            }
        }
    }

    public static class Builder {
        private WorkFlowUnreadCount mWorkFlowUnreadCount;
        private int flags;
        /**
         * -1 means unset; start() overrides the transition only if at least one of the two is
         * changed.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Builder mWorkFlowUnreadCount(WorkFlowUnreadCount mWorkFlowUnreadCount) {
            this.mWorkFlowUnreadCount = mWorkFlowUnreadCount;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are OR-ed together, so calls add up: addFlag(1) then addFlag(4) leaves flags
            // at 5.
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
            // A null value leaves the key out entirely, so Parser.hasMWorkFlowUnreadCount()
            // returns false and into() leaves the field alone.
            if (mWorkFlowUnreadCount != null) {
                bundle.putParcelable("m_work_flow_unread_count", mWorkFlowUnreadCount);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NewWorkFlowToDoPagerActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the accumulated value, which is 0 when
            // addFlag was never called.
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
                // Animations apply only when the context is an Activity; with any other context
                // they are ignored.
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }
}
