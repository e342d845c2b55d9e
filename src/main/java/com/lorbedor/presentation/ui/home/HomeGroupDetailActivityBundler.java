/*
 * Builds and reads the extras of HomeGroupDetailActivity. Builder collects a company, an app
 * group, intent flags, optional transition animations and launch options, turns them into an
 * Intent and starts the activity. Parser reads the same two keys back and copies them into an
 * activity instance. Both sides share the Keys constants, so a value written by Builder.bundle is
 * found by Parser under the same name. saveState and restoreState keep no extra state.
 */
package com.lorbedor.presentation.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeAppGroup;

/**
 * Bundler class for extras of com.lorbedor.presentation.ui.home.HomeGroupDetailActivity.
 */
public class HomeGroupDetailActivityBundler {
    public static final String TAG = HomeGroupDetailActivityBundler.class.getSimpleName();

    /**
     * Keys used in {@link android.os.Bundle}.
     */
    public interface Keys {
        String M_COMPANY = "m_company";
        String M_HOME_APP_GROUP = "m_home_app_group";
    }

    /**
     * Returns the given state bundle, or a new one when it is null.
     */
    public static Bundle saveState(HomeGroupDetailActivity fragment, Bundle outState) {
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
        // A null intent gives a Parser with no bundle: its getters return null and its has-checks
        // return false.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {
        private Company mCompany;

        private HomeAppGroup mHomeAppGroup;

        private int flags;

        /**
         * -1 marks an animation as unset. start overrides the transition only when at least one of
         * the two has been changed.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() { }

        public Builder mCompany(Company mCompany) {
            this.mCompany = mCompany;
            return this;
        }

        public Builder mHomeAppGroup(HomeAppGroup mHomeAppGroup) {
            this.mHomeAppGroup = mHomeAppGroup;
            return this;
        }

        public Builder addFlag(int flag) {
        	// Flags accumulate by bitwise OR, so adding 0x1 and then 0x4 leaves 0x5. intent() then
        	// replaces the Intent's flags with this value.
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
            // Null values are left out, so Parser.hasMCompany and hasMHomeAppGroup report them as
            // absent.
            if (null != mCompany) {
            	bundle.putParcelable(Keys.M_COMPANY, mCompany);
            }
            if (null != mHomeAppGroup) {
            	bundle.putParcelable(Keys.M_HOME_APP_GROUP, mHomeAppGroup);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, HomeGroupDetailActivity.class);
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

            // overridePendingTransition exists only on Activity, so a context that is not an
            // Activity starts without a custom animation.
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

        /**
         * True when the Parser was built from a null bundle or a null intent.
         */
        public boolean isNull() {
            return bundle == null;
        }
        
        public boolean hasMCompany() {
        	return !isNull() && bundle.containsKey(Keys.M_COMPANY);
        } 
        
        public Company mCompany() {
        	if (isNull()) return null;

            return bundle.getParcelable(Keys.M_COMPANY);
        }

        public boolean hasMHomeAppGroup() {
        	return !isNull() && bundle.containsKey(Keys.M_HOME_APP_GROUP);
        } 
        
        public HomeAppGroup mHomeAppGroup() {
        	if (isNull()) return null;

            return bundle.getParcelable(Keys.M_HOME_APP_GROUP);
        }

        public void into(HomeGroupDetailActivity fragment) {
        	// A field is overwritten only when its key is present in the bundle. An absent key
        	// leaves the activity's current value.
        	if (hasMCompany()) {
        		fragment.mCompany = mCompany();
        	} 
        	if (hasMHomeAppGroup()) {
        		fragment.mHomeAppGroup = mHomeAppGroup();
        	} 
        }
    }
    
    /**
     * Restores nothing. The intent extras are the only input this helper reads.
     */
    public static void restoreState(HomeGroupDetailActivity fragment, Bundle savedState) {
    }
}
