/*
 * Binds the selected mark, the filter name and the save button of
 * AddWorkSheetDialogFilterViewHolder by id, and returns an Unbinder that releases those three
 * references.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddWorkSheetDialogFilterViewHolder$$ViewBinder<T extends AddWorkSheetDialogFilterViewHolder> implements ViewBinder<T> {
    /**
     * Each id must exist in source with a view of the field's type; the quoted field name
     * identifies the field in the failure otherwise.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        target.mIvSelected = finder.castView((View) finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'"), R.id.iv_selected, "field 'mIvSelected'");
        target.mTvFilterName = finder.castView((View) finder.findRequiredView(source, R.id.tv_filter_name, "field 'mTvFilterName'"), R.id.tv_filter_name, "field 'mTvFilterName'");
        target.mTvSave = finder.castView((View) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'"), R.id.tv_save, "field 'mTvSave'");
        return unbinder;
    }

    /**
     * Overridable, so that a subclass binder's unbinder can clear more than these three fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AddWorkSheetDialogFilterViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * One use only: target is cleared after the fields, so a second call throws
         * IllegalStateException.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mIvSelected = null;
            target.mTvFilterName = null;
            target.mTvSave = null;
        }
    }
}
