/*
 * Connects SelectQuickInputStyleActivity's RecyclerView field to its layout view and later
 * disconnects it. bind() looks up R.id.recycler_view in the source as a required view, casts it
 * and assigns mRecyclerView, returning an InnerUnbinder that holds the target. unbind() clears the
 * field once; a second call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectQuickInputStyleActivity$$ViewBinder<T extends SelectQuickInputStyleActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        return unbinder;
    }

    /**
     * Overridable so a subclass can return an unbinder that clears further fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectQuickInputStyleActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mRecyclerView = null;
        }
    }
}
