/*
 * Binds the four views of a ProjectFilterTagFragment from its inflated layout and clears them
 * again. bind looks up each id through the Finder as a required view, casts it to the field's type
 * and assigns it, then returns an unbinder holding the fragment. That unbinder nulls the same four
 * fields, and it can be used only once.
 */
package com.lorbedor.presentation.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectFilterTagFragment$$ViewBinder<T extends ProjectFilterTagFragment> implements ViewBinder<T> {

	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The unbinder is created before any lookup; createUnbinder is protected, so a subclass
		// can return an unbinder that also clears its own fields.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
		target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
		target.mIvBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
		target.mNoPermission = finder.castView(finder.findRequiredView(source, R.id.no_permission, "field 'mNoPermission'"), R.id.no_permission, "field 'mNoPermission'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends ProjectFilterTagFragment> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A null target means the bindings were already cleared, so a second unbind throws
			// instead of silently doing nothing.
			if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(this.target);
			this.target = null;
		}

		/**
		 * Called by the final unbind() with the target still set, and the reference is dropped
		 * only afterwards.
		 */
		protected void unbind(T target) {
			target.mRecyclerView = null;
			target.mRefreshLayout = null;
			target.mIvBack = null;
			target.mNoPermission = null;
		}
	}
}
