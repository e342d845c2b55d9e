/*
 * Wires a DepartmentSelectViewHolder to its layout: bind looks up the view with id tv_depart_name
 * in the source, casts it, stores it in the holder's mTvDepartName and returns an InnerUnbinder
 * that later sets that field back to null. The unbinder keeps the holder only until its first
 * unbind call.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class DepartmentSelectViewHolder$$ViewBinder<T extends DepartmentSelectViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_depart_name, "field 'mTvDepartName'");
        target.mTvDepartName = finder.castView(view, R.id.tv_depart_name, "field 'mTvDepartName'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DepartmentSelectViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds target already null and throws instead of clearing a
            // holder twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTvDepartName = null;
        }
    }
}
