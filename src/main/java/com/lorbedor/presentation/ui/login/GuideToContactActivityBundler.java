/*
 * Produces Intents that launch GuideToContactActivity and a Parser over their extras. The Builder
 * stores flags, an options Bundle and enter and exit animation ids until start() uses them
 * together. The Keys interface is empty, so every Intent is sent with an empty extras Bundle.
 */
package com.lorbedor.presentation.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class GuideToContactActivityBundler {

	public static final String TAG = "GuideToContactActivityBundler";
	
	public static interface Keys {
	}
	
	public static Builder build() {
		return new Builder();
	}
	
	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}
	
	/**
	 * Both a null Intent and an Intent lacking extras lead to a Parser whose isNull() is true.
	 */
	public static Parser parse(Intent intent) {
		if (intent == null) {
			return new Parser(null);
		}else {
			return parse(intent.getExtras());
		}
	}
	
	@SuppressWarnings("unused")
    public static void restoreState(GuideToContactActivity target, Bundle savedState) {
	}
	
	@SuppressWarnings("unused")
	public static Bundle saveState(GuideToContactActivity target, Bundle state) {
		// Passing null yields a new empty Bundle instead of null.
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
		public void into(GuideToContactActivity target) {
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
			// OR-ing keeps every flag added so far and ignores duplicates; intent() sets the whole
			// value at once.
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
			Intent intent = new Intent(context, GuideToContactActivity.class);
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
	        // The pending transition is changed only from an Activity and only when an animation
	        // id was set; an id left unset goes through as -1.
	        if (context instanceof android.app.Activity) {
	        	if (enterAnimRes != -1 || exitAnimRes != -1) {
	        		((android.app.Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
				}
			}
	    }
	}
	
}
