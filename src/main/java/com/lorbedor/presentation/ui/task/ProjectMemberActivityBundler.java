/*
 * Builds the intent that starts ProjectMemberActivity and reads its one extra back. The project id
 * is stored under the key "project_id" only when it is non-null. Parser then copies it into the
 * activity's projectId field only when that key exists. restoreState and saveState carry no
 * fields, so the activity keeps no saved state of its own through them.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectMemberActivityBundler {

    public static Builder build() {
        return new Builder();
    }

    public static final String TAG = "ProjectMemberActivityBundler";

    public static void restoreState(ProjectMemberActivity instance, Bundle savedInstanceState) {
    }

    public static Bundle saveState(ProjectMemberActivity instance, Bundle outState) {
        // A null outState gets a new empty Bundle, so callers always receive a bundle back.
        if (outState == null) outState = new Bundle();
        return outState;
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            // A missing intent produces a parser over null: isNull is true, projectId returns null
            // and into changes nothing.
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

        public boolean hasProjectId() {
            return !isNull() && bundle.containsKey(Keys.PROJECT_ID);
        }

        public String projectId() {
            return isNull() ? null : bundle.getString(Keys.PROJECT_ID);
        }

        public void into(ProjectMemberActivity instance) {
            if (hasProjectId()) {
                // When the key is absent the field keeps its current value rather than being set
                // to null.
                instance.projectId = projectId();
            }
        }
    }

    public static interface Keys {
        String PROJECT_ID = "project_id";
    }

    public static class Builder {
        private String projectId;
        private int flags;
        /**
         * -1 means no animation was chosen; start overrides the transition only when at least one
         * of the two is set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Builder projectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder addFlag(int flags) {
            // Flags add up: addFlag(a) then addFlag(b) stores a | b, and none are ever removed.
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

        public Bundle bundle() {
            Bundle bundler = new Bundle();

            // With a null id the key is left out, so hasProjectId on the receiving side returns
            // false.
            if (projectId != null) {
                bundler.putString(Keys.PROJECT_ID, projectId);
            }

            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ProjectMemberActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null)
                context.startActivity(intent(context));
            else
                context.startActivity(intent(context), options);

            // Only an Activity context can override the transition; with enterAnimRes set and
            // exitAnimRes left at -1, both values are passed as they stand.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
