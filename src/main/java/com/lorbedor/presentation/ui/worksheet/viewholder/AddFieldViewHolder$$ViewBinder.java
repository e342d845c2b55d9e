/*
 * Fills the three view fields of AddFieldViewHolder from its inflated layout and returns an
 * Unbinder that sets them back to null. The holder's fields are usable only after bind has run,
 * and the returned Unbinder may be used once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddFieldViewHolder$$ViewBinder<T extends AddFieldViewHolder> implements ViewBinder<T> {
    /**
     * Each view is looked up by id in source and cast to the field's type; the quoted field name
     * describes the field in the error when the id is missing or the view has another type.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        target.mIvIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
        target.mTvFieldName = finder.castView((View) finder.findRequiredView(source, R.id.tv_field_name, "field 'mTvFieldName'"), R.id.tv_field_name, "field 'mTvFieldName'");
        target.mIvBackground = finder.castView((View) finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'"), R.id.iv_background, "field 'mIvBackground'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can supply an unbinder that also clears its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AddFieldViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * After the first call, target is null, so a second call throws IllegalStateException
         * instead of silently doing nothing.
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
            target.mIvIcon = null;
            target.mTvFieldName = null;
            target.mIvBackground = null;
        }
    }
}
