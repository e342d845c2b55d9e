/*
 * Binds three views of the sort dialog's layout to fields of a WorkSheetFilterSortFragment and
 * clears them again. bind() finds each required view by id in source, casts it and assigns it,
 * then returns an InnerUnbinder holding the target; unbind() on that object nulls the same fields
 * and drops the target, and a second call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetFilterSortFragment$$ViewBinder<T extends WorkSheetFilterSortFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mBtnReset = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_reset, "field 'mBtnReset'"), R.id.btn_reset, "field 'mBtnReset'");
        target.mBtnConfirm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'"), R.id.btn_confirm, "field 'mBtnConfirm'");
        target.mIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetFilterSortFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Because target is cleared after the first call, a repeated unbind fails here instead
            // of quietly nulling the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mBtnReset = null;
            target.mBtnConfirm = null;
            target.mIvBack = null;
        }
    }
}
