/*
 * Fills the fragment's RecyclerView and root LinearLayout fields by looking up required views in
 * the source and casting them to their field types. It returns an unbinder that later nulls those
 * same two fields. bind must run first, and the returned unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddWorkSheetFilterConditionFragment$$ViewBinder<T extends AddWorkSheetFilterConditionFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = null;
        // The string names the target field, so a missing or wrongly typed view can be reported
        // against that field.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view , R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
        target.mLlRoot = (LinearLayout) finder.castView(view , R.id.ll_root, "field 'mLlRoot'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return an unbinder that also clears the fields it
     * adds.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AddWorkSheetFilterConditionFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call lands here, because the first call sets target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fields that bind set, so the fragment keeps no views after its view
         * is destroyed.
         */
        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mLlRoot = null;
        }
    }
}
