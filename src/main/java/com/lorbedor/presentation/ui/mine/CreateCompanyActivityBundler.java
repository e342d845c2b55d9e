/*
 * Carries the mIsNew flag of CreateCompanyActivity through intents and saved state. Builder
 * collects the flag, intent flags, options and transition animations, then starts the activity. On
 * the receiving side Parser reads the extra and into copies it onto the activity. saveState and
 * restoreState carry the flag across recreation under a separate key.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CreateCompanyActivityBundler {
    public static final String TAG = "CreateCompanyActivityBundler";
    public static Bundle saveState(final CreateCompanyActivity activity, Bundle state){
        // Writes into the caller's Bundle when one is given, otherwise into a new one.
        Bundle outState = null==state ? new Bundle() : state;
        outState.putBoolean("mIsNew", activity.mIsNew);
        return outState;
    }
    public static void restoreState(final CreateCompanyActivity activity, final Bundle savedState){
        if(null==savedState) return;
        // A missing key keeps the activity's current value as the default.
        activity.mIsNew = savedState.getBoolean("mIsNew", activity.mIsNew);
    }


    /** Intent extra keys */
    public interface Keys {
        String M_IS_NEW = "m_is_new";
    }

    /** Creates a Builder that collects the extras and starts the activity */
    public static Builder build(){
        return new Builder();
    }

    public static class Builder {

        /**
         * Boxed so an unset flag stays null and is left out of the bundle rather than written as
         * false.
         */
        private Boolean mIsNew;
        private int flags;
        /**
         * -1 marks an animation as not set; start checks for it.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;
        private Builder(){ }

        public Builder mIsNew(boolean mIsNew){
            this.mIsNew = mIsNew;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate with OR, so repeated calls combine instead of replacing each other.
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
            if (null!=this.mIsNew) bundle.putBoolean(Keys.M_IS_NEW, this.mIsNew.booleanValue());
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, CreateCompanyActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context){
            if(null== options) {
                context.startActivity(intent(context));
            }else{
                context.startActivity(intent(context),options);
            }
            // The transition override only applies when context is an Activity and at least one
            // animation was set.
            if (context instanceof Activity && (
                    enterAnimRes != -1 || exitAnimRes != -1
            )) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }


    /** In the destination Activity, call `parse(getIntent())` to get a Parser */
    public static Parser parse(Bundle bundle){
        return new Parser(bundle);
    }
    public static Parser parse(Intent intent){
        // A null intent gives a Parser whose isNull is true, so every getter returns its fallback.
        if(null == intent) return new Parser(null);
        return parse(intent.getExtras());
    }
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {this.bundle = bundle;}
        public boolean isNull(){return null==this.bundle;}

        public boolean hasMIsNew(){
            return !isNull() && bundle.containsKey(Keys.M_IS_NEW);
        }
        public boolean mIsNew(boolean fallback){
            if(isNull()) return fallback;
            return bundle.getBoolean(Keys.M_IS_NEW, fallback);
        }
        public void into(CreateCompanyActivity activity) {
            // Only overwrites the field when the extra is present: a Builder that never called
            // mIsNew writes no key, and the activity keeps its current value.
            if(hasMIsNew()) activity.mIsNew = mIsNew(activity.mIsNew);
        }
    }
}
