/*
 * Wires a DepartmentViewHolder to its layout: bind finds the required views tv_depart_name and
 * iv_expand_flag in the source, casts them and assigns mTvDepartName and mIvExpand, then returns
 * an InnerUnbinder that nulls both fields. unbind may run only once, and the holder reference is
 * dropped afterwards.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class DepartmentViewHolder$$ViewBinder<T extends DepartmentViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and captures the target whose fields its
        // unbind later clears.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_depart_name, "field 'mTvDepartName'");
        target.mTvDepartName = finder.castView(view, R.id.tv_depart_name, "field 'mTvDepartName'");
        view = finder.findRequiredView(source, R.id.iv_expand_flag, "field 'mIvExpand'");
        target.mIvExpand = finder.castView(view, R.id.iv_expand_flag, "field 'mIvExpand'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DepartmentViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is set to null after the first clearing, a repeated unbind throws
            // IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTvDepartName = null;
            target.mIvExpand = null;
        }
    }
}
