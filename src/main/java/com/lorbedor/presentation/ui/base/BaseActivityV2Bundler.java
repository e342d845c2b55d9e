/*
 * Builds and reads the extras for launching BaseActivityV2. Builder collects intent flags, an
 * optional options bundle and a pair of transition animations. intent() turns these into an
 * explicit intent with an extras bundle, and start() launches it, then applies the transition when
 * the context is an Activity. parse() wraps either a Bundle or an intent's extras in a Parser,
 * whose isNull() reports whether any bundle was found. saveState always hands back a usable
 * Bundle.
 */
package com.lorbedor.presentation.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BaseActivityV2Bundler
{
    public final static String TAG = BaseActivityV2Bundler.class.getSimpleName();

    public interface Keys
    {
    }

    public static BaseActivityV2Bundler.Builder build()
    {
        return new Builder();
    }

    public static BaseActivityV2Bundler.Parser parse(Bundle bundle)
    {
        return new Parser(bundle);
    }

    public static BaseActivityV2Bundler.Parser parse(Intent intent)
    {
        // A null intent yields a Parser over a null bundle rather than throwing, so callers test
        // isNull() instead.
        if (intent == null) { return new Parser(null); }
        return parse(intent.getExtras());
    }

    public static Bundle saveState(BaseActivityV2 target, Bundle state)
    {
        // Replacing a null state with a fresh Bundle means callers always get a non-null result.
        if (state == null) { state = new Bundle(); }
        return state;
    }

    public static void restoreState(BaseActivityV2 target, Bundle state)
    {
    }

    static public class Parser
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
        public void into(BaseActivityV2 target)
        {
        }
    }

    public static class Builder
    {
        private Bundle       options;
        private int       flags;
        /**
         * -1 means "not set"; start() overrides the transition only when at least one of the two
         * was changed.
         */
        private int enterAnimRes =-1;
        private int exitAnimRes =-1;

        private Builder(){}
        public Builder addFlag(int flag)
        {
            // Flags are OR-ed together, so addFlag(FLAG_ACTIVITY_NEW_TASK) followed by
            // addFlag(FLAG_ACTIVITY_CLEAR_TOP) leaves both bits set.
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes){
        	this.enterAnimRes = enterAnimRes;
        	return this;
        }

        public Builder exitAnimRes(int exitAnimRes){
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
        	Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context)
        {
            Intent i = new Intent(context, BaseActivityV2.class);
            i.putExtras(bundle());
            // setFlags replaces whatever flags the intent had with the accumulated set.
            i.setFlags(flags);
            return i;
        }
        public void start(Context context)
        {
            if (options == null)
            {
                context.startActivity(intent(context));
            }
            else
            {
                context.startActivity(intent(context),options);
            }
            
            // overridePendingTransition exists only on Activity and affects the transition just
            // started, so it must follow startActivity. If only one resource was set, the other is
            // passed through as -1.
            if( context instanceof Activity){
            	if(enterAnimRes!=-1 || exitAnimRes!=-1){
            		((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

}
