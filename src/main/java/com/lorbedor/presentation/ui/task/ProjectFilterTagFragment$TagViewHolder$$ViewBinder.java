/*
 * Binds the color circle, name text and selection mark of one tag row holder from its item view,
 * and returns an unbinder that nulls those three fields. Since both classes are final, the
 * clearing sits directly in unbind rather than in an overridable step.
 */
package com.lorbedor.presentation.ui.task;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public final class ProjectFilterTagFragment$TagViewHolder$$ViewBinder<T extends ProjectFilterTagFragment.TagViewHolder> implements ViewBinder<T> {

	public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder unbinder = new InnerUnbinder(target);
		target.mTcvTagColor = finder.castView(finder.findRequiredView(source, R.id.tcv_tag_color, "field 'mTcvTagColor'"), R.id.tcv_tag_color, "field 'mTcvTagColor'");
		target.mTvTagName = finder.castView(finder.findRequiredView(source, R.id.tv_tag_name, "field 'mTvTagName'"), R.id.tv_tag_name, "field 'mTvTagName'");
		target.mIvTagSelected = finder.castView(finder.findRequiredView(source, R.id.iv_tag_selected, "field 'mIvTagSelected'"), R.id.iv_tag_selected, "field 'mIvTagSelected'");
		return unbinder;
	}

	protected static final class InnerUnbinder<T extends ProjectFilterTagFragment.TagViewHolder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// The first call drops the target reference, so any later call throws
			// IllegalStateException instead of touching the holder again.
			if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
			this.target.mTcvTagColor = null;
			this.target.mTvTagName = null;
			this.target.mIvTagSelected = null;
			this.target = null;
		}
	}
}
