/*
 * Builds PostFilterGroupFragment with an empty arguments Bundle. No keys are defined, so
 * Parser.into() copies nothing. PostFilterContainerFragment instead supplies the project and group
 * list through setters after create(). restoreState and saveState store nothing.
 */
package com.lorbedor.presentation.ui.post;

@SuppressWarnings({"SimplifiableIfStatement", "ConstantConditions"})
public class PostFilterGroupFragmentBundler {
    public static void restoreState(PostFilterGroupFragment fragment, android.os.Bundle savedInstanceState) {

    }

    // The only effect is turning a null state into a new empty Bundle.
    public static android.os.Bundle saveState(PostFilterGroupFragment fragment, android.os.Bundle state) {
        if (state == null) {
            state = new android.os.Bundle();
        }
        return state;
    }


    public static Builder build() {
        return new Builder();
    }

    public static final String TAG = "PostFilterGroupFragmentBundler";

    public static class Builder {

        private Builder() {

        }


        public android.os.Bundle bundle() {
            android.os.Bundle bundle = new android.os.Bundle();
            return bundle;
        }

        /**
         * An empty bundle is still set as the fragment's arguments.
         */
        public PostFilterGroupFragment create() {
            PostFilterGroupFragment fragment = new PostFilterGroupFragment();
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


        /**
         * With no keys, there is nothing to copy onto the fragment.
         */
        public void into(PostFilterGroupFragment fragment) {
        }
    }


    public interface Keys {

    }
}
