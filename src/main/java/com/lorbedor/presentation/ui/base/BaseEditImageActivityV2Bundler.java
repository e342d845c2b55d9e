/*
 * Intent and state helper for BaseEditImageActivityV2 that declares no keys. Builder collects
 * intent flags, launch options and transition animations, then builds and starts an Intent
 * carrying an empty extras bundle. Parser wraps the incoming extras; saveState only guarantees a
 * non-null bundle, while restoreState and Parser.into change nothing.
 */
package com.lorbedor.presentation.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BaseEditImageActivityV2Bundler {
    public static final String TAG = "BaseEditImageActivityV2Bundler";

    public interface Keys {
    }

    public static class Builder {
        private int flags;
        private Bundle options;
        /**
         * -1 marks an animation as not set, and start overrides the transition only when at least
         * one of the two is set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder(){

        }

        public Builder addFlag(int flag) {
            // Flags accumulate with OR, and intent() applies them with setFlags, replacing
            // whatever flags the intent already had.
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnim) {
            this.enterAnimRes = enterAnim;
            return this;
        }

        public Builder exitAnimRes(int exitAnim) {
            this.exitAnimRes = exitAnim;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle(){
            Bundle bundle = new Bundle();

            return bundle;
        }

        public Intent intent(Context context){
            Intent intent = new Intent(context, BaseEditImageActivityV2.class);
            intent.putExtras( bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context){
            // A null options bundle uses the plain startActivity overload.
            if(options == null){
                context.startActivity(intent(context));
            }else{
                context.startActivity(intent(context), options);
            }

            // Transitions can only be overridden from an Activity context; any other context skips
            // them.
            if(context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)){
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }

        }

    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull(){
            return bundle == null;
        }

        public void into(BaseEditImageActivityV2 target){

        }
    }

    public static Builder build(){
        return new Builder();
    }

    public static Bundle saveState(BaseEditImageActivityV2 target, Bundle state){
        // A null state gets a fresh Bundle, so callers always receive a non-null result.
        if(state == null){
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(BaseEditImageActivityV2 target, Bundle state){

    }

    public static Parser parse(Bundle bundle){
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent){

        // A null intent yields a Parser whose isNull returns true.
        if(intent == null) return new Parser(null);

        return parse(intent.getExtras());
    }

}
