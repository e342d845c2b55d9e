/*
 * Carries the launch arguments of the department contact screen through an Intent. Builder
 * collects the department and project id, along with intent flags, optional start options and
 * transition animations. It writes the non-null values into a Bundle under the Keys names and
 * starts the activity. Parser reads the same keys back from an intent or bundle, and into copies
 * them onto the activity's fields. saveState and restoreState keep nothing across a state restore.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.SelectDepartment;

public class DepartmentContactListActivityBundler {
    public static final String TAG = "DepartmentContactListActivityBundler";

    /**
     * Builder and Parser both use these strings, so they must stay identical on both sides.
     */
    public interface Keys {
        String M_DEPARTMENT = "m_department";
        String M_PROJECT_ID = "m_project_id";
    }

    /**
     * Returns the given bundle, or a new empty one when it is null, without writing any field.
     */
    public static Bundle saveState(DepartmentContactListActivity input, Bundle savedState) {
        if (savedState == null) {
            savedState = new Bundle();
        }

        return savedState;
    }

    public static void restoreState(DepartmentContactListActivity target, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null intent yields a Parser over no bundle, whose getters return null and whose has-checks
     * return false.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private SelectDepartment mDepartment;
        private String mProjectId;

        /**
         * addFlag ORs the flags together; for example, adding 0x1 and then 0x4 gives 0x5.
         */
        private int flags;
        /**
         * A value of -1 means no animation was chosen, and start overrides the transition only
         * when at least one of the two values differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() {
        }

        public Builder mDepartment(SelectDepartment mDepartment) {
            this.mDepartment = mDepartment;

            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;

            return this;
        }

        public Builder addFlag(int flagToAdd) {
            this.flags |= flagToAdd;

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
         * Null values are left out, so the Parser's has-checks report them as absent rather than
         * as present with a null value.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();

            if (mDepartment != null) {
                bundler.putParcelable(Keys.M_DEPARTMENT, mDepartment);
            }
            if (mProjectId != null) {
                bundler.putString(Keys.M_PROJECT_ID, mProjectId);
            }

            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, DepartmentContactListActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the accumulated value instead of adding to
            // them.
            intent.setFlags(flags);

            return intent;
        }

        /**
         * With options set, the two-argument startActivity passes them along; otherwise the plain
         * overload is used.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Transitions can only be overridden on an Activity, so for any other context the
            // animation settings are ignored. If only one animation is set, the other is passed as
            // -1.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

        public boolean hasMDepartment() {
            return !isNull() && bundle.containsKey(Keys.M_DEPARTMENT);
        }

        public SelectDepartment mDepartment() {
            if (isNull()) {
                return null;
            }

            return (SelectDepartment) bundle.getParcelable(Keys.M_DEPARTMENT);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Only keys that are present are copied, so fields missing from the bundle keep their
         * current values instead of being set to null.
         */
        public void into(DepartmentContactListActivity input) {
            if (hasMDepartment()) {
                input.mDepartment = mDepartment();
            }
            if (hasMProjectId()) {
                input.mProjectId = mProjectId();
            }
        }
    }
}
