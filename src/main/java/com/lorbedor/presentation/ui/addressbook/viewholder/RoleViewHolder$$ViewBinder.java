/*
 * Binds the name, role, divider and avatar views of a RoleViewHolder by resource id and nulls the
 * same four fields on unbind. bind returns an InnerUnbinder that keeps the target until its single
 * unbind() call.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class RoleViewHolder$$ViewBinder<T extends RoleViewHolder> implements ViewBinder<T> {

    /**
     * Protected hook for a subclass binder that needs an unbinder clearing more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with an error naming the field if the id is missing, and castView
        // fails if the view has the wrong class. Binding stops at the first such field.
        target.mTvName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mTvRole = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_role, "field 'mTvRole'"), R.id.tv_role, "field 'mTvRole'");
        // The field is plain View, so no cast check is done for the divider.
        target.mDivider = (View) finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
        target.mIvAvatar = (RoundedImageView) finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
        return unbinder;
    }

    protected static class InnerUnbinder<T extends RoleViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clears the fields and then drops the target, so a second call throws
         * IllegalStateException.
         */
        @Override public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mTvName = null;
            target.mTvRole = null;
            target.mDivider = null;
            target.mIvAvatar = null;
        }
    }
}
