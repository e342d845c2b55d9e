/*
 * Carries a single WorksheetTemplateControl to SetWorkSheetAttachmentInputTypeActivity in an
 * Intent's extras. A Builder from build() stores the control as a Parcelable under Keys.M_CONTROL,
 * then either returns an explicit Intent or starts the activity itself. On the receiving side,
 * parse(...) wraps the extras, and into(activity) copies the control onto mControl when the key
 * exists. saveState and restoreState keep nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class SetWorkSheetAttachmentInputTypeActivityBundler {
    public static final String TAG = "SetWorkSheetAttachmentInputTypeActivityBundler";
    /**
     * Returns outState unchanged, or a new Bundle when it is null; nothing is written to it.
     */
    public static Bundle saveState(final SetWorkSheetAttachmentInputTypeActivity activity, final Bundle outState) {
        final Bundle state = outState == null ? new Bundle() : outState;
        return state;
    }
    public static void restoreState(final SetWorkSheetAttachmentInputTypeActivity activity, final Bundle state) {
    }
    public static Builder build() {
        return new Builder();
    }
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
    public static Parser parse(Intent intent) {
        // A null intent, or one without extras, gives a Parser over null, where hasMControl is
        // false and mControl() returns null.
        return (intent == null) ? new Parser(null) : parse(intent.getExtras());
    }
    public interface Keys {
        String M_CONTROL = "m_control";
    }
    public static class Parser {
        private Bundle bundle;
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }
        public boolean isNull() {
            return bundle == null;
        }
        public boolean hasMControl() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL);
        }
        public WorksheetTemplateControl mControl() {
            return isNull() ? null : ((WorksheetTemplateControl) bundle.getParcelable(Keys.M_CONTROL));
        }
        /**
         * Leaves activity.mControl untouched when the key is absent, so a missing extra never
         * overwrites the field with null.
         */
        public void into(final SetWorkSheetAttachmentInputTypeActivity activity) {
            if (hasMControl()) {
                activity.mControl = mControl();
            }
        }
    }
    public static class Builder {
        private WorksheetTemplateControl mControl;
        private int flags;
        /**
         * -1 means unset; start() calls overridePendingTransition only when the context is an
         * Activity and at least one of these two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;
        private Builder() {
        }
        public Builder mControl(final WorksheetTemplateControl mControl) {
            this.mControl = mControl;
            return this;
        }
        public Builder addFlag(final int flag) {
            // Bits accumulate, e.g. adding 0x10 and then 0x20 gives 0x30; intent() then sets
            // exactly these flags.
            this.flags |= flag;
            return this;
        }
        public Builder enterAnimRes(final int res) {
            this.enterAnimRes = res;
            return this;
        }
        public Builder exitAnimRes(final int res) {
            this.exitAnimRes = res;
            return this;
        }
        public Builder options(final Bundle options) {
            this.options = options;
            return this;
        }
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null control adds no key, so the receiving Parser reports hasMControl as false.
            if (mControl != null) {
                bundle.putParcelable(Keys.M_CONTROL, mControl);
            }
            return bundle;
        }
        public Intent intent(Context context) {
            final Intent intent = new Intent(context, SetWorkSheetAttachmentInputTypeActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }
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
}
