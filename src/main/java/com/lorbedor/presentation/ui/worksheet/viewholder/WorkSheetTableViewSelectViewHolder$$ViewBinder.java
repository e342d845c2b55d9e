/*
 * Attaches the select row's check box and cover view to a holder, on top of the bindings its
 * parent binder makes, and detaches them again. bind runs the parent first and returns the
 * parent's unbinder, cast to this class's InnerUnbinder. Unbinding clears the parent's fields
 * before this class's two fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class WorkSheetTableViewSelectViewHolder$$ViewBinder<T extends WorkSheetTableViewSelectViewHolder> extends BaseWorkSheetTableViewControlViewHolder$$ViewBinder<T> {

    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast succeeds only when the parent's bind got its unbinder from createUnbinder,
        // which this class overrides below.
        WorkSheetTableViewSelectViewHolder$$ViewBinder.InnerUnbinder unbinder = (WorkSheetTableViewSelectViewHolder$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
        target.mCbBox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_box, "field 'mCbBox'"), R.id.cb_box, "field 'mCbBox'");
        target.mViewCover = (View) finder.findRequiredView(source, R.id.view_cover, "field 'mViewCover'");
        return unbinder;
    }

    @Override
    protected WorkSheetTableViewSelectViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new WorkSheetTableViewSelectViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetTableViewSelectViewHolder> extends BaseWorkSheetTableViewControlViewHolder$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            target.mCbBox = null;
            target.mViewCover = null;
        }
    }
}
