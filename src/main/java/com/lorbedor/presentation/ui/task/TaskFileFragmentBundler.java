/*
 * Passes a task id and name to TaskFileFragment through its arguments. build().mTaskId(id)
 * .mTaskName(name).create() makes a fragment whose bundle holds them, and
 * parse(arguments).into(fragment) copies them back into mTaskId and mTaskName.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class TaskFileFragmentBundler {
	public static final String TAG = "TaskFileFragmentBundler";

	public interface Keys {
		String M_TASK_ID = "m_task_id";
		String M_TASK_NAME = "m_task_name";
	}

	public static void restoreState(TaskFileFragment target, Bundle state) {
	}

	public static Bundle saveState(TaskFileFragment target, Bundle state) {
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
		private String mTaskName;

		private Builder() {
		}

		public Builder mTaskId(String val) {
			mTaskId = val;
			return this;
		}

		public Builder mTaskName(String val) {
			mTaskName = val;
			return this;
		}

		public Bundle bundle() {
			Bundle bundler = new Bundle();
			// A null id is left out, so hasMTaskId() later reports false and into() does not
			// overwrite the field.
			if (mTaskId != null) {
				bundler.putString(Keys.M_TASK_ID, mTaskId);
			}
			if (mTaskName != null) {
				bundler.putString(Keys.M_TASK_NAME, mTaskName);
			}
			return bundler;
		}

		public TaskFileFragment create() {
			TaskFileFragment target = new TaskFileFragment();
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

		public boolean hasMTaskName() {
			return !isNull() && bundle.containsKey(Keys.M_TASK_NAME);
		}

		public String mTaskName() {
			return isNull() ? null : bundle.getString(Keys.M_TASK_NAME);
		}

		public void into(TaskFileFragment target) {
			// Checking for the key first keeps any value already on the fragment when the key is
			// absent.
			if(hasMTaskId()) {
				target.mTaskId = mTaskId();
			}
			if (hasMTaskName()) {
				target.mTaskName = mTaskName();
			}
		}
	}
}
