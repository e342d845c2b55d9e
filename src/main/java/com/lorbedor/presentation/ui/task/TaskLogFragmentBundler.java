/*
 * Passes a task id to TaskLogFragment through its arguments. build().mTaskId(id).create() makes a
 * fragment whose bundle holds the id, and parse(arguments).into(fragment) copies it back into
 * mTaskId.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class TaskLogFragmentBundler {
	public static final String TAG = "TaskLogFragmentBundler";

	public interface Keys {
		String M_TASK_ID = "m_task_id";
	}

	public static void restoreState(TaskLogFragment target, Bundle state) {
	}

	public static Bundle saveState(TaskLogFragment target, Bundle state) {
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

	public static class Builder {
		private String mTaskId;

		private Builder() {
		}

		public Builder mTaskId(String val) {
			mTaskId = val;
			return this;
		}

		public Bundle bundle() {
			Bundle bundler = new Bundle();
			// A null id is left out, so hasMTaskId() later reports false and into() does not
			// overwrite the field.
			if (mTaskId != null) {
				bundler.putString(Keys.M_TASK_ID, mTaskId);
			}
			return bundler;
		}

		public TaskLogFragment create() {
			TaskLogFragment target = new TaskLogFragment();
			target.setArguments(bundle());
			return target;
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

		public boolean hasMTaskId() {
			return !isNull() && bundle.containsKey(Keys.M_TASK_ID);
		}

		public String mTaskId() {
			// A null bundle returns null instead of throwing.
			if (isNull()) {
				return null;
			}

			return bundle.getString(Keys.M_TASK_ID);
		}

		public void into(TaskLogFragment target) {
			// Checking for the key first keeps any value already on the fragment when the key is
			// absent.
			if(hasMTaskId()) {
				target.mTaskId = mTaskId();
			}
		}
	}
}
