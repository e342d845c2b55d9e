/*
 * Builds and reads the launch intent for WorkSheetDescDetailActivity, which carries one Parcelable
 * WorksheetTemplateControl under the key "m_control". A caller chains Builder setters and then
 * calls start, intent or bundle; the activity calls parse on its intent and then into to copy the
 * control into its mControl field. Nothing is kept across state saves: saveState only guarantees a
 * non-null Bundle, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class WorkSheetDescDetailActivityBundler {
    public static final String TAG = "WorkSheetDescDetailActivityBundler";

    public static Bundle saveState(WorkSheetDescDetailActivity activity, Bundle state) {
        if (null == state) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(WorkSheetDescDetailActivity activity, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    /**
     * A null intent, or one whose getExtras returns null, gives a Parser over a null bundle, so
     * isNull is true and the getters return null instead of throwing.
     */
    public static Parser parse(Intent intent) {
        if (null == intent) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }

    public interface Keys {
        String M_CONTROL = "m_control";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle savedState) {
            this.bundle = savedState;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        /**
         * Tells a missing key apart from a stored value; into relies on it so that a missing
         * control leaves the activity's current mControl untouched.
         */
        public boolean hasMControl() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL);
        }

        public WorksheetTemplateControl mControl() {
            if (isNull()) {
                return null;
            }
            // The cast assumes that the value under this key is a WorksheetTemplateControl, which
            // is how Builder.bundle stores it; a missing key yields null.
            return (WorksheetTemplateControl) (bundle.getParcelable(Keys.M_CONTROL));
        }

        public void into(WorkSheetDescDetailActivity activity) {
            if (hasMControl()) {
                activity.mControl = mControl();
            }
        }
    }

    public static class Builder {
        private int flags;
        private WorksheetTemplateControl mControl;
        /**
         * -1 means no animation was set; start calls overridePendingTransition if either value
         * differs from -1, so setting only enterAnimRes still makes the call, with exit passed as
         * -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Builder mControl(WorksheetTemplateControl mControl) {
            this.mControl = mControl;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR, so addFlag(A).addFlag(B) gives A|B, and intent()
            // later applies this whole set with setFlags.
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
            Bundle bundle = new Bundle();
            // A null control is left out rather than stored, so on the receiving side hasMControl
            // is false and into skips the field.
            if (this.mControl != null) {
                bundle.putParcelable(Keys.M_CONTROL, this.mControl);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetDescDetailActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        @SuppressLint("NewApi")
        public void start(Context context) {
            // The two-argument startActivity is used only when options were given; the NewApi
            // suppression covers that overload, which needs a newer API level.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // A transition can only be overridden on an Activity, so for any other Context the
            // animation settings have no effect.
            if (context instanceof Activity) {
                if (this.enterAnimRes != -1 || this.exitAnimRes != -1)
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
