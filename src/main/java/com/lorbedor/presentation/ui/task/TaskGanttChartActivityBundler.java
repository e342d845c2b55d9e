/*
 * Packs a folder id into Intent extras that launch TaskGanttChartActivity, and reads it back on
 * the receiving side. A caller chains Builder setters, then calls intent() or start(). start()
 * builds the intent, launches it with or without options, and then applies a pending transition
 * when the context is an Activity. On arrival, parse(intent) wraps the extras in a Parser, whose
 * into() copies the id onto the activity's mFolderId only when the key is present, so an unset id
 * leaves the field unchanged.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TaskGanttChartActivityBundler {
	public static final String TAG = "TaskGanttChartActivityBundler";

	public interface Keys {
		String M_FOLDER_ID = "m_folder_id";
	}

	public static void restoreState(TaskGanttChartActivity target, Bundle state) {
	}

	public static Bundle saveState(TaskGanttChartActivity target, Bundle state) {
		// A null state is replaced by a new empty Bundle, so the result is never null; nothing is
		// written into it.
		if (state == null) {
			state = new Bundle();
		}

		return state;
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public static Parser parse(Intent intent) {
		// A null intent gives a Parser over a null bundle, so isNull() is true and mFolderId()
		// returns null instead of throwing.
		if (intent == null) {
			return new Parser((Bundle) null);
		}
		return parse(intent.getExtras());
	}

	public static class Builder {
		/**
		 * -1 means "not set"; start() overrides the transition if at least one of the two was set.
		 */
		private int enterAnimRes = -1;
		private int exitAnimRes = -1;
		private Bundle options;
		private int flags;

		private String mFolderId;

		private Builder() {
		}

		public Builder mFolderId(String val) {
			mFolderId = val;
			return this;
		}

		public Builder addFlag(int flag) {
			flags |= flag;
			return this;
		}

		public Builder enterAnimRes(int enterRes) {
			enterAnimRes = enterRes;
			return this;
		}

		public Builder exitAnimRes(int exitRes) {
			exitAnimRes = exitRes;
			return this;
		}

		public Builder options(Bundle options) {
			this.options = options;
			return this;
		}

		public Bundle bundle() {
			Bundle bundler = new Bundle();
			// A null id leaves the key out, so the receiving Parser's hasMFolderId() is false and
			// into() keeps the activity's current value.
			if (mFolderId != null) {
				bundler.putString(Keys.M_FOLDER_ID, mFolderId);
			}
			return bundler;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, TaskGanttChartActivity.class);
			intent.putExtras(bundle());
			// The flags ORed together by addFlag become the intent's entire flag set.
			intent.setFlags(flags);
			return intent;
		}

		public void start(Context context) {
			if (options == null) {
				context.startActivity(intent(context));
			} else {
				context.startActivity(intent(context), options);
			}

			if (context instanceof Activity) {
				// This runs after startActivity, because overridePendingTransition applies to the
				// launch that has just been requested; a context that is not an Activity skips it.
				if (enterAnimRes != -1 || exitAnimRes != -1) {
					((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

		public boolean hasMFolderId() {
			return !isNull() && bundle.containsKey(Keys.M_FOLDER_ID);
		}

		public String mFolderId() {
			if (isNull()) {
				return null;
			}

			return bundle.getString(Keys.M_FOLDER_ID);
		}

		public void into(TaskGanttChartActivity target) {
			if(hasMFolderId()) {
				target.mFolderId = mFolderId();
			}
		}
	}
}
