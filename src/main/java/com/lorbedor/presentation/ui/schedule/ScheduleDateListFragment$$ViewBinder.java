/*
 * Binds the fragment's recycler view and refresh layout from the inflated view hierarchy into its
 * fields, and returns an unbinder that clears them again. bind looks up each view by id through
 * the Finder, which fails if a view is missing or of the wrong type, naming the field in its
 * message. createUnbinder can be overridden to supply a subclass of InnerUnbinder. The returned
 * unbinder works once: after the first unbind it drops its target reference.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ScheduleDateListFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mRvCommonRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRvCommonRecycler'"), R.id.rv_common_recycler, "field 'mRvCommonRecycler'");
        target.mRflCommonLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRflCommonLayout'"), R.id.rfl_common_layout, "field 'mRflCommonLayout'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first call, so a second unbind throws instead of
            // touching a fragment that was already released.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        /**
         * Nulls both bound fields so the fragment stops holding its views; subclasses can override
         * this to clear more.
         */
        protected void unbind(T target) {
            target.mRvCommonRecycler = null;
            target.mRflCommonLayout = null;
        }
    }
}
