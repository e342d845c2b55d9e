/*
 * Launch and state helper for OnlyViewWebViewActivity, which carries a single mUrl value. Builder
 * puts mUrl into the intent under "m_url" when it is set, and Parser.into copies it back onto the
 * activity only when that key exists. saveState and restoreState keep mUrl across recreation under
 * a separate key, "mUrl". The two key spaces must not be mixed.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class OnlyViewWebViewActivityBundler {
	public static final String TAG = "OnlyViewWebViewActivityBundler";

	@NonNull
	public static Bundle saveState(@NonNull OnlyViewWebViewActivity __source, @Nullable Bundle __saved_state) {
			if(__saved_state == null) __saved_state = new Bundle();

		// A null mUrl is not written, so restoreState later leaves the field as it is.
		if(__source.mUrl != null) {
			__saved_state.putString("mUrl", __source.mUrl);
		}

		return __saved_state;
	}

	public static void restoreState(@NonNull OnlyViewWebViewActivity __target, @Nullable Bundle __saved_state) {
		if(__saved_state == null) return;

		// Only a key that was actually saved overwrites the field. A Bundle from another source
		// without "mUrl" leaves it unchanged.
		if(__saved_state.containsKey("mUrl")) {
			//noinspection ResourceType
			__target.mUrl = __saved_state.getString("mUrl");
		}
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
			return parse((Bundle) null);
		}
		return parse(intent.getExtras());
	}

	public static class Builder {

		/**
		 * Stays null unless mUrl(...) is called. bundle() then omits the extra.
		 */
		private String mUrl;

		private int flags;
		private Bundle options;
		private int enterAnimRes = -1;
		private int exitAnimRes = -1;

		private Builder() {

		}

		@NonNull
		public Builder mUrl(@NonNull String mUrl) {
			this.mUrl = mUrl;
			return this;
		}

		@NonNull
		public Builder addFlag(int flag) {
			// Flags accumulate by OR, and setFlags later replaces any flags on the intent with
			// this set.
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
			if(mUrl != null) bundle.putString("m_url", mUrl);
			return bundle;
		}

		@NonNull
		public Intent intent(@NonNull Context context) {
			Intent intent = new Intent(context, OnlyViewWebViewActivity.class);
			intent.putExtras(bundle());
			intent.setFlags(flags);
			return intent;
		}

		public void start(@NonNull Context context) {
			if(options == null) context.startActivity(intent(context));
			else context.startActivity(intent(context), options);
			// Both animations are applied together. If only one was set, the other is passed as
			// -1.
			if(context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)){
				((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
			}
		}
	}

	public interface Keys {
		/**
		 * Key for intent extras only. The saved-state methods use "mUrl" instead.
		 */
		String M_URL = "m_url";
	}

	public static class Parser {

		private Bundle bundle;

		private Parser(@Nullable Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull(){
			return bundle == null;
		}

		public boolean hasMUrl(){
			return !isNull() && bundle.containsKey("m_url");
		}

		@Nullable
		public String mUrl(){
			// A null bundle, or a missing key, gives null.
			if(isNull()) return null;
			//noinspection ResourceType
			return bundle.getString("m_url");
		}

		public void into(@NonNull OnlyViewWebViewActivity __target) {

			// An absent key leaves the activity's current mUrl in place instead of setting it to
			// null.
			if(hasMUrl()) __target.mUrl = mUrl();
		}
	}
}
