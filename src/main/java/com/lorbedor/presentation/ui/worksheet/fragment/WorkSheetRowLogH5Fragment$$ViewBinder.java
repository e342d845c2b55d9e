/*
 * ButterKnife binder for WorkSheetRowLogH5Fragment. bind looks up four required views in the
 * source and assigns them to the fragment's fields, and the InnerUnbinder it returns later nulls
 * those same fields. The unbinder works once: a second unbind throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.ProgressWebView;

public class WorkSheetRowLogH5Fragment$$ViewBinder<T extends WorkSheetRowLogH5Fragment> implements ViewBinder<T> {

	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);

		// findRequiredView fails when the id is missing and castView fails on a wrong view type;
		// the field-name strings identify the field in those errors.
		target.mWebView = (ProgressWebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
		target.mIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
		target.mLlTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'"), R.id.ll_title, "field 'mLlTitle'");
		// No cast is needed because the field's type is plain View.
		target.mVDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
		return unbinder;
	}

	/**
	 * Protected so a subclass binder can supply an unbinder that also clears its own fields.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends WorkSheetRowLogH5Fragment> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// Because target is nulled after the first unbind, any later call ends here.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Clears the same four fields that bind assigned.
		 */
		protected void unbind(T target) {
			target.mWebView = null;
			target.mIvBack = null;
			target.mLlTitle = null;
			target.mVDivider = null;
		}
	}
}
