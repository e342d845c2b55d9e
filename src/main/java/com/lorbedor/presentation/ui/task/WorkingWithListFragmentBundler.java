package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;

import in.workarounds.bundler.annotations.Utils;

/**
 * Builds arguments for WorkingWithListFragment (company, the colleagues working with the user, and
 * the opening class) and reads them back. Each key is written only when its value is non-null.
 */
public class WorkingWithListFragmentBundler {
    public static final String TAG = "WorkingWithListFragmentBundler";

    /**
     * Nothing is saved: a null state is replaced by an empty Bundle, and a given state is returned
     * unchanged.
     */
    public static Bundle saveState(final WorkingWithListFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(final WorkingWithListFragment target, final Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private Company mCompany;
        private TeamWorkMemberCollection mTaskWorkingMembers;
        private Class mFromClass;

        private Builder() {
        }

        public Builder mCompany(Company mCompany) {
            this.mCompany = mCompany;
            return this;
        }

        public Builder mTaskWorkingMembers(TeamWorkMemberCollection mTaskWorkingMembers) {
            this.mTaskWorkingMembers = mTaskWorkingMembers;
            return this;
        }

        public Builder mFromClass(Class mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mCompany != null) {
                bundle.putParcelable(Keys.M_COMPANY, this.mCompany);
            }
            if (this.mTaskWorkingMembers != null) {
                bundle.putParcelable(Keys.M_TASK_WORKING_MEMBERS, this.mTaskWorkingMembers);
            }
            if (this.mFromClass != null) {
                // The Class object is stored through Serializable.
                bundle.putSerializable(Keys.M_FROM_CLASS, this.mFromClass);
            }
            return bundle;
        }

        public WorkingWithListFragment create() {
            WorkingWithListFragment fragment = new WorkingWithListFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    public interface Keys {
        String M_COMPANY = "m_company";
        String M_TASK_WORKING_MEMBERS = "m_task_working_members";
        String M_FROM_CLASS = "m_from_class";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMCompany() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY);
        }

        public Company mCompany() {
            // Returns null both for a missing bundle and for an absent key; hasMCompany tells the
            // two apart.
            if (this.isNull()) return null;
            return bundle.getParcelable(Keys.M_COMPANY);
        }


        public boolean hasMTaskWorkingMembers() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_WORKING_MEMBERS);
        }

        public TeamWorkMemberCollection mTaskWorkingMembers() {
            if (this.isNull()) return null;
            return bundle.getParcelable(Keys.M_TASK_WORKING_MEMBERS);
        }


        public boolean hasMFromClass() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
        }

        public Class mFromClass() {
            if (hasMFromClass()) {
                // If the stored value is not a Class, silentCast returns the given fallback, null,
                // instead of throwing.
                return Utils.silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG);
            }
            return null;
        }


        public void into(final WorkingWithListFragment target) {

            if (hasMCompany()) {
                target.mCompany = mCompany();
            }

            if (hasMTaskWorkingMembers()) {
                target.mTaskWorkingMembers = mTaskWorkingMembers();
            }

            if (hasMFromClass()) {
                target.mFromClass = mFromClass();
            }
        }
    }
}
