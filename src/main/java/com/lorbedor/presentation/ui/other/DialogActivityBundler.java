/*
 * Builds and parses launch extras for DialogActivity. Builder collects the optional show type,
 * event and ext values, plus intent flags, start options and transition animations, and puts only
 * the values that were set into the intent. Parser reads the same keys back from a Bundle or
 * Intent, accepting a null bundle, and its into method copies only the keys that are present onto
 * an activity. saveState and restoreState keep no fields: saveState only guarantees a non-null
 * Bundle.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lorbedor.presentation.ui.knowledge.event.ShowDownDialogEvent;

public class DialogActivityBundler {
	public static final String TAG = "DialogActivityBundler";

	@NonNull
	public static Bundle saveState(@NonNull DialogActivity __source, @Nullable Bundle __saved_state) {
			// A null input gives a fresh empty Bundle. Otherwise the caller's Bundle is returned
			// untouched.
			if(__saved_state == null) __saved_state = new Bundle();

		return __saved_state;
	}

	public static void restoreState(@NonNull DialogActivity __target, @Nullable Bundle __saved_state) {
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
			// An intent with no extras is handled the same way as a null bundle.
			return parse((Bundle) null);
		}
		return parse(intent.getExtras());
	}

	public static class Builder {

		/**
		 * Boxed so that "never set" leaves the key out of the bundle, rather than writing 0.
		 */
		private Integer mShowType;

		private ShowDownDialogEvent mEvent;

		private String mExt;

		/**
		 * Bits are OR-ed together across addFlag calls. For example, adding 0x1 and then 0x4 gives
		 * 0x5.
		 */
		private int flags;
		private Bundle options;
		/**
		 * -1 marks an animation that was not set.
		 */
		private int enterAnimRes = -1;
		private int exitAnimRes = -1;

		private Builder() {

		}

		@NonNull
		public Builder mShowType(int mShowType) {
			this.mShowType = mShowType;
			return this;
		}

		@NonNull
		public Builder mEvent(@NonNull ShowDownDialogEvent mEvent) {
			this.mEvent = mEvent;
			return this;
		}

		@NonNull
		public Builder mExt(@NonNull String mExt) {
			this.mExt = mExt;
			return this;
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
			if(mShowType != null) bundle.putInt("m_show_type", mShowType);
			if(mEvent != null) bundle.putParcelable("m_event", mEvent);
			if(mExt != null) bundle.putString("m_ext", mExt);
			return bundle;
		}

		@NonNull
		public Intent intent(@NonNull Context context) {
			Intent intent = new Intent(context, DialogActivity.class);
			intent.putExtras(bundle());
			// setFlags replaces any flags already on the intent with the accumulated set.
			intent.setFlags(flags);
			return intent;
		}

		public void start(@NonNull Context context) {
			if(options == null) context.startActivity(intent(context));
			else context.startActivity(intent(context), options);
			// The transition is overridden only when the context is an Activity and at least one
			// animation was set. The unset side is passed as -1.
			if(context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)){
				((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
			}
		}
	}

	/**
	 * These constants match the literal keys used in bundle() and Parser.
	 */
	public interface Keys {
		String M_SHOW_TYPE = "m_show_type";
		String M_EVENT = "m_event";
		String M_EXT = "m_ext";
	}

	public static class Parser {

		private Bundle bundle;

		private Parser(@Nullable Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull(){
			return bundle == null;
		}

		public boolean hasMShowType(){
			return !isNull() && bundle.containsKey("m_show_type");
		}

		public int mShowType(int defaultVal){
			if(isNull()) return defaultVal;
			// getInt also falls back to defaultVal when the key is missing.
			return bundle.getInt("m_show_type", defaultVal);
		}

		public boolean hasMEvent(){
			return !isNull() && bundle.containsKey("m_event");
		}

		@Nullable
		public ShowDownDialogEvent mEvent(){
			if(isNull()) return null;
			//noinspection ResourceType
			return bundle.getParcelable("m_event");
		}

		public boolean hasMExt(){
			return !isNull() && bundle.containsKey("m_ext");
		}

		@Nullable
		public String mExt(){
			if(isNull()) return null;
			//noinspection ResourceType
			return bundle.getString("m_ext");
		}

		public void into(@NonNull DialogActivity __target) {

			// The field's current value is passed as the default. Each field is only overwritten
			// when its key is present, so values that are absent keep whatever the activity
			// already holds.
			if(hasMShowType()) __target.mShowType = mShowType(__target.mShowType);

			if(hasMEvent()) __target.mEvent = mEvent();

			if(hasMExt()) __target.mExt = mExt();
		}
	}
}
