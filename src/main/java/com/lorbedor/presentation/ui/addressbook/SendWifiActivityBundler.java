/*
 * Writes and reads the launch extras for SendWifiActivity. Builder collects uniqueId, intent
 * flags, launch options and transition animations, stores uniqueId under Keys.UNIQUE_ID, and
 * starts the activity. Parser reads that key back from an Intent or Bundle, and into copies it to
 * the activity's uniqueId field. saveState and restoreState keep nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SendWifiActivityBundler
{
    public static final String TAG = "SendWifiActivityBundler";

    public static class Builder
    {
        private String uniqueId;

        private Bundle options;

        private int flags;

        /**
         * -1 means no animation was set; start overrides the transition only when at least one is
         * set.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Builder()
        {
        }

        public Builder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
                return this;
}
        /**
         * Flags are OR-ed, so repeated calls accumulate: adding two flags sets both bits. intent
         * then applies the total with setFlags.
         */
        public Builder addFlag(int flag)
        {
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes)
        {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes)
        {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options)
        {
            this.options = options;
            return this;
        }

        public Bundle bundle()
        {
            Bundle lBundle = new Bundle();
            // A null uniqueId leaves the key out, so hasUniqueId is false and into leaves the
            // activity's field untouched.
            if (uniqueId != null)
                lBundle.putString(Keys.UNIQUE_ID, uniqueId);
            return lBundle;
        }

        public Intent intent(Context context)
        {
            Intent lIntent = new Intent(context, SendWifiActivity.class);
                    lIntent.putExtras(bundle());
            lIntent.setFlags(flags);
            return lIntent;
        }

        public void start(Context context)
        {
            // The options bundle goes to startActivity only when it was supplied.
            if (options == null)
            {
                context.startActivity(intent(context));
            }
            else
            {
                context.startActivity(intent(context), options);
            }
            // The transition override applies only when the context is an Activity. If only one
            // animation was set, the other is passed as -1.
            if (context instanceof Activity)
                if (enterAnimRes != -1 || exitAnimRes != -1)
                {
                    ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
        }
    }

    public static Builder build()
    {
        return new Builder();
    }

    public static Parser parse(Bundle bundle)
    {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent)
    {
        // A null intent gives a Parser whose isNull is true, so hasUniqueId returns false and
        // uniqueId returns null.
        if (intent == null)
            return new Parser(null);

        return parse(intent.getExtras());
    }

    public static class Parser
    {
        private Bundle bundle;

        private Parser(Bundle bundle)
        {
            this.bundle = bundle;
        }

        public boolean isNull()
        {
            return bundle == null;
        }

        public boolean hasUniqueId()
        {
            return !isNull() && bundle.containsKey(Keys.UNIQUE_ID);
        }
        public String uniqueId()
        {
            if (isNull())
                return null;
        return bundle.getString(Keys.UNIQUE_ID);
        }

        public void into(SendWifiActivity activity)
        {
            // The field is overwritten only when the key is present, so a value already in the
            // field survives if the extra is missing.
            if (hasUniqueId())
            activity.uniqueId = uniqueId();
            }
    }

    public interface Keys
    {
        String UNIQUE_ID = "unique_id";
    }
public static Bundle saveState(SendWifiActivity activity, Bundle state)
        {
        // Returns the given bundle, or a new one if null, with nothing added.
        if (state == null) state = new Bundle();

        return state;
        }

public static void restoreState(SendWifiActivity activity, Bundle savedState)
        {
        // Nothing is restored, whether or not a bundle is given.
        if (savedState == null) return;
        }
}
