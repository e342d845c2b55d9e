/*
 * Builds the launch intent for SelectTimeZoneActivity and reads it back. Builder collects an
 * optional zone, intent flags, transition animations and start options. bundle() writes the zone
 * under the Keys constant only when it is non-null. Parser reads the extras, and into() copies the
 * zone onto the activity's field. saveState and restoreState keep no fields, so the picked zone is
 * not written to saved state here.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.LocalTimeZone;

public class SelectTimeZoneActivityBundler {
    public static final String TAG = "SelectTimeZoneActivityBundler";

    public static Bundle saveState(SelectTimeZoneActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(SelectTimeZoneActivity target, Bundle state) {
    }

    public interface Keys {
        String M_SELECTED_TIME_ZONE = "m_selected_time_zone";
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private LocalTimeZone mSelectedTimeZone;

        private int flags;

        /**
         * -1 means no animation. If either one is set, start passes both, so the unset one goes
         * through as -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {

        }

        public Builder mSelectedTimeZone(LocalTimeZone mSelectedTimeZone) {
            this.mSelectedTimeZone = mSelectedTimeZone;
            return this;
        }

        public Builder addFlag(int flag) {
            // Bits are OR-ed in, so repeated calls add up flags.
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mSelectedTimeZone != null) {
                bundle.putParcelable(Keys.M_SELECTED_TIME_ZONE, mSelectedTimeZone);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectTimeZoneActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the bits gathered so far; 0 when addFlag
            // was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Transitions can only be overridden on an Activity; other contexts start without
            // them.
            if (context instanceof Activity
                    && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static Parser parse(Bundle extras){
        return new Parser(extras);
    }

    public static Parser parse(Intent intent){
        // A null intent gives a parser for which hasMSelectedTimeZone is false and
        // mSelectedTimeZone returns null.
        if (intent == null) {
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

        public boolean hasMSelectedTimeZone() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_TIME_ZONE);
        }

        public LocalTimeZone mSelectedTimeZone() {
            if(isNull()) return null;
            return (LocalTimeZone)bundle.getParcelable(Keys.M_SELECTED_TIME_ZONE);
        }

        public void into(SelectTimeZoneActivity target) {
            // When the key is absent the field keeps its existing value instead of being set to
            // null.
            if (hasMSelectedTimeZone()) {
                target.mSelectedTimeZone = mSelectedTimeZone();
            }
        }
    }
}
