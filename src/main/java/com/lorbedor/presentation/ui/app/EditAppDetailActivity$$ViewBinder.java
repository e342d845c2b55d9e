/*
 * Finds the RecyclerView and Toolbar by id in the source and assigns them to the activity's
 * fields. findRequiredView and castView fail when a view is missing or has the wrong type. The
 * returned unbinder clears both fields again.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditAppDetailActivity$$ViewBinder<T extends EditAppDetailActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mMyToolbar'");
        target.mMyToolbar = (Toolbar) finder.castView(view, R.id.my_toolbar, "field 'mMyToolbar'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the target until unbind runs.
     */
    protected static class InnerUnbinder<T extends EditAppDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Can only run once. A second call finds target null and throws IllegalStateException
         * instead of clearing the fields twice.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mMyToolbar = null;
        }
    }
}
