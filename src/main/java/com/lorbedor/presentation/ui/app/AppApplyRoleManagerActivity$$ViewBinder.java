/*
 * Binds mRecyclerView of AppApplyRoleManagerActivity and later releases it. bind() finds
 * R.id.recycler_view in the source through the Finder; because the view is required, the lookup
 * fails if it is missing. The view is then cast and stored on the target, and bind() returns an
 * InnerUnbinder. That unbinder nulls the field again, and subclasses can override createUnbinder
 * and unbind(T) to clear further fields.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppApplyRoleManagerActivity$$ViewBinder<T extends AppApplyRoleManagerActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends AppApplyRoleManagerActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second call throws, because the first call already cleared the stored target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference releases the activity and marks this unbinder as used.
            this.target = null;
        }

        protected void unbind(T target) {
            target.mRecyclerView = null;
        }
    }
}
