/*
 * Binds and unbinds the view fields of the text table cell holder with ButterKnife. bind first
 * lets the parent binder fill the shared fields, then looks up the root layout and value text view
 * by id and casts them into the holder. The returned unbinder later clears both levels.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorkSheetTableViewControlTextViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableViewControlTextViewHolder> extends com.lorbedor.presentation.ui.worksheet.viewholder.BaseWorkSheetTableViewControlViewHolder$$ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The cast expects the parent's bind to return the InnerUnbinder built by createUnbinder
		// below.
		InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
		target.mRootView = (LinearLayout) finder.castView(view, R.id.root_view, "field 'mRootView'");
		view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
		target.mTvValue = (TextView) finder.castView(view, R.id.tv_value, "field 'mTvValue'");
		return unbinder;
	}

	@Override
    protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableViewControlTextViewHolder> extends com.lorbedor.presentation.ui.worksheet.viewholder.BaseWorkSheetTableViewControlViewHolder$$ViewBinder.InnerUnbinder<T> {

		protected InnerUnbinder(T target) {
			super(target);
		}

		@Override
		protected void unbind(T target) {
			// Parent fields are cleared first, then this holder's two views, so the holder keeps
			// no view references after unbinding.
			super.unbind(target);

			target.mRootView = null;
			target.mTvValue = null;
		}
    }

}
