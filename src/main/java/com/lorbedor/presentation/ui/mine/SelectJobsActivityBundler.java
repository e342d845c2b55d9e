/*
 * Carries a project id from a caller into SelectJobsActivity through Intent extras. Builder holds
 * the id, OR-combined intent flags, optional start options and enter and exit animations, writes
 * the id under Keys.M_PROJECT_ID and launches the activity. Parser wraps an Intent's extras or a
 * Bundle, reads the key back, and into copies it onto the activity. saveState and restoreState
 * keep no fields.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectJobsActivityBundler {

	public static final String TAG = "SelectJobsActivityBundler";

	public interface Keys {
		/**
		 * Builder.bundle writes and Parser reads this one key, so changing it on one side breaks
		 * the transfer.
		 */
		String M_PROJECT_ID = "m_project_id";
	}

	/**
	 * Empty because saveState stores no fields.
	 */
	public static void restoreState(SelectJobsActivity target, Bundle savedInstanceState) {
	}

	/**
	 * Hands back the caller's bundle, or a fresh empty one for null, so callers always receive a
	 * Bundle.
	 */
	public static Bundle saveState(SelectJobsActivity target, Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			return savedInstanceState;
		}
		Bundle bundle = new Bundle();
		return bundle;
	}

	public static Parser parse(Intent intent) {
		if (intent == null) {
			// A null intent becomes a Parser with no bundle, whose getters return null or false.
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
		 * -1 marks an animation as unset; start skips overridePendingTransition while both remain
		 * -1.
		 */
		private int enterAnimRes = -1;
		private int exitAnimRes = -1;

		private Builder() {
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();
			// A null id is omitted, so hasMProjectId on the receiving side reads false.
			if (mProjectId != null) bundle.putString(Keys.M_PROJECT_ID, mProjectId);
			return bundle;
		}

		public Intent intent(final Context context) {
			Intent intent = new Intent(context, SelectJobsActivity.class);
			intent.putExtras(bundle());
			intent.setFlags(flags);
			return intent;
		}

		public Builder mProjectId(String mProjectId) {
			this.mProjectId = mProjectId;
			return this;
		}

		public Builder addFlag(int flags) {
			// Each call ORs more bits in: adding 0x10 and then 0x04 gives 0x14; bits are never
			// removed.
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
				// The options bundle goes to startActivity alongside the intent.
				context.startActivity(intent(context), options);
			}
			// A non-Activity context gets no transition override even when animations are set.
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
			// True for any bundle that has the key, even one that maps it to null.
			return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
		}

		public String mProjectId() {
			if (this.isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_PROJECT_ID);
		}

		public void into(SelectJobsActivity target) {
			// Leaves the field untouched when the key is absent.
			if (hasMProjectId()) target.mProjectId = mProjectId();
		}
	}
}
