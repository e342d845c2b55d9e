/*
 * Binds the single text view of a worksheet text holder and clears it on unbind. bind finds tv as
 * a required view, stores it in the holder's mTv field, and returns an InnerUnbinder that keeps
 * the target.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetTextviewViewHolder$$ViewBinder<T extends WorkSheetTextviewViewHolder> implements ViewBinder<T> {

    public Unbinder bind(final Finder finder, final T target, Object source) {
        WorkSheetTextviewViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        target.mTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv, "field 'mTv'"), R.id.tv, "field 'mTv'");
        return unbinder;
    }

    protected WorkSheetTextviewViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new WorkSheetTextviewViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetTextviewViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target reference is the once-only flag: it is null after the first unbind, so a
         * second call throws instead of touching the holder again.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mTv = null;
        }
    }
}
