/*
 * Packs the launch arguments of SelectWorkSheetControlsActivity into Intent extras and reads them
 * back; the arguments are an id, a Class and a list of worksheet template controls. Builder writes
 * each non-null value under a Keys constant and starts the activity with optional flags, options
 * and transition animations. parse wraps the received extras in a Parser, and into copies each key
 * that is present onto the activity's matching field. The key strings therefore must stay
 * identical between writing and reading. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectWorkSheetControlsActivityBundler {
    public static final String TAG = "SelectWorkSheetControlsActivityBundler";

    /**
     * Extra names written by Builder.bundle and read by the Parser getters.
     */
    public interface Keys {
        String M_ID = "m_id";
        String M_CLASS = "m_class";
        String M_CONTROLS = "m_controls";
    }

    /**
     * Hands back the given bundle, or a new empty one when it is null; no field is saved into it.
     */
    public static Bundle saveState(SelectWorkSheetControlsActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private String mId;
        private Class mClass;
        private ArrayList<WorksheetTemplateControl> mControls;
        private Bundle options;
        private int flags;
        /**
         * -1 means not set; start compares both values against -1 before it touches the
         * transition.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mId(String value) {
            mId = value;
            return this;
        }

        public Builder mClass(Class value) {
            mClass = value;
            return this;
        }

        public Builder mControls(ArrayList<WorksheetTemplateControl> value) {
            mControls = value;
            return this;
        }

        /**
         * Flags accumulate with bitwise OR, and intent applies the total with setFlags.
         */
        public Builder addFlag(int flag) {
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

        public Builder options(Bundle v) {
            this.options = v;
            return this;
        }

        /**
         * Builds a fresh Bundle on each call. Null fields are left out, so the matching Parser
         * has-methods return false for them.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mControls != null) {
                bundle.putParcelableArrayList(Keys.M_CONTROLS, mControls);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectWorkSheetControlsActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The options bundle is passed to startActivity only when one was set.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition is overridden only for an Activity context and only when at least one
            // animation was set. Both stored values are passed as they are.
            if ((context instanceof Activity) && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static void restoreState(SelectWorkSheetControlsActivity target, Bundle bundle) {
    }

    public static Parser parse(Bundle bundle) {

        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser over null, whose has-methods all return false and whose getters
     * return null.
     */
    public static Parser parse(Intent intent) {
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

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Checks that the key exists before reading. silentCast then receives the stored
         * Serializable, the expected type name, a null fallback and TAG.
         */
        public Class mClass() {
            if (!hasMClass()) {
                return null;
            }
            return Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMControls() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROLS);
        }

        public ArrayList<WorksheetTemplateControl> mControls() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList(Keys.M_CONTROLS);
        }

        /**
         * Only keys that are present are copied, so a missing extra leaves the target's existing
         * field value untouched.
         */
        public void into(SelectWorkSheetControlsActivity target) {
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMControls()) {
                target.mControls = mControls();
            }
        }
    }
}
