/*
 * Passes a chat session id to ChatFileActivity. Builder stores the id together with launch flags,
 * options and transition animations, writes the id into a Bundle under Keys.M_SESSION_ID and
 * starts the activity. Parser reads that key back from the intent extras into the activity's
 * field. A null id is left out of the bundle, so the field keeps its previous value.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ChatFileActivityBundler {

    public static final String TAG = "ChatFileActivityBundler";

    public static class Builder {

        private String mSessionId;

        /**
         * -1 marks an animation as unset, and start overrides the transition when either of the
         * two is set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;
        /**
         * Flags are ORed together across addFlag calls, so 0x10000000 and then 0x00008000 gives
         * 0x10008000, and intent applies the result with setFlags.
         */
        private int flags;

        private Builder() {
        }

        /**
         * Put a value of type {@link String mSessionId} into the bundler
         */
        public Builder mSessionId(String mSessionId) {
            this.mSessionId = mSessionId;
            return this;
        }

        public Builder addFlag(int flag) {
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

        /**
         * Create the bundle with keys and values set using this builder
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mSessionId != null) {
                bundle.putString(Keys.M_SESSION_ID, mSessionId);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ChatFileActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Without options the plain startActivity is used, and otherwise the options bundle is
            // passed along with the intent.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Transitions can only be overridden on an Activity, so starting from another Context
            // skips the animations.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    /**
     * Create a parser for the extras of the intent
     */
    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over no bundle, so hasMSessionId returns false and
        // mSessionId returns null.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Create a parser for the bundle
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMSessionId() {
            return !isNull() && bundle.containsKey(Keys.M_SESSION_ID);
        }

        public String mSessionId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_SESSION_ID);
        }

        public void into(ChatFileActivity target) {

            // The field is only overwritten when the key is present in the extras.
            if (hasMSessionId()) {
                target.mSessionId = mSessionId();
            }
        }
    }

    /**
     * Return the given bundle, or a new one if it is null; no fields are saved
     */
    public static Bundle saveState(ChatFileActivity target, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    /**
     * No fields are restored
     */
    public static void restoreState(ChatFileActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public interface Keys {

        /**
         * The builder and the Parser both use this key, so changing its value breaks reading
         * extras that were written with the old key.
         */
        String M_SESSION_ID = "m_session_id";
    }
}
