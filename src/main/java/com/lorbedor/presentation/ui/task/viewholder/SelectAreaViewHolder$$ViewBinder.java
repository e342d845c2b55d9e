/*
 * Finds the single area-name TextView in the source view and assigns it to
 * SelectAreaViewHolder.mTvAreaName. The returned InnerUnbinder nulls that field on its first
 * unbind call and throws on any later call.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectAreaViewHolder$$ViewBinder<T extends SelectAreaViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_area_name, "field 'mTvAreaName'");
        target.mTvAreaName = finder.castView(view, R.id.tv_area_name, "field 'mTvAreaName'");
        return unbinder;
    }

    /**
     * Protected so a subclass can return an unbinder that also clears its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectAreaViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a null target here means unbind
            // already ran.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTvAreaName = null;
        }
    }
}
