/*
 * Attaches the three widgets of a DepartmentListViewHolder by id from source: the initial header,
 * the department name and the selection mark. It then hands back an InnerUnbinder. Each lookup
 * fails if its view is absent. The unbinder nulls all three fields on its first unbind and throws
 * IllegalStateException if called again.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class DepartmentListViewHolder$$ViewBinder<T extends DepartmentListViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // createUnbinder is protected, so a subclass can return an unbinder that clears further
        // fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_initial, "field 'mTvInitial'");
        target.mTvInitial = finder.castView(view, R.id.tv_initial, "field 'mTvInitial'");
        view = finder.findRequiredView(source, R.id.tv_depart_name, "field 'mTvDepartName'");
        target.mTvDepartName = finder.castView(view, R.id.tv_depart_name, "field 'mTvDepartName'");
        view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
        target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DepartmentListViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Mirrors the assignments in bind one for one.
         */
        protected void unbind(T target) {
            target.mTvInitial = null;
            target.mTvDepartName = null;
            target.mIvSelected = null;
        }
    }
}
