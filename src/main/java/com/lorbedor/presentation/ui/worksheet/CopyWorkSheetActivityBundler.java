/*
 * Packs and unpacks the three optional string ids that CopyWorkSheetActivity reads from its launch
 * intent. Builder collects the values, puts only the non-null ones into a Bundle under the Keys
 * names, and starts the activity with its flags, options and transition. Parser reads the same
 * keys back, and into copies only the keys that are present onto the activity. saveState and
 * restoreState carry no fields, so nothing beyond the intent extras is restored.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CopyWorkSheetActivityBundler {

    public static Bundle saveState(CopyWorkSheetActivity target, Bundle state) {
        Bundle bundle = state;
        // A null state yields a fresh empty bundle, so callers always get a non-null Bundle back.
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static Builder build() {
        return new Builder();
    }

public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle, whose has methods return false and
        // whose getters return null.
        if (intent == null) {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    public static void restoreState(CopyWorkSheetActivity target, Bundle state) {
    }

public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

    public boolean isNull() {
        return bundle == null;
}

    public boolean hasMWorkSheetId() {
        return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
        if (isNull()) {
            return null;
        }

        return bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMAppId() {
        return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
        if (isNull()) {
            return null;
        }

        return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMSectiolId() {
        return !isNull() && bundle.containsKey(Keys.M_SECTIOL_ID);
    }

    public String mSectiolId() {
        if (isNull()) {
            return null;
        }

        return bundle.getString(Keys.M_SECTIOL_ID);
    }

    /**
     * Only keys present in the bundle are copied, so an absent key leaves the activity's existing
     * field value untouched instead of overwriting it with null.
     */
    public void into(CopyWorkSheetActivity target) {

            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }

            if (hasMAppId()) {
                target.mAppId = mAppId();
            }

            if (hasMSectiolId()) {
                target.mSectiolId = mSectiolId();
            }
  }
}

public static class Builder {

        private String mWorkSheetId;
        private String mAppId;
        private String mSectiolId;

        private int flags;
        /**
         * -1 marks an animation as not set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() {
        }

    public Builder mWorkSheetId(String mWorkSheetId) {
        this.mWorkSheetId = mWorkSheetId;
        return this;
    }

    public Builder mAppId(String mAppId) {
        this.mAppId = mAppId;
        return this;
    }

    public Builder mSectiolId(String mSectiolId) {
        this.mSectiolId = mSectiolId;
        return this;
    }

    public Builder addFlag(int flag) {
        // Flags accumulate by OR; for example, addFlag(0x1) followed by addFlag(0x4) gives 0x5.
        this.flags |= flag;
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

    // Null ids are left out, so the matching has check on the parsing side returns false.
    if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
    }

    if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
    }

    if (mSectiolId != null) {
        bundle.putString(Keys.M_SECTIOL_ID, mSectiolId);
    }

        return bundle;
    }

    public Intent intent(Context context) {
        Intent intent = new Intent(context, CopyWorkSheetActivity.class);
        intent.putExtras(bundle());
        // setFlags replaces the intent's flags with the accumulated value rather than adding to
        // them.
        intent.setFlags(flags);
        return intent;
    }

    public void start(Context context) {
        if (options == null) {
            context.startActivity(intent(context));
        } else {
            context.startActivity(intent(context), options);
        }

        // Transitions can only be overridden on an Activity, and only when at least one animation
        // was set.
        if (context instanceof Activity) {
            if (enterAnimRes != -1 || exitAnimRes != -1) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}

public static final String TAG = "CopyWorkSheetActivityBundler";

 /**
  * Key names shared by Builder and Parser; renaming one stops extras written under the old name
  * from being read.
  */
 public interface Keys {

    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_APP_ID = "m_app_id";

    String M_SECTIOL_ID = "m_sectiol_id";
}
}
