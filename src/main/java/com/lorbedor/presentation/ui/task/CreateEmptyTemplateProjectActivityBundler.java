/*
 * Builds and parses the intent that opens the project-creation screen. The screen takes no extras:
 * bundle() is always empty, Parser.into sets nothing, and saveState and restoreState keep no
 * fields. Builder still collects intent flags, start options and transition animations, and start
 * applies them.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CreateEmptyTemplateProjectActivityBundler {

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a parser whose isNull returns true instead of failing.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Bundle saveState(CreateEmptyTemplateProjectActivity activity, Bundle outState) {
        // A bundle is created when the caller passes none, so the result is never null.
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static void restoreState(CreateEmptyTemplateProjectActivity activity, Bundle savedState) {
    }

    public static class Builder {
        private int flags;

        /**
         * -1 means no animation has been set; exitAnimRes uses the same convention.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() {
        }

        
        public Builder addFlag(int flag) {
            // Flags are OR-ed together, so repeated calls add bits; intent() then applies them
            // with setFlags, replacing whatever flags the intent had.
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
            return new Bundle();
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, CreateEmptyTemplateProjectActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The options bundle is passed to startActivity only when one was set.
            if (options != null) {
                context.startActivity(intent(context), options);
            } else {
                context.startActivity(intent(context));
            }
            // The transition is overridden only if at least one animation was given and the
            // context is an Activity; a side that was not set is passed as -1.
            if ((enterAnimRes != -1 || exitAnimRes != -1) && context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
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

        public void into(CreateEmptyTemplateProjectActivity activity) {
        }
    }

    public interface Keys {
    }

    public static final String TAG = "CreateEmptyTemplateProjectActivityBundler";
}
