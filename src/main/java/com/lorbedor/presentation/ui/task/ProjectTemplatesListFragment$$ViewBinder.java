/*
 * Binds the three views of ProjectTemplatesListFragment by resource id and clears them again. bind
 * looks up each id in source, casts the view to the field's type and stores it on the target, then
 * returns an InnerUnbinder holding that target. unbind nulls the same three fields and then drops
 * the target, so a second unbind fails.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectTemplatesListFragment$$ViewBinder<T extends ProjectTemplatesListFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is missing from source and uses the field description
        // in its message; castView likewise reports a view of the wrong type.
        target.mRecyclerView = (RecyclerView)
                finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.srlMain = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_template_list_view, "field 'srlMain'"), R.id.srl_template_list_view, "field 'srlMain'");
        target.mLlEmptyView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty_view, "field 'mLlEmptyView'"), R.id.ll_empty_view, "field 'mLlEmptyView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ProjectTemplatesListFragment> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A null target means the bindings were already cleared, so a repeated unbind throws
         * instead of passing silently.
         */
        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                unbind(target);
                target = null;
            }
        }

        /**
         * Runs before target is dropped; a subclass overriding it can clear additional fields.
         */
        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.srlMain = null;
            target.mLlEmptyView = null;
        }
    }
}
