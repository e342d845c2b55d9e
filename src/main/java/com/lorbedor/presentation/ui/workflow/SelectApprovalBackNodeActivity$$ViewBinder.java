/*
 * Attaches and clears the recycler view of SelectApprovalBackNodeActivity through ButterKnife.
 * bind finds R.id.recycler_view as a required view and casts it into mRecyclerView. The returned
 * unbinder sets that field back to null and can be used only once.
 */
package com.lorbedor.presentation.ui.workflow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectApprovalBackNodeActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder keeps the target until unbind() releases it.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // findRequiredView fails with a message naming mRecyclerView when the layout has no view
        // with this id.
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind() throws, because target was cleared by the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbind(target);

            // Dropping the reference makes this unbinder single-use and frees the activity.
            this.target = null;
        }

        /**
         * Protected so a subclass can override it to clear more fields after this one.
         */
        protected void unbind(T target) {

            target.mRecyclerView = null;
        }
    }
}
