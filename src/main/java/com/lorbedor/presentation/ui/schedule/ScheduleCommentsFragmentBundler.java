/*
 * Carries the four arguments of ScheduleCommentsFragment through an Android Bundle. Builder
 * collects the values, bundle() writes only those that are not null, and create() makes the
 * fragment with that bundle as its arguments. Parser reads the same keys back, and into copies
 * only the keys present, so an absent key leaves the fragment's field unchanged. saveState and
 * restoreState store and restore nothing.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

import java.util.ArrayList;

/**
 * Packs and unpacks the arguments of ScheduleCommentsFragment; a key is written only for a value that was set.
 */
public class ScheduleCommentsFragmentBundler {
    public static final String TAG = "ScheduleCommentsFragmentBundler";

    /**
     * Writer and reader use these same keys; changing one on only one side would lose that
     * argument.
     */
    public interface Keys {
        String SCHEDULE_ID = "schedule_id";
        String RECUR_TIME = "recur_time";
        String SCHEDULE_DETAIL_VM = "schedule_detail_vm";
        String M_MEMBERS = "m_members";
    }

    /**
     * Stores nothing; it only makes sure a bundle is returned, creating one when given null.
     */
    public static Bundle saveState(ScheduleCommentsFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Restores nothing, since saveState writes nothing.
     */
    public static void restoreState(ScheduleCommentsFragment target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private String scheduleId;
        private String recurTime;
        private ScheduleDetailVM scheduleDetailVM;
        private ArrayList<Contact> mMembers;

        private Builder() {
        }

        public Builder scheduleId(String value) {
            scheduleId = value;
            return this;
        }

        public Builder recurTime(String value) {
            recurTime = value;
            return this;
        }

        public Builder scheduleDetailVM(ScheduleDetailVM value) {
            scheduleDetailVM = value;
            return this;
        }

        public Builder mMembers(ArrayList<Contact> value) {
            mMembers = value;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null value writes no key, so the matching has method later reports it absent.
            if (scheduleId != null) {
                bundle.putString(Keys.SCHEDULE_ID, scheduleId);
            }
            if (recurTime != null) {
                bundle.putString(Keys.RECUR_TIME, recurTime);
            }
            if (scheduleDetailVM != null) {
                bundle.putParcelable(Keys.SCHEDULE_DETAIL_VM, scheduleDetailVM);
            }
            if (mMembers != null) {
                bundle.putParcelableArrayList(Keys.M_MEMBERS, mMembers);
            }
            return bundle;
        }

        public ScheduleCommentsFragment create() {
            ScheduleCommentsFragment fragment = new ScheduleCommentsFragment();
            // Arguments set before the fragment is attached are what Parser later reads back.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * parse(null) yields a parser whose has methods are all false and whose getters all return
         * null.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasScheduleId() {
            return !isNull() && bundle.containsKey(Keys.SCHEDULE_ID);
        }

        public String scheduleId() {
            // A missing key also gives null here; hasScheduleId tells missing apart from present.
            return isNull() ? null : bundle.getString(Keys.SCHEDULE_ID);
        }

        public boolean hasRecurTime() {
            return !isNull() && bundle.containsKey(Keys.RECUR_TIME);
        }

        public String recurTime() {
            return isNull() ? null : bundle.getString(Keys.RECUR_TIME);
        }

        public boolean hasScheduleDetailVM() {
            return !isNull() && bundle.containsKey(Keys.SCHEDULE_DETAIL_VM);
        }

        public ScheduleDetailVM scheduleDetailVM() {
            return isNull() ? null : bundle.getParcelable(Keys.SCHEDULE_DETAIL_VM);
        }

        public boolean hasMMembers() {
            return !isNull() && bundle.containsKey(Keys.M_MEMBERS);
        }

        public ArrayList<Contact> mMembers() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_MEMBERS);
        }

        /**
         * Only keys present in the bundle overwrite fields, so values already held by the target
         * survive when an argument was not set.
         */
        public void into(ScheduleCommentsFragment target) {
            if (hasScheduleId()) {
                target.scheduleId = scheduleId();
            }
            if (hasRecurTime()) {
                target.recurTime = recurTime();
            }
            if (hasScheduleDetailVM()) {
                target.scheduleDetailVM = scheduleDetailVM();
            }
            if (hasMMembers()) {
                target.mMembers = mMembers();
            }
        }
    }
}
