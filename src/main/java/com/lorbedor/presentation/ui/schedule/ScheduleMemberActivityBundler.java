/*
 * Builds the Intent that opens ScheduleMemberActivity and reads its extra back. Builder holds the
 * ScheduleDetailVM, intent flags, optional transition animations and start options. intent() sets
 * the bundle() result as extras and applies the flags, and start() launches it. Parser wraps the
 * extras, which are null when the Intent is null, and into() copies the view model onto the
 * activity only when its key is present. saveState and restoreState carry no state.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

public class ScheduleMemberActivityBundler {
    public static final String TAG = "ScheduleMemberActivityBundler";

    public static Bundle saveState(ScheduleMemberActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ScheduleMemberActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent gives a Parser over a null Bundle, and getExtras() can also return null. In
     * both cases isNull() is true and the accessors return null.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public interface Keys {
        String M_SCHEDULE_DETAIL_VM = "m_schedule_detail_vm";
    }

    public static class Builder {
        private ScheduleDetailVM mScheduleDetailVM;

        /**
         * Flags accumulate by bitwise OR, so addFlag(0x1) followed by addFlag(0x4) leaves 0x5.
         * intent() applies them with setFlags, which replaces any flags already on the Intent.
         */
        private int flags;

        /**
         * -1 means "not set", and start() overrides the transition only when at least one of the
         * two animations differs from -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() {
        }

        public Builder mScheduleDetailVM(ScheduleDetailVM mScheduleDetailVM) {
            this.mScheduleDetailVM = mScheduleDetailVM;
            return this;
        }

        public Builder addFlag(int flag) {
            flags |= flag;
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
            if (mScheduleDetailVM != null) {
                bundler.putParcelable(Keys.M_SCHEDULE_DETAIL_VM, mScheduleDetailVM);
            }
            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ScheduleMemberActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The two-argument startActivity is used only when options were supplied. The transition
         * override comes after the launch and applies only when context is an Activity, because
         * overridePendingTransition belongs to Activity.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

        public boolean hasMScheduleDetailVM() {
            return !isNull() && bundle.containsKey(Keys.M_SCHEDULE_DETAIL_VM);
        }

        public ScheduleDetailVM mScheduleDetailVM() {
            if (isNull()) return null;
            // A null Bundle returns null, and getParcelable returns null when the key is absent;
            // otherwise the result is cast to ScheduleDetailVM.
            return (ScheduleDetailVM) bundle.getParcelable(Keys.M_SCHEDULE_DETAIL_VM);
        }

        public void into(ScheduleMemberActivity target) {
            if (hasMScheduleDetailVM()) target.mScheduleDetailVM = mScheduleDetailVM();
        }
    }
}
