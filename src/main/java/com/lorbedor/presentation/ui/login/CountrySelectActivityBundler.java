/*
 * Builds Intents that open CountrySelectActivity and wraps their extras in a Parser. The Builder
 * gathers flags, launch options and transition animations, and start() launches with all of them
 * in one call. No keys are declared, so each Intent carries an empty extras Bundle.
 */
package com.lorbedor.presentation.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CountrySelectActivityBundler {

	public static final String TAG = "CountrySelectActivityBundler";
	
	public static interface Keys {
	}
	
	public static Builder build() {
		return new Builder();
	}
	
	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}
	
	/**
	 * A null Intent gives a Parser whose isNull() is true; otherwise that depends on whether
	 * getExtras() returned a Bundle.
	 */
	public static Parser parse(Intent intent) {
		if (intent == null) {
			return new Parser(null);
		}else {
			return parse(intent.getExtras());
		}
	}
	
	@SuppressWarnings("unused")
    public static void restoreState(CountrySelectActivity target, Bundle savedState) {
	}
	
	@SuppressWarnings("unused")
	public static Bundle saveState(CountrySelectActivity target, Bundle state) {
		// A null state is replaced by a new Bundle, so the result is never null.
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
		public void into(CountrySelectActivity target) {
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
			// Flags combine by bitwise OR, so adding one twice is harmless; intent() applies the
			// total with setFlags.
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
			Intent intent = new Intent(context, CountrySelectActivity.class);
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
	        // Only an Activity can override its pending transition, so from other Contexts the
	        // animation settings have no effect; if just one was set, the other is passed as -1.
	        if (context instanceof android.app.Activity) {
	        	if (enterAnimRes != -1 || exitAnimRes != -1) {
	        		((android.app.Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
				}
			}
	    }
	}
	
}
