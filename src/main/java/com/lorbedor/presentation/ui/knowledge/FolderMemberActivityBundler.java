/*
 * Moves the activity's single argument, mRootId, between the activity and Android bundles. Builder
 * packs it under the key m_root_id into a launching Intent, along with flags, options and
 * transition animations. Parser reads it back from an Intent or Bundle, and into() copies it onto
 * the activity. saveState and restoreState keep the same field across recreation under a separate
 * key, "mRootId".
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class FolderMemberActivityBundler {

    public static final String TAG = "FolderMemberActivityBundler";

    /**
     * Writes into the given bundle when there is one, otherwise into a new bundle. A null root id
     * is skipped, so restoreState then leaves the field as it was.
     */
    public static Bundle saveState(FolderMemberActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (target.mRootId != null) {
            bundle.putString("mRootId", target.mRootId);
        }
        return bundle;
    }

    public static void restoreState(FolderMemberActivity target, Bundle savedState) {
        if (savedState == null) return;
        if (savedState.containsKey("mRootId")) {
            target.mRootId = savedState.getString("mRootId");
        }
    }

    public interface Keys {
        String M_ROOT_ID = "m_root_id";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser with no bundle. Its accessors then return null or false instead
     * of throwing.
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

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMRootId() {
            return !isNull() && bundle.containsKey(Keys.M_ROOT_ID);
        }

        public String mRootId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_ROOT_ID);
        }

        /**
         * Copies only when the key is present, so a launch without a root id keeps whatever the
         * field already held.
         */
        public void into(FolderMemberActivity target) {
            if (hasMRootId()) {
                target.mRootId = mRootId();
            }
        }
    }

    public static class Builder {

        private int flags;
        /**
         * -1 means no animation was set. start overrides the transition only if at least one of
         * the two was given.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;
        private String mRootId;

        private Builder() {
            //do not new me.
        }

        public Builder mRootId(String mRootId) {
            this.mRootId = mRootId;
            return this;
        }

        /**
         * Flags are ORed together, so repeated calls add up. intent() replaces the intent's flags
         * with this combined value.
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

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mRootId != null) {
                bundle.putString(Keys.M_ROOT_ID, mRootId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, FolderMemberActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Transition animations can only be overridden on an Activity; for any other Context
            // they are dropped.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    activity.overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }
}
