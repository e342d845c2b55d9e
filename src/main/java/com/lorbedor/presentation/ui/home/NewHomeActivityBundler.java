/*
 * Builds and reads the extras of NewHomeActivity. Builder holds an optional push entity and tab
 * index plus intent flags, animations and options, packs them into an Intent and starts the
 * activity. Parser reads the two keys back into an activity instance. Only values set on the
 * Builder are written, so the Parser can tell set from unset through containsKey. The state
 * methods keep nothing.
 */
package com.lorbedor.presentation.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.util.push.PushEntity;

/**
 * Bundler class for extras of com.lorbedor.presentation.ui.home.NewHomeActivity.
 */
public class NewHomeActivityBundler {
    public static final String TAG = NewHomeActivityBundler.class.getSimpleName();

    /**
     * Keys used in {@link android.os.Bundle}.
     */
    public interface Keys {
        String M_PUSH_ENTITY = "m_push_entity";
        String M_TAB_INDEX = "m_tab_index";
    }

    /**
     * Returns the given state bundle, or a new one when it is null.
     */
    public static Bundle saveState(NewHomeActivity fragment, Bundle outState) {
        if (outState == null) {
            return new Bundle();
        } else {
            return outState;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {
        private PushEntity mPushEntity;

        /**
         * Boxed so that null means the tab index was never set. A plain int would always be
         * written, even when it is 0.
         */
        private Integer mTabIndex;

        private int flags;

        /**
         * -1 is the unset marker that start checks.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() { }

        public Builder mPushEntity(PushEntity mPushEntity) {
            this.mPushEntity = mPushEntity;
            return this;
        }

        public Builder mTabIndex(int mTabIndex) {
            this.mTabIndex = mTabIndex;
            return this;
        }

        public Builder addFlag(int flag) {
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
            if (null != mPushEntity) {
            	bundle.putParcelable(Keys.M_PUSH_ENTITY, mPushEntity);
            }
            // Unboxed into putInt only when set. For example, mTabIndex(2) writes 2, while a
            // Builder whose tab index was never set writes no key.
            if (null != mTabIndex) {
            	bundle.putInt(Keys.M_TAB_INDEX, mTabIndex);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NewHomeActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags the Intent already had instead of adding to them, so all
            // flags must go through addFlag.
            intent.setFlags(flags);
            return intent;
        }
        
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition is overridden only when the context is an Activity and an animation
            // was chosen.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }
        
        public boolean hasMPushEntity() {
        	return !isNull() && bundle.containsKey(Keys.M_PUSH_ENTITY);
        } 
        
        public PushEntity mPushEntity() {
        	if (isNull()) return null;

            return bundle.getParcelable(Keys.M_PUSH_ENTITY);
        }

        public boolean hasMTabIndex() {
        	return !isNull() && bundle.containsKey(Keys.M_TAB_INDEX);
        } 
        
        /**
         * Falls back to defaultVal when there is no bundle or the key is missing. For example,
         * mTabIndex(0) on an empty bundle gives 0.
         */
        public int mTabIndex(int defaultVal) {
        	if (isNull()) return defaultVal;

            return bundle.getInt(Keys.M_TAB_INDEX, defaultVal);
        }

        public void into(NewHomeActivity fragment) {
        	if (hasMPushEntity()) {
        		fragment.mPushEntity = mPushEntity();
        	} 
        	if (hasMTabIndex()) {
        		// Passing the current field as the default leaves it unchanged when the stored
        		// value cannot be read as an int.
        		fragment.mTabIndex = mTabIndex(fragment.mTabIndex);
        	} 
        }
    }
    
    /**
     * Nothing is restored from savedState.
     */
    public static void restoreState(NewHomeActivity fragment, Bundle savedState) {
    }
}
