/*
 * Carries UnLinkedTaskActivity's single argument, companyId, between the activity, Intents and
 * Bundles. Builder writes it under Keys.COMPANY_ID into an Intent and starts the activity with
 * optional flags, options and transition animations; Parser reads it back from extras and into()
 * copies it onto the activity. saveState and restoreState keep it across recreation under their
 * own "companyId" key.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class UnLinkedTaskActivityBundler {

    public static final String TAG = "UnLinkedTaskActivityBundler";

    public interface Keys {
        String COMPANY_ID = "company_id";
    }

    public static Bundle saveState(UnLinkedTaskActivity target, Bundle state) {

        // Writes into the caller's bundle when one is given, so other saved entries are kept.
        Bundle bundle = (state == null) ? new Bundle() : state;
        // A null companyId is not written, and restoreState then leaves the field unchanged.
        if (target.companyId != null) {
            bundle.putString("companyId", target.companyId);
        }
        return bundle;
    }

    public static void restoreState(UnLinkedTaskActivity target, Bundle state) {

        if (state == null) return;
        if (state.containsKey("companyId")) {
            target.companyId = (state.getString("companyId"));
        }
    }

    public static Builder build() {
        return new Builder();
    }


    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent still yields a Parser, whose isNull is true, hasCompanyId false and
        // companyId null.
        return (intent == null) ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasCompanyId() {
            return (!isNull() && bundle.containsKey(Keys.COMPANY_ID));
        }

        public String companyId() {
            return isNull() ? null : (bundle.getString(Keys.COMPANY_ID));
        }

        public void into(UnLinkedTaskActivity target) {

            // Only assigns when the key is present, so an existing value survives extras that lack
            // it.
            if (hasCompanyId()) {
                target.companyId = companyId();
            }
        }

    }

    public static class Builder {
        private String companyId;

        private int flags;
        /**
         * -1 means no animation was set; start checks this before overriding the transition.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }


        public Builder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are ORed together, so repeated calls add flags and never remove one.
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

            Bundle $ = new Bundle();

            if (companyId != null) {
                $.putString(Keys.COMPANY_ID, companyId);
            }

            return $;
        }

        public Intent intent(Context context) {
            Intent $ = new Intent(context, UnLinkedTaskActivity.class);
            // Extras come from bundle(), so only a non-null companyId is put into the Intent.
            $.putExtras(this.bundle());

            $.setFlags(flags);

            return $;
        }

        public void start(Context context) {
            // Options are passed only when set, choosing the two-argument startActivity overload.
            if (options == null) {
                context.startActivity(this.intent(context));
            } else {
                context.startActivity(this.intent(context), options);
            }

            // The transition is overridden only for an Activity context and only when at least one
            // animation resource was set.
            if ((context instanceof Activity)) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }
}
