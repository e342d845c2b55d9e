/*
 * Carries a PostFilter into PostFilterFragment's arguments and back out again. Builder.bundle()
 * puts a non-null filter under Keys.M_POST_FILTER, and create() attaches that bundle to a new
 * fragment. Parser reads the same key, and into() assigns mPostFilter only when the key is
 * present. restoreState is empty, and saveState merely returns a non-null Bundle.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.post.model.PostFilter;

@SuppressWarnings({"SimplifiableIfStatement", "ConstantConditions"})
public class PostFilterFragmentBundler {
    public static void restoreState(PostFilterFragment fragment, android.os.Bundle savedInstanceState) {

    }

    public static android.os.Bundle saveState(PostFilterFragment fragment, android.os.Bundle state) {
        if (state == null) {
            state = new android.os.Bundle();
        }
        return state;
    }


    public static Builder build() {
        return new Builder();
    }

    public static final String TAG = "PostFilterFragmentBundler";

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
            // Leaving the key out for a null filter makes hasMPostFilter() false on the parsing
            // side.
            if (mPostFilter != null) bundle.putParcelable(Keys.M_POST_FILTER, mPostFilter);
            return bundle;
        }

        /**
         * PostFilterContainerFragment creates its root page here, passing its own shared filter.
         */
        public PostFilterFragment create() {
            PostFilterFragment fragment = new PostFilterFragment();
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
            // The Bundle lookup itself yields null when the key is missing.
            if (isNull()) return null; //There is no key and default value was not provided
            PostFilter value = bundle.getParcelable(Keys.M_POST_FILTER);
            return value;
        }


        /**
         * A missing key leaves the fragment's existing mPostFilter untouched.
         */
        public void into(PostFilterFragment fragment) {
            if (hasMPostFilter()) fragment.mPostFilter = mPostFilter();
        }
    }


    public interface Keys {

        String M_POST_FILTER = "m_post_filter";
    }
}
