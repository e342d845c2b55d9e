/*
 * Carries the two string arguments of WorkSheetSignatureBoardActivity through an Intent. Builder
 * collects mEventBusId and mControlId and writes them into a Bundle under fixed keys. It then
 * wraps the Bundle in an Intent with the chosen flags, and start can apply launch options and a
 * transition. On the receiving side, Parser reads the same keys back, and into copies only the
 * keys that are present onto the activity's fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WorkSheetSignatureBoardActivityBundler {
    public static final String TAG = "WorkSheetSignatureBoardActivityBundler";

    public static class Builder {
        private Bundle options;

        private String mEventBusId;

        private String mControlId;

        /**
         * -1 means no animation was chosen, and start skips overridePendingTransition when both
         * values keep it.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        /**
         * Accumulated by addFlag and applied by intent() with setFlags, which replaces any flags
         * the Intent already had.
         */
        private int flags;

        private Builder() {}

        public WorkSheetSignatureBoardActivityBundler.Builder mEventBusId(
                String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public WorkSheetSignatureBoardActivityBundler.Builder mControlId(
                String mControlId) {
            this.mControlId = mControlId;
            return this;
        }

        public WorkSheetSignatureBoardActivityBundler.Builder addFlag(
                int flag) {
            // Bits are OR-ed, so addFlag(1) then addFlag(4) leaves flags at 5, and adding the same
            // flag twice changes nothing.
            this.flags = this.flags | flag;
            return this;
        }

        public WorkSheetSignatureBoardActivityBundler.Builder enterAnimRes(
                int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public WorkSheetSignatureBoardActivityBundler.Builder exitAnimRes(
                int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public WorkSheetSignatureBoardActivityBundler.Builder options(
                Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Null fields are left out instead of stored as null, so Parser's has-methods report them
         * as absent and into leaves the matching target fields untouched.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mEventBusId != null) {
                bundle.putString("m_event_bus_id", this.mEventBusId);
            }
            if (this.mControlId != null) {
                bundle.putString("m_control_id", this.mControlId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetSignatureBoardActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(this.flags);
            return intent;
        }

        public void start(Context context) {
            // With options set, they are passed as the second startActivity argument. Otherwise
            // the plain overload is used.
            if (this.options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), this.options);
            }
            // A transition can be overridden only on an Activity context. It runs when either
            // animation differs from -1 and passes both values as they stand.
            if ((context instanceof Activity)) {
                if ((this.enterAnimRes != -1) || (this.exitAnimRes != -1)) {
                    ((Activity) context).overridePendingTransition(this.enterAnimRes,
                            this.exitAnimRes);
                }
            }
        }
    }

    /**
     * Adds nothing to the state and only guarantees a non-null Bundle, creating one when state is
     * null.
     */
    public static Bundle saveState(WorkSheetSignatureBoardActivity target,
            Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static WorkSheetSignatureBoardActivityBundler.Builder build() {
        return new WorkSheetSignatureBoardActivityBundler.Builder();
    }

    /**
     * A null intent yields a Parser over a null bundle, so isNull is true, every has-method is
     * false and both getters return null.
     */
    public static WorkSheetSignatureBoardActivityBundler.Parser parse(
            Intent intent) {
        if (intent == null) {
            return new WorkSheetSignatureBoardActivityBundler.Parser(
                    (Bundle) null);
        }
        return parse(intent.getExtras());
    }

    public static WorkSheetSignatureBoardActivityBundler.Parser parse(
            Bundle bundle) {
        return new WorkSheetSignatureBoardActivityBundler.Parser(bundle);
    }

    public static void restoreState(WorkSheetSignatureBoardActivity target,
            Bundle state) {

    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey("m_event_bus_id");
        }

        public String mEventBusId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString("m_event_bus_id");
        }

        public boolean hasMControlId() {
            return !isNull() && bundle.containsKey("m_control_id");
        }

        public String mControlId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString("m_control_id");
        }

        /**
         * A field is written only when its key exists, so an absent key keeps whatever value the
         * activity already holds.
         */
        public void into(WorkSheetSignatureBoardActivity target) {


            if (hasMEventBusId()) {
                target.mEventBusId = mEventBusId();
            }


            if (hasMControlId()) {
                target.mControlId = mControlId();
            }

        }
    }

    /**
     * These must match the literals used in Builder.bundle and in Parser. A key changed in one
     * place but not the others would make into skip that argument silently.
     */
    public interface Keys {
        String M_EVENT_BUS_ID = "m_event_bus_id";

        String M_CONTROL_ID = "m_control_id";


    }
}
