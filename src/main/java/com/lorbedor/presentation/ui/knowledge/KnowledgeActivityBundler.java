/*
 * The bundler for KnowledgeActivity, which takes no arguments. Saved state is never read or
 * written, Parser.into copies nothing, and the Builder carries only Intent flags, the transition
 * animations and startActivity options. Its main use is starting the activity, with an empty
 * extras Bundle.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class KnowledgeActivityBundler {
    public static final String TAG = "KnowledgeActivityBundler";
    /**
     * Returns at once on a null Bundle. With no fields to restore it does nothing either way.
     */
    public static void restoreState(KnowledgeActivity target, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

    }

    /**
     * Makes sure a Bundle is returned, creating one when none is passed, but adds nothing to it.
     */
    public static Bundle saveState(KnowledgeActivity target, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }

        return savedInstanceState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public interface Keys {
    }

    public static class Builder {
        private int flags;
        /**
         * -1 means "not set". start() skips the transition override unless either value was
         * changed.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }


        /**
         * ORs each flag into the set, so repeated calls add to it.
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
         * Always empty, because the activity takes no launch arguments.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, KnowledgeActivity.class);

            intent.putExtras(this.bundle());
            intent.setFlags(this.flags);

            return intent;
        }

        /**
         * Passes options to startActivity only when they were given. The pending-transition
         * override applies only when the context is an Activity and at least one animation id is
         * not -1.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(this.intent(context));
            } else {
                context.startActivity(this.intent(context), options);
            }

            if (context instanceof Activity) {
                if (this.enterAnimRes != -1 || this.exitAnimRes != -1) {
                    ((Activity)context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
                }
            }
        }


    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        /**
         * A no-op, since there are no extras to copy into the activity.
         */
        public void into(KnowledgeActivity target) {
        }


    }
}
