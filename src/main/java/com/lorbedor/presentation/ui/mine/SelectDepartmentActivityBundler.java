/*
 * Carries a project id from a caller into SelectDepartmentActivity through Intent extras. Builder
 * collects the id, intent flags, optional start options and transition animations, then packs the
 * id under Keys.M_PROJECT_ID and starts the activity. Parser reads that same key back from an
 * Intent or Bundle and copies it into the activity's mProjectId field. saveState and restoreState
 * keep no fields of their own.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectDepartmentActivityBundler {

	public static final String TAG = "SelectDepartmentActivityBundler";

	public interface Keys {
		/**
		 * Builder.bundle and Parser both use this key, so the id only round-trips while the two
		 * agree on this string.
		 */
		String M_PROJECT_ID = "m_project_id";
	}

	/**
	 * Nothing is restored because saveState stores nothing.
	 */
	public static void restoreState(SelectDepartmentActivity target, Bundle savedInstanceState) {
	}

	/**
	 * Returns the caller's bundle unchanged, or a new empty one when it is null, so the result is
	 * never null.
	 */
	public static Bundle saveState(SelectDepartmentActivity target, Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			return savedInstanceState;
		}
		Bundle bundle = new Bundle();
		return bundle;
	}

	public static Parser parse(Intent intent) {
		if (intent == null) {
			// A null intent still yields a Parser, one whose isNull is true, so its getters return
			// null or false instead of throwing.
			return new Parser(null);
		}
		Bundle extras = intent.getExtras();
		return parse(extras);
	}

	public static Parser parse(Bundle extras) {
		return new Parser(extras);
	}

	public static Builder build() {
		return new Builder();
	}

	public static class Builder {
		private String mProjectId;
		private Bundle options;

		private int flags;
		/**
		 * -1 means unset; start overrides the transition only when at least one of the two has
		 * been changed.
		 */
		private int enterAnimRes = -1;
		private int exitAnimRes = -1;

		private Builder() {
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();
			// A null id is left out entirely, so Parser.hasMProjectId reports false instead of
			// finding a stored null.
			if (mProjectId != null) bundle.putString(Keys.M_PROJECT_ID, mProjectId);
			return bundle;
		}

		public Intent intent(final Context context) {
			Intent intent = new Intent(context, SelectDepartmentActivity.class);
			intent.putExtras(bundle());
			// setFlags replaces the intent's flags with the OR of everything passed to addFlag,
			// which is zero if addFlag was never called.
			intent.setFlags(flags);
			return intent;
		}

		public Builder mProjectId(String mProjectId) {
			this.mProjectId = mProjectId;
			return this;
		}

		public Builder addFlag(int flags) {
			// Flags accumulate by bitwise OR: adding 0x10 and then 0x04 leaves 0x14, and no method
			// clears a bit.
			this.flags |= flags;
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

		public void start(final Context context) {
			if (options == null) {
				context.startActivity(intent(context));
			} else {
				context.startActivity(intent(context), options);
			}
			// Only an Activity can override its transition; if just one resource was set, the
			// other is passed as -1.
			if ((context instanceof Activity) && ((this.enterAnimRes != -1) || (this.exitAnimRes != -1))) {
				((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
			}
		}
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() {
			return this.bundle == null;
		}

		public boolean hasMProjectId() {
			return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
		}

		public String mProjectId() {
			if (this.isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_PROJECT_ID);
		}

		public void into(SelectDepartmentActivity target) {
			// The field is assigned only when the key exists, so any value it already holds
			// survives a missing extra.
			if (hasMProjectId()) target.mProjectId = mProjectId();
		}
	}
}
