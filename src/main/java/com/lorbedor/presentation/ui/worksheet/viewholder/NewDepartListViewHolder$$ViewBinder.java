/*
 * Connects NewDepartListViewHolder to its layout: bind looks up the department icon, the name
 * text, the has-child arrow and the divider by id in the source and stores each one in the target.
 * The returned InnerUnbinder clears the same four fields. unbind may be called once; after that
 * target is null and a repeat call throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewDepartListViewHolder$$ViewBinder<T extends NewDepartListViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mIvDepartment = finder.castView((View) finder.findRequiredView(source, R.id.iv_department, "field 'mIvDepartment'"), R.id.iv_department, "field 'mIvDepartment'");
        target.mTvDepartName = finder.castView((View) finder.findRequiredView(source, R.id.tv_depart_name, "field 'mTvDepartName'"), R.id.tv_depart_name, "field 'mTvDepartName'");
        target.mIvHasChild = finder.castView((View) finder.findRequiredView(source, R.id.iv_has_child, "field 'mIvHasChild'"), R.id.iv_has_child, "field 'mIvHasChild'");
        // The divider field is a plain View, so it is assigned without castView.
        target.mDivider = (View) finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
        return unbinder;
    }

    /**
     * A subclass binder can override this to return an unbinder that also clears its own extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends NewDepartListViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mIvDepartment = null;
            target.mTvDepartName = null;
            target.mIvHasChild = null;
            target.mDivider = null;
        }
    }
}
