/*
 * Passes the activity's three arguments through Intent extras under fixed keys. Builder gathers
 * the values, writes only the non-null ones into a Bundle, and starts the activity with optional
 * flags, launch options and transition animations. Parser reads a bundle or intent and copies into
 * the activity only the keys that are present. saveState and restoreState carry no fields, so
 * after recreation the values come from the intent again.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;

public class WorkSheetCommentActivityBundler {
    /**
     * Builder and Parser both use these keys, so what is written and what is read always match.
     */
    public interface Keys {
        String M_WORK_SHEET_DETAIL = "m_work_sheet_detail";

        String M_EXTENDS_ID = "m_extends_id";

        String M_PROJECT_ID = "m_project_id";
    }

    public static final String TAG = "WorkSheetCommentActivityBundler";

    public static class Parser {
        private Bundle bundle;

        /**
         * The bundle may be null; every accessor checks for that first.
         */
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorkSheetDetail() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_DETAIL);
        }

        /**
         * Returns null both for a null bundle and for a missing key, so use hasMWorkSheetDetail to
         * tell the two apart.
         */
        public WorkSheetDetail mWorkSheetDetail() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_WORK_SHEET_DETAIL);
        }

        public boolean hasMExtendsId() {
            return !isNull() && bundle.containsKey(Keys.M_EXTENDS_ID);
        }

        public String mExtendsId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_EXTENDS_ID);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Copying only present keys leaves any existing field value in place instead of
         * overwriting it with null.
         */
        public void into(WorkSheetCommentActivity target) {
            if (hasMWorkSheetDetail()) {
                target.mWorkSheetDetail = mWorkSheetDetail();
            }
            if (hasMExtendsId()) {
                target.mExtendsId = mExtendsId();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
        }
    }

    public static class Builder {
        /**
         * -1 marks the animation as unset; start overrides the transition only if at least one is
         * set.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private int flags;

        private android.os.Bundle options;

        private WorkSheetDetail mWorkSheetDetail;

        private String mExtendsId;

        private String mProjectId;

        private Builder() {
        }

        public Builder mWorkSheetDetail(WorkSheetDetail mWorkSheetDetail) {
            this.mWorkSheetDetail = mWorkSheetDetail;
            return this;
        }

        public Builder mExtendsId(String mExtendsId) {
            this.mExtendsId = mExtendsId;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        /**
         * Flags are OR-ed together, so repeated calls add up. For example, 0x1 followed by 0x4
         * gives 0x5.
         */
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

        public Builder options(android.os.Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Null values are skipped, so on the reading side the matching has check returns false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkSheetDetail != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_DETAIL, mWorkSheetDetail);
            }
            if (mExtendsId != null) {
                bundle.putString(Keys.M_EXTENDS_ID, mExtendsId);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetCommentActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags, and with no addFlag calls the value is 0.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition can only be overridden on an Activity context; if only one animation
            // was set, the other is passed on as -1.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * Writes nothing; it returns the given state, or a new empty bundle when the state is null.
     */
    public static Bundle saveState(WorkSheetCommentActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(WorkSheetCommentActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a parser over a null bundle, whose has checks return false and whose
        // getters return null.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }
}
