/*
 * Launch helper for FeedbackActivity, which takes no extras. bundle() always returns an empty
 * Bundle, Keys is empty and Parser.into changes nothing. Builder can still set intent flags, start
 * options and transition animations. saveState only ensures a non-null Bundle, and restoreState
 * does nothing.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class FeedbackActivityBundler {
	public static final String TAG = "FeedbackActivityBundler";

	@NonNull
	public static Bundle saveState(@NonNull FeedbackActivity __source, @Nullable Bundle __saved_state) {
			// A null input is replaced by a new Bundle. Otherwise the input is returned unchanged.
			if(__saved_state == null) __saved_state = new Bundle();

		return __saved_state;
	}

	public static void restoreState(@NonNull FeedbackActivity __target, @Nullable Bundle __saved_state) {
		if(__saved_state == null) return;
	}

	@NonNull
	public static Builder build() {
		return new Builder();
	}

	@NonNull
	public static Parser parse(@Nullable Bundle bundle) {
		return new Parser(bundle);
	}

	@NonNull
	public static Parser parse(@Nullable Intent intent) {
		if (intent == null) {
			// A missing intent, or one without extras, gives a Parser whose isNull is true.
			return parse((Bundle) null);
		}
		return parse(intent.getExtras());
	}

	public static class Builder {

		/**
		 * Built up by OR-ing in each addFlag call, then written onto the intent by setFlags.
		 */
		private int flags;
		private Bundle options;
		/**
		 * The -1 default means "not set". start only overrides the transition if at least one of
		 * the two animations differs from -1.
		 */
		private int enterAnimRes = -1;
		private int exitAnimRes = -1;

		private Builder() {

		}

		@NonNull
		public Builder addFlag(int flag) {
			this.flags |= flag;
			return this;
		}

		@NonNull
		public Builder enterAnimRes(int enterAnimRes) {
			this.enterAnimRes = enterAnimRes;
			return this;
		}

		@NonNull
		public Builder exitAnimRes(int exitAnimRes) {
			this.exitAnimRes = exitAnimRes;
			return this;
		}

		@NonNull
		public Builder options(@NonNull Bundle options) {
			this.options = options;
			return this;
		}

		@NonNull
		public Bundle bundle() {
			Bundle bundle = new Bundle();
			return bundle;
		}

		@NonNull
		public Intent intent(@NonNull Context context) {
			Intent intent = new Intent(context, FeedbackActivity.class);
			// The extras are always empty, since bundle() adds nothing.
			intent.putExtras(bundle());
			intent.setFlags(flags);
			return intent;
		}

		public void start(@NonNull Context context) {
			// The options Bundle is passed to startActivity only when options was set.
			if(options == null) context.startActivity(intent(context));
			else context.startActivity(intent(context), options);
			if(context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)){
				((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
			}
		}
	}

	public interface Keys {
	}

	public static class Parser {

		private Bundle bundle;

		private Parser(@Nullable Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull(){
			return bundle == null;
		}

		/**
		 * There are no fields to copy, so the target is left as it is.
		 */
		public void into(@NonNull FeedbackActivity __target) {
		}
	}
}
