/*
 * Binds the avatar ImageView of a RoleOnlyAvatarViewHolder by resource id and clears it again on
 * unbind. bind returns an InnerUnbinder that keeps the target until its single allowed unbind()
 * call.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class RoleOnlyAvatarViewHolder$$ViewBinder<T extends RoleOnlyAvatarViewHolder> implements ViewBinder<T> {

    /**
     * Protected so that a subclass binder can return an unbinder subclass that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Fails with an error naming mRivAvatar if the id is absent or the view is not an
        // ImageView.
        target.mRivAvatar = (ImageView) finder.castView(finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'"), R.id.riv_avatar, "field 'mRivAvatar'");
        return unbinder;
    }

    protected static class InnerUnbinder<T extends RoleOnlyAvatarViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target reference is dropped after clearing, so any later call throws
         * IllegalStateException.
         */
        @Override public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mRivAvatar = null;
        }
    }
}
