/*
 * Writes and reads the launch extras for UsingLinksActivity. Builder gathers mSourceId, intent
 * flags, launch options and transition animations, stores mSourceId under Keys.M_SOURCE_ID, and
 * starts the activity. Parser reads that key back from an Intent or Bundle, and into copies it
 * into the activity's public mSourceId field. saveState and restoreState store and restore
 * nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class UsingLinksActivityBundler
{
    public static final String TAG = "UsingLinksActivityBundler";

    public static class Builder
    {
        private String mSourceId;

        private Bundle options;

        private int flags;

        /**
         * -1 marks an animation as unset; start overrides the transition only when at least one is
         * set.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Builder()
        {
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
                return this;
}
        /**
         * Each call ORs another flag in, so adding two flags sets both bits. intent then applies
         * the total with setFlags.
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
            // Leaving out a null mSourceId means hasMSourceId is false later and into leaves the
            // activity field untouched.
            if (mSourceId != null)
                lBundle.putString(Keys.M_SOURCE_ID, mSourceId);
            return lBundle;
        }

        public Intent intent(Context context)
        {
            Intent lIntent = new Intent(context, UsingLinksActivity.class);
                    lIntent.putExtras(bundle());
            lIntent.setFlags(flags);
            return lIntent;
        }

        public void start(Context context)
        {
            // The options bundle reaches startActivity only when one was supplied.
            if (options == null)
            {
                context.startActivity(intent(context));
            }
            else
            {
                context.startActivity(intent(context), options);
            }
            // Only an Activity context can override the transition. If just one animation was set,
            // the other is passed as -1.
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
        // A null intent yields a Parser whose isNull is true, so hasMSourceId returns false and
        // mSourceId returns null.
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

        public boolean hasMSourceId()
        {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }
        public String mSourceId()
        {
            if (isNull())
                return null;
        return bundle.getString(Keys.M_SOURCE_ID);
        }

        public void into(UsingLinksActivity activity)
        {
            // The assignment happens only when the key exists, so a missing extra leaves any
            // existing field value in place.
            if (hasMSourceId())
            activity.mSourceId = mSourceId();
            }
    }

    public interface Keys
    {
        String M_SOURCE_ID = "m_source_id";
    }
public static Bundle saveState(UsingLinksActivity activity, Bundle state)
        {
        // Returns the given bundle, or a new one if null, without adding anything.
        if (state == null) state = new Bundle();

        return state;
        }

public static void restoreState(UsingLinksActivity activity, Bundle savedState)
        {
        // Nothing is restored from the bundle in either case.
        if (savedState == null) return;
        }
}
