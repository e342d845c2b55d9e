/*
 * Binds and releases the single option TextView of the multiple-choice list holder: bind looks up
 * tv_option in the given source, stores it in mTvOption and returns an unbinder that later clears
 * it.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetRecordListMultipleChoiceViewHolder$$ViewBinder<T extends WorkSheetRecordListMultipleChoiceViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_option, "field 'mTvOption'");
        target.mTvOption = finder.castView(view, R.id.tv_option, "field 'mTvOption'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetRecordListMultipleChoiceViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds target already null and throws, so each unbinder can be
            // used only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference lets the holder be collected after unbind.
            target = null;
        }

        protected void unbind(T target) {
            target.mTvOption = null;
        }
    }
}
