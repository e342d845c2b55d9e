/*
 * Creates Intents for CreateOrJoinCompanyActivity and reads their extras back through a Parser.
 * Builder methods chain by returning the same instance, collecting flags, launch options and enter
 * and exit animations. start() then launches with all of them. With no declared keys, each Intent
 * is sent with an empty extras Bundle.
 */
package com.lorbedor.presentation.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CreateOrJoinCompanyActivityBundler {

	public static final String TAG = "CreateOrJoinCompanyActivityBundler";
	
	public static interface Keys {
	}
	
	public static Builder build() {
		return new Builder();
	}
	
	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}
	
	/**
	 * When the Intent is null the Parser holds no Bundle and isNull() reports true; a non-null
	 * Intent without extras gives the same result.
	 */
	public static Parser parse(Intent intent) {
		if (intent == null) {
			return new Parser(null);
		}else {
			return parse(intent.getExtras());
		}
	}
	
	@SuppressWarnings("unused")
    public static void restoreState(CreateOrJoinCompanyActivity target, Bundle savedState) {
	}
	
	@SuppressWarnings("unused")
	public static Bundle saveState(CreateOrJoinCompanyActivity target, Bundle state) {
		// A missing state Bundle is created here, so callers always get a usable Bundle back.
		if (state == null) {
			state = new Bundle();
		}
		return state;
	}
	
	public static class Parser {
		
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}
		
		public boolean isNull() {
			return bundle == null;
		}
		
		@SuppressWarnings("unused")
		public void into(CreateOrJoinCompanyActivity target) {
		}
	}
	
	public static class Builder {
		private int enterAnimRes = -1;
		private int exitAnimRes = -1;
		
		private int flags;
		private Bundle options;
		
		private Builder() {
		}
		
		public Builder addFlag(int flag) {
			// Each flag is OR-ed into the total, so repeats change nothing; setFlags in intent()
			// replaces whatever flags the Intent had.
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
			return new Bundle();
		}
		
		public Intent intent(Context context) {
			Intent intent = new Intent(context, CreateOrJoinCompanyActivity.class);
			Bundle extras = bundle();
			intent.putExtras(extras);
			intent.setFlags(flags);
			return intent;
		}
		
	    public void start(Context context) {
	        if (options == null) {
            	context.startActivity(intent(context));
            } else {
            	context.startActivity(intent(context), options);
            }
	        // Transitions are overridden only when the Context is an Activity and at least one
	        // animation differs from the -1 default. The unset one is then passed as -1.
	        if (context instanceof android.app.Activity) {
	        	if (enterAnimRes != -1 || exitAnimRes != -1) {
	        		((android.app.Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
				}
			}
	    }
	}
	
}
