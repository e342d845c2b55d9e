/*
 * Binds the signature holder's image, card and root view fields after the base binder's fields,
 * reusing the unbinder produced by createUnbinder. The InnerUnbinder clears these three fields
 * after the base clearing has run.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorkSheetTableSignatureViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableSignatureViewHolder> extends BaseWorkSheetTableViewControlViewHolder$$ViewBinder<T> {

	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The cast expects super.bind to return the InnerUnbinder produced by the createUnbinder
		// override below.
		InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

		View view;
		// Each lookup throws if the id is missing from the layout, and the quoted field name
		// identifies it in the error.
		view = finder.findRequiredView(source, R.id.iv_signature, "field 'mIvSignature'");
		target.mIvSignature = finder.castView(view, R.id.iv_signature, "field 'mIvSignature'");

		view = finder.findRequiredView(source, R.id.card, "field 'mCard'");
		target.mCard = finder.castView(view, R.id.card, "field 'mCard'");

		view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
		target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
		return unbinder;
	}

	@Override
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableSignatureViewHolder> extends BaseWorkSheetTableViewControlViewHolder$$ViewBinder.InnerUnbinder<T> {
		protected InnerUnbinder(T target) {
			super(target);
		}

		@Override
		protected void unbind(T target) {
			super.unbind(target);

			// The base fields are already nulled by super.unbind, so only this subclass's fields
			// are cleared here.
			target.mIvSignature = null;
			target.mCard = null;
			target.mRootView = null;
		}
	}
}
