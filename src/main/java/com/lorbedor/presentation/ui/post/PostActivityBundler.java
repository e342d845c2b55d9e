/*
 * Builds and reads the extras that launch PostActivity. Builder collects an optional post type,
 * source id and source title, along with launch flags, animations and options. It writes only the
 * values that were set into a Bundle and starts the activity. Parser wraps an incoming Bundle or
 * an Intent's extras and tolerates null; its into method copies only the keys that are present
 * onto the activity's fields. saveState and restoreState carry no extra state here.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Bundler for com.lorbedor.presentation.ui.post.PostActivity
 */
@SuppressWarnings({"all"})
public class PostActivityBundler {

    public static final String TAG = "PostActivityBundler";

    // Keys shared by Builder.bundle and Parser; renaming a string stops Parser from finding extras
    // written under the old name.
    public interface Keys {
        String M_POST_TYE = "m_post_tye";
        String M_SOURCE_ID = "m_source_id";
        String M_SOURCE_TITLE = "m_source_title";
    }

    public PostActivityBundler() {
    }

    // Returns the given bundle, or a new empty one when it is null; no field of target is read or
    // written.
    public static Bundle saveState(PostActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(PostActivity target, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    // A null intent yields a Parser over null, so every has check is false and the getters return
    // their defaults.
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Boxed so that an unset type can be told apart from 0 and left out of the bundle.
         */
        private Integer mPostTye;
        private String mSourceId;
        private String mSourceTitle;
        private int flags;
        /**
         * -1 means no animation was requested; start overrides the transition only when at least
         * one of the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;


        private Builder() {
        }

        public Builder mPostTye(int val) {
            mPostTye = val;
            return this;
        }

        public Builder mSourceId(String val) {
            mSourceId = val;
            return this;
        }

        public Builder mSourceTitle(String val) {
            mSourceTitle = val;
            return this;
        }

        /**
         * Flags are ORed together, so repeated calls accumulate; for example, adding 0x1 and then
         * 0x4 leaves 0x5.
         */
        public Builder addFlag(int val) {
            flags |= val;
            return this;
        }

        public Builder enterAnimRes(int val) {
            enterAnimRes = val;
            return this;
        }

        public Builder exitAnimRes(int val) {
            exitAnimRes = val;
            return this;
        }

        public Builder options(Bundle val) {
            options = val;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mPostTye != null) {
                bundle.putInt(Keys.M_POST_TYE, mPostTye);
            }

            if (mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }

            if (mSourceTitle != null) {
                bundle.putString(Keys.M_SOURCE_TITLE, mSourceTitle);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, PostActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any existing flags on the intent with the accumulated value.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                // options is passed to startActivity as the activity options Bundle.
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition exists only on Activity, so any other Context skips the
            // animation override.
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

        public boolean hasMPostTye() {
            return !isNull() && bundle.containsKey(Keys.M_POST_TYE);
        }

        /**
         * Returns defVal when the bundle is null or lacks the key.
         */
        public int mPostTye(int defVal) {
            if (isNull()) {
                return defVal;
            }

            return bundle.getInt(Keys.M_POST_TYE, defVal);
        }


        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        public String mSourceId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_SOURCE_ID);
        }


        public boolean hasMSourceTitle() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_TITLE);
        }

        public String mSourceTitle() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_SOURCE_TITLE);
        }


        /**
         * Only keys that are present overwrite target fields, so values already set in the
         * activity survive missing extras. The current mPostTye also serves as the fallback
         * default.
         */
        public void into(PostActivity target) {
            if (hasMPostTye()) {
                target.mPostTye = mPostTye(target.mPostTye);
            }
            if (hasMSourceId()) {
                target.mSourceId = mSourceId();
            }
            if (hasMSourceTitle()) {
                target.mSourceTitle = mSourceTitle();
            }
        }
    }
}
