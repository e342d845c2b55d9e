/*
 * Sets and clears a title holder's control-name text view and root layout. bind looks up both
 * views as required views in the given source, stores them on the target, and returns an
 * InnerUnbinder that remembers the target. Calling unbind on that unbinder nulls both fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetTableViewTableTitleViewHolder$$ViewBinder<T extends WorkSheetTableViewTableTitleViewHolder> implements ViewBinder<T> {

    public Unbinder bind(final Finder finder, final T target, Object source) {
        WorkSheetTableViewTableTitleViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        target.mTvControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
        target.mRootView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.root_view, "field 'mRootView'"), R.id.root_view, "field 'mRootView'");
        return unbinder;
    }

    /**
     * Kept separate from bind so a subclass can return its own InnerUnbinder that also clears its
     * extra fields.
     */
    protected WorkSheetTableViewTableTitleViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new WorkSheetTableViewTableTitleViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetTableViewTableTitleViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so the once-only check can't be bypassed. The first call sets the target to null,
         * so a second call throws.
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
            target.mTvControlName = null;
            target.mRootView = null;
        }
    }
}
