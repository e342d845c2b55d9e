/*
 * Carries a task filter and a show-search flag into TaskListFragment through its arguments bundle.
 * Builder collects optional values, bundle() writes only the ones that were set, and create()
 * attaches that bundle to a new fragment. On the fragment side, a Parser over the arguments copies
 * each key that is present into the matching field through into().
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;

public class TaskListFragmentBundler {
	public static final String TAG = "TaskListFragmentBundler";

	public interface Keys {
		String M_TASK_FILTER = "m_task_filter";
		String M_SHOW_SEARCH = "m_show_search";
	}

	public static void restoreState(TaskListFragment target, Bundle state) {
	}

	public static Bundle saveState(TaskListFragment target, Bundle state) {
		// A null state is replaced by a new empty Bundle; nothing is added to it.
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
		private TaskFilter mTaskFilter;
		/**
		 * This is boxed so that null can mean "never set", which lets bundle() leave the key out
		 * instead of writing false.
		 */
		private Boolean mShowSearch;

		private Builder() {
		}

		public Builder mTaskFilter(TaskFilter val) {
			mTaskFilter = val;
			return this;
		}

		public Builder mShowSearch(boolean val) {
			mShowSearch = val;
			return this;
		}

		public Bundle bundle() {
			Bundle bundler = new Bundle();
			if (mTaskFilter != null) {
				// The filter is stored as a Parcelable, so mTaskFilter() reads it back with
				// getParcelable under the same key.
				bundler.putParcelable(Keys.M_TASK_FILTER, mTaskFilter);
			}
			if (mShowSearch != null) {
				bundler.putBoolean(Keys.M_SHOW_SEARCH, mShowSearch);
			}
			return bundler;
		}

		public TaskListFragment create() {
			TaskListFragment target = new TaskListFragment();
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

		public boolean hasMTaskFilter() {
			return !isNull() && bundle.containsKey(Keys.M_TASK_FILTER);
		}

		public TaskFilter mTaskFilter() {
			if (isNull()) {
				return null;
			}

			return bundle.getParcelable(Keys.M_TASK_FILTER);
		}

		public boolean hasMShowSearch() {
			return !isNull() && bundle.containsKey(Keys.M_SHOW_SEARCH);
		}

		public boolean mShowSearch(boolean defaultId) {
			if (isNull()) {
				return defaultId;
			}

			// A missing key returns defaultId, and so does a null bundle through the check above.
			return bundle.getBoolean(Keys.M_SHOW_SEARCH, defaultId);
		}

		public void into(TaskListFragment target) {
			if(hasMTaskFilter()) {
				target.mTaskFilter = mTaskFilter();
			}
			if(hasMShowSearch()) {
				// The field's current value is passed as the default, but the key is known to
				// exist here, so the stored boolean is what gets assigned.
				target.mShowSearch = mShowSearch(target.mShowSearch);
			}
		}
	}
}
