/*
 * Passes the schedule id, recurrence time and detail view model into ScheduleCommentFilesFragment
 * as its arguments Bundle. Builder collects the values, and create() returns a new fragment with
 * bundle() set as its arguments. Parser reads such a bundle back, and its into() copies each
 * present value onto the fragment's package-private fields. A null value is never written, so its
 * key is absent and the matching fragment field keeps its earlier value. saveState adds nothing to
 * the state bundle and restoreState reads nothing.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

@SuppressWarnings({"unused", "UnnecessaryInterfaceModifier"})
public class ScheduleCommentFilesFragmentBundler {
    public static final String TAG = "ScheduleCommentFilesFragmentBundler";

    // Returns state as given, or a new empty Bundle if it is null.
    public static Bundle saveState(ScheduleCommentFilesFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(ScheduleCommentFilesFragment target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    // Accepts null; the resulting Parser reports isNull() and returns null from every getter.
    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    public interface Keys {
        String M_SCHEDULE_ID = "m_schedule_id";
        String M_RECUR_TIME = "m_recur_time";
        String M_SCHEDULE_DETAIL_VM = "m_schedule_detail_vm";
    }

    public static class Builder {
        private String mScheduleId;

        private String mRecurTime;

        private ScheduleDetailVM mScheduleDetailVM;

        private Builder() {
        }

        public Builder mScheduleId(final String value) {
            mScheduleId = value;

            return this;
        }

        public Builder mRecurTime(final String value) {
            mRecurTime = value;

            return this;
        }

        public Builder mScheduleDetailVM(final ScheduleDetailVM value) {
            mScheduleDetailVM = value;

            return this;
        }

        /**
         * Makes a fresh Bundle per call; setting only mScheduleId, for example, gives a bundle
         * with the single key m_schedule_id.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mScheduleId != null) {
                bundle.putString(Keys.M_SCHEDULE_ID, mScheduleId);
            }

            if (mRecurTime != null) {
                bundle.putString(Keys.M_RECUR_TIME, mRecurTime);
            }

            if (mScheduleDetailVM != null) {
                bundle.putParcelable(Keys.M_SCHEDULE_DETAIL_VM, mScheduleDetailVM);
            }

            return bundle;
        }

        /**
         * Each call makes a new fragment with its own arguments bundle, set before the fragment
         * reaches the caller, since a Fragment's arguments cannot be replaced once its state is
         * saved.
         */
        public ScheduleCommentFilesFragment create() {
            ScheduleCommentFilesFragment fragment = new ScheduleCommentFilesFragment();

            fragment.setArguments(bundle());

            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMScheduleId() {
            return !isNull() && this.bundle.containsKey(Keys.M_SCHEDULE_ID);
        }

        /**
         * Returns null for a missing bundle and for a missing key alike; hasMScheduleId
         * distinguishes the two.
         */
        public String mScheduleId() {
            if (isNull()) {
                return null;
            }

            return this.bundle.getString(Keys.M_SCHEDULE_ID);
        }

        public boolean hasMRecurTime() {
            return !isNull() && this.bundle.containsKey(Keys.M_RECUR_TIME);
        }

        public String mRecurTime() {
            if (isNull()) {
                return null;
            }

            return this.bundle.getString(Keys.M_RECUR_TIME);
        }

        public boolean hasMScheduleDetailVM() {
            return !isNull() && this.bundle.containsKey(Keys.M_SCHEDULE_DETAIL_VM);
        }

        public ScheduleDetailVM mScheduleDetailVM() {
            if (isNull()) {
                return null;
            }

            return this.bundle.getParcelable(Keys.M_SCHEDULE_DETAIL_VM);
        }

        /**
         * Only present keys are copied. A bundle with m_schedule_id but no m_recur_time sets
         * target.mScheduleId and leaves target.mRecurTime unchanged. A key present with a null
         * value still copies null.
         */
        public void into(ScheduleCommentFilesFragment target) {
            if (hasMScheduleId()) {
                target.mScheduleId = mScheduleId();
            }

            if (hasMRecurTime()) {
                target.mRecurTime = mRecurTime();
            }

            if (hasMScheduleDetailVM()) {
                target.mScheduleDetailVM = mScheduleDetailVM();
            }
        }
    }
}
