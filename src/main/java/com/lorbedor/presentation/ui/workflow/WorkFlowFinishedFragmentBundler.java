/*
 * Handles arguments for WorkFlowFinishedFragment, which takes none: bundle() is always empty,
 * create() attaches it to a new fragment, and restoreState, saveState and Parser.into move no
 * fields. Parser.isNull only reports whether a bundle was given.
 */
package com.lorbedor.presentation.ui.workflow;

import android.os.Bundle;

public class WorkFlowFinishedFragmentBundler {
    public static final String TAG = "WorkFlowFinishedFragmentBundler";

    public static void restoreState(final com.lorbedor.presentation.ui.workflow.WorkFlowFinishedFragment model, Bundle savedState) {
          if (savedState == null) { return; }

    }

    public static Bundle saveState(final com.lorbedor.presentation.ui.workflow.WorkFlowFinishedFragment model, Bundle outState) {
        // A null outState is replaced by a new empty Bundle, so callers always get one back.
        if (outState == null) { outState = new Bundle(); }

        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private Builder() {

        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public WorkFlowFinishedFragment create() {
            WorkFlowFinishedFragment fragment = new WorkFlowFinishedFragment();
            // The empty bundle is still set, so the new fragment's getArguments returns a non-null
            // Bundle.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() { return bundle == null; }
        public void into(com.lorbedor.presentation.ui.workflow.WorkFlowFinishedFragment model) {
        }
    }

    public interface Keys {
    }
}
