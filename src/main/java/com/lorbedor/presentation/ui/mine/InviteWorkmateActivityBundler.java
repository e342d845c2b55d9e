/*
 * Carries InviteWorkmateActivity's three launch arguments (source id, class and source name) from
 * caller to activity. The Builder collects them together with start flags, options and animations,
 * writes each non-null value into the extras under the Keys names, and starts the activity. On the
 * receiving side parse() wraps the extras and Parser.into() copies each value that is present onto
 * the activity's fields. Unset arguments are simply absent from the bundle, so the activity keeps
 * its field defaults for them.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class InviteWorkmateActivityBundler {
    public static final String TAG = "InviteWorkmateActivityBundler";

    public static void restoreState(InviteWorkmateActivity target, Bundle savedState) {
    }

    public static Bundle saveState(InviteWorkmateActivity target, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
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

    /**
     * These names must match the literals used in Builder.bundle() and the has*() checks, because
     * both sides look values up by these strings.
     */
    public interface Keys {
        String SOURCE_ID = "source_id";
        String CLAZZ = "clazz";
        String SOURCE_NAME = "source_name";
    }

    public static class Builder {
        private String sourceId;

        private Class clazz;

        private String sourceName;

        private int flags;
        private Bundle options;
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {

        }

        public Builder sourceId(String sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder clazz(Class clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder sourceName(String sourceName) {
            this.sourceName = sourceName;
            return this;
        }

        public Builder addFlag(int flags) {
            this.flags |= flags;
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
         * Skipping nulls keeps unset keys absent, so the Parser's has*() checks report only values
         * that were really set.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.sourceId != null) {
                bundle.putString("source_id", this.sourceId);
            }
            if (this.clazz != null) {
                // Class is Serializable, so it travels through putSerializable and is read back
                // with getSerializable in the Parser.
                bundle.putSerializable("clazz", this.clazz);
            }
            if (this.sourceName != null) {
                bundle.putString("source_name", this.sourceName);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, InviteWorkmateActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the intent with the OR of every value passed
            // to addFlag.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Options, when given, go to the two-argument startActivity; animations are applied
            // only after the start call and only for an Activity context.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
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
            return bundle == null;
        }

        @SuppressWarnings("PointlessBooleanExpression")
        public boolean hasSourceId() {
            return !isNull() && bundle.containsKey("source_id");
        }

        public String sourceId() {
            if (isNull()) return null;
            // getString returns null for a missing key, so no has-check is needed here.
            return (String) bundle.getString(Keys.SOURCE_ID);
        }

        @SuppressWarnings("PointlessBooleanExpression")
        public boolean hasClazz() {
            return !isNull() && bundle.containsKey("clazz");
        }

        public Class clazz() {
            // Checking hasClazz() first means a missing key returns null without reading the
            // bundle.
            if (!hasClazz()) return null;
            return Utils.<Class>silentCast(Keys.CLAZZ, bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
        }

        @SuppressWarnings("PointlessBooleanExpression")
        public boolean hasSourceName() {
            return !isNull() && bundle.containsKey("source_name");
        }

        public String sourceName() {
            if (isNull()) return null;
            return (String) bundle.getString(Keys.SOURCE_NAME);
        }

        public void into(InviteWorkmateActivity target) {
            if (isNull()) return;
            // Each field is set only when its key exists, so a missing extra leaves the target's
            // current value in place rather than nulling it.
            if (hasSourceId()) target.sourceId = sourceId();
            if (hasClazz()) target.clazz = clazz();
            if (hasSourceName()) target.sourceName = sourceName();
        }
    }
}
