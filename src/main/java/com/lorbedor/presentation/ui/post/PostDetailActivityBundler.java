/*
 * Moves a post id and a Post between an Intent or Bundle and PostDetailActivity's fields. Builder
 * collects the values plus intent flags, animation resources and launch options; bundle() writes
 * the non-null values under Keys, intent() wraps them for PostDetailActivity, and start() launches
 * it. On the receiving side, parse() wraps the extras in a Parser, whose into() copies only the
 * keys present onto the activity. restoreState keeps no state, and saveState only guarantees a
 * non-null Bundle.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.data.model.net.post.Post;

@SuppressWarnings({"SimplifiableIfStatement", "ConstantConditions"})
public class PostDetailActivityBundler {
    public static void restoreState(PostDetailActivity activity, android.os.Bundle savedInstanceState) {

    }

    // Hands back the given bundle unchanged, or a new empty one when it is null, so callers always
    // receive a non-null Bundle.
    public static android.os.Bundle saveState(PostDetailActivity activity, android.os.Bundle state) {
        if (state == null) {
            state = new android.os.Bundle();
        }
        return state;
    }


    public static Builder build() {
        return new Builder();
    }

    public static final String TAG = "PostDetailActivityBundler";

    public static class Builder {
        private String mPostId;

        private Post mPost;

        private Builder() {

        }

        public Builder mPostId(String mPostId) {
            this.mPostId = mPostId;
            return this;
        }

        public Builder mPost(Post mPost) {
            this.mPost = mPost;
            return this;
        }


        private int flags;

        /**
         * Flags are ORed together, so repeated calls accumulate: 0x1 then 0x4 gives 0x5. intent()
         * applies them with setFlags, which replaces any flags already on the intent.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        /**
         * -1 marks an animation as unset; start() overrides the transition only when at least one
         * of the two is set.
         */
        private int enterAnimRes = -1, exitAnimRes = -1;
        private android.os.Bundle options;
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(android.os.Bundle options) {
            this.options = options;
            return this;
        }

        public android.os.Bundle bundle() {
            android.os.Bundle bundle = new android.os.Bundle();
            // Null values are skipped, so the Parser's has checks report them as absent rather
            // than as present with a null value.
            if (mPostId != null) bundle.putString(Keys.M_POST_ID, mPostId);
            if (mPost != null) bundle.putParcelable(Keys.M_POST, mPost);
            return bundle;
        }

        public android.content.Intent intent(android.content.Context context) {
            android.content.Intent intent = new android.content.Intent(context, PostDetailActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(this.flags);
            return intent;
        }

        public void start(android.content.Context context) {
            // Launch options are passed to startActivity only when they were supplied.
            if(options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (enterAnimRes != -1 || exitAnimRes != -1) {
                // The transition override needs an Activity, so any other Context launches with
                // the default animation.
                if (context instanceof android.app.Activity) {
                    ((android.app.Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    public static Parser parse(android.content.Intent intent) {
        // A null intent yields a Parser over a null bundle, whose has methods return false and
        // whose getters return null.
        if (intent == null) return parse((android.os.Bundle) null);
        return parse(intent.getExtras());
    }

    public static Parser parse(android.os.Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private android.os.Bundle bundle;

        private Parser(android.os.Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMPostId() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_POST_ID);
        }
        public String mPostId() {
            if (isNull()) return null; //There is no key and default value was not provided
            String value = bundle.getString(Keys.M_POST_ID);
            return value;
        }

        public boolean hasMPost() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_POST);
        }
        public Post mPost() {
            if (isNull()) return null; //There is no key and default value was not provided
            Post value = bundle.getParcelable(Keys.M_POST);
            return value;
        }


        /**
         * Only keys present in the bundle are copied, so a missing key leaves the activity's
         * existing field value in place.
         */
        public void into(PostDetailActivity activity) {
            if (hasMPostId()) activity.mPostId = mPostId();
            if (hasMPost()) activity.mPost = mPost();
        }
    }


    // Key strings shared by Builder and Parser; renaming one stops extras written under the old
    // name from being read.
    public interface Keys {

        String M_POST_ID = "m_post_id";

        String M_POST = "m_post";
    }
}
