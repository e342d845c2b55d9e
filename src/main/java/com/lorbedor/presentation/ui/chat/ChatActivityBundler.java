/*
 * Carries ChatActivity's launch arguments through an Intent. Builder collects a Session and an
 * initial message list, along with launch flags, options and transition animations. It writes the
 * two values into a Bundle under the Keys names and starts the activity. On the receiving side,
 * parse wraps the intent extras in a Parser, and its into method copies each value that is present
 * onto the activity's fields. Values left null on the builder are simply absent from the extras,
 * so into leaves those fields untouched.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

import java.util.ArrayList;

public class ChatActivityBundler {

    public static final String TAG = "ChatActivityBundler";

    public static class Builder {

        private Session mSession;

        private ArrayList<SessionMsgEntity> initialData;
        /**
         * -1 means no animation was chosen, and start only overrides the transition when at least
         * one of the two values differs from it.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;
        /**
         * Flags accumulate by bitwise OR across addFlag calls, so adding 0x10000000 and then
         * 0x04000000 gives 0x14000000, and intent applies the result with setFlags.
         */
        private int flags;

        private Builder() {
        }

        /**
         * Put a value of type {@link Session mSession} into the bundler
         */
        public Builder mSession(Session mSession) {
            this.mSession = mSession;
            return this;
        }

        /**
         * Put a value of type {@link ArrayList} into the bundler
         */
        public Builder initialData(ArrayList<SessionMsgEntity> initialData) {
            this.initialData = initialData;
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

            // Null values are skipped rather than stored, so the Parser's has-checks report false
            // for them on the receiving side.
            if (mSession != null) {
                bundle.putParcelable(Keys.M_SESSION, mSession);
            }

            if (initialData != null) {
                bundle.putParcelableArrayList(Keys.INITIAL_DATA, initialData);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                // The options bundle goes to startActivity as activity launch options and is kept
                // separate from the extras.
                context.startActivity(intent(context), options);
            }

            // A transition can only be overridden on an Activity, so starting from any other
            // Context, such as the application context, ignores both animation values.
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
        // A null intent gives a Parser over a null bundle, whose getters return null and whose
        // has-checks return false, so callers need no null check of their own.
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

        public boolean hasMSession() {
            return !isNull() && bundle.containsKey(Keys.M_SESSION);
        }

        public Session mSession() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_SESSION);
        }

        public boolean hasInitialData() {
            return !isNull() && bundle.containsKey(Keys.INITIAL_DATA);
        }

        public ArrayList<SessionMsgEntity> initialData() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.INITIAL_DATA);
        }

        public void into(ChatActivity target) {

            // A field is only overwritten when its key is present, so values already on the
            // activity survive an intent that lacks them.
            if (hasMSession()) {
                target.mSession = mSession();
            }
            if (hasInitialData()) {
                target.initialData = initialData();
            }
        }
    }

    /**
     * Return the given bundle, or a new one if it is null; no fields are saved
     */
    public static Bundle saveState(ChatActivity target, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    /**
     * No fields are restored
     */
    public static void restoreState(ChatActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * The bundle writer and the Parser share these key strings, so changing one value breaks
     * reading extras that were written with the old key.
     */
    public interface Keys {

        String M_SESSION = "m_session";
        String INITIAL_DATA = "initial_data";
    }
}
