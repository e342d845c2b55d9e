/*
 * Passes a PostFilter to PostFilterContainerFragment through its arguments Bundle.
 * Builder.create() makes the fragment and sets its arguments from bundle(), which stores the
 * filter under Keys.M_POST_FILTER only when it is non-null. parse() and Parser.into() read it back
 * onto the fragment's mPostFilter field when the key is present. restoreState does nothing, and
 * saveState only ensures a non-null Bundle.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.post.model.PostFilter;

@SuppressWarnings({"SimplifiableIfStatement", "ConstantConditions"})
public class PostFilterContainerFragmentBundler {
    public static void restoreState(PostFilterContainerFragment fragment, android.os.Bundle savedInstanceState) {

    }

    // No fields are written; the bundle is only made non-null for the caller.
    public static android.os.Bundle saveState(PostFilterContainerFragment fragment, android.os.Bundle state) {
        if (state == null) {
            state = new android.os.Bundle();
        }
        return state;
    }


    public static Builder build() {
        return new Builder();
    }

    public static final String TAG = "PostFilterContainerFragmentBundler";

    public static class Builder {
        private PostFilter mPostFilter;

        private Builder() {

        }

        public Builder mPostFilter(PostFilter mPostFilter) {
            this.mPostFilter = mPostFilter;
            return this;
        }


        public android.os.Bundle bundle() {
            android.os.Bundle bundle = new android.os.Bundle();
            // A null filter leaves the key absent, so into() keeps the fragment's own new
            // PostFilter() default.
            if (mPostFilter != null) bundle.putParcelable(Keys.M_POST_FILTER, mPostFilter);
            return bundle;
        }

        /**
         * Arguments are attached to the new fragment, where a later parse(getArguments()) can read
         * them.
         */
        public PostFilterContainerFragment create() {
            PostFilterContainerFragment fragment = new PostFilterContainerFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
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

        public boolean hasMPostFilter() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_POST_FILTER);
        }
        public PostFilter mPostFilter() {
            if (isNull()) return null; //There is no key and default value was not provided
            PostFilter value = bundle.getParcelable(Keys.M_POST_FILTER);
            return value;
        }


        /**
         * The field is overwritten only when the key exists, even if the stored value is null.
         */
        public void into(PostFilterContainerFragment fragment) {
            if (hasMPostFilter()) fragment.mPostFilter = mPostFilter();
        }
    }


    public interface Keys {

        String M_POST_FILTER = "m_post_filter";
    }
}
