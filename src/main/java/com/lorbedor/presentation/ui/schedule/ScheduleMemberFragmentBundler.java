/*
 * Carries the fragment's one argument, mScheduleDetailVM, through a Bundle. Builder stores it
 * under a fixed key and create attaches that bundle as the new fragment's arguments; Parser reads
 * it back, and into copies it to the fragment only when the key is present. saveState and
 * restoreState keep no fields, returning the given bundle or a new empty one.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

//auto generated, please do not change!
public class ScheduleMemberFragmentBundler {

    public static final String TAG = "ScheduleMemberFragmentBundler";

    public interface Keys {
        /**
         * The same key is used by bundle() to write and by the Parser to read, so changing it on
         * one side alone breaks the argument.
         */
        String M_SCHEDULE_DETAIL_VM = "m_schedule_detail_vm";
    }

    public static Bundle saveState(ScheduleMemberFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ScheduleMemberFragment target, Bundle state) {}

    public static Builder build(){
        return new Builder();
    }

    public static class Builder{

        private ScheduleDetailVM mScheduleDetailVM;

        private Builder() {}

        public Builder mScheduleDetailVM(ScheduleDetailVM mScheduleDetailVM) {
            this.mScheduleDetailVM = mScheduleDetailVM;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null value is left out entirely, so hasMScheduleDetailVM reports false and into
            // leaves the fragment's field unchanged.
            if(this.mScheduleDetailVM != null){
                bundle.putParcelable(Keys.M_SCHEDULE_DETAIL_VM, mScheduleDetailVM);
            }
            return bundle;
        }

        public ScheduleMemberFragment create() {
            ScheduleMemberFragment fragment = new ScheduleMemberFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
    public static class Parser{
        private Bundle bundle;
        private Parser(Bundle bundle){
            this.bundle = bundle;
        }
        /**
         * A null bundle makes hasMScheduleDetailVM false and mScheduleDetailVM return null instead
         * of throwing.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMScheduleDetailVM() {
            return !isNull() && bundle.containsKey(Keys.M_SCHEDULE_DETAIL_VM);
        }

        public ScheduleDetailVM mScheduleDetailVM() {
            if(isNull())
                return null;
            return (ScheduleDetailVM) bundle.getParcelable(Keys.M_SCHEDULE_DETAIL_VM);
        }

        public void into(ScheduleMemberFragment target) {
            // Checking the key first keeps an absent argument from overwriting a value already in
            // the field.
            if (hasMScheduleDetailVM()) {
                target.mScheduleDetailVM = mScheduleDetailVM();
            }
        }

    }


}
